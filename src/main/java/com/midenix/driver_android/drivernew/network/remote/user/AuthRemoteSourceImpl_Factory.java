/*
 * Supplies AuthRemoteSourceImpl instances to Dagger, with ApiServices obtained through an injected
 * provider.
 */
package com.midenix.driver_android.drivernew.network.remote.user;

import com.midenix.driver_android.drivernew.network.api.ApiServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRemoteSourceImpl_Factory implements Factory<AuthRemoteSourceImpl> {
  private final Provider<ApiServices> apiServicesProvider;

  public AuthRemoteSourceImpl_Factory(Provider<ApiServices> apiServicesProvider) {
    this.apiServicesProvider = apiServicesProvider;
  }

  @Override
  public AuthRemoteSourceImpl get() {
    // Delegates to the static path, so each new object comes with one request to the provider for
    // ApiServices.
    return provideInstance(apiServicesProvider);
  }

  public static AuthRemoteSourceImpl provideInstance(Provider<ApiServices> apiServicesProvider) {
    return new AuthRemoteSourceImpl(apiServicesProvider.get());
  }

  /**
   * Static entry point that wraps the provider in a factory without resolving it yet.
   */
  public static AuthRemoteSourceImpl_Factory create(
      Provider<ApiServices> apiServicesProvider) {
    return new AuthRemoteSourceImpl_Factory(apiServicesProvider);
  }

  /**
   * Takes an already resolved ApiServices and skips the provider entirely.
   */
  public static AuthRemoteSourceImpl newAuthRemoteSourceImpl(ApiServices apiServices) {
    return new AuthRemoteSourceImpl(apiServices);
  }
}
