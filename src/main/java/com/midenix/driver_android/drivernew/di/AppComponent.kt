/*
 * Root singleton Dagger graph that joins the listed modules and injects the application class. The
 * Builder binds the Application instance, which StorageModule needs to open preferences, so
 * application() must be called before build().
 */
package com.midenix.driver_android.drivernew.di

import android.app.Application
import com.midenix.driver_android.drivernew.SOLODriverApplication
import com.midenix.driver_android.drivernew.di.builders.ActivityBuilder
import com.midenix.driver_android.drivernew.di.builders.ServiceBuilder
import dagger.BindsInstance
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

/**
 * Dagger ignores the order of modules, but two bindings of the same type and qualifier anywhere in
 * this list fail compilation, which is why the two Gson providers differ by qualifier.
 */
@Component(modules = [AppModule::class, AndroidSupportInjectionModule::class, ActivityBuilder::class, ServiceBuilder::class, ViewModelModule::class,
StorageModule::class, SchedulerModule::class, AppOptionsModule::class, NetworkModule::class, FirebaseModule::class, ApiServiceModule::class, RepositoryModule::class])
@Singleton
interface AppComponent {

  fun inject(app: SOLODriverApplication)

  @Component.Builder
  interface Builder {
    @BindsInstance fun application(application: Application): Builder
    fun build(): AppComponent
  }
}
