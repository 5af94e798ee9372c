/*
 * Serves as the permission callback for making a phone call. When permission is granted, it opens
 * the dialer with the given number filled in; when it is denied, it shows a toast instead.
 */
package com.quavoria.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.mylhyl.acp.AcpListener

class PhoneCallPermissionListener(private val phone: String, private val context: Context) : AcpListener {
    override fun onDenied(list: MutableList<String>?) {
        FixedToastUtils.show(context, "请给予权限否则无法拨打电话")

    }

    override fun onGranted() {
        val uri = Uri.parse("tel:$phone")
        val intent = Intent(Intent.ACTION_DIAL, uri)
        // The new-task flag is needed because the stored context may not be an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }
}
