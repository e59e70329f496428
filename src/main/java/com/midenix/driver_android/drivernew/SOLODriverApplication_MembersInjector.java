/*
 * Fills the application object's two injector fields, one for activities and one for services,
 * from providers held by this injector. The constructor or create stores the providers.
 * injectMembers calls get() on each at injection time, first the Activity one and then the Service
 * one, and hands each result to a static setter that writes the field directly.
 */
package com.midenix.driver_android.drivernew;

import android.app.Activity;
import android.app.Service;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SOLODriverApplication_MembersInjector
    implements MembersInjector<SOLODriverApplication> {
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> dispatchingServiceInjectorProvider;

  public SOLODriverApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> dispatchingServiceInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.dispatchingServiceInjectorProvider = dispatchingServiceInjectorProvider;
  }

  /**
   * Does the same as the constructor; callers that only need a MembersInjector can use this
   * factory.
   */
  public static MembersInjector<SOLODriverApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> dispatchingServiceInjectorProvider) {
    return new SOLODriverApplication_MembersInjector(
        dispatchingAndroidInjectorProvider, dispatchingServiceInjectorProvider);
  }

  @Override
  public void injectMembers(SOLODriverApplication instance) {
    // get() is called once per injectMembers call; whether the same instance comes back each time
    // depends on how the provider is scoped.
    injectDispatchingAndroidInjector(
        instance, dispatchingAndroidInjectorProvider.get());
    injectDispatchingServiceInjector(
        instance, dispatchingServiceInjectorProvider.get());
  }

  /**
   * The setters are public and static so one field can be set without building this injector or
   * holding its providers.
   */
  public static void injectDispatchingAndroidInjector(
      SOLODriverApplication instance,
      DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectDispatchingServiceInjector(
      SOLODriverApplication instance,
      DispatchingAndroidInjector<Service> dispatchingServiceInjector) {
    instance.dispatchingServiceInjector = dispatchingServiceInjector;
  }
}
