/*
 * Produces FirebaseApiServices by handing a Retrofit instance to
 * ApiServiceModule.providesFirebaseApiServices(). get() routes through provideInstance(), which
 * resolves the Retrofit provider, then proxyProvidesFirebaseApiServices() calls the module and
 * rejects a null result. The same module object stored at construction is reused for every call.
 */
package com.midenix.driver_android.drivernew.di;

import com.midenix.driver_android.drivernew.network.api.FirebaseApiServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvidesFirebaseApiServicesFactory implements Factory<FirebaseApiServices> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ProvidesFirebaseApiServicesFactory(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FirebaseApiServices get() {
    return provideInstance(module, retrofitProvider);
  }

  public static FirebaseApiServices provideInstance(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    // The Retrofit provider is asked anew on each call; which Retrofit instance arrives depends on
    // how that provider was built.
    return proxyProvidesFirebaseApiServices(module, retrofitProvider.get());
  }

  public static ApiServiceModule_ProvidesFirebaseApiServicesFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvidesFirebaseApiServicesFactory(module, retrofitProvider);
  }

  public static FirebaseApiServices proxyProvidesFirebaseApiServices(ApiServiceModule instance,
      Retrofit retrofit) {
    // A null from the module method makes checkNotNull throw NullPointerException with this
    // message instead of returning null.
    return Preconditions.checkNotNull(instance.providesFirebaseApiServices(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
