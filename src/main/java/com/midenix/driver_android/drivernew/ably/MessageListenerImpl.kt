package com.midenix.driver_android.drivernew.ably

import com.midenix.driver_android.drivernew.ably.interfaces.AblyCallback
import io.ably.lib.realtime.Channel
import io.ably.lib.types.Message

/**
 * Hands every message of the subscribed channel to the callback.
 */
class MessageListenerImpl(private val callback: AblyCallback) : Channel.MessageListener {

    override fun onMessage(message: Message?) {
        callback.onMessageReceived(message)
    }
}
