/*
 * Fills the injected members of a ChatActivity once the activity exists, in the same way as the
 * address activity's injector. The fragment injector, scheduler provider and shared preferences
 * are handed to BaseActivity_MembersInjector, and the view-model factory to
 * BaseViewModelActivity_MembersInjector. The four providers are stored at construction and read
 * only when injectMembers runs, with one get call per member on every injection.
 */
package com.midenix.driver_android.drivernew.features.chat;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.midenix.driver_android.drivernew.ViewModelFactory;
import com.midenix.driver_android.drivernew.base.BaseActivity_MembersInjector;
import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModelActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjectorProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  /**
   * Keeps the providers unresolved; a missing binding shows up only when injectMembers first calls
   * get.
   */
  public ChatActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ViewModelFactory> factoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.schedulersProvider = schedulersProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ChatActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ViewModelFactory> factoryProvider) {
    return new ChatActivity_MembersInjector(dispatchingAndroidInjectorProvider, schedulersProvider, sharedPreferencesProvider, factoryProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    // Order matters on failure: base activity members are set before the factory, so a throwing
    // provider leaves the factory unset.
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseViewModelActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
  }
}
