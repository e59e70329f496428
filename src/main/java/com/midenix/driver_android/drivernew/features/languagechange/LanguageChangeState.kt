package com.midenix.driver_android.drivernew.features.languagechange

/**
 * Events the language view model sends to its activity.
 */
sealed class LanguageChangeState{
    data class  GetLanguage(val language:String): LanguageChangeState()
    object  GoToOnboarding: LanguageChangeState()

}
