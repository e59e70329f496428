package com.midenix.driver_android.drivernew.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Supplies OkHttpClient from NetworkModule. The interceptor arrives as a plain Interceptor
 * binding, so whichever Interceptor the component binds, such as the custom header one, is what
 * providesOkHttpClient receives.
 */
public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Interceptor> authenticatedInterceptorProvider;

  public NetworkModule_ProvidesOkHttpClientFactory(NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<Interceptor> authenticatedInterceptorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.authenticatedInterceptorProvider = authenticatedInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, applicationProvider, authenticatedInterceptorProvider);
  }

  public static OkHttpClient provideInstance(NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<Interceptor> authenticatedInterceptorProvider) {
    // The application is fetched before the interceptor, and a new client is requested from the
    // module on every get().
    return proxyProvidesOkHttpClient(module, applicationProvider.get(), authenticatedInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesOkHttpClientFactory create(NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<Interceptor> authenticatedInterceptorProvider) {
    return new NetworkModule_ProvidesOkHttpClientFactory(module, applicationProvider, authenticatedInterceptorProvider);
  }

  public static OkHttpClient proxyProvidesOkHttpClient(NetworkModule instance,
      Application application, Interceptor authenticatedInterceptor) {
    // A null client throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesOkHttpClient(application, authenticatedInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
