/*
 * Connects UpdateAddressActivity to dagger.android. An injection request for it is routed by class
 * key to this module's builder, which produces a subcomponent whose inject() fills the activity's
 * @Inject members.
 */
package com.midenix.driver_android.drivernew.di.builders;

import com.midenix.driver_android.drivernew.features.address.UpdateAddressActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for ActivityBuilder.contributeUpdateAddressActivity(). Its subcomponent builder is the
 * injector factory of UpdateAddressActivity in the class-keyed map.
 */
@Module(
  subcomponents = ActivityBuilder_ContributeUpdateAddressActivity.UpdateAddressActivitySubcomponent.class
)
public abstract class ActivityBuilder_ContributeUpdateAddressActivity {
  private ActivityBuilder_ContributeUpdateAddressActivity() {}

  @Binds
  @IntoMap
  @ClassKey(UpdateAddressActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UpdateAddressActivitySubcomponent.Builder builder);

  /**
   * A child subcomponent, so it can use any binding of the component that installs this module,
   * plus the seeded UpdateAddressActivity itself.
   */
  @Subcomponent
  public interface UpdateAddressActivitySubcomponent extends AndroidInjector<UpdateAddressActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UpdateAddressActivity> {}
  }
}
