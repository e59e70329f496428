package com.midenix.driver_android.drivernew.network.features.firebase.models

/**
 * A chat channel document of the Firestore "channels" collection.
 */
class Channel {
    var iosCustomerFcmToken: String? = null
}
