/*
 * Contract for sending one FCM push to the given iosCustomerFcmToken using the stored server key.
 * The outcome is wrapped in a Result.
 */
package com.midenix.driver_android.drivernew.network.remote.firebase

import com.midenix.driver_android.drivernew.domain.core.Result
import com.midenix.driver_android.drivernew.network.features.firebase.models.Notification
import com.midenix.driver_android.drivernew.network.features.firebase.response.FirebaseNotificationResponse
import io.reactivex.Single

interface FirebaseRemoteSource {

    fun sendNotification(language: String, serverKey: String, iosCustomerFcmToken: String,
                         notification: Notification): Single<Result<FirebaseNotificationResponse>>
}
