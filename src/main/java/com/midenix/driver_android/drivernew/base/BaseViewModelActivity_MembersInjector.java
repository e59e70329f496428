/*
 * Injects a BaseViewModelActivity's four fields. Three of them, the Fragment injector, schedulers
 * and SharedPreferences, are set through BaseActivity_MembersInjector's static setters. The
 * fourth, factory, is set by this class's own setter. Providers are stored at construction and
 * resolved each time injectMembers runs.
 */
package com.midenix.driver_android.drivernew.base;

import android.content.SharedPreferences;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.midenix.driver_android.drivernew.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * The VM bound to BaseViewModel is carried through only to match BaseViewModelActivity's
 * signature.
 */
public final class BaseViewModelActivity_MembersInjector<B extends ViewDataBinding, VM extends BaseViewModel>
    implements MembersInjector<BaseViewModelActivity<B, VM>> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjectorProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public BaseViewModelActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ViewModelFactory> factoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.schedulersProvider = schedulersProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.factoryProvider = factoryProvider;
  }

  public static <B extends ViewDataBinding, VM extends BaseViewModel> MembersInjector<BaseViewModelActivity<B, VM>>
      create(
          Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
          Provider<BaseSchedulerProvider> schedulersProvider,
          Provider<SharedPreferences> sharedPreferencesProvider,
          Provider<ViewModelFactory> factoryProvider) {
    return new BaseViewModelActivity_MembersInjector<B, VM>(
        dispatchingAndroidInjectorProvider,
        schedulersProvider,
        sharedPreferencesProvider,
        factoryProvider);
  }

  @Override
  public void injectMembers(BaseViewModelActivity<B, VM> instance) {
    // The base fields go through BaseActivity_MembersInjector's setters rather than being assigned
    // here. If that class gains a field, this method will not set it until a matching call is
    // added here.
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(
        instance, dispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(
        instance, sharedPreferencesProvider.get());
    // factory is assigned last, after all three base fields are in place.
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static so it can set factory on an existing instance without providers.
   */
  public static <B extends ViewDataBinding, VM extends BaseViewModel> void injectFactory(
      BaseViewModelActivity<B, VM> instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
