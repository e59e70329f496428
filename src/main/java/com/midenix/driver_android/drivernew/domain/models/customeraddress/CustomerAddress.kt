/*
 * Wraps one customer address as a type, an id and its attributes.
 */
package com.midenix.driver_android.drivernew.domain.models.customeraddress

class CustomerAddress(
    val type: String? = "",
    val id: String? = "",
    val attributes: CustomerAddressAttributes
)
