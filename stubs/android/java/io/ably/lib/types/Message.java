// Stand-in for the realtime client library: a message published on a channel.
package io.ably.lib.types;

public class Message {
    public final String name;
    public final Object data;

    public Message(String name, Object data) {
        this.name = name;
        this.data = data;
    }
}
