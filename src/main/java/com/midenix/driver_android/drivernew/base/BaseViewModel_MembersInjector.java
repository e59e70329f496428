/*
 * Sets a BaseViewModel's schedulers field from a single provider. injectMembers resolves the
 * provider each time it is called and assigns the result through the static setter.
 */
package com.midenix.driver_android.drivernew.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewModel_MembersInjector
    implements MembersInjector<BaseViewModel> {
  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public BaseViewModel_MembersInjector(
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<BaseViewModel> create(
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new BaseViewModel_MembersInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    // One get() per call, so each injected view model receives whatever the provider returns at
    // that moment.
    injectSchedulers(instance, schedulersProvider.get());
  }

  public static void injectSchedulers(
      BaseViewModel instance, BaseSchedulerProvider schedulers) {
    instance.schedulers = schedulers;
  }
}
