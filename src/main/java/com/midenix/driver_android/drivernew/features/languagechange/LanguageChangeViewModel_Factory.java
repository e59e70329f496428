/*
 * Builds LanguageChangeViewModel instances in two steps. A UsersLocalSource is passed to the
 * constructor, then the scheduler provider is set on the new object through
 * BaseViewModel_MembersInjector. The static provideInstance holds that sequence so it can be used
 * without a factory object, while newLanguageChangeViewModel runs only the constructor step.
 */
package com.midenix.driver_android.drivernew.features.languagechange;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageChangeViewModel_Factory implements Factory<LanguageChangeViewModel> {
  private final Provider<UsersLocalSource> usersLocalSourceProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public LanguageChangeViewModel_Factory(Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.usersLocalSourceProvider = usersLocalSourceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public LanguageChangeViewModel get() {
    // Each call builds a new view model and reads both providers again.
    return provideInstance(usersLocalSourceProvider, schedulersProvider);
  }

  public static LanguageChangeViewModel provideInstance(
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    // The constructor runs before the schedulers are set, so code inside it cannot rely on them.
    LanguageChangeViewModel instance = new LanguageChangeViewModel(usersLocalSourceProvider.get());
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static LanguageChangeViewModel_Factory create(
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new LanguageChangeViewModel_Factory(usersLocalSourceProvider, schedulersProvider);
  }

  public static LanguageChangeViewModel newLanguageChangeViewModel(
      UsersLocalSource usersLocalSource) {
    // No schedulers are set on this path. The caller must add them, for example with
    // LanguageChangeViewModel_MembersInjector.
    return new LanguageChangeViewModel(usersLocalSource);
  }
}
