/*
 * On click, posts a WebViewLauncher to act.uiHandler, opening url after a 3000 ms delay.
 */
package com.pelrivel.readlaw

import android.view.View

class DelayedWebViewOpener(val act: LaunchActivity, val url: String) : View.OnClickListener {

    override fun onClick(v: View) {
        act.uiHandler.postDelayed(WebViewLauncher(this), 3000L)
    }

}
