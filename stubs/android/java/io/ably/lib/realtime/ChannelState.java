// Stand-in for the realtime client library: the states an in-process channel goes through.
package io.ably.lib.realtime;

public enum ChannelState {
    initialized,
    attached
}
