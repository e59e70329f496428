/*
 * Gives CloseOrderDetailsActivity its own injector. The subcomponent named in @Module goes into
 * the factory map under the activity's class, and dagger.android looks that class up when the
 * activity is injected.
 */
package com.midenix.driver_android.drivernew.di.builders;

import com.midenix.driver_android.drivernew.features.detail.close.CloseOrderDetailsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for ActivityBuilder.contributeClosedOrderDetailsActivity(). Its subcomponent builder is
 * the injector factory of CloseOrderDetailsActivity in the class-keyed map.
 */
@Module(
  subcomponents = ActivityBuilder_ContributeClosedOrderDetailsActivity.CloseOrderDetailsActivitySubcomponent.class
)
public abstract class ActivityBuilder_ContributeClosedOrderDetailsActivity {
  private ActivityBuilder_ContributeClosedOrderDetailsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CloseOrderDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CloseOrderDetailsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface CloseOrderDetailsActivitySubcomponent extends AndroidInjector<CloseOrderDetailsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CloseOrderDetailsActivity> {}
  }
}
