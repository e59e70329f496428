package com.midenix.driver_android.drivernew.domain.models.statuses

/**
 * One entry of the remote-config status list. statusId is the status sequence and orderStatus the
 * code posted back when the driver picks it.
 */
class OrderStatus(
    val statusId: Int,
    val orderStatus: String,
    val statusDescription: String,
    val statusDescriptionAR: String
)
