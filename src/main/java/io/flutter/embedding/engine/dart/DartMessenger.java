package io.flutter.embedding.engine.dart;

import android.util.Log;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * The messenger between the app and the Dart side of its Flutter pages. Messages from Dart arrive through
 * e_2 (e: a message, c: a reply) and run through a TaskQueue (f_2 runs them on the main thread). Flutter's
 * engine is not part of this build (see the stand-ins in stubs/): the Dart side is whatever e_2 is given to
 * setDartSide, else messages to it are dropped.
 */
public class DartMessenger implements BinaryMessenger, e_2 {
    /** Runs a task: f_2 posts it to the main thread. */
    public interface TaskQueue {
        void a(Runnable task);
    }

    private final TaskQueue taskQueue;
    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
    private e_2 dartSide;

    public DartMessenger(TaskQueue taskQueue) {
        this.taskQueue = taskQueue;
    }

    public synchronized void setDartSide(e_2 dartSide) {
        this.dartSide = dartSide;
    }

    @Override
    public synchronized void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) handlers.remove(channel);
        else handlers.put(channel, handler);
    }

    @Override
    public void send(String channel, ByteBuffer message) {
        e_2 dart;
        synchronized (this) {
            dart = dartSide;
        }
        if (dart == null) {
            Log.d("DartMessenger", "No Dart side here; message on " + channel + " dropped");
            return;
        }
        dart.e(channel, message, 0, 0);
    }

    /** A message from the Dart side; its handler's reply goes back under replyId. */
    @Override
    public void e(String channel, ByteBuffer message, int replyId, long messageData) {
        BinaryMessageHandler handler;
        synchronized (this) {
            handler = handlers.get(channel);
        }
        taskQueue.a(() -> {
            BinaryReply reply = answer -> {
                e_2 dart;
                synchronized (this) {
                    dart = dartSide;
                }
                if (dart != null) dart.c(replyId, answer);
            };
            if (handler == null) reply.reply(null);
            else handler.onMessage(message, reply);
        });
    }

    /** A reply from the Dart side: the app sends nothing that waits for one, so it is dropped. */
    @Override
    public void c(int responseId, ByteBuffer message) {
        Log.d("DartMessenger", "Reply " + responseId + " from the Dart side dropped");
    }
}
