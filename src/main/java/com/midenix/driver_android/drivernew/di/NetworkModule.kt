/*
 * Builds the backend network stack: a header interceptor, an OkHttpClient that uses it, and the
 * Retrofit named soloRetrofit on the SoloBaseUrl. It also provides the auth, concept and order
 * remote sources, each wrapping ApiServices. The first three are singletons.
 */
package com.midenix.driver_android.drivernew.di

import android.app.Application
import com.google.gson.Gson
import com.midenix.driver_android.drivernew.network.api.ApiServices
import com.midenix.driver_android.drivernew.network.remote.concept.ConceptRemoteSource
import com.midenix.driver_android.drivernew.network.remote.concept.ConceptRemoteSourceImpl
import com.midenix.driver_android.drivernew.network.remote.order.OrderRemoteSource
import com.midenix.driver_android.drivernew.network.remote.order.OrderRemoteSourceImpl
import com.midenix.driver_android.drivernew.network.remote.user.AuthRemoteSource
import com.midenix.driver_android.drivernew.network.remote.user.AuthRemoteSourceImpl
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
class NetworkModule {

  /**
   * Asks every backend call for JSON. Authorization, Solo-Concept and Accept-Language are passed
   * per call by ApiServices.
   */
  @Provides
  @Singleton
  fun providesCustomHeaderInterceptor(): Interceptor = Interceptor { chain ->
    chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
  }

  /**
   * Only the header interceptor is added, so timeouts, caching and logging stay at OkHttp's
   * defaults.
   */
  @Provides
  @Singleton
  fun providesOkHttpClient(application: Application, customHeaderInterceptor: Interceptor): OkHttpClient =
    OkHttpClient.Builder()
      .addInterceptor(customHeaderInterceptor)
      .build()

  /**
   * The name keeps this Retrofit apart from any other Retrofit binding. Retrofit.Builder throws if
   * the base URL's path does not end in a slash.
   */
  @Provides
  @Singleton
  @Named("soloRetrofit")
  fun providesRetrofit(okHttpClient: OkHttpClient, gson: Gson,
                       @Named("SoloBaseUrl") soloBaseURL: String): Retrofit {
    // Scalars first, as in FirebaseModule, so Gson does not claim String bodies.
    return Retrofit.Builder()
      .baseUrl(soloBaseURL)
      .addConverterFactory(ScalarsConverterFactory.create())
      .addConverterFactory(GsonConverterFactory.create(gson))
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      .client(okHttpClient)
      .build()
  }

  /**
   * Unscoped, unlike the providers above, so every injection site gets a new instance. The concept
   * and order sources below are unscoped too.
   */
  @Provides
  fun providesAuthRemoteSource(apiServices: ApiServices): AuthRemoteSource =
    AuthRemoteSourceImpl(apiServices)

  @Provides
  fun providesConceptRemoteSource(apiServices: ApiServices): ConceptRemoteSource =
    ConceptRemoteSourceImpl(apiServices)

  @Provides
  fun providesOrderRemoteSource(apiServices: ApiServices): OrderRemoteSource =
    OrderRemoteSourceImpl(apiServices)

}
