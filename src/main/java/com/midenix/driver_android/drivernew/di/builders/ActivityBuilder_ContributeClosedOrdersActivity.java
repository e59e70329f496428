/*
 * Lets ClosedOrdersActivity be members-injected. When it is injected through dagger.android, its
 * class selects this builder from the map, and a new subcomponent is built for that one activity
 * instance.
 */
package com.midenix.driver_android.drivernew.di.builders;

import com.midenix.driver_android.drivernew.features.corders.ClosedOrdersActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for ActivityBuilder.contributeClosedOrdersActivity(). Its subcomponent builder is the
 * injector factory of ClosedOrdersActivity in the class-keyed map.
 */
@Module(
  subcomponents = ActivityBuilder_ContributeClosedOrdersActivity.ClosedOrdersActivitySubcomponent.class
)
public abstract class ActivityBuilder_ContributeClosedOrdersActivity {
  private ActivityBuilder_ContributeClosedOrdersActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ClosedOrdersActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ClosedOrdersActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ClosedOrdersActivitySubcomponent extends AndroidInjector<ClosedOrdersActivity> {
    /**
     * create(instance) from AndroidInjector.Builder seeds the activity into the graph and then
     * builds, so bindings in this subcomponent can depend on the activity itself.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ClosedOrdersActivity> {}
  }
}
