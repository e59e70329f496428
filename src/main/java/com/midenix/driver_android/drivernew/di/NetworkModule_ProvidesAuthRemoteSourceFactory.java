/*
 * Provides an AuthRemoteSource by passing ApiServices to NetworkModule.providesAuthRemoteSource().
 * get() calls provideInstance() with the stored module and services provider; that method resolves
 * the services and calls the proxy, which invokes the module and rejects a null result. The
 * resulting source is the input AuthRepositoryImpl_Factory expects.
 */
package com.midenix.driver_android.drivernew.di;

import com.midenix.driver_android.drivernew.network.api.ApiServices;
import com.midenix.driver_android.drivernew.network.remote.user.AuthRemoteSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesAuthRemoteSourceFactory implements Factory<AuthRemoteSource> {
  private final NetworkModule module;

  private final Provider<ApiServices> apiServicesProvider;

  public NetworkModule_ProvidesAuthRemoteSourceFactory(NetworkModule module,
      Provider<ApiServices> apiServicesProvider) {
    this.module = module;
    this.apiServicesProvider = apiServicesProvider;
  }

  @Override
  public AuthRemoteSource get() {
    return provideInstance(module, apiServicesProvider);
  }

  public static AuthRemoteSource provideInstance(NetworkModule module,
      Provider<ApiServices> apiServicesProvider) {
    // ApiServices is resolved again on each call before the module method is invoked.
    return proxyProvidesAuthRemoteSource(module, apiServicesProvider.get());
  }

  public static NetworkModule_ProvidesAuthRemoteSourceFactory create(NetworkModule module,
      Provider<ApiServices> apiServicesProvider) {
    return new NetworkModule_ProvidesAuthRemoteSourceFactory(module, apiServicesProvider);
  }

  public static AuthRemoteSource proxyProvidesAuthRemoteSource(NetworkModule instance,
      ApiServices apiServices) {
    // A null from providesAuthRemoteSource triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesAuthRemoteSource(apiServices), "Cannot return null from a non-@Nullable @Provides method");
  }
}
