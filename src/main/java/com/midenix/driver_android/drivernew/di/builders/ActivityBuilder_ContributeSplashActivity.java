/*
 * Provides SplashActivity's injector. When that activity is injected, its class is looked up in
 * the factory map and this module's builder creates a subcomponent for that instance only.
 */
package com.midenix.driver_android.drivernew.di.builders;

import com.midenix.driver_android.drivernew.features.splash.SplashActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for ActivityBuilder.contributeSplashActivity(). Its subcomponent builder is the injector
 * factory of SplashActivity in the class-keyed map.
 */
@Module(
  subcomponents = ActivityBuilder_ContributeSplashActivity.SplashActivitySubcomponent.class
)
public abstract class ActivityBuilder_ContributeSplashActivity {
  /**
   * Never instantiated; Dagger uses only the annotations of this class.
   */
  private ActivityBuilder_ContributeSplashActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SplashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SplashActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SplashActivity> {}
  }
}
