/*
 * Gives OpenOrderDetailsActivity a dedicated injector. dagger.android resolves the activity's
 * class to this module's builder, seeds the instance, and builds a subcomponent that injects it.
 */
package com.midenix.driver_android.drivernew.di.builders;

import com.midenix.driver_android.drivernew.features.detail.open.OpenOrderDetailsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for ActivityBuilder.contributeOpenOrderDetailsActivity(). Its subcomponent builder is the
 * injector factory of OpenOrderDetailsActivity in the class-keyed map.
 */
@Module(
  subcomponents = ActivityBuilder_ContributeOpenOrderDetailsActivity.OpenOrderDetailsActivitySubcomponent.class
)
public abstract class ActivityBuilder_ContributeOpenOrderDetailsActivity {
  private ActivityBuilder_ContributeOpenOrderDetailsActivity() {}

  /**
   * Binds the builder into the multibound map rather than providing it directly. The class key
   * links an OpenOrderDetailsActivity instance to this entry, and keys must be unique across the
   * map.
   */
  @Binds
  @IntoMap
  @ClassKey(OpenOrderDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OpenOrderDetailsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface OpenOrderDetailsActivitySubcomponent extends AndroidInjector<OpenOrderDetailsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OpenOrderDetailsActivity> {}
  }
}
