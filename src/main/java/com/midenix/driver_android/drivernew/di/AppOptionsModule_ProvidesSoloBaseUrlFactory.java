/*
 * Supplies a base URL string read through SharedPreferences by calling
 * AppOptionsModule.providesSoloBaseUrl(). get() passes the stored module and preferences provider
 * to provideInstance(), which resolves the preferences and hands them to
 * proxyProvidesSoloBaseUrl() for the module call and null check.
 */
package com.midenix.driver_android.drivernew.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppOptionsModule_ProvidesSoloBaseUrlFactory implements Factory<String> {
  private final AppOptionsModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppOptionsModule_ProvidesSoloBaseUrlFactory(AppOptionsModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, sharedPreferencesProvider);
  }

  public static String provideInstance(AppOptionsModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // The preferences are resolved and the module method is called on every get(), so the value
    // comes from the current preferences contents each time rather than being cached here.
    return proxyProvidesSoloBaseUrl(module, sharedPreferencesProvider.get());
  }

  public static AppOptionsModule_ProvidesSoloBaseUrlFactory create(AppOptionsModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppOptionsModule_ProvidesSoloBaseUrlFactory(module, sharedPreferencesProvider);
  }

  public static String proxyProvidesSoloBaseUrl(AppOptionsModule instance,
      SharedPreferences sharedPreferences) {
    // If providesSoloBaseUrl returns null, checkNotNull throws NullPointerException with this
    // message, so the injected URL string is never null.
    return Preconditions.checkNotNull(instance.providesSoloBaseUrl(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
