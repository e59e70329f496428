/*
 * Sends a push notification to a single device through the Firebase API service and wraps the
 * reply in a Result. The method builds the HTTP headers from the server key, builds a JSON payload
 * with the title and body nested under "notification", and posts it. Upstream errors are turned
 * into Result.error values localized by language, so callers read failures from the emitted
 * Result.
 */
package com.midenix.driver_android.drivernew.network.remote.firebase

import com.google.gson.JsonObject
import com.midenix.driver_android.drivernew.domain.core.ErrorHandler
import com.midenix.driver_android.drivernew.domain.core.Result
import com.midenix.driver_android.drivernew.network.api.FirebaseApiServices
import com.midenix.driver_android.drivernew.network.base.BaseRemoteSource
import com.midenix.driver_android.drivernew.network.features.firebase.models.Notification
import com.midenix.driver_android.drivernew.network.features.firebase.response.FirebaseNotificationResponse
import io.reactivex.Single
import javax.inject.Inject

class FirebaseRemoteSourceImpl @Inject constructor(private val firebaseApiServices: FirebaseApiServices): BaseRemoteSource(), FirebaseRemoteSource {
    override fun sendNotification(
        language: String,
        serverKey: String,
        iosCustomerFcmToken: String,
        notification: Notification
    ): Single<Result<FirebaseNotificationResponse>> {
        // The Authorization value takes the form "key=" followed by the server key, so each
        // request carries its own credentials rather than relying on shared client state.
        val headers = HashMap<String,String>()
        headers.put("Content-Type", "application/json")
        headers.put("Authorization", "key=$serverKey")

        val notificationJson = JsonObject()
        notificationJson.addProperty("title", notification.title)
        notificationJson.addProperty("body", notification.body)

        // The payload is addressed by "to" to exactly one token; "direct_book_ok" is sent as a
        // boolean literal.
        val body = JsonObject()
        body.addProperty("to", iosCustomerFcmToken)
        body.addProperty("priority","high")
        body.addProperty("direct_book_ok",true)
        body.add("notification",notificationJson)

        // The JSON object is serialized to a string and passed through getJsonRequestBody from
        // BaseRemoteSource before being handed to the API call.
        return firebaseApiServices.sendNotification(headers, getJsonRequestBody(body.toString()))
            .map {
                response: FirebaseNotificationResponse ->
                Result.success(response)
            }.onErrorReturn {
                Result.error(ErrorHandler.handleError(it,language))
            }
    }


}
