package com.quavoria.util

class OpenShareListener(private val shareListener:(Int, JsParams)->Unit, private val  jsParams: JsParams) : OnShareClickListener {

    /**
     * Types 1 and 2 are forwarded and type 3 copies the URL. Other types are ignored.
     */
    override fun onShareListener(type: Int) {
        when (type) {
            1, 2 -> shareListener.invoke(type, jsParams)
            3 -> CommonUtils.clipboard(jsParams.url ?: "")
        }
    }
}
