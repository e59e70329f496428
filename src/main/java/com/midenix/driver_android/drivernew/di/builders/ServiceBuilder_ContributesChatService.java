/*
 * Gives ChatService its injector. dagger.android finds this module's builder under ChatService's
 * class in the factory map and builds one subcomponent per injected service instance.
 */
package com.midenix.driver_android.drivernew.di.builders;

import com.midenix.driver_android.drivernew.features.chat.ChatService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for ServiceBuilder.contributesChatService(). Its subcomponent builder is the injector
 * factory of ChatService in the class-keyed map.
 */
@Module(
  subcomponents = ServiceBuilder_ContributesChatService.ChatServiceSubcomponent.class
)
public abstract class ServiceBuilder_ContributesChatService {
  private ServiceBuilder_ContributesChatService() {}

  @Binds
  @IntoMap
  @ClassKey(ChatService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChatServiceSubcomponent.Builder builder);

  @Subcomponent
  public interface ChatServiceSubcomponent extends AndroidInjector<ChatService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChatService> {}
  }
}
