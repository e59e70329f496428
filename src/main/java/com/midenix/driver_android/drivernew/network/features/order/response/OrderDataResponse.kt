/*
 * Turns a JSON:API order list into domain FinalOrders and gives each order its branch and address
 * from the shared included list. A missing data list or included list counts as empty, so the
 * result can be an empty list.
 */
package com.midenix.driver_android.drivernew.network.features.order.response

import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import com.midenix.driver_android.drivernew.network.features.order.models.IncludedDTO
import com.midenix.driver_android.drivernew.network.features.order.models.OrderDTO

/**
 * JSON:API order list: {"data":[Order...],"included":[...]}.
 */
class OrderDataResponse(
    val data: List<OrderDTO>? = null,
    val included: List<IncludedDTO>? = null
) {
    companion object {
        fun toFinalOrder(response: OrderDataResponse): List<FinalOrder> {
            val included = response.included ?: listOf()
            return (response.data ?: listOf()).map { toFinalOrder(it, included) }
        }

        /**
         * An order names its branch by location-id (included "locations") and its address by
         * customer-address-id (included "customer-addresses"); either may be absent.
         */
        fun toFinalOrder(orderDTO: OrderDTO, included: List<IncludedDTO>): FinalOrder {
            val finalOrder = FinalOrder()
            finalOrder.order = OrderDTO.toDomain(orderDTO)
            // The id is turned into text because included ids are strings: locationId 101 matches
            // the included "locations" entry with id "101". With no match the field stays unset.
            included.find { it.type == "locations" && it.id == orderDTO.attributes.locationId.toString() }
                ?.let { finalOrder.location = OrderDTO.toLocation(it) }
            included.find { it.type == "customer-addresses" && it.id == orderDTO.attributes.customerAddressId.toString() }
                ?.let { finalOrder.customerAddress = OrderDTO.toCustomerAddress(it) }
            return finalOrder
        }
    }
}
