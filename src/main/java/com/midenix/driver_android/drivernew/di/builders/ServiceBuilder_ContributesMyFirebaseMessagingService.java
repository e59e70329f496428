/*
 * Makes MyFirebaseMessagingService injectable. When the service is injected through
 * dagger.android, its class key selects this builder, which seeds the instance and builds a
 * subcomponent to fill its @Inject members.
 */
package com.midenix.driver_android.drivernew.di.builders;

import com.midenix.driver_android.drivernew.firebase.MyFirebaseMessagingService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for ServiceBuilder.contributesMyFirebaseMessagingService(). Its subcomponent builder is
 * the injector factory of MyFirebaseMessagingService in the class-keyed map.
 */
@Module(
  subcomponents = ServiceBuilder_ContributesMyFirebaseMessagingService.MyFirebaseMessagingServiceSubcomponent.class
)
public abstract class ServiceBuilder_ContributesMyFirebaseMessagingService {
  private ServiceBuilder_ContributesMyFirebaseMessagingService() {}

  /**
   * Only a declaration: the key ties this entry to that exact runtime class, and a repeated key
   * fails the graph build.
   */
  @Binds
  @IntoMap
  @ClassKey(MyFirebaseMessagingService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MyFirebaseMessagingServiceSubcomponent.Builder builder);

  @Subcomponent
  public interface MyFirebaseMessagingServiceSubcomponent extends AndroidInjector<MyFirebaseMessagingService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MyFirebaseMessagingService> {}
  }
}
