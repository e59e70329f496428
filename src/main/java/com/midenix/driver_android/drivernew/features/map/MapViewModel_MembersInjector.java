/*
 * Sets the scheduler provider on an already built MapViewModel. This is the step
 * MapViewModel_Factory performs after construction and newMapViewModel leaves out.
 */
package com.midenix.driver_android.drivernew.features.map;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapViewModel_MembersInjector implements MembersInjector<MapViewModel> {
  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public MapViewModel_MembersInjector(Provider<BaseSchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<MapViewModel> create(
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new MapViewModel_MembersInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(MapViewModel instance) {
    // The provider is read on every call, and the value goes to the shared BaseViewModel helper.
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
