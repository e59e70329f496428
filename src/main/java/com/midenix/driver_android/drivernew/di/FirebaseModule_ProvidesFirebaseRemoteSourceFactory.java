/*
 * Builds a FirebaseRemoteSource from FirebaseApiServices, the type produced by
 * ApiServiceModule_ProvidesFirebaseApiServicesFactory, by calling
 * FirebaseModule.providesFirebaseRemoteSource(). get() hands the module and the services provider
 * to provideInstance(), which resolves the services and passes them to the proxy. The proxy
 * performs the module call and refuses a null result, so FirebaseRepositoryImpl_Factory-style
 * consumers of this type get a non-null source.
 */
package com.midenix.driver_android.drivernew.di;

import com.midenix.driver_android.drivernew.network.api.FirebaseApiServices;
import com.midenix.driver_android.drivernew.network.remote.firebase.FirebaseRemoteSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseModule_ProvidesFirebaseRemoteSourceFactory implements Factory<FirebaseRemoteSource> {
  private final FirebaseModule module;

  private final Provider<FirebaseApiServices> firebaseApiServicesProvider;

  public FirebaseModule_ProvidesFirebaseRemoteSourceFactory(FirebaseModule module,
      Provider<FirebaseApiServices> firebaseApiServicesProvider) {
    this.module = module;
    this.firebaseApiServicesProvider = firebaseApiServicesProvider;
  }

  @Override
  public FirebaseRemoteSource get() {
    return provideInstance(module, firebaseApiServicesProvider);
  }

  public static FirebaseRemoteSource provideInstance(FirebaseModule module,
      Provider<FirebaseApiServices> firebaseApiServicesProvider) {
    // The services provider is resolved once per call, just before the module method runs.
    return proxyProvidesFirebaseRemoteSource(module, firebaseApiServicesProvider.get());
  }

  public static FirebaseModule_ProvidesFirebaseRemoteSourceFactory create(FirebaseModule module,
      Provider<FirebaseApiServices> firebaseApiServicesProvider) {
    return new FirebaseModule_ProvidesFirebaseRemoteSourceFactory(module, firebaseApiServicesProvider);
  }

  public static FirebaseRemoteSource proxyProvidesFirebaseRemoteSource(FirebaseModule instance,
      FirebaseApiServices firebaseApiServices) {
    // A null return from providesFirebaseRemoteSource causes a NullPointerException with this
    // message rather than a null source.
    return Preconditions.checkNotNull(instance.providesFirebaseRemoteSource(firebaseApiServices), "Cannot return null from a non-@Nullable @Provides method");
  }
}
