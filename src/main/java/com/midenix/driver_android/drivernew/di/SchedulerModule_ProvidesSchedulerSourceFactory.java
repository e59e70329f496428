/*
 * Supplies a BaseSchedulerProvider by calling SchedulerModule.providesSchedulerSource, which takes
 * no arguments. get() → provideInstance → proxyProvidesSchedulerSource, and each call invokes the
 * module method again.
 */
package com.midenix.driver_android.drivernew.di;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulerModule_ProvidesSchedulerSourceFactory implements Factory<BaseSchedulerProvider> {
  private final SchedulerModule module;

  public SchedulerModule_ProvidesSchedulerSourceFactory(SchedulerModule module) {
    this.module = module;
  }

  @Override
  public BaseSchedulerProvider get() {
    return provideInstance(module);
  }

  public static BaseSchedulerProvider provideInstance(SchedulerModule module) {
    return proxyProvidesSchedulerSource(module);
  }

  public static SchedulerModule_ProvidesSchedulerSourceFactory create(SchedulerModule module) {
    return new SchedulerModule_ProvidesSchedulerSourceFactory(module);
  }

  public static BaseSchedulerProvider proxyProvidesSchedulerSource(SchedulerModule instance) {
    // A null scheduler provider from the module raises a NullPointerException here.
    return Preconditions.checkNotNull(instance.providesSchedulerSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
