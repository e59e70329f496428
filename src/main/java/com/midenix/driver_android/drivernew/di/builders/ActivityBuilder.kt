/*
 * Lists the activities that receive members injection through dagger-android. For each method,
 * Dagger creates a subcomponent for that activity and binds its builder into the class-keyed
 * injector map that AndroidInjection.inject consults. An activity that calls inject without a
 * method here fails at runtime, because no injector is found for its class.
 */
package com.midenix.driver_android.drivernew.di.builders

import com.midenix.driver_android.drivernew.features.address.UpdateAddressActivity
import com.midenix.driver_android.drivernew.features.chat.ChatActivity
import com.midenix.driver_android.drivernew.features.corders.ClosedOrdersActivity
import com.midenix.driver_android.drivernew.features.detail.close.CloseOrderDetailsActivity
import com.midenix.driver_android.drivernew.features.detail.open.OpenOrderDetailsActivity
import com.midenix.driver_android.drivernew.features.home.HomeActivity
import com.midenix.driver_android.drivernew.features.landing.LandingActivity
import com.midenix.driver_android.drivernew.features.languagechange.LanguageChangeActivity
import com.midenix.driver_android.drivernew.features.login.LoginActivity
import com.midenix.driver_android.drivernew.features.map.MapActivity
import com.midenix.driver_android.drivernew.features.settings.SettingsActivity
import com.midenix.driver_android.drivernew.features.splash.SplashActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * One subcomponent per injected activity.
 */
@Module
abstract class ActivityBuilder {

    /**
     * The return type is the key. Lookup uses the exact runtime class, so a subclass of
     * SplashActivity would need its own method.
     */
    @ContributesAndroidInjector
    abstract fun contributeSplashActivity(): SplashActivity

    @ContributesAndroidInjector
    abstract fun contributeLoginActivity(): LoginActivity

    @ContributesAndroidInjector
    abstract fun contributeHomeActivity(): HomeActivity

    @ContributesAndroidInjector
    abstract fun contributeSettingsActivity(): SettingsActivity

    @ContributesAndroidInjector
    abstract fun contributeClosedOrdersActivity(): ClosedOrdersActivity

    @ContributesAndroidInjector
    abstract fun contributeLandingActivity(): LandingActivity

    /**
     * The method name differs from the class name. Only the return type decides which activity is
     * injected.
     */
    @ContributesAndroidInjector
    abstract fun contributeClosedOrderDetailsActivity(): CloseOrderDetailsActivity

    @ContributesAndroidInjector
    abstract fun contributeOpenOrderDetailsActivity(): OpenOrderDetailsActivity

    @ContributesAndroidInjector
    abstract fun contributeUpdateAddressActivity(): UpdateAddressActivity

    @ContributesAndroidInjector
    abstract fun contributeLanguageChangeActivity(): LanguageChangeActivity

    @ContributesAndroidInjector
    abstract fun contributeChatActivity(): ChatActivity

    /**
     * No modules are given, so each subcomponent sees only the bindings of the component above it.
     */
    @ContributesAndroidInjector
    abstract fun contributeMapActivity(): MapActivity
}
