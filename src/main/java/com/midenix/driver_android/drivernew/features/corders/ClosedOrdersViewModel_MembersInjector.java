/*
 * Sets the schedulers field on a ClosedOrdersViewModel that has already been constructed. This is
 * the same step the factory performs after construction, packaged so it can be applied to an
 * existing instance.
 */
package com.midenix.driver_android.drivernew.features.corders;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClosedOrdersViewModel_MembersInjector
    implements MembersInjector<ClosedOrdersViewModel> {
  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public ClosedOrdersViewModel_MembersInjector(
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<ClosedOrdersViewModel> create(
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new ClosedOrdersViewModel_MembersInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(ClosedOrdersViewModel instance) {
    // The Provider is queried on every call, so injecting twice uses whatever the Provider returns
    // at each moment.
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
