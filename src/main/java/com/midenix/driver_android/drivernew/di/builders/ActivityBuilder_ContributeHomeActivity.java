/*
 * Wires HomeActivity into dagger.android by keying the builder of the subcomponent declared below
 * with the activity's class, so each injected HomeActivity gets a subcomponent built just for it.
 */
package com.midenix.driver_android.drivernew.di.builders;

import com.midenix.driver_android.drivernew.features.home.HomeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for ActivityBuilder.contributeHomeActivity(). Its subcomponent builder is the injector
 * factory of HomeActivity in the class-keyed map.
 */
@Module(
  subcomponents = ActivityBuilder_ContributeHomeActivity.HomeActivitySubcomponent.class
)
public abstract class ActivityBuilder_ContributeHomeActivity {
  private ActivityBuilder_ContributeHomeActivity() {}

  @Binds
  @IntoMap
  @ClassKey(HomeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeActivitySubcomponent.Builder builder);

  /**
   * A child of the component that installs this module, so it sees the parent's bindings; inject()
   * comes from AndroidInjector.
   */
  @Subcomponent
  public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HomeActivity> {}
  }
}
