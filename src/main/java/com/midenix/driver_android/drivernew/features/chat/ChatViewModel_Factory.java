/*
 * Builds ChatViewModel instances from four providers. get forwards to provideInstance, which
 * resolves the order repository, Firebase repository and local users source for the constructor,
 * then sets the scheduler provider as a member on the finished object. create wraps the providers
 * in a new factory, and newChatViewModel takes ready values and skips member injection, so its
 * result has no schedulers set.
 */
package com.midenix.driver_android.drivernew.features.chat;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;
import com.midenix.driver_android.drivernew.data.firebase.FirebaseRepository;
import com.midenix.driver_android.drivernew.data.order.OrderRepository;
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  private final Provider<UsersLocalSource> usersLocalSourceProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public ChatViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
    this.usersLocalSourceProvider = usersLocalSourceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ChatViewModel get() {
    // Each call resolves all four providers again and returns a new view model; the factory keeps
    // no instance of its own.
    return provideInstance(orderRepositoryProvider, firebaseRepositoryProvider, usersLocalSourceProvider, schedulersProvider);
  }

  public static ChatViewModel provideInstance(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    // Providers are read in constructor-argument order; if one throws, no view model is returned
    // and the schedulers provider is never asked.
    ChatViewModel instance = new ChatViewModel(orderRepositoryProvider.get(), firebaseRepositoryProvider.get(), usersLocalSourceProvider.get());
    // Schedulers can only be set after construction, so code run by the ChatViewModel constructor
    // cannot rely on them yet.
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static ChatViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new ChatViewModel_Factory(orderRepositoryProvider, firebaseRepositoryProvider, usersLocalSourceProvider, schedulersProvider);
  }

  /**
   * Builds the view model without member injection; callers must set schedulers themselves through
   * BaseViewModel_MembersInjector.
   */
  public static ChatViewModel newChatViewModel(OrderRepository orderRepository,
      FirebaseRepository firebaseRepository, UsersLocalSource usersLocalSource) {
    return new ChatViewModel(orderRepository, firebaseRepository, usersLocalSource);
  }
}
