/*
 * Sets the single SharedPreferences member on a ChatService, either from the stored provider
 * through injectMembers or from a ready value through the static injectSharedPref.
 */
package com.midenix.driver_android.drivernew.features.chat;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatService_MembersInjector implements MembersInjector<ChatService> {
  private final Provider<SharedPreferences> sharedPrefProvider;

  public ChatService_MembersInjector(Provider<SharedPreferences> sharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
  }

  public static MembersInjector<ChatService> create(
      Provider<SharedPreferences> sharedPrefProvider) {
    return new ChatService_MembersInjector(sharedPrefProvider);
  }

  @Override
  public void injectMembers(ChatService instance) {
    injectSharedPref(instance, sharedPrefProvider.get());
  }

  /**
   * Assigns the field directly, so it must be reachable from this package; a second call simply
   * replaces the earlier value.
   */
  public static void injectSharedPref(ChatService instance, SharedPreferences sharedPref) {
    instance.sharedPref = sharedPref;
  }
}
