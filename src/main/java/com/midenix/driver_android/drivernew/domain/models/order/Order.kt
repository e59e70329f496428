/*
 * Wraps an order's type and id with its required attributes.
 */
package com.midenix.driver_android.drivernew.domain.models.order

class Order constructor(
    val type: String? = "",
    val id: String? = "",
    val attributes: OrderAttributes

)
