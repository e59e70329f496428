package com.midenix.driver_android.drivernew.ably.interfaces;

import io.ably.lib.realtime.ChannelStateListener;
import io.ably.lib.types.Message;

/**
 * Receives what a realtime channel reports: its messages, its attach, and a failure to connect.
 */
public interface AblyCallback {

  void onMessageReceived(Message message);

  void onAttach(ChannelStateListener.ChannelStateChange stateChange);

  void onError(Exception e);
}
