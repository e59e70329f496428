/*
 * Each value is one instruction to the closed orders screen. GenericError follows a failed call,
 * and Error carries a server message.
 */
package com.midenix.driver_android.drivernew.features.corders

import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import com.midenix.driver_android.drivernew.domain.models.user.User

/**
 * States sent to the closed orders screen.
 */
sealed class ClosedOrdersState {

    object ShowProgressLoading : ClosedOrdersState()
    object HideProgressLoading : ClosedOrdersState()
    /**
     * Sent in place of OrderList when the list is empty, so OrderList never holds an empty list.
     */
    object EmptyOrders : ClosedOrdersState()
    object GenericError : ClosedOrdersState()

    data class GetUser(val user: User) : ClosedOrdersState()
    data class OrderList(val orders: List<FinalOrder>) : ClosedOrdersState()
    data class Error(val message: String) : ClosedOrdersState()
}
