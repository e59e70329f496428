package com.midenix.driver_android.drivernew.network.features.firebase.response

/**
 * The FCM send result. The app only looks at whether the call succeeded, so no field is read.
 */
class FirebaseNotificationResponse
