/*
 * Sets the schedulers field on an existing CloseOrderDetailsViewModel, the same post-construction
 * step that the factory applies. It keeps a single Provider and reads it on each injection.
 */
package com.midenix.driver_android.drivernew.features.detail.close;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloseOrderDetailsViewModel_MembersInjector
    implements MembersInjector<CloseOrderDetailsViewModel> {
  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public CloseOrderDetailsViewModel_MembersInjector(
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<CloseOrderDetailsViewModel> create(
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new CloseOrderDetailsViewModel_MembersInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(CloseOrderDetailsViewModel instance) {
    // Calls get on every injection, so the field receives whatever the Provider supplies at that
    // time, with nothing cached here.
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
