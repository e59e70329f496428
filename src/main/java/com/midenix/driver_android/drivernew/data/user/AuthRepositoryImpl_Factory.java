/*
 * Creates AuthRepositoryImpl instances from an AuthRemoteSource and the local users source. get()
 * passes the two stored providers to the static provideInstance(), which resolves each one and
 * calls the constructor. create() turns providers into a factory, and newAuthRepositoryImpl()
 * constructs directly from resolved objects.
 */
package com.midenix.driver_android.drivernew.data.user;

import com.midenix.driver_android.drivernew.local.users.UsersLocalSource;
import com.midenix.driver_android.drivernew.network.remote.user.AuthRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  /**
   * Despite its name, this provider supplies an AuthRemoteSource, which becomes the first
   * constructor argument.
   */
  private final Provider<AuthRemoteSource> userRemoteSourceProvider;

  private final Provider<UsersLocalSource> usersLocalSourceProvider;

  public AuthRepositoryImpl_Factory(Provider<AuthRemoteSource> userRemoteSourceProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider) {
    this.userRemoteSourceProvider = userRemoteSourceProvider;
    this.usersLocalSourceProvider = usersLocalSourceProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    return provideInstance(userRemoteSourceProvider, usersLocalSourceProvider);
  }

  public static AuthRepositoryImpl provideInstance(
      Provider<AuthRemoteSource> userRemoteSourceProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider) {
    // Each call resolves both providers again and returns a new repository; the auth source goes
    // first, the users source second.
    return new AuthRepositoryImpl(userRemoteSourceProvider.get(), usersLocalSourceProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(
      Provider<AuthRemoteSource> userRemoteSourceProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider) {
    return new AuthRepositoryImpl_Factory(userRemoteSourceProvider, usersLocalSourceProvider);
  }

  public static AuthRepositoryImpl newAuthRepositoryImpl(AuthRemoteSource userRemoteSource,
      UsersLocalSource usersLocalSource) {
    return new AuthRepositoryImpl(userRemoteSource, usersLocalSource);
  }
}
