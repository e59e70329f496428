/*
 * Gathers every attribute an included record may carry in one flat class: address and contact
 * fields, item quantity and pricing, and a modifier group.
 */
package com.midenix.driver_android.drivernew.domain.models.order

import com.midenix.driver_android.drivernew.domain.models.item.ItemModGroup

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; lat and lng
 * are kept as strings.
 */
class IncludedAttributes constructor(
    val createdAt: String? = "",
    val updatedAt: String? = "",
    val label: String? = "",
    val name: String? = "",
    val country: String? = "",
    val postalCode: String? = "",
    val city: String? = "",
    val state: String? = "",
    val line1: String? = "",
    val line2: String? = "",
    val lat: String? = "",
    val lng: String? = "",
    val telephone: String? = "",
    val instructions: String? = "",
    val photoUri: String? = "",
    val quantity: Int? = 0,
    val price: Float? = 0F,
    val modifierId: Int? = 0,
    val currentPrice: Float? = 0F,
    val modifierGroup : ItemModGroup? = ItemModGroup(),
    val apartmentNumber: String? = "",
    val buildingName: String? = ""
)
