/*
 * Groups request codes and photo type constants with a selectPhoto entry point.
 */
package com.quavoria.util

import android.app.Activity

object PhotoSelectUtil {
    const val REQUEST_CODE = 1000
    const val HEAD_AVATAR = 1
    const val UPLOAD_PHOTO =2
    const val REQUEST_SELECT_IMAGE = 1001

    fun selectPhoto(context: Activity,type:Int,isTake:Boolean){
    }
}
