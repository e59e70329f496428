/*
 * Builds a CloseOrderDetailsViewModel in two steps. The constructor receives the order repository
 * and the users local source, and the schedulers field is then set on the new object. get forwards
 * to the static provideInstance, which can also be called directly with Providers. The constructor
 * and create only store those Providers.
 */
package com.midenix.driver_android.drivernew.features.detail.close;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;
import com.midenix.driver_android.drivernew.data.order.OrderRepository;
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloseOrderDetailsViewModel_Factory implements Factory<CloseOrderDetailsViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UsersLocalSource> usersLocalSourceProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public CloseOrderDetailsViewModel_Factory(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.usersLocalSourceProvider = usersLocalSourceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public CloseOrderDetailsViewModel get() {
    // Each call resolves the Providers again and returns a newly constructed view model; this
    // factory keeps no instance.
    return provideInstance(orderRepositoryProvider, usersLocalSourceProvider, schedulersProvider);
  }

  public static CloseOrderDetailsViewModel provideInstance(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    CloseOrderDetailsViewModel instance =
        newCloseOrderDetailsViewModel(
            orderRepositoryProvider.get(), usersLocalSourceProvider.get());
    // Injected after construction, so the ViewModel constructor runs before the schedulers field
    // is set and must not depend on it.
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static CloseOrderDetailsViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new CloseOrderDetailsViewModel_Factory(
        orderRepositoryProvider, usersLocalSourceProvider, schedulersProvider);
  }

  /**
   * The parameters are passed in the ViewModel constructor's order: the repository first, then the
   * users local source.
   */
  public static CloseOrderDetailsViewModel newCloseOrderDetailsViewModel(
      OrderRepository orderRepository, UsersLocalSource usersLocalSource) {
    return new CloseOrderDetailsViewModel(orderRepository, usersLocalSource);
  }
}
