// Stand-in for the Flutter embedding (io.flutter.embedding.engine.dart.DartExecutor): the engine's messenger.
// The app's handlers answer what the Dart side sends; what the app sends goes to the Dart side. No Dart code
// runs here: the Dart side is whatever setDartSide is given (the app's DartMessenger, for a test that plays
// Flutter); without one, messages to it are dropped.
package io.flutter.embedding.engine.dart;

import android.util.Log;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    /** Where messages for the Dart side go. */
    public interface DartSide {
        void onMessage(String channel, ByteBuffer message);
    }

    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
    private DartSide dartSide;

    public synchronized void setDartSide(DartSide dartSide) {
        this.dartSide = dartSide;
    }

    @Override
    public synchronized void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) handlers.remove(channel);
        else handlers.put(channel, handler);
    }

    @Override
    public void send(String channel, ByteBuffer message) {
        DartSide dart;
        synchronized (this) {
            dart = dartSide;
        }
        if (dart == null) Log.d("DartExecutor", "No Dart side here; message on " + channel + " dropped");
        else dart.onMessage(channel, message);
    }

    /** A message from the Dart side, answered through reply (with null when no handler takes the channel). */
    public void dispatchMessageFromDart(String channel, ByteBuffer message, BinaryReply reply) {
        BinaryMessageHandler handler;
        synchronized (this) {
            handler = handlers.get(channel);
        }
        if (handler == null) reply.reply(null);
        else handler.onMessage(message, reply);
    }
}
