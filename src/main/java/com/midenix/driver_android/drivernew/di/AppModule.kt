/*
 * Makes the Application available wherever a Context is injected, as a single app-wide binding.
 */
package com.midenix.driver_android.drivernew.di

import android.app.Application
import android.content.Context
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class AppModule {

    @Binds
    @Singleton
    abstract fun providesApplicationContext(app: Application): Context
}
