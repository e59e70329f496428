package com.midenix.driver_android.drivernew.domain.models.statuses

/**
 * Status sequences the app acts on.
 */
enum class OrderStatusType(val value: Int) {
    DELIVERY_IN_PROGRESS(7),
    ARRIVED_AT_CUSTOMER(8),
    FINISHED(9)
}
