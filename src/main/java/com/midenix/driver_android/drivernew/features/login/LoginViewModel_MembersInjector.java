/*
 * Sets the scheduler provider on an already built LoginViewModel. This is the step
 * LoginViewModel_Factory runs after construction and newLoginViewModel leaves out.
 */
package com.midenix.driver_android.drivernew.features.login;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public LoginViewModel_MembersInjector(Provider<BaseSchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<LoginViewModel> create(
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new LoginViewModel_MembersInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    // The provider is read again on every call, and the value goes to the shared BaseViewModel
    // helper.
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
