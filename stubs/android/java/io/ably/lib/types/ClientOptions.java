// Stand-in for the realtime client library: connection options (only the key is kept).
package io.ably.lib.types;

public class ClientOptions {
    public final String key;

    public ClientOptions(String key) {
        this.key = key;
    }
}
