package app.support;

import android.os.Handler;
import android.os.Looper;

/** Makes the Handlers that post work to a given thread's looper. */
public final class HandlerFactory {
    private HandlerFactory() {
    }

    public static Handler createHandler(Looper looper) {
        return new Handler(looper);
    }
}
