package com.midenix.driver_android.drivernew.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Supplies the OkHttpClient of the FCM Retrofit by calling the module's providesOkHttpClient on
 * each get. It has no dependencies to resolve.
 */
public final class FirebaseModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final FirebaseModule module;

  public FirebaseModule_ProvidesOkHttpClientFactory(FirebaseModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module);
  }

  public static OkHttpClient provideInstance(FirebaseModule module) {
    return proxyProvidesOkHttpClient(module);
  }

  public static FirebaseModule_ProvidesOkHttpClientFactory create(FirebaseModule module) {
    return new FirebaseModule_ProvidesOkHttpClientFactory(module);
  }

  public static OkHttpClient proxyProvidesOkHttpClient(FirebaseModule instance) {
    return Preconditions.checkNotNull(instance.providesOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
