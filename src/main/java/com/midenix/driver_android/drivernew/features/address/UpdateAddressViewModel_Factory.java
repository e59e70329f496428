/*
 * Builds UpdateAddressViewModel instances on demand. get delegates to provideInstance, which
 * passes an AuthRepository and the Application to the constructor and then sets the scheduler
 * provider as a member. create wraps three providers in a factory, while newUpdateAddressViewModel
 * builds the object from ready values without touching any provider.
 */
package com.midenix.driver_android.drivernew.features.address;

import android.app.Application;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;
import com.midenix.driver_android.drivernew.data.user.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateAddressViewModel_Factory implements Factory<UpdateAddressViewModel> {
  private final Provider<AuthRepository> userRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public UpdateAddressViewModel_Factory(
      Provider<AuthRepository> userRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public UpdateAddressViewModel get() {
    // No instance is cached here, so each call returns a newly built view model.
    return provideInstance(userRepositoryProvider, applicationProvider, schedulersProvider);
  }

  public static UpdateAddressViewModel provideInstance(
      Provider<AuthRepository> userRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    // Constructor arguments are resolved first and schedulers are set only after the object
    // exists, so the constructor cannot use them.
    UpdateAddressViewModel instance = new UpdateAddressViewModel(userRepositoryProvider.get(), applicationProvider.get());
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static UpdateAddressViewModel_Factory create(
      Provider<AuthRepository> userRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new UpdateAddressViewModel_Factory(userRepositoryProvider, applicationProvider, schedulersProvider);
  }

  /**
   * No member injection happens on this path, so schedulers stay unset until something calls
   * BaseViewModel_MembersInjector.injectSchedulers on the result.
   */
  public static UpdateAddressViewModel newUpdateAddressViewModel(AuthRepository userRepository,
      Application application) {
    return new UpdateAddressViewModel(userRepository, application);
  }
}
