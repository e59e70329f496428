/*
 * Turns two named Retrofit instances into singleton API interfaces: "soloRetrofit" backs
 * ApiServices, and "firebaseRetrofit" backs FirebaseApiServices.
 */
package com.midenix.driver_android.drivernew.di

import com.midenix.driver_android.drivernew.network.api.ApiServices
import com.midenix.driver_android.drivernew.network.api.FirebaseApiServices
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class ApiServiceModule {

  @Provides
  @Singleton
  fun providesApiServices(@Named("soloRetrofit") retrofit: Retrofit): ApiServices =
    retrofit.create(ApiServices::class.java)

  /**
   * The qualifier must match the one FirebaseModule provides, or Dagger cannot resolve this
   * Retrofit.
   */
  @Provides
  @Singleton
  fun providesFirebaseApiServices(@Named("firebaseRetrofit") retrofit: Retrofit): FirebaseApiServices =
    retrofit.create(FirebaseApiServices::class.java)

}
