package io.flutter.embedding.engine.dart;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import app.support.HandlerFactory;

/** Runs tasks on the main thread. */
public class PlatformTaskQueue implements DartMessenger.TaskQueue {

    /**
     * Bound to the main looper, so tasks run on the main thread in posting order, whatever thread
     * calls dispatch.
     */
    @NonNull
    private final Handler handler = HandlerFactory.createHandler(Looper.getMainLooper());

    @Override
    public void dispatch(@NonNull Runnable task) {
        handler.post(task);
    }

}
