/*
 * Sealed set of settings-screen results (loading toggles, errors, language, user data, logout,
 * status changes), so a when over a SettingsState can cover every case without an else branch.
 */
package com.midenix.driver_android.drivernew.features.settings

import com.midenix.driver_android.drivernew.domain.models.user.User

sealed class SettingsState{
    object ShowProgressLoading: SettingsState()
    object HideProgressLoading: SettingsState()
    object GenericError: SettingsState()
    /**
     * Unlike GenericError, this case carries its own message text.
     */
    data class Error(val message: String) : SettingsState()
    data class ChangeLanguageSuccess(val language: String, val new: String) : SettingsState()
    data class NewStatusError(val isChecked: Boolean) : SettingsState()
    data class GetLanguage(val language: String): SettingsState()
    data class GetUser(val user: User): SettingsState()
    object LogoutSuccess: SettingsState()
    data class NewStatusSuccess(val user: User): SettingsState()
}
