/*
 * Dagger factory for StorageModule's Gson. get, provideInstance and proxyProvidesGson all end in
 * the module's providesGson call, and create wraps a module instance.
 */
package com.midenix.driver_android.drivernew.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the main Gson by calling the module's providesGson on each get. It has no
 * dependencies to resolve.
 */
public final class StorageModule_ProvidesGsonFactory implements Factory<Gson> {
  private final StorageModule module;

  public StorageModule_ProvidesGsonFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(StorageModule module) {
    return proxyProvidesGson(module);
  }

  public static StorageModule_ProvidesGsonFactory create(StorageModule module) {
    return new StorageModule_ProvidesGsonFactory(module);
  }

  public static Gson proxyProvidesGson(StorageModule instance) {
    // checkNotNull throws a NullPointerException with this message if providesGson returns null,
    // so the failure shows up at injection and not later.
    return Preconditions.checkNotNull(instance.providesGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
