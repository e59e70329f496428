/*
 * Sets the schedulers field on an OpenOrderDetailsViewModel that already exists, the same
 * post-construction step that the factory performs. It holds one Provider and reads it at each
 * injection.
 */
package com.midenix.driver_android.drivernew.features.detail.open;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenOrderDetailsViewModel_MembersInjector
    implements MembersInjector<OpenOrderDetailsViewModel> {
  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public OpenOrderDetailsViewModel_MembersInjector(
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<OpenOrderDetailsViewModel> create(
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new OpenOrderDetailsViewModel_MembersInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(OpenOrderDetailsViewModel instance) {
    // The Provider is asked again on every call, so repeated injection uses whatever value it
    // returns at that moment.
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
