/*
 * Injects three fields into a BaseActivity: the Fragment injector, the schedulers and the
 * SharedPreferences. The providers are stored at construction, and injectMembers resolves each one
 * at call time, passing it to a static setter that assigns the field directly. The same static
 * setters are reused by BaseViewModelActivity_MembersInjector, so the fields of both activity
 * bases are written in one place.
 */
package com.midenix.driver_android.drivernew.base;

import android.content.SharedPreferences;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * B and T are only passed through to BaseActivity; nothing in this class depends on them beyond
 * the bound on B.
 */
public final class BaseActivity_MembersInjector<B extends ViewDataBinding, T>
    implements MembersInjector<BaseActivity<B, T>> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjectorProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.schedulersProvider = schedulersProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static <B extends ViewDataBinding, T> MembersInjector<BaseActivity<B, T>>
      create(
          Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
          Provider<BaseSchedulerProvider> schedulersProvider,
          Provider<SharedPreferences> sharedPreferencesProvider) {
    // Type arguments are given explicitly so the result matches the generic MembersInjector type
    // the caller asks for.
    return new BaseActivity_MembersInjector<B, T>(
        dispatchingAndroidInjectorProvider, schedulersProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(BaseActivity<B, T> instance) {
    // The order is Fragment injector, then schedulers, then SharedPreferences; each provider is
    // asked once per call.
    injectDispatchingAndroidInjector(
        instance, dispatchingAndroidInjectorProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Each setter replaces whatever the field held, so calling injectMembers twice overwrites the
   * earlier values with fresh provider results.
   */
  public static <B extends ViewDataBinding, T> void injectDispatchingAndroidInjector(
      BaseActivity<B, T> instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static <B extends ViewDataBinding, T> void injectSchedulers(
      BaseActivity<B, T> instance, BaseSchedulerProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static <B extends ViewDataBinding, T> void injectSharedPreferences(
      BaseActivity<B, T> instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
