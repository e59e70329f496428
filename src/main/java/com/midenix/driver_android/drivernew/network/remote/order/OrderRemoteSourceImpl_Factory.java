/*
 * Builds OrderRemoteSourceImpl objects for Dagger, pulling the ApiServices dependency from a
 * provider when each object is constructed.
 */
package com.midenix.driver_android.drivernew.network.remote.order;

import com.midenix.driver_android.drivernew.network.api.ApiServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRemoteSourceImpl_Factory implements Factory<OrderRemoteSourceImpl> {
  /**
   * The provider is held unresolved, so ApiServices is fetched only when an object is built, not
   * when this factory is created.
   */
  private final Provider<ApiServices> apiServicesProvider;

  public OrderRemoteSourceImpl_Factory(Provider<ApiServices> apiServicesProvider) {
    this.apiServicesProvider = apiServicesProvider;
  }

  @Override
  public OrderRemoteSourceImpl get() {
    // Each call constructs a fresh OrderRemoteSourceImpl, and nothing is cached here.
    return provideInstance(apiServicesProvider);
  }

  public static OrderRemoteSourceImpl provideInstance(Provider<ApiServices> apiServicesProvider) {
    return new OrderRemoteSourceImpl(apiServicesProvider.get());
  }

  public static OrderRemoteSourceImpl_Factory create(Provider<ApiServices> apiServicesProvider) {
    return new OrderRemoteSourceImpl_Factory(apiServicesProvider);
  }

  /**
   * Skips the provider for callers that already hold an ApiServices value.
   */
  public static OrderRemoteSourceImpl newOrderRemoteSourceImpl(ApiServices apiServices) {
    return new OrderRemoteSourceImpl(apiServices);
  }
}
