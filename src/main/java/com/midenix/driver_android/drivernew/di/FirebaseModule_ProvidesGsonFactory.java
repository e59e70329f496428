package com.midenix.driver_android.drivernew.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Gson of the FCM Retrofit by calling the module's providesGson on each get. It is
 * a different binding from StorageModule's Gson.
 */
public final class FirebaseModule_ProvidesGsonFactory implements Factory<Gson> {
  private final FirebaseModule module;

  public FirebaseModule_ProvidesGsonFactory(FirebaseModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(FirebaseModule module) {
    return proxyProvidesGson(module);
  }

  public static FirebaseModule_ProvidesGsonFactory create(FirebaseModule module) {
    return new FirebaseModule_ProvidesGsonFactory(module);
  }

  public static Gson proxyProvidesGson(FirebaseModule instance) {
    return Preconditions.checkNotNull(instance.providesGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
