/*
 * Builds LoginViewModel instances from five providers. The auth repository, users local source,
 * resource manager and concept repository are read in that order and passed to the constructor.
 * The scheduler provider is read afterwards and set on the finished object through
 * BaseViewModel_MembersInjector. get delegates to the static provideInstance, which any holder of
 * the providers can call directly. newLoginViewModel skips the providers and the scheduler step
 * entirely.
 */
package com.midenix.driver_android.drivernew.features.login;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;
import com.midenix.driver_android.drivernew.data.concept.ConceptRepository;
import com.midenix.driver_android.drivernew.data.user.AuthRepository;
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource;
import com.midenix.driver_android.drivernew.utils.ResourceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UsersLocalSource> usersLocalSourceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ConceptRepository> conceptRepositoryProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public LoginViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ConceptRepository> conceptRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.usersLocalSourceProvider = usersLocalSourceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.conceptRepositoryProvider = conceptRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public LoginViewModel get() {
    // Every call builds a new LoginViewModel and reads all five providers again.
    return provideInstance(authRepositoryProvider, usersLocalSourceProvider, resourceManagerProvider, conceptRepositoryProvider, schedulersProvider);
  }

  public static LoginViewModel provideInstance(Provider<AuthRepository> authRepositoryProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ConceptRepository> conceptRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    // Arguments are evaluated left to right, so the four constructor dependencies are fetched
    // before the schedulers. The schedulers are set only after the constructor returns, so the
    // constructor cannot use them.
    LoginViewModel instance = new LoginViewModel(authRepositoryProvider.get(), usersLocalSourceProvider.get(), resourceManagerProvider.get(), conceptRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is read until get is called.
   */
  public static LoginViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ConceptRepository> conceptRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new LoginViewModel_Factory(authRepositoryProvider, usersLocalSourceProvider, resourceManagerProvider, conceptRepositoryProvider, schedulersProvider);
  }

  public static LoginViewModel newLoginViewModel(AuthRepository authRepository,
      UsersLocalSource usersLocalSource, ResourceManager resourceManager,
      ConceptRepository conceptRepository) {
    // Leaves the schedulers unset. The caller must add them before use, for example with
    // LoginViewModel_MembersInjector.
    return new LoginViewModel(authRepository, usersLocalSource, resourceManager, conceptRepository);
  }
}
