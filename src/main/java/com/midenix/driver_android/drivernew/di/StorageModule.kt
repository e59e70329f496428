/*
 * Provides the default Gson, the app's SharedPreferences and the UsersLocalSource built from both.
 * Preferences are encrypted when the setup succeeds. The singleton instance is reused by every
 * consumer, including the base URL lookup in AppOptionsModule.
 */
package com.midenix.driver_android.drivernew.di

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.midenix.driver_android.drivernew.gson.BooleanTypeAdapter
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource
import com.midenix.driver_android.drivernew.local.users.UsersLocalSourceImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class StorageModule {

  /**
   * Unqualified, so injection points without a name, such as provideUserLocalSource, get this
   * Gson.
   */
  @Provides
  @Singleton
  fun providesGson(): Gson = GsonBuilder()
    .registerTypeAdapter(Boolean::class.java, BooleanTypeAdapter())
    .setLenient()
    .create()

  @Provides
  @Singleton
  fun providesSharedPreferences(application: Application): SharedPreferences {
    return try {
      // Creates the AES-256-GCM master key in the Android keystore on first use and reuses it
      // afterwards.
      val masterKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

      // The file name matches the one default preferences use, so the fallback opens a file of the
      // same name without encryption.
      EncryptedSharedPreferences.create(
        "${application.packageName}_preferences",
        masterKey,
        application,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
      )
    } catch (e: Exception) {
      // Fall back to plain preferences when encrypted storage is unavailable
      PreferenceManager.getDefaultSharedPreferences(application.applicationContext)
    }
  }

  @Provides
  @Singleton
  fun provideUserLocalSource(sharedPreferences: SharedPreferences, gson: Gson): UsersLocalSource {
    return UsersLocalSourceImpl(sharedPreferences, gson)
  }
}
