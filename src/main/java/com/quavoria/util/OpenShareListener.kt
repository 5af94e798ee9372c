/*
 * Routes a share-sheet pick: both WeChat types go to shareListener with jsParams, SHARE_URL copies
 * the url (or an empty string), and other types do nothing.
 */
package com.quavoria.util

class OpenShareListener(private val shareListener:(Int, JsParams)->Unit, private val  jsParams: JsParams) : OnShareClickListener {

    override fun onShareListener(type: Int) {
        when (type) {
            ShareUtils.SHARE_WECHAT, ShareUtils.SHARE_WECHAT_MOMENT -> shareListener.invoke(type, jsParams)
            ShareUtils.SHARE_URL -> CommonUtils.clipboard(jsParams.url ?: "")
        }
    }
}
