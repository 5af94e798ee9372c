package floatwindow

import android.content.Context
import android.os.Build
import android.provider.Settings

/** Whether the app may draw its floating player over other apps. */
object FloatPermission {
    @JvmStatic
    fun hasPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)
}
