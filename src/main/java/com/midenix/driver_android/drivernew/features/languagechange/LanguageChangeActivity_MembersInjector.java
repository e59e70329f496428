/*
 * Fills the injectable fields of an already constructed LanguageChangeActivity from four
 * providers: the fragment injector, the scheduler provider, shared preferences and the view model
 * factory. The constructor, or the static create method that wraps it, only stores the providers.
 * Each later injectMembers call asks every provider for a value and passes it on. The first three
 * values go to BaseActivity_MembersInjector helpers and the factory goes to the
 * BaseViewModelActivity_MembersInjector helper.
 */
package com.midenix.driver_android.drivernew.features.languagechange;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.midenix.driver_android.drivernew.ViewModelFactory;
import com.midenix.driver_android.drivernew.base.BaseActivity_MembersInjector;
import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModelActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LanguageChangeActivity_MembersInjector implements MembersInjector<LanguageChangeActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public LanguageChangeActivity_MembersInjector(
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
   * Same as calling the constructor. The providers are kept but not read, so no value is fetched
   * until injectMembers runs.
   */
  public static MembersInjector<LanguageChangeActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ViewModelFactory> factoryProvider) {
    return new LanguageChangeActivity_MembersInjector(dispatchingAndroidInjectorProvider, schedulersProvider, sharedPreferencesProvider, factoryProvider);
  }

  @Override
  public void injectMembers(LanguageChangeActivity instance) {
    // Every provider is read again on each injectMembers call, so injecting two activities fetches
    // each value twice. Whether the same object comes back both times is up to the provider.
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    // The view model factory goes through the BaseViewModelActivity_MembersInjector helper, not
    // the BaseActivity_MembersInjector helpers used for the three values above.
    BaseViewModelActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
  }
}
