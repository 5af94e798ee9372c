/*
 * Runnable that starts WebViewActivity from the opener's activity, loading the opener's url.
 */
package com.pelrivel.readlaw

import com.quavoria.user.WebViewActivity

class WebViewLauncher(private val opener: DelayedWebViewOpener) : Runnable {

    override fun run() {
        WebViewActivity.start(opener.act, null, opener.url)
    }

}
