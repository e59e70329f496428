package com.midenix.driver_android.drivernew.features.home

import com.midenix.driver_android.drivernew.domain.models.concept.Concept
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import com.midenix.driver_android.drivernew.domain.models.user.User

/**
 * States sent to the home screen. Abstract rather than sealed: the screen acts on every state but
 * ConceptSuccess, which it ignores.
 */
abstract class HomeState {

    object ShowProgressLoading : HomeState()
    object HideProgressLoading : HomeState()
    object EmptyOrders : HomeState()
    object GenericError : HomeState()
    object ErrorAndCheckEmptyDetails : HomeState()
    object SendDriverOnTheWay : HomeState()
    object StartChatService : HomeState()
    object StopChatService : HomeState()
    object ChatUnseen : HomeState()
    object ConceptSuccess : HomeState()

    data class GetUser(val user: User) : HomeState()
    data class SaveConcept(val concept: Concept) : HomeState()
    data class ForceUpdate(val url: String) : HomeState()
    data class OrderList(val orders: List<FinalOrder>) : HomeState()
    data class ShowChat(val show: Boolean) : HomeState()
    data class Error(val message: String) : HomeState()

    /**
     * The location interval in seconds; the view model hands it over as an Int.
     */
    data class IntervalFetch(val interval: Long) : HomeState() {
        constructor(interval: Int) : this(interval.toLong())
    }
}
