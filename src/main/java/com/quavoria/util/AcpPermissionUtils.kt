/*
 * Requests storage read, storage write and camera permissions through one Acp instance built from
 * the App instance. The outcome goes to whichever listener was set last, so setPermissionListener
 * should be called before cameraPermission.
 */
package com.quavoria.util

import android.Manifest
import com.mylhyl.acp.Acp
import com.mylhyl.acp.AcpListener
import com.mylhyl.acp.AcpOptions
import com.pelrivel.readlaw.App

/**
 * 权限管理工具类
 */
object AcpPermissionUtils {
    val acp: Acp by lazy { Acp.getInstance(App.getInstance()) }
    /**
     * Holds only one listener, and each set call replaces it. A result that arrives while it is
     * null is dropped.
     */
    private var mPermissionListener : PermissionListener? = null

    fun cameraPermission() {

        acp.request(AcpOptions.Builder()
                 .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA)
                .build(),  object : AcpListener {
            override fun onGranted() {
                mPermissionListener?.onPermissionsSuccess()
            }

            override fun onDenied(permissions: List<String>?) {
                mPermissionListener?.onPermissionsFailed()
            }
        })

    }

    fun setPermissionListener(permissionListener: PermissionListener) {
        mPermissionListener = permissionListener
    }

}
