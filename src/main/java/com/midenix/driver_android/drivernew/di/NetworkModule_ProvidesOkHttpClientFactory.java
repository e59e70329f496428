/*
 * Builds an OkHttpClient from the Application and an Interceptor via
 * NetworkModule.providesOkHttpClient(). get() passes the module and both providers to
 * provideInstance(), which resolves them and calls proxyProvidesOkHttpClient() to run the module
 * method and reject null. The Interceptor parameter has the same type
 * NetworkModule_ProvidesCustomHeaderInterceptorFactory produces, and the resulting client is an
 * input to FirebaseModule_ProvidesRetrofitFactory.
 */
package com.midenix.driver_android.drivernew.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Supplies the interceptor given to the client builder; it is resolved on each get(), not held
   * here.
   */
  private final Provider<Interceptor> customHeaderInterceptorProvider;

  public NetworkModule_ProvidesOkHttpClientFactory(NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<Interceptor> customHeaderInterceptorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.customHeaderInterceptorProvider = customHeaderInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, applicationProvider, customHeaderInterceptorProvider);
  }

  public static OkHttpClient provideInstance(NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<Interceptor> customHeaderInterceptorProvider) {
    // The Application provider is resolved before the interceptor provider, matching the parameter
    // order of providesOkHttpClient.
    return proxyProvidesOkHttpClient(module, applicationProvider.get(), customHeaderInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesOkHttpClientFactory create(NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<Interceptor> customHeaderInterceptorProvider) {
    return new NetworkModule_ProvidesOkHttpClientFactory(module, applicationProvider, customHeaderInterceptorProvider);
  }

  public static OkHttpClient proxyProvidesOkHttpClient(NetworkModule instance,
      Application application, Interceptor customHeaderInterceptor) {
    // If providesOkHttpClient returns null, checkNotNull throws NullPointerException with this
    // message instead of handing out a null client.
    return Preconditions.checkNotNull(instance.providesOkHttpClient(application, customHeaderInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
