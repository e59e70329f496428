/*
 * Sets the scheduler provider on an existing LanguageChangeViewModel, such as one built by
 * newLanguageChangeViewModel, which skips that step.
 */
package com.midenix.driver_android.drivernew.features.languagechange;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageChangeViewModel_MembersInjector implements MembersInjector<LanguageChangeViewModel> {
  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public LanguageChangeViewModel_MembersInjector(
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<LanguageChangeViewModel> create(
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new LanguageChangeViewModel_MembersInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(LanguageChangeViewModel instance) {
    // A value is requested from the provider on each call and handed to the same BaseViewModel
    // helper the factory uses after construction.
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
