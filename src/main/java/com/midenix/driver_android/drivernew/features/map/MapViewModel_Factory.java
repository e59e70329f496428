/*
 * Builds MapViewModel instances. The users local source, the AuthRepository held under the name
 * userRepositoryProvider and the resource manager are read and passed to the constructor in that
 * order. The scheduler provider is then read and set on the new object through
 * BaseViewModel_MembersInjector. get goes through the static provideInstance, while
 * newMapViewModel runs only the constructor.
 */
package com.midenix.driver_android.drivernew.features.map;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;
import com.midenix.driver_android.drivernew.data.user.AuthRepository;
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource;
import com.midenix.driver_android.drivernew.utils.ResourceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapViewModel_Factory implements Factory<MapViewModel> {
  private final Provider<UsersLocalSource> usersLocalSourceProvider;

  /**
   * Holds an AuthRepository, passed as the second constructor argument.
   */
  private final Provider<AuthRepository> userRepositoryProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public MapViewModel_Factory(Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<AuthRepository> userRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.usersLocalSourceProvider = usersLocalSourceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public MapViewModel get() {
    // A new MapViewModel is built on every call, with every provider read again.
    return provideInstance(usersLocalSourceProvider, userRepositoryProvider, resourceManagerProvider, schedulersProvider);
  }

  public static MapViewModel provideInstance(
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<AuthRepository> userRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    // The three arguments follow the MapViewModel constructor's parameter order. The schedulers
    // are set only after the constructor returns, so the constructor cannot use them.
    MapViewModel instance = new MapViewModel(usersLocalSourceProvider.get(), userRepositoryProvider.get(), resourceManagerProvider.get());
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is fetched until get runs.
   */
  public static MapViewModel_Factory create(Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<AuthRepository> userRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new MapViewModel_Factory(usersLocalSourceProvider, userRepositoryProvider, resourceManagerProvider, schedulersProvider);
  }

  public static MapViewModel newMapViewModel(UsersLocalSource usersLocalSource,
      AuthRepository userRepository, ResourceManager resourceManager) {
    // The schedulers are left unset here; MapViewModel_MembersInjector can add them afterwards.
    return new MapViewModel(usersLocalSource, userRepository, resourceManager);
  }
}
