/*
 * Creates ResourceManager objects for Dagger, handing each one the Context returned by an injected
 * provider.
 */
package com.midenix.driver_android.drivernew.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceManager_Factory implements Factory<ResourceManager> {
  private final Provider<Context> contextProvider;

  public ResourceManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceManager get() {
    // Every call yields a new ResourceManager rather than reusing an earlier one.
    return provideInstance(contextProvider);
  }

  public static ResourceManager provideInstance(Provider<Context> contextProvider) {
    return new ResourceManager(contextProvider.get());
  }

  public static ResourceManager_Factory create(Provider<Context> contextProvider) {
    return new ResourceManager_Factory(contextProvider);
  }

  /**
   * Builds directly from a Context the caller already holds, with no provider lookup.
   */
  public static ResourceManager newResourceManager(Context context) {
    return new ResourceManager(context);
  }
}
