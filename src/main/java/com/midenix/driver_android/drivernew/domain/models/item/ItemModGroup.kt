/*
 * Holds the group a ModifierItem belongs to; omitted arguments give id 0 and code "sizes".
 */
package com.midenix.driver_android.drivernew.domain.models.item

class ItemModGroup(
    val id: Int? = 0,
    val code: String = "sizes",
    val name: String = ""
)
