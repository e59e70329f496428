/*
 * Provides the per-instance injector for LoginActivity. Its class is the map key, and the matching
 * builder creates a subcomponent whose inject() fills that activity's fields.
 */
package com.midenix.driver_android.drivernew.di.builders;

import com.midenix.driver_android.drivernew.features.login.LoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for ActivityBuilder.contributeLoginActivity(). Its subcomponent builder is the injector
 * factory of LoginActivity in the class-keyed map.
 */
@Module(
  subcomponents = ActivityBuilder_ContributeLoginActivity.LoginActivitySubcomponent.class
)
public abstract class ActivityBuilder_ContributeLoginActivity {
  private ActivityBuilder_ContributeLoginActivity() {}

  /**
   * The class key must be the exact runtime class being injected, so a subclass of LoginActivity
   * would not match this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginActivity> {}
  }
}
