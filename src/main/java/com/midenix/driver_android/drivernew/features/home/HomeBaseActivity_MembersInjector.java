/*
 * Does the same member injection as the home activity injector, but for the generic
 * HomeBaseActivity, which takes a data binding type B and a BaseViewModel type VM. B and VM only
 * restrict which instance is accepted; none of the four injected values depends on them, so one
 * set of providers serves every parameterisation. injectMembers takes one value per provider and
 * routes it to the BaseActivity and BaseViewModelActivity static setters.
 */
package com.midenix.driver_android.drivernew.features.home;

import android.content.SharedPreferences;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.midenix.driver_android.drivernew.ViewModelFactory;
import com.midenix.driver_android.drivernew.base.BaseActivity_MembersInjector;
import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel;
import com.midenix.driver_android.drivernew.base.BaseViewModelActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HomeBaseActivity_MembersInjector<B extends ViewDataBinding, VM extends BaseViewModel>
    implements MembersInjector<HomeBaseActivity<B, VM>> {
  /**
   * The providers are kept rather than their values; each injectMembers call asks them again.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjectorProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public HomeBaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ViewModelFactory> factoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.schedulersProvider = schedulersProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * B and VM are inferred from the call site: assigning the result to
   * MembersInjector<HomeBaseActivity<X, Y>> fixes B as X and VM as Y, while the providers passed
   * in are the same for any choice.
   */
  public static <B extends ViewDataBinding, VM extends BaseViewModel>
  MembersInjector<HomeBaseActivity<B, VM>> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ViewModelFactory> factoryProvider) {
    return new HomeBaseActivity_MembersInjector<B, VM>(
        dispatchingAndroidInjectorProvider,
        schedulersProvider,
        sharedPreferencesProvider,
        factoryProvider);
  }

  /**
   * Each of the four providers is queried once per call. Fragment injector, schedulers and shared
   * preferences go through BaseActivity_MembersInjector, and the factory goes through
   * BaseViewModelActivity_MembersInjector.
   */
  @Override
  public void injectMembers(HomeBaseActivity<B, VM> instance) {
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(
        instance, dispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(
        instance, sharedPreferencesProvider.get());
    BaseViewModelActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
  }
}
