/*
 * Fills the injectable fields of a CloseOrderDetailsActivity from four Providers stored when this
 * injector is created. Neither the constructor nor create resolves anything. injectMembers calls
 * get on each Provider and routes the values through the static setters of the base activity and
 * the view-model activity base, covering the inherited fields and the view-model factory.
 */
package com.midenix.driver_android.drivernew.features.detail.close;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.midenix.driver_android.drivernew.ViewModelFactory;
import com.midenix.driver_android.drivernew.base.BaseActivity_MembersInjector;
import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModelActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CloseOrderDetailsActivity_MembersInjector
    implements MembersInjector<CloseOrderDetailsActivity> {
  /**
   * Kept as a Provider instead of a resolved value, so each injection asks for the dependency at
   * that moment.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public CloseOrderDetailsActivity_MembersInjector(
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
   * Static counterpart of the constructor that returns the injector typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<CloseOrderDetailsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ViewModelFactory> factoryProvider) {
    return new CloseOrderDetailsActivity_MembersInjector(
        dispatchingAndroidInjectorProvider,
        schedulersProvider,
        sharedPreferencesProvider,
        factoryProvider);
  }

  @Override
  public void injectMembers(CloseOrderDetailsActivity instance) {
    // The base-activity fields go first, through that class's static setters, so this injector
    // contains no per-field assignment code.
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(
        instance, dispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    // The factory is injected last, through the view-model activity base, which owns that field
    // apart from the three above.
    BaseViewModelActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
  }
}
