/*
 * Models one order item with its quantity, price, modifier group and list of modifiers.
 */
package com.midenix.driver_android.drivernew.domain.models.item

import com.midenix.driver_android.drivernew.domain.models.order.IncludeRelationships

/**
 * modifierList is the only var, so it can be replaced after construction, and it starts empty
 * rather than null.
 */
class Item(
    val name: String? = "",
    val quantity: Int? = 0,
    val price: Float? = 0f,
    val modifierId: Int? = 0,
    val modifierGroup: ItemModGroup? = null,
    var modifierList: List<ModifierItem> = emptyList(),
    val relationships: IncludeRelationships? = null
)
