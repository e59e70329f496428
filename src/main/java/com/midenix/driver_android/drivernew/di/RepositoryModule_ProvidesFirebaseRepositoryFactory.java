/*
 * Produces a FirebaseRepository by combining a FirebaseRemoteSource and a UsersLocalSource in
 * RepositoryModule.providesFirebaseRepository. The module and both providers are stored once in
 * the constructor or in create(). get() passes them to the static provideInstance, which resolves
 * the providers and calls proxyProvidesFirebaseRepository. That last step checks the returned
 * repository for null. No instance is kept, so repeated get() calls each invoke the module method.
 */
package com.midenix.driver_android.drivernew.di;

import com.midenix.driver_android.drivernew.data.firebase.FirebaseRepository;
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource;
import com.midenix.driver_android.drivernew.network.remote.firebase.FirebaseRemoteSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesFirebaseRepositoryFactory implements Factory<FirebaseRepository> {
  private final RepositoryModule module;

  private final Provider<FirebaseRemoteSource> firebaseRemoteSourceProvider;

  /**
   * This is the same UsersLocalSource provider type used by the Auth and Order repository
   * factories.
   */
  private final Provider<UsersLocalSource> usersLocalSourceProvider;

  public RepositoryModule_ProvidesFirebaseRepositoryFactory(RepositoryModule module,
      Provider<FirebaseRemoteSource> firebaseRemoteSourceProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider) {
    this.module = module;
    this.firebaseRemoteSourceProvider = firebaseRemoteSourceProvider;
    this.usersLocalSourceProvider = usersLocalSourceProvider;
  }

  @Override
  public FirebaseRepository get() {
    return provideInstance(module, firebaseRemoteSourceProvider, usersLocalSourceProvider);
  }

  public static FirebaseRepository provideInstance(RepositoryModule module,
      Provider<FirebaseRemoteSource> firebaseRemoteSourceProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider) {
    // The Firebase source is resolved first, then the local source. An exception from either
    // provider aborts the call before the repository is built.
    return proxyProvidesFirebaseRepository(module, firebaseRemoteSourceProvider.get(), usersLocalSourceProvider.get());
  }

  public static RepositoryModule_ProvidesFirebaseRepositoryFactory create(RepositoryModule module,
      Provider<FirebaseRemoteSource> firebaseRemoteSourceProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider) {
    // Static entry point that wraps the module and providers without resolving anything; the
    // providers are not asked for values until get() runs.
    return new RepositoryModule_ProvidesFirebaseRepositoryFactory(module, firebaseRemoteSourceProvider, usersLocalSourceProvider);
  }

  public static FirebaseRepository proxyProvidesFirebaseRepository(RepositoryModule instance,
      FirebaseRemoteSource firebaseRemoteSource, UsersLocalSource usersLocalSource) {
    // Rejects a null repository with a NullPointerException, since the provides method is not
    // declared nullable.
    return Preconditions.checkNotNull(instance.providesFirebaseRepository(firebaseRemoteSource, usersLocalSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
