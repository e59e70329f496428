/*
 * Supplies SharedPreferences by passing the Application from its provider to
 * StorageModule.providesSharedPreferences. get() → provideInstance resolves the Application →
 * proxyProvidesSharedPreferences calls the module and null-checks the result. Nothing is cached by
 * this class.
 */
package com.midenix.driver_android.drivernew.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final StorageModule module;

  private final Provider<Application> applicationProvider;

  public StorageModule_ProvidesSharedPreferencesFactory(StorageModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module, applicationProvider);
  }

  public static SharedPreferences provideInstance(StorageModule module,
      Provider<Application> applicationProvider) {
    // The Application is fetched from its provider on each call, not stored in this factory.
    return proxyProvidesSharedPreferences(module, applicationProvider.get());
  }

  public static StorageModule_ProvidesSharedPreferencesFactory create(StorageModule module,
      Provider<Application> applicationProvider) {
    return new StorageModule_ProvidesSharedPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences proxyProvidesSharedPreferences(StorageModule instance,
      Application application) {
    // A null SharedPreferences from the module raises a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.providesSharedPreferences(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
