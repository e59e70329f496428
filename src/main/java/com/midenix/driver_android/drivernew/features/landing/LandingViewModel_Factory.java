/*
 * Creates LandingViewModel objects. get() passes its providers to provideInstance, which
 * constructs the view model from a UsersLocalSource and then sets schedulers through
 * BaseViewModel_MembersInjector. create builds the factory from providers. newLandingViewModel
 * builds from a ready value without scheduler injection.
 */
package com.midenix.driver_android.drivernew.features.landing;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LandingViewModel_Factory implements Factory<LandingViewModel> {
  private final Provider<UsersLocalSource> usersLocalSourceProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public LandingViewModel_Factory(
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.usersLocalSourceProvider = usersLocalSourceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Every call builds a fresh view model and queries both providers once.
   */
  @Override
  public LandingViewModel get() {
    return provideInstance(usersLocalSourceProvider, schedulersProvider);
  }

  public static LandingViewModel provideInstance(
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    LandingViewModel instance = new LandingViewModel(usersLocalSourceProvider.get());
    // Runs after construction, so the LandingViewModel constructor executes before schedulers are
    // set.
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static LandingViewModel_Factory create(
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new LandingViewModel_Factory(usersLocalSourceProvider, schedulersProvider);
  }

  /**
   * Leaves schedulers unset; pair it with LandingViewModel_MembersInjector when using it.
   */
  public static LandingViewModel newLandingViewModel(UsersLocalSource usersLocalSource) {
    return new LandingViewModel(usersLocalSource);
  }
}
