/*
 * Wraps the list of OrderStatus entries held in data.
 */
package com.midenix.driver_android.drivernew.domain.models.statuses

class OrderDataStatus(
    val data: List<OrderStatus>
)
