/*
 * Builds a separate network stack for the Firebase messaging API: its own OkHttp client, Gson and
 * Retrofit, kept apart from the app's other instances by "firebase" qualifiers.
 * FirebaseApiServices is created from that Retrofit and wrapped in FirebaseRemoteSource.
 */
package com.midenix.driver_android.drivernew.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.midenix.driver_android.drivernew.gson.BooleanTypeAdapter
import com.midenix.driver_android.drivernew.network.api.FirebaseApiServices
import com.midenix.driver_android.drivernew.network.remote.firebase.FirebaseRemoteSource
import com.midenix.driver_android.drivernew.network.remote.firebase.FirebaseRemoteSourceImpl
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

@Module
class FirebaseModule {

  @Provides
  @Singleton
  @Named("firebaseOkHttpClient")
  fun providesOkHttpClient(): OkHttpClient {
    // Default client settings; no interceptors or timeouts are set here.
    return OkHttpClient.Builder().build()
  }

  /**
   * Same setup as StorageModule's Gson, but named so both can live in one graph.
   */
  @Provides
  @Singleton
  @Named("firebaseGson")
  fun providesGson(): Gson = GsonBuilder()
    .registerTypeAdapter(Boolean::class.java, BooleanTypeAdapter())
    .setLenient()
    .create()

  @Provides
  @Singleton
  @Named("firebaseRetrofit")
  fun providesRetrofit(@Named("firebaseOkHttpClient") okHttpClient: OkHttpClient,
                       @Named("firebaseGson") gson: Gson): Retrofit {
    return Retrofit.Builder()
      .baseUrl("https://fcm.googleapis.com/")
      .addConverterFactory(ScalarsConverterFactory.create())
      .addConverterFactory(GsonConverterFactory.create(gson))
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      .client(okHttpClient)
      .build()
  }

  /**
   * Unscoped, so each injection gets a new FirebaseRemoteSourceImpl.
   */
  @Provides
  fun providesFirebaseRemoteSource(firebaseApiServices: FirebaseApiServices): FirebaseRemoteSource =
    FirebaseRemoteSourceImpl(firebaseApiServices = firebaseApiServices)

}
