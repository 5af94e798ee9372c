package com.pelrivel.readlaw

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import college.audio.view.FloatAudioController
import college.utils.FlutterCallNative
import college.utils.NetWatchdogHolder
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostDelegate
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.jeffmony.downloader.VideoDownloadManager
import com.microquation.linkedme.android.LinkedME
import com.orhanobut.logger.Logger
import com.pelrivel.readlaw.util.WxHolder
import com.quavoria.core.AppConfig
import com.quavoria.core.WSConstant
import com.quavoria.database.WsRealMigration
import com.quavoria.flutter.NativeChannelPlugin
import com.quavoria.flutter.WSFlutterBaseActivity
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.MatchUrlUtils
import com.quavoria.util.PreferencesUtils
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import io.realm.Realm
import io.realm.RealmConfiguration
import kotlin.properties.Delegates

class App : MultiDexApplication() {
    companion object {
        /**
         * Reading either property before onCreate assigns it throws IllegalStateException.
         */
        var context: Context by Delegates.notNull()

        var instance: App by Delegates.notNull()

        /** Schema version that WsRealMigration upgrades to (its last step leaves version 12). */
        const val REALM_SCHEMA_VERSION = 12L

        // The other names callers reach the same two values by.
        val context2: Context get() = context
        val appContext: Context get() = context
        val applicationContext: Context get() = context
        val contextDelegate: Context get() = context
        val INSTANCE: App get() = instance
        val APP: App get() = instance
        val _instance: App get() = instance
        val application: App get() = instance
        val instanceDelegate: App get() = instance
        val appInstanceDelegate: App get() = instance

        fun context(): Context = context
        fun appContext(): Context = context
        @JvmName("getContextFun") fun getContext(): Context = context
        @JvmName("getContext2Fun") fun getContext2(): Context = context
        @JvmName("getAppContextFun") fun getAppContext(): Context = context
        fun instance(): App = instance
        fun application(): App = instance
        @JvmName("getInstanceFun") fun getInstance(): App = instance
    }

    private var initialized = false
    private var sdksStarted = false

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(base)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        context = applicationContext
        Logger.addLogAdapter(com.orhanobut.logger.AndroidLogAdapter())
        // Local storage holds no personal data and the session store reads it on every start.
        MMKV.initialize(this)
        // The stored privacy flag defaults to false. With consent on record, what the screens need
        // (Realm, the SDKs) starts here; the launcher or a push opens the screen it leads to.
        if (PreferencesUtils.getPreferenceBoolean(this, "agree_privacy", false)) {
            initAll()
        }
    }

    fun getAppContext(): Context = context

    fun toast(msg: String?) {
        FixedToastUtils.show(this, msg)
    }

    /** Consent given: everything starts, the services that send personal data included. */
    fun onPrivacyAgreed() {
        initAll()
    }

    /** Consent refused: the app still runs on what needs no personal data. */
    fun onPrivacyDeclined() {
        initLocal()
    }

    /**
     * Starts what the rest of the app expects to be running, once per process; called after the
     * privacy consent is recorded.
     */
    fun initAll() {
        initLocal()
        if (sdksStarted) return
        sdksStarted = true
        // WeChat: login, share and pay all go through this one registered API.
        WxHolder.wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wechatAppId, true)
        WxHolder.wxApi.registerApp(AppConfig.wechatAppId)
        // Push: the device token is kept for the server; the user's switch can turn push off.
        val pushAgent = PushAgent.getInstance(this)
        pushAgent.setResourcePackageName(packageName)
        pushAgent.register(object : IUmengRegisterCallback {
            override fun onSuccess(deviceToken: String?) {
                PreferencesUtils.setPreference(this@App, "UMENG_PUSH_TOKEN", deviceToken ?: "")
            }

            override fun onFailure(s: String?, s1: String?) {
            }
        })
        if (!PreferencesUtils.getPreferenceBoolean(this, WSConstant.umengPushSettingKey, true)) {
            pushAgent.disable(null)
        }
        // Deep links open DeepLinkMiddleActivity with the link's properties.
        LinkedME.getInstance(this)
        LinkedME.getInstance().setHandleActivity(DeepLinkMiddleActivity::class.java.name)
    }

    private fun initLocal() {
        if (initialized) return
        initialized = true
        Realm.init(this)
        Realm.setDefaultConfiguration(
            RealmConfiguration.Builder()
                .schemaVersion(REALM_SCHEMA_VERSION)
                .migration(WsRealMigration())
                .build()
        )
        // Flutter pages and the native channel they call.
        FlutterBoost.instance().setup(this, object : FlutterBoostDelegate {
            override fun pushNativeRoute(options: FlutterBoostRouteOptions) {
                val activity: Activity = FlutterBoost.instance().currentActivity() ?: return
                if (!FlutterCallNative.openNativeRoute(activity, options.pageName(), options.arguments())) {
                    MatchUrlUtils.matchUrl(activity, options.pageName())
                }
            }

            override fun pushFlutterRoute(options: FlutterBoostRouteOptions) {
                val activity: Activity = FlutterBoost.instance().currentActivity() ?: return
                val intent = WSFlutterBaseActivity.withNewEngine()
                    .url(options.pageName())
                    .params(options.arguments() ?: HashMap<String, Any>())
                    .build(activity)
                activity.startActivityForResult(intent, options.requestCode())
            }
        }) { engine ->
            engine.plugins.add(NativeChannelPlugin())
        }
        // Course videos cached for offline play: the downloader picks up the stored tasks.
        VideoDownloadManager.getInstance()
        // The player's network watchdog.
        NetWatchdogHolder.netWatchdog.startWatch()
        // The floating audio controller lives in the application's window.
        FloatAudioController.instance.init(this)
    }
}
