/*
 * Fills the injected members of an UpdateAddressActivity after the activity already exists,
 * drawing one value from each of four providers kept since construction. The fragment injector,
 * scheduler provider and shared preferences go into the base activity through
 * BaseActivity_MembersInjector, and the view-model factory goes through
 * BaseViewModelActivity_MembersInjector, so this activity type sets none of them itself. Every
 * injectMembers call asks each provider again, so whether two activities share an instance depends
 * on how those providers are scoped.
 */
package com.midenix.driver_android.drivernew.features.address;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.midenix.driver_android.drivernew.ViewModelFactory;
import com.midenix.driver_android.drivernew.base.BaseActivity_MembersInjector;
import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModelActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class UpdateAddressActivity_MembersInjector
    implements MembersInjector<UpdateAddressActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjectorProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  /**
   * Only stores the providers; nothing is resolved here, so a provider that cannot supply a value
   * fails later, inside injectMembers.
   */
  public UpdateAddressActivity_MembersInjector(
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
   * Static entry point that just wraps the constructor and hands back the MembersInjector
   * interface type.
   */
  public static MembersInjector<UpdateAddressActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ViewModelFactory> factoryProvider) {
    return new UpdateAddressActivity_MembersInjector(dispatchingAndroidInjectorProvider, schedulersProvider, sharedPreferencesProvider, factoryProvider);
  }

  @Override
  public void injectMembers(UpdateAddressActivity instance) {
    // Base activity members are set first and the factory last; if a provider throws partway, the
    // earlier members stay set and the later ones stay unset.
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseViewModelActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
  }
}
