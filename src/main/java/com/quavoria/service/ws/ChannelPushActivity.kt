/*
 * Handles a tapped push notification by parsing the Gson JSON in the intent's "body" extra,
 * opening MainActivity, then passing the message's custom field to
 * UmengCustomMsgUtil.openActivityByKey before closing itself. If any step throws, only
 * MainActivity is opened.
 */
package com.quavoria.service.ws

import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.MainActivity
import com.pelrivel.readlaw.R
import com.umeng.message.UmengNotifyClickActivity
import com.quavoria.data.UmengPushRoot
import com.quavoria.util.UmengCustomMsgUtil

class ChannelPushActivity : UmengNotifyClickActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mipush)
    }

    override fun onMessage(intent: Intent?) {
        super.onMessage(intent)
        runOnUiThread {
            try {
                // A missing "body" extra makes fromJson return null, so reading body throws and
                // the catch branch runs.
                val umengPushRoot =Gson().fromJson(intent?.getStringExtra("body"),UmengPushRoot::class.java)
                val custom = umengPushRoot.body?.custom
                //启动首页
                var intent_ = Intent(applicationContext, MainActivity::class.java)
                // The new-task flag is required because the launch goes through the application
                // instance, not an activity.
                intent_.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                App.getInstance().startActivity(intent_)
                //启动指定页面
                UmengCustomMsgUtil.openActivityByKey(Gson().toJson(custom))
                finish()
            } catch (ex: Exception) {
                var intent_ = Intent(applicationContext, MainActivity::class.java)
                intent_.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                App.getInstance().startActivity(intent_)
                finish()
            }
        }
    }

}
