/*
 * Sets up a screen that inflates the activity_xe layout, makes the root view fit system windows
 * under a white status bar, registers itself on the default EventBus and stops the floating-view
 * and WebSocket services when it is created.
 */
package com.valranex

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.service.ws.FloatViewService
import com.quavoria.service.ws.WebSocketService
import ui.statusbar.StatusBarUtils as StatusBarUtil
import org.greenrobot.eventbus.EventBus

class ValraNexActivity : BaseActivity() {


    companion object {
        // Intentionally does nothing.
        fun launch(context: Context, url:String = "https://APP_ID.h5.xiaoeknow.com") {
        }
    }









    private val homeUrl = "https://APP_ID.h5.xiaoeknow.com"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_xe)

        // Both status-bar calls run after setContentView, so the root view they adjust already
        // exists.
        StatusBarUtil.setRootViewFitsSystemWindows(this, true)
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.white))

        EventBus.getDefault().register(this)
        // These stop calls run on every creation of this screen, after the layout and status bar
        // are set up.
        FloatViewService.stop(this)
        WebSocketService.stop(this)
    }

}
