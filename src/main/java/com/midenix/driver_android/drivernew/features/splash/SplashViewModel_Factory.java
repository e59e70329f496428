/*
 * Builds SplashViewModel instances for Dagger. get delegates to provideInstance, which resolves a
 * UsersLocalSource and a ConceptRepository for the constructor and then sets the schedulers field
 * through BaseViewModel_MembersInjector, so an instance from get is complete. newSplashViewModel
 * only runs the constructor and leaves schedulers unset, so its caller must inject it separately,
 * for example with SplashViewModel_MembersInjector.
 */
package com.midenix.driver_android.drivernew.features.splash;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;
import com.midenix.driver_android.drivernew.data.concept.ConceptRepository;
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<UsersLocalSource> usersLocalSourceProvider;

  private final Provider<ConceptRepository> conceptRepositoryProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public SplashViewModel_Factory(Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<ConceptRepository> conceptRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.usersLocalSourceProvider = usersLocalSourceProvider;
    this.conceptRepositoryProvider = conceptRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SplashViewModel get() {
    // No instance is cached here, so each call returns a new view model unless the factory is
    // wrapped by something that shares it.
    return provideInstance(usersLocalSourceProvider, conceptRepositoryProvider, schedulersProvider);
  }

  public static SplashViewModel provideInstance(
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<ConceptRepository> conceptRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    SplashViewModel instance = new SplashViewModel(usersLocalSourceProvider.get(), conceptRepositoryProvider.get());
    // Schedulers is injected after construction because it is a base-class field rather than a
    // constructor argument, so it is still unset while the constructor runs.
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static SplashViewModel_Factory create(
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<ConceptRepository> conceptRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new SplashViewModel_Factory(usersLocalSourceProvider, conceptRepositoryProvider, schedulersProvider);
  }

  public static SplashViewModel newSplashViewModel(UsersLocalSource usersLocalSource,
      ConceptRepository conceptRepository) {
    return new SplashViewModel(usersLocalSource, conceptRepository);
  }
}
