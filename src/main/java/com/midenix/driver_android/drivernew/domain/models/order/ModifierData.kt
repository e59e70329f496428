/*
 * Holds a modifier reference as a non-null type and id pair.
 */
package com.midenix.driver_android.drivernew.domain.models.order

class ModifierData  constructor(
    val type: String = "",
    val id: String = ""
)
