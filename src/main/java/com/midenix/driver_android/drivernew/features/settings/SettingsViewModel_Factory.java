/*
 * Builds SettingsViewModel instances for Dagger. get delegates to provideInstance, which resolves
 * a UsersLocalSource and an AuthRepository for the constructor and then sets the schedulers field
 * through BaseViewModel_MembersInjector, so an instance from get is complete. newSettingsViewModel
 * only runs the constructor and leaves schedulers unset, so its caller must inject that field
 * separately, for example with SettingsViewModel_MembersInjector.
 */
package com.midenix.driver_android.drivernew.features.settings;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;
import com.midenix.driver_android.drivernew.data.user.AuthRepository;
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<UsersLocalSource> usersLocalSourceProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public SettingsViewModel_Factory(Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.usersLocalSourceProvider = usersLocalSourceProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Each call builds a new view model; the factory keeps no instance, so any sharing has to come
    // from whatever wraps it.
    return provideInstance(usersLocalSourceProvider, authRepositoryProvider, schedulersProvider);
  }

  public static SettingsViewModel provideInstance(
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    SettingsViewModel instance = new SettingsViewModel(usersLocalSourceProvider.get(), authRepositoryProvider.get());
    // Schedulers is set after construction because it is a base-class field, not a constructor
    // argument, so the constructor cannot rely on it.
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static SettingsViewModel_Factory create(
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new SettingsViewModel_Factory(usersLocalSourceProvider, authRepositoryProvider, schedulersProvider);
  }

  public static SettingsViewModel newSettingsViewModel(UsersLocalSource usersLocalSource,
      AuthRepository authRepository) {
    return new SettingsViewModel(usersLocalSource, authRepository);
  }
}
