package com.midenix.driver_android.drivernew.network.features.firebase.models

import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

/**
 * A chat message document of a channel's "thread" sub-collection. id is the document id, set
 * after reading; created is filled by the server when the message is added.
 */
class Message {
    var id: String? = null
    var content: String? = null
    var senderId: String? = null
    var mobile: String? = null
    var seen: Date? = null
    @field:ServerTimestamp
    var created: Date? = null
}
