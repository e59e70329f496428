/*
 * Makes SettingsActivity injectable through dagger.android. Its class key holds the builder of the
 * subcomponent declared here, and one subcomponent is built each time an instance is injected.
 */
package com.midenix.driver_android.drivernew.di.builders;

import com.midenix.driver_android.drivernew.features.settings.SettingsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for ActivityBuilder.contributeSettingsActivity(). Its subcomponent builder is the injector
 * factory of SettingsActivity in the class-keyed map.
 */
@Module(
  subcomponents = ActivityBuilder_ContributeSettingsActivity.SettingsActivitySubcomponent.class
)
public abstract class ActivityBuilder_ContributeSettingsActivity {
  private ActivityBuilder_ContributeSettingsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
    /**
     * Inherits seedInstance and build from AndroidInjector.Builder; create(activity) calls both,
     * which binds the SettingsActivity inside the new subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SettingsActivity> {}
  }
}
