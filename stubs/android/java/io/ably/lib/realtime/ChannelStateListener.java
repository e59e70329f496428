// Stand-in for the realtime client library: listener of channel state changes.
package io.ably.lib.realtime;

public interface ChannelStateListener {
    void onChannelStateChanged(ChannelStateChange stateChange);

    class ChannelStateChange {
        public final ChannelState current;
        public final ChannelState previous;

        public ChannelStateChange(ChannelState current, ChannelState previous) {
            this.current = current;
            this.previous = previous;
        }
    }
}
