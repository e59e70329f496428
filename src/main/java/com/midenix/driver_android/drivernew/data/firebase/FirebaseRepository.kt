/*
 * Declares one operation, sending a notification to a single device token. It returns a Single of
 * Result around the FCM response, so callers subscribe to get the outcome.
 */
package com.midenix.driver_android.drivernew.data.firebase

import com.midenix.driver_android.drivernew.domain.core.Result
import com.midenix.driver_android.drivernew.network.features.firebase.models.Notification
import com.midenix.driver_android.drivernew.network.features.firebase.response.FirebaseNotificationResponse
import io.reactivex.Single

interface FirebaseRepository {

    /**
     * token is the customer's FCM token.
     */
    fun sendNotification(token: String,
                         notification: Notification): Single<Result<FirebaseNotificationResponse>>
}
