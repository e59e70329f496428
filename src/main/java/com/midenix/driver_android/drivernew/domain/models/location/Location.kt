/*
 * Holds a location record as a type, an id and its attributes.
 */
package com.midenix.driver_android.drivernew.domain.models.location

class Location constructor( val type : String? = "",  val id : String? = "",  val attributes: LocationAttributes)
