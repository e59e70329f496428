/*
 * Lists the events sent to login observers: showing and hiding progress, errors with or without a
 * message, a loaded concept, language results and login success.
 */
package com.midenix.driver_android.drivernew.features.login

import com.midenix.driver_android.drivernew.domain.models.concept.Concept

sealed class LoginState {
    data class Error(val message: String) : LoginState()
    data class SaveConcept(val concept: Concept) : LoginState()
    object HideProgressLoading : LoginState()
    object ShowProgressLoading : LoginState()
    object SuccessfulLogin : LoginState()
    object GenericError : LoginState()
    data class GetLanguage(val language: String) : LoginState()
    data class LanguageSuccess(val language: String) : LoginState()

}
