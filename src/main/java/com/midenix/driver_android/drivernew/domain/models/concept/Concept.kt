/*
 * Holds one concept record as a type, an id and its attributes.
 */
package com.midenix.driver_android.drivernew.domain.models.concept

class Concept(
    val type: String? = "",
    val id: String? = "",
    val attributes: ConceptAttributes
)
