/*
 * Turns a Retrofit instance into an ApiServices object by delegating to
 * ApiServiceModule.providesApiServices(). get() goes through provideInstance(), which resolves the
 * Retrofit provider and passes the result to proxyProvidesApiServices(). That proxy checks the
 * module's return value, so the factory hands out ApiServices objects only when they are not null.
 */
package com.midenix.driver_android.drivernew.di;

import com.midenix.driver_android.drivernew.network.api.ApiServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvidesApiServicesFactory implements Factory<ApiServices> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ProvidesApiServicesFactory(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiServices get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ApiServices provideInstance(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvidesApiServices(module, retrofitProvider.get());
  }

  public static ApiServiceModule_ProvidesApiServicesFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvidesApiServicesFactory(module, retrofitProvider);
  }

  public static ApiServices proxyProvidesApiServices(ApiServiceModule instance,
      Retrofit retrofit) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // method returns null, so a consumer never receives a null ApiServices from this path.
    return Preconditions.checkNotNull(instance.providesApiServices(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
