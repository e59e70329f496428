package com.midenix.driver_android.drivernew.features.landing

/**
 * States of the onboarding screen. The view model sends none yet.
 */
sealed class LandingState
