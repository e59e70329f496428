/*
 * Binds each repository interface to its Impl by passing in a remote source and, for the auth,
 * order and Firebase repositories, the UsersLocalSource. None of these providers is scoped, so
 * every injection point builds a new repository. The UsersLocalSource they receive is the
 * singleton from StorageModule, so all of them share one local source instance.
 */
package com.midenix.driver_android.drivernew.di

import com.midenix.driver_android.drivernew.data.concept.ConceptRepository
import com.midenix.driver_android.drivernew.data.concept.ConceptRepositoryImpl
import com.midenix.driver_android.drivernew.data.firebase.FirebaseRepository
import com.midenix.driver_android.drivernew.data.firebase.FirebaseRepositoryImpl
import com.midenix.driver_android.drivernew.data.order.OrderRepository
import com.midenix.driver_android.drivernew.data.order.OrderRepositoryImpl
import com.midenix.driver_android.drivernew.data.user.AuthRepository
import com.midenix.driver_android.drivernew.data.user.AuthRepositoryImpl
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource
import com.midenix.driver_android.drivernew.network.remote.concept.ConceptRemoteSource
import com.midenix.driver_android.drivernew.network.remote.firebase.FirebaseRemoteSource
import com.midenix.driver_android.drivernew.network.remote.order.OrderRemoteSource
import com.midenix.driver_android.drivernew.network.remote.user.AuthRemoteSource
import dagger.Module
import dagger.Provides

@Module
class RepositoryModule {

  @Provides
  fun providesAuthRepository(authRemoteSource: AuthRemoteSource,
                             usersLocalSource: UsersLocalSource): AuthRepository =
    AuthRepositoryImpl(userRemoteSource = authRemoteSource, usersLocalSource = usersLocalSource)

  /**
   * This repository is the only one here without local storage; it depends on ConceptRemoteSource
   * alone.
   */
  @Provides
  fun providesConceptRepository(conceptRemoteSource: ConceptRemoteSource): ConceptRepository =
    ConceptRepositoryImpl(conceptRemoteSource = conceptRemoteSource)

  @Provides
  fun providesOrderRepository(orderRemoteSource: OrderRemoteSource,
                              usersLocalSource: UsersLocalSource): OrderRepository =
    OrderRepositoryImpl(orderRemoteSource = orderRemoteSource, usersLocalSource = usersLocalSource)

  /**
   * Combines the FirebaseRemoteSource from FirebaseModule with the shared local user source.
   */
  @Provides
  fun providesFirebaseRepository(firebaseRemoteSource: FirebaseRemoteSource,
                                 usersLocalSource: UsersLocalSource): FirebaseRepository =
    FirebaseRepositoryImpl(firebaseRemoteSource = firebaseRemoteSource, usersLocalSource = usersLocalSource)

}
