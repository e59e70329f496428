/*
 * Application that gives Dagger its activity and service injectors. The two dispatching injectors
 * are lateinit fields returned as they are by activityInjector and serviceInjector. onCreate calls
 * AppInjector.init(this) right after super.onCreate.
 */
package com.midenix.driver_android.drivernew

import android.app.Activity
import android.app.Application
import android.app.Service

import com.midenix.driver_android.drivernew.di.AppInjector

import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.HasServiceInjector

import javax.inject.Inject

/**
 * [Application] used as Dagger entry point.
 *
 */
class SOLODriverApplication: Application(), HasActivityInjector, HasServiceInjector {

    /**
     * Reading this through activityInjector before it has been set throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Activity>

    @Inject
    lateinit var dispatchingServiceInjector: DispatchingAndroidInjector<Service>

    override fun activityInjector(): DispatchingAndroidInjector<Activity> {
        return dispatchingAndroidInjector
    }

    override fun serviceInjector(): DispatchingAndroidInjector<Service> {
        return dispatchingServiceInjector
    }

    override fun onCreate() {
        super.onCreate()
        AppInjector.init(this)
    }
}
