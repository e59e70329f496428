/*
 * Defines the events the address-update view model pushes to its observers: progress shown or
 * hidden, failure with or without a message, a resolved place name, success and a language.
 */
package com.midenix.driver_android.drivernew.features.address

sealed class UpdateAddressState {
    object ShowProgressLoading : UpdateAddressState()
    object HideProgressLoading : UpdateAddressState()
    object GenericError : UpdateAddressState()

    data class Error(val message: String) : UpdateAddressState()

    data class DisplayLocationName(val name: String) : UpdateAddressState()

    object CustomerAddressUpdateSuccess : UpdateAddressState()
    data class GetLanguage(val language: String) : UpdateAddressState()

}
