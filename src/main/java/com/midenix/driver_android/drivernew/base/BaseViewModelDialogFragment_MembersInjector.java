/*
 * Injects a BaseViewModelDialogFragment's scheduler and viewModelFactory from two providers stored
 * at construction. injectMembers resolves both when called and assigns them through static
 * setters, scheduler first. The factory here is typed as ViewModelProvider.Factory, not the
 * ViewModelFactory used for activities, and no Fragment injector or SharedPreferences is set.
 */
package com.midenix.driver_android.drivernew.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewModelDialogFragment_MembersInjector<B extends ViewDataBinding, VM extends BaseViewModel>
    implements MembersInjector<BaseViewModelDialogFragment<B, VM>> {
  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseViewModelDialogFragment_MembersInjector(
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <B extends ViewDataBinding, VM extends BaseViewModel> MembersInjector<BaseViewModelDialogFragment<B, VM>>
      create(
          Provider<BaseSchedulerProvider> schedulerProvider,
          Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseViewModelDialogFragment_MembersInjector<B, VM>(
        schedulerProvider, viewModelFactoryProvider);
  }

  /**
   * Each call takes fresh values from both providers and overwrites any earlier ones.
   */
  @Override
  public void injectMembers(BaseViewModelDialogFragment<B, VM> instance) {
    injectScheduler(instance, schedulerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static <B extends ViewDataBinding, VM extends BaseViewModel> void injectScheduler(
      BaseViewModelDialogFragment<B, VM> instance, BaseSchedulerProvider scheduler) {
    instance.scheduler = scheduler;
  }

  /**
   * Accepts any ViewModelProvider.Factory implementation, so the binding that supplies it decides
   * which factory the fragment uses.
   */
  public static <B extends ViewDataBinding, VM extends BaseViewModel> void injectViewModelFactory(
      BaseViewModelDialogFragment<B, VM> instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
