/*
 * Sends a push notification to a device token through the remote source, after reading the stored
 * server key and then the stored language from the local user source. The two local reads are
 * chained, so both must succeed before any request is made. An empty key short-circuits to an
 * error Result whose retry message is localized through properLanguage, and no HTTP call is made
 * in that case. Otherwise the language, key, token and notification are handed to the remote
 * source in that order.
 */
package com.midenix.driver_android.drivernew.data.firebase

import com.midenix.driver_android.drivernew.domain.core.Error
import com.midenix.driver_android.drivernew.domain.core.ErrorHandler
import com.midenix.driver_android.drivernew.domain.core.Result
import com.midenix.driver_android.drivernew.ext.properLanguage
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource
import com.midenix.driver_android.drivernew.network.features.firebase.models.Notification
import com.midenix.driver_android.drivernew.network.features.firebase.response.FirebaseNotificationResponse
import com.midenix.driver_android.drivernew.network.remote.firebase.FirebaseRemoteSource
import io.reactivex.Single
import javax.inject.Inject

class FirebaseRepositoryImpl @Inject constructor(
    private val firebaseRemoteSource: FirebaseRemoteSource,
    private val usersLocalSource: UsersLocalSource
) :
    FirebaseRepository {

    override fun sendNotification(
        iosCustomerFcmToken: String,
        notification: Notification
    ): Single<Result<FirebaseNotificationResponse>> {
        // If either local read fails, that failure propagates as an error of the Single itself
        // rather than as a Result.error value.
        return usersLocalSource.getServerKey()
            .flatMap { serverKey ->
                usersLocalSource.getLanguage()
                    .flatMap { language ->

                        // No request is made without a stored server key; the result is then an error
                        if (serverKey.isNotEmpty()) {
                            // The language is converted with properLanguage before it is sent, the
                            // same conversion used for the error message below.
                            firebaseRemoteSource.sendNotification(
                                language.properLanguage(),
                                serverKey,
                                iosCustomerFcmToken,
                                notification
                            )
                        } else Single.just(Result.error<FirebaseNotificationResponse>(Error(ErrorHandler.tryAgainError(language.properLanguage()))))
                    }
            }
    }
}
