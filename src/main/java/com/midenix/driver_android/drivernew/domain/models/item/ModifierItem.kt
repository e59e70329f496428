package com.midenix.driver_android.drivernew.domain.models.item

/**
 * id is the included record's id.
 */
class ModifierItem(
    val name: String?,
    val quantity: Int?,
    val price: Float?,
    val modifierId: Int?,
    val id: String,
    val modifierGroup: ItemModGroup
)
