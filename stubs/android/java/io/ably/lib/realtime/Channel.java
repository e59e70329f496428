// Stand-in for the realtime client library: an in-process channel; publish delivers to its subscribers on the main looper.
package io.ably.lib.realtime;

import android.os.Handler;
import android.os.Looper;

import io.ably.lib.types.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Channel {
    public interface MessageListener {
        void onMessage(Message message);
    }

    public final String name;
    private final List<MessageListener> subscribers = new CopyOnWriteArrayList<>();
    private final List<ChannelStateListener> attachedListeners = new CopyOnWriteArrayList<>();
    private ChannelState state = ChannelState.initialized;

    Channel(String name) {
        this.name = name;
    }

    public void on(ChannelState event, ChannelStateListener listener) {
        // Listeners for any state but attached are dropped here, unlike Ably, which calls them
        // when the channel enters that state.
        if (event == ChannelState.attached) attachedListeners.add(listener);
    }

    /** The first subscription attaches the channel, and the attached listeners are told. */
    public void subscribe(MessageListener listener) {
        if (listener != null) subscribers.add(listener);
        synchronized (this) {
            if (state == ChannelState.attached) return;
            state = ChannelState.attached;
        }
        final ChannelStateListener.ChannelStateChange change =
                new ChannelStateListener.ChannelStateChange(ChannelState.attached, ChannelState.initialized);
        for (final ChannelStateListener l : new ArrayList<>(attachedListeners)) {
            post(() -> l.onChannelStateChanged(change));
        }
    }

    public void unsubscribe(MessageListener listener) {
        subscribers.remove(listener);
    }

    public void publish(String name, Object data) {
        final Message message = new Message(name, data);
        // Delivery goes through the main looper here; Ably calls message listeners on its own
        // library thread.
        for (final MessageListener l : subscribers) {
            post(() -> {
                if (subscribers.contains(l)) l.onMessage(message);
            });
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
