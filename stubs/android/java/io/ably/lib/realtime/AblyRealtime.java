// Stand-in for the realtime client library: in-process channels, one per name for the whole process.
package io.ably.lib.realtime;

import io.ably.lib.types.ClientOptions;

import java.util.HashMap;
import java.util.Map;

public class AblyRealtime {
    private static final Map<String, Channel> ALL = new HashMap<>();

    public final Channels channels = new Channels();

    public AblyRealtime(ClientOptions options) {
    }

    public static class Channels {
        public Channel get(String name) {
            synchronized (ALL) {
                Channel channel = ALL.get(name);
                if (channel == null) {
                    channel = new Channel(name);
                    ALL.put(name, channel);
                }
                return channel;
            }
        }
    }
}
