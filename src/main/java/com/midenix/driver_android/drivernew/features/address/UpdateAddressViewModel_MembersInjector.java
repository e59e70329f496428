/*
 * Sets the scheduler provider on an UpdateAddressViewModel that already exists, through the same
 * base view-model setter that UpdateAddressViewModel_Factory calls after construction.
 */
package com.midenix.driver_android.drivernew.features.address;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateAddressViewModel_MembersInjector
    implements MembersInjector<UpdateAddressViewModel> {
  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public UpdateAddressViewModel_MembersInjector(
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<UpdateAddressViewModel> create(
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new UpdateAddressViewModel_MembersInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(UpdateAddressViewModel instance) {
    // The provider is queried on each call, so injecting the same view model twice can assign a
    // different scheduler provider each time.
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
