/*
 * Produces OrderRepositoryImpl instances by combining an order remote source with the local users
 * source. get() hands both stored providers to the static provideInstance(), which resolves them
 * and constructs the repository. create() builds the factory from providers, and
 * newOrderRepositoryImpl() is the direct path for callers that already hold both sources.
 */
package com.midenix.driver_android.drivernew.data.order;

import com.midenix.driver_android.drivernew.local.users.UsersLocalSource;
import com.midenix.driver_android.drivernew.network.remote.order.OrderRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRepositoryImpl_Factory implements Factory<OrderRepositoryImpl> {
  private final Provider<OrderRemoteSource> orderRemoteSourceProvider;

  private final Provider<UsersLocalSource> usersLocalSourceProvider;

  public OrderRepositoryImpl_Factory(Provider<OrderRemoteSource> orderRemoteSourceProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider) {
    this.orderRemoteSourceProvider = orderRemoteSourceProvider;
    this.usersLocalSourceProvider = usersLocalSourceProvider;
  }

  @Override
  public OrderRepositoryImpl get() {
    return provideInstance(orderRemoteSourceProvider, usersLocalSourceProvider);
  }

  public static OrderRepositoryImpl provideInstance(
      Provider<OrderRemoteSource> orderRemoteSourceProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider) {
    // A new repository is built on every call; the remote source is resolved before the local
    // users source, and the constructor receives them in that order.
    return new OrderRepositoryImpl(orderRemoteSourceProvider.get(), usersLocalSourceProvider.get());
  }

  public static OrderRepositoryImpl_Factory create(
      Provider<OrderRemoteSource> orderRemoteSourceProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider) {
    return new OrderRepositoryImpl_Factory(orderRemoteSourceProvider, usersLocalSourceProvider);
  }

  /**
   * Bypasses providers entirely, so no lookup or resolution happens here.
   */
  public static OrderRepositoryImpl newOrderRepositoryImpl(OrderRemoteSource orderRemoteSource,
      UsersLocalSource usersLocalSource) {
    return new OrderRepositoryImpl(orderRemoteSource, usersLocalSource);
  }
}
