package com.quavoria.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Runtime permissions: request them and hear back through a listener once the activity hands the
 * result on from its onRequestPermissionsResult.
 */
object PermissionUtils {

    interface OnPermissionListener {
        fun onPermissionGranted()
        fun onPermissionDenied()
    }

    private var pendingRequestCode = 0
    private var pendingListener: OnPermissionListener? = null

    /**
     * Calls [listener] at once when every permission is held; otherwise asks for the missing ones
     * and answers when the result comes back under [requestCode].
     */
    @JvmStatic
    fun requestPermissionsResult(
        activity: Activity, requestCode: Int, permissions: Array<String>, listener: OnPermissionListener
    ) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            listener.onPermissionGranted()
            return
        }
        pendingRequestCode = requestCode
        pendingListener = listener
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
    }

    @JvmStatic
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val listener = pendingListener ?: return
        if (requestCode != pendingRequestCode) return
        pendingListener = null
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            listener.onPermissionGranted()
        } else {
            listener.onPermissionDenied()
        }
    }

    /** Tells the user a permission is off and offers the app's settings page to turn it on. */
    @JvmStatic
    fun showTipsDialog(context: Context) {
        AlertDialog.Builder(context)
            .setTitle("提示")
            .setMessage("当前应用缺少必要权限，请前往设置中打开相应权限。")
            .setNegativeButton("取消", null)
            .setPositiveButton("去设置") { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:" + context.packageName)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            .show()
    }
}
