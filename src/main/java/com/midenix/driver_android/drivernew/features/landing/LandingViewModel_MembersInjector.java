/*
 * Sets the schedulers member declared on BaseViewModel on an existing LandingViewModel, through
 * the shared BaseViewModel_MembersInjector setter, taking one provider value per injectMembers
 * call.
 */
package com.midenix.driver_android.drivernew.features.landing;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LandingViewModel_MembersInjector implements MembersInjector<LandingViewModel> {
  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public LandingViewModel_MembersInjector(Provider<BaseSchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<LandingViewModel> create(
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new LandingViewModel_MembersInjector(schedulersProvider);
  }

  /**
   * Constructs nothing; this supplies schedulers for a view model built by newLandingViewModel.
   */
  @Override
  public void injectMembers(LandingViewModel instance) {
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
