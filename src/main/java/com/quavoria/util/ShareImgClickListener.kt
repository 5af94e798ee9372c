package com.quavoria.util

/**
 * Shares the page's image (bytes or address) to the WeChat target picked in the share sheet. Only
 * types 1 and 2 share.
 */
class ShareImgClickListener(
    private val byteArray: ByteArray?,
    private val downloadUrl: String?,
    private val util: CommonWebJavaScriptUtil
) : OnShareClickListener {
    override fun onShareListener(type: Int) {
        when (type) {
            ShareUtils.SHARE_WECHAT, ShareUtils.SHARE_WECHAT_MOMENT -> {
               util.shareImgShare(type, byteArray, downloadUrl)
            }
        }
    }
}
