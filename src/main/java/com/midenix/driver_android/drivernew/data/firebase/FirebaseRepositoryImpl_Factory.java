/*
 * Supplies FirebaseRepositoryImpl instances from two providers, one for the Firebase remote source
 * and one for the local users source. get() delegates to the static provideInstance(), which
 * resolves both providers and calls the constructor. create() wraps a pair of providers into a
 * factory, while newFirebaseRepositoryImpl() skips providers and takes objects that are already
 * built.
 */
package com.midenix.driver_android.drivernew.data.firebase;

import com.midenix.driver_android.drivernew.local.users.UsersLocalSource;
import com.midenix.driver_android.drivernew.network.remote.firebase.FirebaseRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseRepositoryImpl_Factory implements Factory<FirebaseRepositoryImpl> {
  /**
   * Asked for a value once per get() call, never cached here.
   */
  private final Provider<FirebaseRemoteSource> firebaseRemoteSourceProvider;

  private final Provider<UsersLocalSource> usersLocalSourceProvider;

  public FirebaseRepositoryImpl_Factory(
      Provider<FirebaseRemoteSource> firebaseRemoteSourceProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider) {
    this.firebaseRemoteSourceProvider = firebaseRemoteSourceProvider;
    this.usersLocalSourceProvider = usersLocalSourceProvider;
  }

  @Override
  public FirebaseRepositoryImpl get() {
    return provideInstance(firebaseRemoteSourceProvider, usersLocalSourceProvider);
  }

  public static FirebaseRepositoryImpl provideInstance(
      Provider<FirebaseRemoteSource> firebaseRemoteSourceProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider) {
    // Both providers are resolved on every call, remote source first and then local users source,
    // because Java evaluates arguments left to right; the constructor's parameter order must match
    // this pairing.
    return new FirebaseRepositoryImpl(firebaseRemoteSourceProvider.get(), usersLocalSourceProvider.get());
  }

  public static FirebaseRepositoryImpl_Factory create(
      Provider<FirebaseRemoteSource> firebaseRemoteSourceProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider) {
    return new FirebaseRepositoryImpl_Factory(firebaseRemoteSourceProvider, usersLocalSourceProvider);
  }

  public static FirebaseRepositoryImpl newFirebaseRepositoryImpl(
      FirebaseRemoteSource firebaseRemoteSource, UsersLocalSource usersLocalSource) {
    return new FirebaseRepositoryImpl(firebaseRemoteSource, usersLocalSource);
  }
}
