package com.midenix.driver_android.drivernew.domain.models.session

import com.midenix.driver_android.drivernew.domain.models.concept.Concept
import com.midenix.driver_android.drivernew.domain.models.user.User

/**
 * Stored as JSON under SESSION_KEY. An empty Session (no user) means nobody is signed in.
 */
class Session {
    var user: User? = null
    var concept: Concept? = null
    var registerDeviceId: String? = null
}
