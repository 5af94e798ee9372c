package com.quavoria.util

/**
 * What AcpPermissionUtils reports after its permission request.
 */
interface PermissionListener {
    fun onPermissionsSuccess()
    fun onPermissionsFailed()
}
