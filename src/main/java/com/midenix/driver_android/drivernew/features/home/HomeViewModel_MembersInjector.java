/*
 * Sets the schedulers member declared on BaseViewModel on an existing HomeViewModel, using the
 * shared BaseViewModel_MembersInjector setter with one provider value per injectMembers call.
 */
package com.midenix.driver_android.drivernew.features.home;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeViewModel_MembersInjector implements MembersInjector<HomeViewModel> {
  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public HomeViewModel_MembersInjector(Provider<BaseSchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<HomeViewModel> create(
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new HomeViewModel_MembersInjector(schedulersProvider);
  }

  /**
   * Constructs nothing; pairs with newHomeViewModel, which leaves schedulers unset.
   */
  @Override
  public void injectMembers(HomeViewModel instance) {
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
