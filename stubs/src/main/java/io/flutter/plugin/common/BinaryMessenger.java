// Stand-in for the Flutter embedding (io.flutter.plugin.common.BinaryMessenger): carries messages between the
// app and the Flutter (Dart) side, by channel name.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    /** Sends a message to the Dart side. */
    void send(String channel, ByteBuffer message);

    /** Handles the messages the Dart side sends on channel; null stops handling them. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }
}
