// Stand-in for the realtime client library: the states an in-process channel goes through.
package io.prilazo.lib.realtime;

public enum ChannelState {
    initialized,
    attached
}
