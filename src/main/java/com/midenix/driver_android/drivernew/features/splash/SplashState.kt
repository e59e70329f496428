/*
 * States the splash view model emits: translation text, a language value and three navigation
 * targets.
 */
package com.midenix.driver_android.drivernew.features.splash

sealed class SplashState {
    data class Translations(val trans: String): SplashState()
    data class GetLanguage(val language: String): SplashState()
    object GoToLogin: SplashState()
    object GoToPreLanguageChange: SplashState()
    object GoToHome: SplashState()
}
