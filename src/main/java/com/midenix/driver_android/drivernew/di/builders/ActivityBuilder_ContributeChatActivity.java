/*
 * The bind method and the nested subcomponent work as a pair. Declaring the subcomponent on the
 * module lets Dagger build its Builder. @Binds then exposes that Builder in the map under
 * ChatActivity.class.
 */
package com.midenix.driver_android.drivernew.di.builders;

import com.midenix.driver_android.drivernew.features.chat.ChatActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for ActivityBuilder.contributeChatActivity(). Its subcomponent builder is the injector
 * factory of ChatActivity in the class-keyed map.
 */
@Module(
  subcomponents = ActivityBuilder_ContributeChatActivity.ChatActivitySubcomponent.class
)
public abstract class ActivityBuilder_ContributeChatActivity {
  /**
   * The private constructor keeps the module from being instantiated, since it is used only for
   * its abstract declarations.
   */
  private ActivityBuilder_ContributeChatActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ChatActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChatActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ChatActivitySubcomponent extends AndroidInjector<ChatActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChatActivity> {}
  }
}
