/*
 * Sets the sharedPref field of MyFirebaseMessagingService from a stored provider. injectMembers
 * resolves the provider on each call and delegates to the static injectSharedPref, which writes
 * the service's package-visible field directly, so this class has to stay in the service's
 * package.
 */
package com.midenix.driver_android.drivernew.firebase;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<SharedPreferences> sharedPrefProvider;

  public MyFirebaseMessagingService_MembersInjector(Provider<SharedPreferences> sharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<SharedPreferences> sharedPrefProvider) {
    return new MyFirebaseMessagingService_MembersInjector(sharedPrefProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    injectSharedPref(instance, sharedPrefProvider.get());
  }

  public static void injectSharedPref(MyFirebaseMessagingService instance,
      SharedPreferences sharedPref) {
    instance.sharedPref = sharedPref;
  }
}
