/*
 * Creates a UsersLocalSource from a SharedPreferences and a Gson by calling
 * StorageModule.provideUserLocalSource. get() forwards the stored module and providers to
 * provideInstance, which resolves SharedPreferences, then Gson, and hands both to
 * proxyProvideUserLocalSource for the null-checked module call. Each get() builds a new result
 * through the module, because nothing is stored here.
 */
package com.midenix.driver_android.drivernew.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideUserLocalSourceFactory implements Factory<UsersLocalSource> {
  private final StorageModule module;

  /**
   * The SharedPreferences may come from StorageModule_ProvidesSharedPreferencesFactory, which
   * produces this type from the Application.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public StorageModule_ProvideUserLocalSourceFactory(StorageModule module,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UsersLocalSource get() {
    return provideInstance(module, sharedPreferencesProvider, gsonProvider);
  }

  public static UsersLocalSource provideInstance(StorageModule module,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    // SharedPreferences is obtained before Gson. Both must resolve before the module method runs.
    return proxyProvideUserLocalSource(module, sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static StorageModule_ProvideUserLocalSourceFactory create(StorageModule module,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    return new StorageModule_ProvideUserLocalSourceFactory(module, sharedPreferencesProvider, gsonProvider);
  }

  public static UsersLocalSource proxyProvideUserLocalSource(StorageModule instance,
      SharedPreferences sharedPreferences, Gson gson) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideUserLocalSource(sharedPreferences, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
