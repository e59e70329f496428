/*
 * Creates an AuthRepository from an AuthRemoteSource and a UsersLocalSource, both taken from
 * providers and passed to RepositoryModule.providesAuthRepository. Calls run get() →
 * provideInstance → proxyProvidesAuthRepository. The module instance is fixed at construction and
 * reused on every call. Nothing is cached, so each get() asks both providers again and calls the
 * module method anew.
 */
package com.midenix.driver_android.drivernew.di;

import com.midenix.driver_android.drivernew.data.user.AuthRepository;
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource;
import com.midenix.driver_android.drivernew.network.remote.user.AuthRemoteSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesAuthRepositoryFactory implements Factory<AuthRepository> {
  private final RepositoryModule module;

  private final Provider<AuthRemoteSource> authRemoteSourceProvider;

  /**
   * The Firebase and Order repository factories take a Provider of this same UsersLocalSource
   * type, so the repositories built there and here can share the local source.
   */
  private final Provider<UsersLocalSource> usersLocalSourceProvider;

  public RepositoryModule_ProvidesAuthRepositoryFactory(RepositoryModule module,
      Provider<AuthRemoteSource> authRemoteSourceProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider) {
    this.module = module;
    this.authRemoteSourceProvider = authRemoteSourceProvider;
    this.usersLocalSourceProvider = usersLocalSourceProvider;
  }

  @Override
  public AuthRepository get() {
    return provideInstance(module, authRemoteSourceProvider, usersLocalSourceProvider);
  }

  public static AuthRepository provideInstance(RepositoryModule module,
      Provider<AuthRemoteSource> authRemoteSourceProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider) {
    // The remote source is resolved before the local one, and both exist before the module method
    // is entered.
    return proxyProvidesAuthRepository(module, authRemoteSourceProvider.get(), usersLocalSourceProvider.get());
  }

  public static RepositoryModule_ProvidesAuthRepositoryFactory create(RepositoryModule module,
      Provider<AuthRemoteSource> authRemoteSourceProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider) {
    return new RepositoryModule_ProvidesAuthRepositoryFactory(module, authRemoteSourceProvider, usersLocalSourceProvider);
  }

  public static AuthRepository proxyProvidesAuthRepository(RepositoryModule instance,
      AuthRemoteSource authRemoteSource, UsersLocalSource usersLocalSource) {
    // Because the binding is not marked nullable, a null return from providesAuthRepository raises
    // a NullPointerException here rather than producing a null repository.
    return Preconditions.checkNotNull(instance.providesAuthRepository(authRemoteSource, usersLocalSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
