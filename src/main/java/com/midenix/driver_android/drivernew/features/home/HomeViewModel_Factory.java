/*
 * Builds HomeViewModel objects from seven providers. get() delegates to the static
 * provideInstance, which takes one value from each of six providers for the constructor. It then
 * sets schedulers from the seventh provider through BaseViewModel_MembersInjector, so the view
 * model gets its schedulers only after construction. create wraps the providers in a new factory.
 * newHomeViewModel constructs from values already resolved and does no scheduler injection.
 */
package com.midenix.driver_android.drivernew.features.home;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;
import com.midenix.driver_android.drivernew.data.concept.ConceptRepository;
import com.midenix.driver_android.drivernew.data.firebase.FirebaseRepository;
import com.midenix.driver_android.drivernew.data.order.OrderRepository;
import com.midenix.driver_android.drivernew.data.user.AuthRepository;
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource;
import com.midenix.driver_android.drivernew.utils.ResourceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<UsersLocalSource> usersLocalSourceProvider;

  private final Provider<ConceptRepository> conceptRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  /**
   * Holds AuthRepository values despite its name; its value becomes the fifth constructor
   * argument.
   */
  private final Provider<AuthRepository> userRepositoryProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * Not a constructor argument; used only for member injection once the constructor has returned.
   */
  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public HomeViewModel_Factory(
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<ConceptRepository> conceptRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<AuthRepository> userRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.usersLocalSourceProvider = usersLocalSourceProvider;
    this.conceptRepositoryProvider = conceptRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Each call builds a fresh HomeViewModel and queries every provider once; this factory caches no
   * instance.
   */
  @Override
  public HomeViewModel get() {
    return provideInstance(
        usersLocalSourceProvider,
        conceptRepositoryProvider,
        orderRepositoryProvider,
        firebaseRepositoryProvider,
        userRepositoryProvider,
        resourceManagerProvider,
        schedulersProvider);
  }

  public static HomeViewModel provideInstance(
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<ConceptRepository> conceptRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<AuthRepository> userRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    // Argument order follows the HomeViewModel constructor: users local source, concept, order,
    // Firebase, the AuthRepository value, then resource manager. All six types differ, so a
    // reordering would fail to compile rather than pass the wrong object.
    HomeViewModel instance =
        new HomeViewModel(
            usersLocalSourceProvider.get(),
            conceptRepositoryProvider.get(),
            orderRepositoryProvider.get(),
            firebaseRepositoryProvider.get(),
            userRepositoryProvider.get(),
            resourceManagerProvider.get());
    // Runs after the constructor returns, so any code in the HomeViewModel constructor executes
    // before schedulers are set.
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static HomeViewModel_Factory create(
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<ConceptRepository> conceptRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<AuthRepository> userRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new HomeViewModel_Factory(
        usersLocalSourceProvider,
        conceptRepositoryProvider,
        orderRepositoryProvider,
        firebaseRepositoryProvider,
        userRepositoryProvider,
        resourceManagerProvider,
        schedulersProvider);
  }

  /**
   * Takes resolved values instead of providers and never sets schedulers, so a caller using it
   * must inject them separately, for example through HomeViewModel_MembersInjector.
   */
  public static HomeViewModel newHomeViewModel(
      UsersLocalSource usersLocalSource,
      ConceptRepository conceptRepository,
      OrderRepository orderRepository,
      FirebaseRepository firebaseRepository,
      AuthRepository userRepository,
      ResourceManager resourceManager) {
    return new HomeViewModel(
        usersLocalSource,
        conceptRepository,
        orderRepository,
        firebaseRepository,
        userRepository,
        resourceManager);
  }
}
