/*
 * Builds a ClosedOrdersViewModel in two phases. The constructor receives the order repository and
 * the users local source, and the schedulers field is set on the finished object afterwards. get
 * delegates to the static provideInstance, so the same steps can run without a factory object. The
 * constructor and create only store the three Providers.
 */
package com.midenix.driver_android.drivernew.features.corders;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;
import com.midenix.driver_android.drivernew.data.order.OrderRepository;
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClosedOrdersViewModel_Factory implements Factory<ClosedOrdersViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UsersLocalSource> usersLocalSourceProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public ClosedOrdersViewModel_Factory(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.usersLocalSourceProvider = usersLocalSourceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ClosedOrdersViewModel get() {
    // Each call resolves the Providers again and builds a new view model; no instance is cached in
    // this factory.
    return provideInstance(orderRepositoryProvider, usersLocalSourceProvider, schedulersProvider);
  }

  public static ClosedOrdersViewModel provideInstance(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    ClosedOrdersViewModel instance =
        newClosedOrdersViewModel(orderRepositoryProvider.get(), usersLocalSourceProvider.get());
    // The schedulers are set only after the constructor has returned, so code inside the ViewModel
    // constructor cannot rely on them being present.
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static ClosedOrdersViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new ClosedOrdersViewModel_Factory(
        orderRepositoryProvider, usersLocalSourceProvider, schedulersProvider);
  }

  /**
   * The argument order must match the ViewModel constructor: the repository first, then the users
   * local source.
   */
  public static ClosedOrdersViewModel newClosedOrdersViewModel(
      OrderRepository orderRepository, UsersLocalSource usersLocalSource) {
    return new ClosedOrdersViewModel(orderRepository, usersLocalSource);
  }
}
