/*
 * Connects LanguageChangeActivity to dagger.android. Injecting that activity looks its class up in
 * the factory map, finds this module's subcomponent builder, and builds a subcomponent that fills
 * the activity's @Inject members.
 */
package com.midenix.driver_android.drivernew.di.builders;

import com.midenix.driver_android.drivernew.features.languagechange.LanguageChangeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for ActivityBuilder.contributeLanguageChangeActivity(). Its subcomponent builder is the
 * injector factory of LanguageChangeActivity in the class-keyed map.
 */
@Module(
  subcomponents = ActivityBuilder_ContributeLanguageChangeActivity.LanguageChangeActivitySubcomponent.class
)
public abstract class ActivityBuilder_ContributeLanguageChangeActivity {
  private ActivityBuilder_ContributeLanguageChangeActivity() {}

  @Binds
  @IntoMap
  @ClassKey(LanguageChangeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LanguageChangeActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface LanguageChangeActivitySubcomponent extends AndroidInjector<LanguageChangeActivity> {
    /**
     * create(instance) on this builder seeds the LanguageChangeActivity and then builds, so the
     * instance is available as a binding inside the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LanguageChangeActivity> {}
  }
}
