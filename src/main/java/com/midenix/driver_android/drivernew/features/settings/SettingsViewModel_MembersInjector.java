/*
 * Sets the schedulers field of an existing SettingsViewModel from a stored provider, resolving
 * that provider only when injectMembers is called. It performs the same step that
 * SettingsViewModel_Factory.provideInstance does after construction, so it is needed whenever the
 * view model is built through the plain constructor instead.
 */
package com.midenix.driver_android.drivernew.features.settings;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsViewModel_MembersInjector implements MembersInjector<SettingsViewModel> {
  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public SettingsViewModel_MembersInjector(Provider<BaseSchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<SettingsViewModel> create(
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new SettingsViewModel_MembersInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(SettingsViewModel instance) {
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
