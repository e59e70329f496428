/*
 * Lists the events the open-order details screen can receive. Objects are one-shot signals with no
 * data, such as showing or hiding loading, the on-the-way and arrived steps, chat start and stop,
 * and finishing the order. Data classes carry a value, such as the fetched order, the user, the
 * language, plus codes or the status list.
 */
package com.midenix.driver_android.drivernew.features.detail.open

import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import com.midenix.driver_android.drivernew.domain.models.statuses.OrderStatus
import com.midenix.driver_android.drivernew.domain.models.user.User

/**
 * Being sealed, all cases are declared here, so a `when` over this type can cover every one
 * without an else branch.
 */
sealed class OpenOrderDetailsState {

    object ShowProgressLoading : OpenOrderDetailsState()
    object HideProgressLoading : OpenOrderDetailsState()
    object OrderUpdateSuccess : OpenOrderDetailsState()
    object SendDriverOnTheWay : OpenOrderDetailsState()
    object SendDriverHasArrived : OpenOrderDetailsState()
    object StartChatService : OpenOrderDetailsState()
    object StopChatService : OpenOrderDetailsState()
    object ChatUnseen : OpenOrderDetailsState()
    object GenericError : OpenOrderDetailsState()
    object FinishOrder : OpenOrderDetailsState()

    /**
     * Unlike GenericError, Error carries its own message text for display.
     */
    data class Error(val message: String) : OpenOrderDetailsState()
    data class GetLanguage(val language: String) : OpenOrderDetailsState()
    data class ShowChat(val show: Boolean) : OpenOrderDetailsState()
    data class GooglePlusCodeCustomer(val code: String) : OpenOrderDetailsState()
    data class GooglePlusCodeBranch(val code: String) : OpenOrderDetailsState()
    data class OrderFetch(val fOrder: FinalOrder, val fromStatusUpdate: Boolean) : OpenOrderDetailsState()
    data class GetUser(val user: User) : OpenOrderDetailsState()
    /**
     * The orderSequence and list fields match the orderSequence and status arguments of
     * StatusUpdateDialog.newInstance, so one value holds what that sheet needs to open.
     */
    data class GetStatuses(val orderSequence : Int , val list: List<OrderStatus>) : OpenOrderDetailsState()
}
