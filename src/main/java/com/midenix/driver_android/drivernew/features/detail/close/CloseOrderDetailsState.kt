/*
 * Each subclass is one state delivered for close-order details. The objects carry no data and mark
 * loading or a generic error. The data classes carry a payload such as a language, user, fetched
 * order, error message, or a plus code for the customer or branch.
 */
package com.midenix.driver_android.drivernew.features.detail.close

import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import com.midenix.driver_android.drivernew.domain.models.user.User

sealed class CloseOrderDetailsState {

    data class GetLanguage(val language: String) : CloseOrderDetailsState()

    object ShowProgressLoading : CloseOrderDetailsState()
    object HideProgressLoading : CloseOrderDetailsState()
    object GenericError : CloseOrderDetailsState()

    data class GetUser(val user: User) : CloseOrderDetailsState()

    data class OrderFetch(val fOrder: FinalOrder) : CloseOrderDetailsState()
    data class Error(val message: String) : CloseOrderDetailsState()

    data class GooglePlusCodeCustomer(val code: String) : CloseOrderDetailsState()
    data class GooglePlusCodeBranch(val code: String) : CloseOrderDetailsState()

}
