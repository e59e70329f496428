/*
 * Sets the scheduler provider on an existing ChatViewModel through the base view-model setter, the
 * same step ChatViewModel_Factory performs after construction.
 */
package com.midenix.driver_android.drivernew.features.chat;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatViewModel_MembersInjector implements MembersInjector<ChatViewModel> {
  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public ChatViewModel_MembersInjector(Provider<BaseSchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<ChatViewModel> create(
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new ChatViewModel_MembersInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(ChatViewModel instance) {
    // Reads the provider on each call, so repeated injection may assign a different scheduler
    // provider than before.
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
