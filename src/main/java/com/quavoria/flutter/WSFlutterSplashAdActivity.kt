/*
 * Decides at launch whether to show a Flutter splash-ad page before MainActivity. It listens for
 * the FlutterBoost event "splashAdPopVC". When the stored flag says an ad is needed, it opens
 * WSMixedDialogPage, whose event later triggers the switch; otherwise it switches at once.
 */
package com.quavoria.flutter

import android.content.Intent
import android.os.Bundle
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.ListenerRemover
import com.pelrivel.readlaw.MainActivity
import com.quavoria.core.BaseActivity
import com.quavoria.util.PreferencesUtils

class WSFlutterSplashAdActivity: BaseActivity() {

    private lateinit var removerListener: ListenerRemover

    private fun handleFlutterEvent(name: String?, arguments: Map<String, Any>?) {
        when (name) {
            "splashAdPopVC" -> {
                startActivity(Intent(this, MainActivity::class.java))
                // Disabling the transition animations hides the hand-off to MainActivity, and
                // finish() removes this activity from the back stack.
                overridePendingTransition(0, 0)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        removerListener = FlutterBoost.instance().addEventListener("splashAdPopVC") { name, arguments ->
            handleFlutterEvent(name, arguments)
        }
        val needShow = PreferencesUtils.getPreferenceFlutterNeedShowSplashAd(this, false)
        if (needShow) {
            FlutterPageRouter.openPage(this, "WSMixedDialogPage", mapOf("pageType" to 2))
        } else {
            handleFlutterEvent("splashAdPopVC", null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        removerListener.remove()
    }
}
