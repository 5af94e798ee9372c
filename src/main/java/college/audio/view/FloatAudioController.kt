package college.audio.view

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.pelrivel.readlaw.R

/**
 * One shared instance per process, created on first access under a lock.
 */
class FloatAudioController {

    companion object {
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FloatAudioController()
        }
        val instance: FloatAudioController
            get() = instanceLazy.value

        @JvmStatic
        fun get(): FloatAudioController = instance
    }

    private var layoutParams: WindowManager.LayoutParams? = null
    private var windowManager: WindowManager? = null
    private var rootView: View? = null

    /**
     * Caches the first WindowManager obtained; later contexts reuse it.
     */
    private fun getWindowManager(context: Context): WindowManager? {
        if (windowManager == null) {
            windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        }
        return windowManager
    }

    /**
     * The controller's view, inflated once; the audio service wires its buttons before it is
     * shown.
     */
    val view: View
        get() = rootView ?: LayoutInflater.from(appContext)
            .inflate(R.layout.float_audio_controller, null, false).also { rootView = it }

    private var appContext: Context? = null

    /** The application context the controller's window lives in; set once at start. */
    fun init(context: Context) {
        appContext = context.applicationContext
    }

    fun show() {
        appContext?.let { show(it) }
    }

    /** Takes the controller off the screen; it can be shown again. */
    fun dismiss() {
        val shown = rootView ?: return
        if (shown.parent != null) windowManager?.removeView(shown)
    }

    /**
     * Each call builds new params and adds the view; a view already on screen is taken off first.
     */
    fun show(context: Context) {
        dismiss()
        layoutParams = WindowManager.LayoutParams()
        windowManager = getWindowManager(context)

        rootView = view

        // From O on, the overlay type is used. Below O, TYPE_PHONE is used only with the overlay
        // permission, and TYPE_TOAST otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams?.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            val pkgName = context.packageName
            val pm = context.packageManager
            val result = pm.checkPermission(
                Manifest.permission.SYSTEM_ALERT_WINDOW, pkgName)
            if (result == PackageManager.PERMISSION_GRANTED) {
                layoutParams?.type = WindowManager.LayoutParams.TYPE_PHONE
            } else {
                layoutParams?.type = WindowManager.LayoutParams.TYPE_TOAST
            }
        }
        layoutParams?.format = 1
        // Not focusable, so key input keeps going to the window underneath.
        layoutParams?.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        layoutParams?.gravity = Gravity.TOP or Gravity.START

        val dm = DisplayMetrics()
        windowManager?.defaultDisplay?.getMetrics(dm)
        val screenWidth = dm.widthPixels
        val screenHeight = dm.heightPixels

        // With TOP|START gravity, offsets equal to the screen size aim at the bottom-right corner,
        // e.g. 1080x2340 gives x=1080, y=2340.
        layoutParams?.x = screenWidth
        layoutParams?.y = screenHeight
        layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        rootView?.layoutParams = layoutParams

        windowManager?.addView(rootView, layoutParams)
    }

}
