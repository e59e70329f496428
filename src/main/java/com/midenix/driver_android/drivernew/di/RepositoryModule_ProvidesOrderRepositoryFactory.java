/*
 * Builds an OrderRepository from an OrderRemoteSource and a UsersLocalSource via
 * RepositoryModule.providesOrderRepository. The path is get() → provideInstance, which resolves
 * both providers, → proxyProvidesOrderRepository, which calls the module and null-checks the
 * result. The stored module is shared by every call, while the sources come fresh from their
 * providers each time. No repository is cached by this class.
 */
package com.midenix.driver_android.drivernew.di;

import com.midenix.driver_android.drivernew.data.order.OrderRepository;
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource;
import com.midenix.driver_android.drivernew.network.remote.order.OrderRemoteSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesOrderRepositoryFactory implements Factory<OrderRepository> {
  private final RepositoryModule module;

  private final Provider<OrderRemoteSource> orderRemoteSourceProvider;

  /**
   * The Auth and Firebase repository factories also take a Provider of this UsersLocalSource type.
   */
  private final Provider<UsersLocalSource> usersLocalSourceProvider;

  public RepositoryModule_ProvidesOrderRepositoryFactory(RepositoryModule module,
      Provider<OrderRemoteSource> orderRemoteSourceProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider) {
    this.module = module;
    this.orderRemoteSourceProvider = orderRemoteSourceProvider;
    this.usersLocalSourceProvider = usersLocalSourceProvider;
  }

  @Override
  public OrderRepository get() {
    return provideInstance(module, orderRemoteSourceProvider, usersLocalSourceProvider);
  }

  public static OrderRepository provideInstance(RepositoryModule module,
      Provider<OrderRemoteSource> orderRemoteSourceProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider) {
    // Arguments are evaluated left to right: the order source first, then the local source.
    return proxyProvidesOrderRepository(module, orderRemoteSourceProvider.get(), usersLocalSourceProvider.get());
  }

  public static RepositoryModule_ProvidesOrderRepositoryFactory create(RepositoryModule module,
      Provider<OrderRemoteSource> orderRemoteSourceProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider) {
    // Only stores its arguments; nothing is resolved until get() is called.
    return new RepositoryModule_ProvidesOrderRepositoryFactory(module, orderRemoteSourceProvider, usersLocalSourceProvider);
  }

  public static OrderRepository proxyProvidesOrderRepository(RepositoryModule instance,
      OrderRemoteSource orderRemoteSource, UsersLocalSource usersLocalSource) {
    // A null OrderRepository from the module leads to a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesOrderRepository(orderRemoteSource, usersLocalSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
