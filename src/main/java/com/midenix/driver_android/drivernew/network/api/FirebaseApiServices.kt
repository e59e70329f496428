/*
 * Declares one Retrofit POST to FCM's send endpoint. The caller supplies every header and an
 * already encoded body, and the parsed reply is emitted once.
 */
package com.midenix.driver_android.drivernew.network.api

import com.midenix.driver_android.drivernew.network.features.firebase.response.FirebaseNotificationResponse
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * FCM legacy HTTP API, on the firebaseRetrofit (https://fcm.googleapis.com/).
 */
interface FirebaseApiServices {

    @POST("fcm/send")
    fun sendNotification(
        @HeaderMap headers: Map<String, String>,
        @Body requestBody: RequestBody
    ): Single<FirebaseNotificationResponse>
}
