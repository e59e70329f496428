/*
 * A process-wide singleton that connects callers to realtime channels named "solo-" plus a concept
 * id. Each init builds a client, attaches a state listener, subscribes a message listener that
 * wraps the callback, and records the channel. unSubscribe looks up that callback's listener and
 * removes it from every recorded channel. Errors thrown during init go to callback.onError and are
 * not rethrown.
 */
package com.midenix.driver_android.drivernew.ably

import com.midenix.driver_android.drivernew.ably.interfaces.AblyCallback

import io.ably.lib.realtime.AblyRealtime
import io.ably.lib.realtime.Channel
import io.ably.lib.realtime.ChannelState
import io.ably.lib.realtime.ChannelStateListener
import io.ably.lib.types.ClientOptions

class Connection private constructor() {

    companion object {
        /**
         * Created eagerly with the companion, and the private constructor stops any other
         * instance.
         */
        val instance = Connection()
    }

    private var channelListener: Channel.MessageListener? = null
    private val channelList = mutableListOf<Channel>()
    // The listener each caller's init subscribed, so unSubscribe removes that caller's own.
    private val callbackListeners = mutableMapOf<AblyCallback, Channel.MessageListener>()

    fun init(callback: AblyCallback, conceptId: String) {
        try {
            val clientOptions = ClientOptions("YOUR_ABLY_API_KEY")
            val ablyRealtime = AblyRealtime(clientOptions)

            val conceptChannel = ablyRealtime.channels.get("solo-$conceptId")

            conceptChannel.on(ChannelState.attached, AttachedListener(callback))
            // Holds only the listener from the latest init; callbackListeners keeps it per caller.
            channelListener = MessageListenerImpl(callback)
            // The map keeps one listener per callback, so when the same callback calls init twice,
            // only the newer listener can be removed later.
            callbackListeners[callback] = channelListener!!
            conceptChannel.subscribe(channelListener)
            channelList.add(conceptChannel)
        } catch (e: Exception) {
            callback.onError(e)
        }
    }

    fun unSubscribe(callback: AblyCallback) {
        // A callback that never called init, or was already removed, finds no entry and nothing
        // happens.
        callbackListeners.remove(callback)?.let { listener ->
            channelList.forEach {
                it.unsubscribe(listener)
            }
        }
    }
}
