package com.quavoria.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.quavoria.data.RxBusUpdateResult
import org.greenrobot.eventbus.EventBus

/**
 * The floating player needs the right to draw over other apps: without it the settings page for
 * it opens; with it, a caller that asked to be told gets the "permission_result" event.
 */
class FloatWindowPermissionUtils private constructor() {

    fun applyFloatWindowPermission(context: Context?, notifyWhenGranted: Boolean) {
        context ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else if (notifyWhenGranted) {
            EventBus.getDefault().post(RxBusUpdateResult(RxBusUpdateResult.PERMISSION_RESULT, null))
        }
    }

    companion object {
        private val INSTANCE = FloatWindowPermissionUtils()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
