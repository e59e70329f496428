/*
 * Registers MapActivity's injector with dagger.android. The subcomponent listed in @Module is
 * reachable through the class-keyed factory map, so each injected MapActivity gets its own
 * subcomponent.
 */
package com.midenix.driver_android.drivernew.di.builders;

import com.midenix.driver_android.drivernew.features.map.MapActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for ActivityBuilder.contributeMapActivity(). Its subcomponent builder is the injector
 * factory of MapActivity in the class-keyed map.
 */
@Module(
  subcomponents = ActivityBuilder_ContributeMapActivity.MapActivitySubcomponent.class
)
public abstract class ActivityBuilder_ContributeMapActivity {
  private ActivityBuilder_ContributeMapActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MapActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MapActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface MapActivitySubcomponent extends AndroidInjector<MapActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MapActivity> {}
  }
}
