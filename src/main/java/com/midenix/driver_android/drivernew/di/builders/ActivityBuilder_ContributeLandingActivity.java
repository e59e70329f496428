/*
 * Supplies the injector for LandingActivity. The class key routes an injection request for that
 * activity to this subcomponent's builder, which creates one subcomponent per activity instance.
 */
package com.midenix.driver_android.drivernew.di.builders;

import com.midenix.driver_android.drivernew.features.landing.LandingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for ActivityBuilder.contributeLandingActivity(). Its subcomponent builder is the injector
 * factory of LandingActivity in the class-keyed map.
 */
@Module(
  subcomponents = ActivityBuilder_ContributeLandingActivity.LandingActivitySubcomponent.class
)
public abstract class ActivityBuilder_ContributeLandingActivity {
  /**
   * Never instantiated; Dagger reads only the annotations.
   */
  private ActivityBuilder_ContributeLandingActivity() {}

  /**
   * Only declares the map entry; Dagger supplies the implementation, so app code never calls this
   * method.
   */
  @Binds
  @IntoMap
  @ClassKey(LandingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LandingActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface LandingActivitySubcomponent extends AndroidInjector<LandingActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LandingActivity> {}
  }
}
