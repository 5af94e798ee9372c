/*
 * Waits for the result of an Acp permission request, opening GridSharedBottomSheetDialog with the
 * stored share arguments if permissions are granted and showing a toast asking for them if denied.
 */
package com.quavoria.share

import android.content.Context
import com.mylhyl.acp.AcpListener
import com.quavoria.util.FixedToastUtils

class ShowBottomPermissionListener(private val context: Context, private val shareType: Int, private val obj: Any?, private val id: String?, private val onShareListener: GridSharedBottomSheetDialog.OnShareMenuClick?) : AcpListener {
    override fun onGranted() {
        GridSharedBottomSheetDialog(context, shareType, obj, id, onShareListener)
    }

    override fun onDenied(list: List<String>?) {
        FixedToastUtils.show(context, "请给予权限否则无法进行分享")
    }
}
