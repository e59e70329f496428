/*
 * Fills the injectable fields of an OpenOrderDetailsActivity from four Providers stored at
 * creation. The constructor and create do no lookups; all resolution happens in injectMembers.
 * That method passes each Provider's current value to a static setter on the base activity or the
 * view-model activity base, setting the inherited fields and then the view-model factory.
 */
package com.midenix.driver_android.drivernew.features.detail.open;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.midenix.driver_android.drivernew.ViewModelFactory;
import com.midenix.driver_android.drivernew.base.BaseActivity_MembersInjector;
import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModelActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OpenOrderDetailsActivity_MembersInjector
    implements MembersInjector<OpenOrderDetailsActivity> {
  /**
   * Stored as a Provider so that resolving the dependency is deferred until the activity is
   * injected.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public OpenOrderDetailsActivity_MembersInjector(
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
   * Equivalent to the constructor, but exposes the injector only through the MembersInjector
   * interface.
   */
  public static MembersInjector<OpenOrderDetailsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ViewModelFactory> factoryProvider) {
    return new OpenOrderDetailsActivity_MembersInjector(
        dispatchingAndroidInjectorProvider,
        schedulersProvider,
        sharedPreferencesProvider,
        factoryProvider);
  }

  @Override
  public void injectMembers(OpenOrderDetailsActivity instance) {
    // The three base-activity fields are set through that class's static setters, which keeps the
    // per-field logic out of this type.
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(
        instance, dispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    // The factory is set last, through the view-model activity base, which owns that field
    // separately from the three above.
    BaseViewModelActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
  }
}
