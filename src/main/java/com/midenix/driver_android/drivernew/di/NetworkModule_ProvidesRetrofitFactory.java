/*
 * Builds a Retrofit instance by pulling an OkHttpClient, a Gson and a base URL string from three
 * providers and passing them to NetworkModule.providesRetrofit. get() hands its stored module and
 * providers to the static provideInstance, which resolves each provider and calls
 * proxyProvidesRetrofit, where a null result is rejected. No Retrofit is cached here, so every
 * get() runs the module method again.
 */
package com.midenix.driver_android.drivernew.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<String> soloBaseURLProvider;

  public NetworkModule_ProvidesRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<String> soloBaseURLProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.soloBaseURLProvider = soloBaseURLProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, okHttpClientProvider, gsonProvider, soloBaseURLProvider);
  }

  public static Retrofit provideInstance(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<String> soloBaseURLProvider) {
    // Java evaluates these arguments left to right, so the client is resolved before the Gson and
    // then the URL, all before providesRetrofit runs. If one provider throws, the ones after it
    // are never called.
    return proxyProvidesRetrofit(module, okHttpClientProvider.get(), gsonProvider.get(), soloBaseURLProvider.get());
  }

  public static NetworkModule_ProvidesRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<String> soloBaseURLProvider) {
    return new NetworkModule_ProvidesRetrofitFactory(module, okHttpClientProvider, gsonProvider, soloBaseURLProvider);
  }

  public static Retrofit proxyProvidesRetrofit(NetworkModule instance, OkHttpClient okHttpClient,
      Gson gson, String soloBaseURL) {
    // A null from providesRetrofit raises a NullPointerException with this message, so null never
    // reaches an injection site.
    return Preconditions.checkNotNull(instance.providesRetrofit(okHttpClient, gson, soloBaseURL), "Cannot return null from a non-@Nullable @Provides method");
  }
}
