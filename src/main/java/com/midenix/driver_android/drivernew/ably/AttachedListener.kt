package com.midenix.driver_android.drivernew.ably

import com.midenix.driver_android.drivernew.ably.interfaces.AblyCallback
import io.ably.lib.realtime.ChannelStateListener

/**
 * Hands each channel state change it is registered for to the callback's onAttach.
 */
class AttachedListener(private val callback: AblyCallback) : ChannelStateListener {

    override fun onChannelStateChanged(stateChange: ChannelStateListener.ChannelStateChange?) {
        callback.onAttach(stateChange)
    }
}
