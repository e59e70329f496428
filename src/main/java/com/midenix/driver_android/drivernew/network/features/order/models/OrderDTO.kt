/*
 * Wraps an order's type, id and attribute block, and converts it and its included records
 * (customer address, location, ordered item, modifier item) into domain objects. Attribute
 * conversion is handed to OrderAttributesDTO and modifier-group conversion to ItemModGroupDTO.
 */
package com.midenix.driver_android.drivernew.network.features.order.models

import com.midenix.driver_android.drivernew.domain.models.customeraddress.CustomerAddress
import com.midenix.driver_android.drivernew.domain.models.item.Item
import com.midenix.driver_android.drivernew.domain.models.item.ModifierItem
import com.midenix.driver_android.drivernew.domain.models.location.Location
import com.midenix.driver_android.drivernew.domain.models.order.Order

class OrderDTO(
    val type: String? = "",
    val id: String? = "",
    val attributes: OrderAttributesDTO
) {

    companion object {
        fun toDomain(orderDTO: OrderDTO): Order {
            return Order(
                orderDTO.type ?: "",
                orderDTO.id ?: "",
                OrderAttributesDTO.toDomain(orderDTO.attributes)
            )
        }

        /**
         * toCustomerAddress and toLocation read the same IncludedDTO shape and differ only in
         * which attribute converter they call, so the caller decides which kind of record it is.
         */
        fun toCustomerAddress(includedDTO: IncludedDTO): CustomerAddress {
            return CustomerAddress(
                includedDTO.type ?: "",
                includedDTO.id ?: "",
                OrderAttributesDTO.toCustomerAddressAttributes(includedDTO.attributes)
            )
        }

        fun toLocation(includedDTO: IncludedDTO): Location {
            return Location(
                includedDTO.type ?: "",
                includedDTO.id ?: "",
                OrderAttributesDTO.toLocationAttributes(includedDTO.attributes)
            )
        }

        /**
         * An ordered item takes currentPrice and keeps the record's relationships but not its id,
         * while toModItem below takes price and the id instead. In both, a null modifierGroup
         * becomes an empty ItemModGroupDTO before conversion.
         */
        fun toItemOrder(includedDTO: IncludedDTO): Item {
            return Item(
                includedDTO.attributes.name,
                includedDTO.attributes.quantity,
                includedDTO.attributes.currentPrice,
                includedDTO.attributes.modifierId,
                ItemModGroupDTO.toDomain(includedDTO.attributes.modifierGroup ?: ItemModGroupDTO()), relationships = includedDTO.relationships
            )
        }

        fun toModItem(includedDTO: IncludedDTO): ModifierItem {
            return ModifierItem(
                includedDTO.attributes.name,
                includedDTO.attributes.quantity,
                includedDTO.attributes.price,
                includedDTO.attributes.modifierId,
                includedDTO.id ?: "",
                ItemModGroupDTO.toDomain(includedDTO.attributes.modifierGroup ?: ItemModGroupDTO())
            )
        }
    }

}
