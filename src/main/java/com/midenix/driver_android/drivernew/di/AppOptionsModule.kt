/*
 * Supplies the backend base URL from the "soloCustomURL" preference, falling back to a fixed
 * default.
 */
package com.midenix.driver_android.drivernew.di

import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class AppOptionsModule {

  /**
   * Being a singleton, a changed preference is seen only after the component is rebuilt.
   */
  @Provides
  @Singleton
  @Named("SoloBaseUrl")
  fun providesSoloBaseUrl(sharedPreferences: SharedPreferences): String =
    sharedPreferences.getString("soloCustomURL", "https://api.driver-backend.example/") ?: "https://api.driver-backend.example/"

}
