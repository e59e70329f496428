/*
 * Provides a ConceptRemoteSource by passing ApiServices to
 * NetworkModule.providesConceptRemoteSource(). get() forwards the module and services provider to
 * provideInstance(), which resolves the services and calls the proxy; the proxy invokes the module
 * method and throws if it returns null. This source type is what ConceptRepositoryImpl_Factory
 * consumes.
 */
package com.midenix.driver_android.drivernew.di;

import com.midenix.driver_android.drivernew.network.api.ApiServices;
import com.midenix.driver_android.drivernew.network.remote.concept.ConceptRemoteSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesConceptRemoteSourceFactory implements Factory<ConceptRemoteSource> {
  private final NetworkModule module;

  private final Provider<ApiServices> apiServicesProvider;

  public NetworkModule_ProvidesConceptRemoteSourceFactory(NetworkModule module,
      Provider<ApiServices> apiServicesProvider) {
    this.module = module;
    this.apiServicesProvider = apiServicesProvider;
  }

  @Override
  public ConceptRemoteSource get() {
    return provideInstance(module, apiServicesProvider);
  }

  public static ConceptRemoteSource provideInstance(NetworkModule module,
      Provider<ApiServices> apiServicesProvider) {
    // The services provider is resolved once per get(), so how many ApiServices objects exist
    // depends on that provider.
    return proxyProvidesConceptRemoteSource(module, apiServicesProvider.get());
  }

  public static NetworkModule_ProvidesConceptRemoteSourceFactory create(NetworkModule module,
      Provider<ApiServices> apiServicesProvider) {
    return new NetworkModule_ProvidesConceptRemoteSourceFactory(module, apiServicesProvider);
  }

  public static ConceptRemoteSource proxyProvidesConceptRemoteSource(NetworkModule instance,
      ApiServices apiServices) {
    // checkNotNull turns a null module result into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesConceptRemoteSource(apiServices), "Cannot return null from a non-@Nullable @Provides method");
  }
}
