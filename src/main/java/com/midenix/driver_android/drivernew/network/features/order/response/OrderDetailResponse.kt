/*
 * Builds one FinalOrder from a single-order reply. It reuses the list converter for the branch and
 * address, then attaches every included order item together with that item's modifiers.
 */
package com.midenix.driver_android.drivernew.network.features.order.response

import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import com.midenix.driver_android.drivernew.network.features.order.models.IncludedDTO
import com.midenix.driver_android.drivernew.network.features.order.models.OrderDTO

/**
 * JSON:API single order: {"data":Order,"included":[...]}. The order's items are all included
 * "order-items"; each links its "order-item-modifiers" through relationships.modifiers.
 */
class OrderDetailResponse(
    val data: OrderDTO,
    val included: List<IncludedDTO>? = null
) {
    companion object {
        fun toFinalOrder(response: OrderDetailResponse): FinalOrder {
            val included = response.included ?: listOf()
            val finalOrder = OrderDataResponse.toFinalOrder(response.data, included)
            finalOrder.list = included.filter { it.type == "order-items" }.map { itemDTO ->
                val item = OrderDTO.toItemOrder(itemDTO)
                // Each modifier reference is resolved by type and id against the included list. A
                // reference with no matching entry is dropped, and an item without modifiers gets
                // an empty list.
                item.modifierList = (item.relationships?.modifiers?.data ?: listOf())
                    .mapNotNull { ref -> included.find { it.type == ref.type && it.id == ref.id } }
                    .map { OrderDTO.toModItem(it) }
                item
            }
            return finalOrder
        }
    }
}
