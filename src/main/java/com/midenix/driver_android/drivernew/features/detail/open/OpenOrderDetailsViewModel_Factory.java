/*
 * Builds an OpenOrderDetailsViewModel in two steps. The constructor receives the order repository,
 * the Firebase repository and the users local source, and the schedulers field is then set on the
 * built object. get delegates to the static provideInstance so the same steps can run without a
 * factory object. The constructor and create only store the four Providers, so nothing is resolved
 * until get or provideInstance is called.
 */
package com.midenix.driver_android.drivernew.features.detail.open;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;
import com.midenix.driver_android.drivernew.data.firebase.FirebaseRepository;
import com.midenix.driver_android.drivernew.data.order.OrderRepository;
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenOrderDetailsViewModel_Factory implements Factory<OpenOrderDetailsViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  /**
   * This is the one dependency this view model takes that the closed-order view models do not; it
   * is passed to the constructor alongside the other two.
   */
  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  private final Provider<UsersLocalSource> usersLocalSourceProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public OpenOrderDetailsViewModel_Factory(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
    this.usersLocalSourceProvider = usersLocalSourceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public OpenOrderDetailsViewModel get() {
    // Each call resolves all four Providers again and yields a new view model; no instance is
    // remembered between calls.
    return provideInstance(
        orderRepositoryProvider,
        firebaseRepositoryProvider,
        usersLocalSourceProvider,
        schedulersProvider);
  }

  public static OpenOrderDetailsViewModel provideInstance(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    // Java evaluates the arguments left to right, so the Providers are queried in order: order
    // repository, Firebase repository, then users local source.
    OpenOrderDetailsViewModel instance =
        newOpenOrderDetailsViewModel(
            orderRepositoryProvider.get(),
            firebaseRepositoryProvider.get(),
            usersLocalSourceProvider.get());
    // The schedulers are injected only after the constructor has returned, so the constructor body
    // cannot use them.
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static OpenOrderDetailsViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new OpenOrderDetailsViewModel_Factory(
        orderRepositoryProvider,
        firebaseRepositoryProvider,
        usersLocalSourceProvider,
        schedulersProvider);
  }

  /**
   * The argument order must match the ViewModel constructor: the order repository, then Firebase,
   * then the users local source.
   */
  public static OpenOrderDetailsViewModel newOpenOrderDetailsViewModel(
      OrderRepository orderRepository,
      FirebaseRepository firebaseRepository,
      UsersLocalSource usersLocalSource) {
    return new OpenOrderDetailsViewModel(orderRepository, firebaseRepository, usersLocalSource);
  }
}
