/*
 * Provides an OrderRemoteSource by passing ApiServices to
 * NetworkModule.providesOrderRemoteSource(). get() forwards the module and services provider to
 * provideInstance(), which resolves the services and calls the proxy; the proxy invokes the module
 * method and rejects a null result. The source it returns is the remote input that
 * OrderRepositoryImpl_Factory takes.
 */
package com.midenix.driver_android.drivernew.di;

import com.midenix.driver_android.drivernew.network.api.ApiServices;
import com.midenix.driver_android.drivernew.network.remote.order.OrderRemoteSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesOrderRemoteSourceFactory implements Factory<OrderRemoteSource> {
  private final NetworkModule module;

  private final Provider<ApiServices> apiServicesProvider;

  public NetworkModule_ProvidesOrderRemoteSourceFactory(NetworkModule module,
      Provider<ApiServices> apiServicesProvider) {
    this.module = module;
    this.apiServicesProvider = apiServicesProvider;
  }

  @Override
  public OrderRemoteSource get() {
    return provideInstance(module, apiServicesProvider);
  }

  public static OrderRemoteSource provideInstance(NetworkModule module,
      Provider<ApiServices> apiServicesProvider) {
    // ApiServices is resolved on every call, right before the module method runs.
    return proxyProvidesOrderRemoteSource(module, apiServicesProvider.get());
  }

  public static NetworkModule_ProvidesOrderRemoteSourceFactory create(NetworkModule module,
      Provider<ApiServices> apiServicesProvider) {
    return new NetworkModule_ProvidesOrderRemoteSourceFactory(module, apiServicesProvider);
  }

  public static OrderRemoteSource proxyProvidesOrderRemoteSource(NetworkModule instance,
      ApiServices apiServices) {
    // checkNotNull throws NullPointerException with this message when providesOrderRemoteSource
    // returns null, so the source is never null.
    return Preconditions.checkNotNull(instance.providesOrderRemoteSource(apiServices), "Cannot return null from a non-@Nullable @Provides method");
  }
}
