/*
 * Sets the schedulers field of an existing SplashViewModel from a stored provider, resolving it
 * only when injectMembers is called. This is the same field that
 * SplashViewModel_Factory.provideInstance fills after construction, so this injector completes a
 * view model that was built through the plain constructor.
 */
package com.midenix.driver_android.drivernew.features.splash;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashViewModel_MembersInjector implements MembersInjector<SplashViewModel> {
  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public SplashViewModel_MembersInjector(Provider<BaseSchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<SplashViewModel> create(
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new SplashViewModel_MembersInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(SplashViewModel instance) {
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
