/*
 * Defines the closed set of states a chat screen can receive. Data classes carry a payload such as
 * the language, order, messages or error text, while objects are payload-free signals for loading,
 * success and generic failure.
 */
package com.midenix.driver_android.drivernew.features.chat

import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import com.midenix.driver_android.drivernew.network.features.firebase.models.Message

import java.util.LinkedList

sealed class ChatState {
    data class GetLanguage(val language: String) : ChatState()
    data class OrderFetch(val fOrder: FinalOrder) : ChatState()
    data class GetMessages(val messages: LinkedList<Message>) : ChatState()
    object ShowProgressLoading : ChatState()
    object HideProgressLoading : ChatState()
    object OrderUpdateSuccess : ChatState()
    object GenericError : ChatState()
    data class Error(val message: String) : ChatState()
}
