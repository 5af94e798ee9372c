package io.flutter.embedding.engine.dart;

import android.util.Log;

import java.nio.ByteBuffer;

/**
 * The Dart end of the engine's messenger. Messages from Dart arrive through PlatformMessageHandler
 * (handleMessageFromDart: a message, handlePlatformMessageResponse: a reply) and are handed to the engine's
 * DartExecutor through a TaskQueue (PlatformTaskQueue runs them on the main thread); the
 * answers, and what the app sends, go to the Dart side given to setDartSide. Flutter's own engine is not part
 * of this build (see the stand-ins in stubs/), so the Dart side is whoever plays it, such as a test.
 */
public class DartMessenger implements PlatformMessageHandler {
    /** Runs a task: PlatformTaskQueue posts it to the main thread. */
    public interface TaskQueue {
        void dispatch(Runnable task);
    }

    private final DartExecutor executor;
    private final TaskQueue taskQueue;
    private PlatformMessageHandler dartSide;

    public DartMessenger(DartExecutor executor, TaskQueue taskQueue) {
        this.executor = executor;
        this.taskQueue = taskQueue;
    }

    public synchronized void setDartSide(PlatformMessageHandler dartSide) {
        this.dartSide = dartSide;
        executor.setDartSide(dartSide == null ? null : (channel, message) -> dartSide.handleMessageFromDart(channel, message, 0, 0));
    }

    /** A message from the Dart side; the handler's reply goes back under replyId. */
    @Override
    public void handleMessageFromDart(String channel, ByteBuffer message, int replyId, long messageData) {
        taskQueue.dispatch(() -> executor.dispatchMessageFromDart(channel, message, reply -> {
            PlatformMessageHandler dart;
            synchronized (this) {
                dart = dartSide;
            }
            if (dart != null) dart.handlePlatformMessageResponse(replyId, reply);
        }));
    }

    /** A reply from the Dart side: the app sends nothing that waits for one, so it is dropped. */
    @Override
    public void handlePlatformMessageResponse(int responseId, ByteBuffer message) {
        Log.d("DartMessenger", "Reply " + responseId + " from the Dart side dropped");
    }
}
