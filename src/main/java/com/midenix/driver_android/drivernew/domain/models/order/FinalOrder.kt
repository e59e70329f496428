/*
 * Groups an order with its items, location, distance and customer address into one mutable holder
 * that callers fill in field by field.
 */
package com.midenix.driver_android.drivernew.domain.models.order

import com.midenix.driver_android.drivernew.domain.models.customeraddress.CustomerAddress
import com.midenix.driver_android.drivernew.domain.models.item.Item
import com.midenix.driver_android.drivernew.domain.models.location.Location

class FinalOrder {
    var order: Order? = null
    var list: List<Item> = listOf()
    var location: Location? = null
    var distance: Double? = null
    var customerAddress: CustomerAddress? = null
}
