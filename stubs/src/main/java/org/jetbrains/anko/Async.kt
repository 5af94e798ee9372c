// Stand-in for Anko's async helpers (org.jetbrains.anko), written from the app's callers: run a block on a
// background thread, and hand work back to the main thread.
@file:JvmName("Async")

package org.jetbrains.anko

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.concurrent.Future

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
private val executor by lazy { Executors.newCachedThreadPool() }

/** Holds the receiver of doAsync weakly, so uiThread skips its block once the receiver is gone. */
class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

/** Runs task on a background thread; a throw in it is printed and dropped. */
fun <T> T.doAsync(task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return executor.submit<Unit> {
        try {
            context.task()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}

/** Runs f with the receiver of doAsync on the main thread, if the receiver still exists. */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val ref = weakRef.get() ?: return false
    if (Looper.getMainLooper() == Looper.myLooper()) f(ref) else mainHandler.post { f(ref) }
    return true
}

/** Runs f on the main thread (now, when already there). */
fun Context.runOnUiThread(f: Context.() -> Unit) {
    if (Looper.getMainLooper() == Looper.myLooper()) f() else mainHandler.post { f() }
}
