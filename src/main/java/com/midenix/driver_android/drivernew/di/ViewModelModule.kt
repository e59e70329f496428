/*
 * There are twelve @Binds methods, and each adds one concrete view model under its own class key.
 * The map values are providers, so a view model is only built when its entry is read. The
 * parameter type of each method is the instance Dagger supplies. The ViewModel return type lets
 * all entries share one map type.
 */
package com.midenix.driver_android.drivernew.di

import androidx.lifecycle.ViewModel
import com.midenix.driver_android.drivernew.features.address.UpdateAddressViewModel
import com.midenix.driver_android.drivernew.features.chat.ChatViewModel
import com.midenix.driver_android.drivernew.features.corders.ClosedOrdersViewModel
import com.midenix.driver_android.drivernew.features.detail.close.CloseOrderDetailsViewModel
import com.midenix.driver_android.drivernew.features.detail.open.OpenOrderDetailsViewModel
import com.midenix.driver_android.drivernew.features.home.HomeViewModel
import com.midenix.driver_android.drivernew.features.landing.LandingViewModel
import com.midenix.driver_android.drivernew.features.languagechange.LanguageChangeViewModel
import com.midenix.driver_android.drivernew.features.login.LoginViewModel
import com.midenix.driver_android.drivernew.features.map.MapViewModel
import com.midenix.driver_android.drivernew.features.settings.SettingsViewModel
import com.midenix.driver_android.drivernew.features.splash.SplashViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Fills the map that ViewModelFactory reads, one entry per screen's view model.
 */
@Module
abstract class ViewModelModule {

    /**
     * Keys must be unique, since two methods with the same ViewModelKey make the Dagger build
     * fail. A new screen needs its own method here, or the factory has no entry for its view model
     * class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SplashViewModel::class)
    abstract fun bindSplashViewModel(viewModel: SplashViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    abstract fun bindLoginViewModel(viewModel: LoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel::class)
    abstract fun bindHomeViewModel(viewModel: HomeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel::class)
    abstract fun bindSettingsViewModel(viewModel: SettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ClosedOrdersViewModel::class)
    abstract fun bindClosedOrdersViewModel(viewModel: ClosedOrdersViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LandingViewModel::class)
    abstract fun bindLandingViewModel(viewModel: LandingViewModel): ViewModel

    /**
     * The closed and open detail screens use separate keys and classes, so each one gets its own
     * view model.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CloseOrderDetailsViewModel::class)
    abstract fun bindCloseOrderDetailsViewModel(viewModel: CloseOrderDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OpenOrderDetailsViewModel::class)
    abstract fun bindOpenOrderDetailsViewModel(viewModel: OpenOrderDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UpdateAddressViewModel::class)
    abstract fun bindUpdateAddressViewModel(viewModel: UpdateAddressViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LanguageChangeViewModel::class)
    abstract fun bindLanguageChangeViewModel(viewModel: LanguageChangeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChatViewModel::class)
    abstract fun bindChatViewModel(viewModel: ChatViewModel): ViewModel

    /**
     * Removing a method here removes that entry from the map, so any screen asking for that class
     * no longer finds a provider.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MapViewModel::class)
    abstract fun bindMapViewModel(viewModel: MapViewModel): ViewModel
}
