/*
 * Declares which services get members injection through dagger.android. Each abstract method
 * matches a module such as ServiceBuilder_ContributesChatService, which holds that service's
 * subcomponent and its class-keyed map entry.
 */
package com.midenix.driver_android.drivernew.di.builders

import com.midenix.driver_android.drivernew.features.chat.ChatService
import com.midenix.driver_android.drivernew.firebase.MyFirebaseMessagingService
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * One subcomponent per injected service.
 */
@Module
abstract class ServiceBuilder {

    @ContributesAndroidInjector
    abstract fun contributesMyFirebaseMessagingService(): MyFirebaseMessagingService

    @ContributesAndroidInjector
    abstract fun contributesChatService(): ChatService
}
