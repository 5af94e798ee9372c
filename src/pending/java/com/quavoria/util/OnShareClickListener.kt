package com.quavoria.util

/**
 * Told which option of the share sheet was tapped (ShareUtils.SHARE_WECHAT, SHARE_WECHAT_MOMENT,
 * SHARE_URL or SHARE_POSTER).
 */
interface OnShareClickListener {
    fun onShareListener(type: Int)
}
