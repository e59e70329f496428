/*
 * Produces an OkHttp Interceptor by calling NetworkModule.providesCustomHeaderInterceptor(), which
 * takes no arguments, so the factory keeps only the module and no providers.
 */
package com.midenix.driver_android.drivernew.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class NetworkModule_ProvidesCustomHeaderInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvidesCustomHeaderInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    // Each call invokes the module method again, so a new interceptor may be returned every time
    // unless the module reuses one.
    return provideInstance(module);
  }

  public static Interceptor provideInstance(NetworkModule module) {
    return proxyProvidesCustomHeaderInterceptor(module);
  }

  public static NetworkModule_ProvidesCustomHeaderInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesCustomHeaderInterceptorFactory(module);
  }

  public static Interceptor proxyProvidesCustomHeaderInterceptor(NetworkModule instance) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesCustomHeaderInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
