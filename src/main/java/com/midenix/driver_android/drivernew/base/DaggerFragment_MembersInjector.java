/*
 * Injects a DaggerFragment's scheduler and viewModelFactory, following the same pattern as the
 * dialog-fragment injector. Both providers are kept from construction, and injectMembers resolves
 * them at call time, scheduler first, then the ViewModelProvider.Factory, and assigns each through
 * a public static setter.
 */
package com.midenix.driver_android.drivernew.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * DB is only passed through to DaggerFragment to keep its type; this class does not use the
 * binding itself.
 */
public final class DaggerFragment_MembersInjector<DB extends ViewDataBinding>
    implements MembersInjector<DaggerFragment<DB>> {
  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DaggerFragment_MembersInjector(
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <DB extends ViewDataBinding> MembersInjector<DaggerFragment<DB>> create(
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DaggerFragment_MembersInjector<DB>(
        schedulerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DaggerFragment<DB> instance) {
    // Both fields are overwritten on each call, with values from the providers at that moment.
    injectScheduler(instance, schedulerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static <DB extends ViewDataBinding> void injectScheduler(
      DaggerFragment<DB> instance, BaseSchedulerProvider scheduler) {
    instance.scheduler = scheduler;
  }

  public static <DB extends ViewDataBinding> void injectViewModelFactory(
      DaggerFragment<DB> instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
