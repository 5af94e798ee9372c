package com.quavoria.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Shows toasts through one Toast at a time: a new message replaces the one on screen instead of
 * queueing behind it. Callable from any thread; the toast is shown on the main thread.
 */
object FixedToastUtils {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var toast: Toast? = null

    @JvmStatic
    fun show(context: Context?, message: CharSequence?) {
        show(context, message, Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun show(context: Context?, @StringRes resId: Int) {
        context ?: return
        show(context, context.getString(resId))
    }

    @JvmStatic
    fun showLong(context: Context?, message: CharSequence?) {
        show(context, message, Toast.LENGTH_LONG)
    }

    private fun show(context: Context?, message: CharSequence?, duration: Int) {
        if (context == null || message.isNullOrEmpty()) return
        val appContext = context.applicationContext ?: context
        if (Looper.myLooper() == Looper.getMainLooper()) {
            replace(appContext, message, duration)
        } else {
            mainHandler.post { replace(appContext, message, duration) }
        }
    }

    private fun replace(context: Context, message: CharSequence, duration: Int) {
        toast?.cancel()
        toast = Toast.makeText(context, message, duration).also { it.show() }
    }
}
