/*
 * Prompts the user to turn on notifications for the app. The dialog is shown only when
 * notifications are off and the stored "open_push_setting" flag is still true. Closing the dialog
 * clears that flag for good. The open button sends the user to the settings screen that suits the
 * running Android version. If that launch throws, it falls back to the general settings page.
 */
package com.quavoria.util

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import androidx.core.app.NotificationManagerCompat
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R

object NotificationUtil {

    @SuppressLint("InflateParams")
    fun gotoSetNotification(context: Context) {
        // The flag defaults to true, so a user who has never dismissed the prompt will see it.
        val openPushSetting = PreferencesUtils.getPreferenceBoolean(context, "open_push_setting", true)
        if (!isNotificationEnabled() && openPushSetting) {
            //如果不打开
            val dialogPush = AlertDialog.Builder(context).create()
            val pushView = LayoutInflater.from(context).inflate(R.layout.dialog_notification_switch, null, false)
            val closeBtn = pushView.findViewById<ImageView>(R.id.close)
            val openBtn = pushView.findViewById<Button>(R.id.open)
            dialogPush.setView(pushView)
            closeBtn.setOnClickListener {
                dialogPush.dismiss()
                // Only the close button stores false. Tapping open leaves the flag set, so the
                // prompt comes back on a later call if notifications are still off.
                PreferencesUtils.setPreference(context, "open_push_setting", false)
            }

            openBtn.setOnClickListener {
                try {
                    val intent = Intent()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//android 8.0 引导
                        // From Android 8.0, the package name goes in the platform's
                        // EXTRA_APP_PACKAGE key.
                        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // android 5.0-7.0
                        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        // Before 8.0, this screen reads the package name and uid from these plain
                        // extras instead.
                        intent.putExtra("app_package", context.packageName)
                        intent.putExtra("app_uid", context.applicationInfo.uid)
                    } else {
                        //其他
                        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        intent.data = Uri.fromParts("package", context.packageName, null)
                    }
                    // NEW_TASK lets the launch work when the given context is not an Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                } catch (e: Exception) {
                    // Covers cases such as a device with no activity for the chosen action.
                    e.printStackTrace()
                    // 跳到设置界面
                    val intent = Intent()
                    intent.action = Settings.ACTION_SETTINGS
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }
                dialogPush.dismiss()
            }
            dialogPush.show()
        }
    }

    fun isNotificationEnabled(): Boolean {
        return try {
            // Uses the application context, not the caller's, and treats any error as disabled.
            NotificationManagerCompat.from(App.context2).areNotificationsEnabled()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
