/*
 * Assembles a Retrofit instance from an OkHttpClient and a Gson object through
 * FirebaseModule.providesRetrofit(). get() forwards the stored module and both providers to
 * provideInstance(), which resolves them and calls proxyProvidesRetrofit(); that proxy runs the
 * module method and rejects null. The resulting Retrofit is what the ApiServiceModule factories in
 * this package take as input.
 */
package com.midenix.driver_android.drivernew.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class FirebaseModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final FirebaseModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public FirebaseModule_ProvidesRetrofitFactory(FirebaseModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, okHttpClientProvider, gsonProvider);
  }

  public static Retrofit provideInstance(FirebaseModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    // Arguments are evaluated left to right, so the OkHttpClient provider is resolved before the
    // Gson provider on every call.
    return proxyProvidesRetrofit(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static FirebaseModule_ProvidesRetrofitFactory create(FirebaseModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new FirebaseModule_ProvidesRetrofitFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static Retrofit proxyProvidesRetrofit(FirebaseModule instance,
      OkHttpClient okHttpClient, Gson gson) {
    // checkNotNull throws NullPointerException with this message if providesRetrofit returns null,
    // so callers receive either a Retrofit or an exception.
    return Preconditions.checkNotNull(instance.providesRetrofit(okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
