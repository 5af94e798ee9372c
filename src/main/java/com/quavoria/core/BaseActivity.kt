/*
 * Base activity that screens extend to get shared start-up behaviour and helpers. In onCreate it
 * slides the screen in, locks portrait, styles the status bar, makes sure one shared WeChat API
 * object exists and hooks swipe-to-go-back, which onDestroy removes again. Download events from
 * VideoDownloadManager arrive at mListener and are relayed to the one DownloadListener a screen
 * has set, while fetchTask hands the whole task list to the CallBackListener through
 * mInfosCallback. The remaining helpers send RestClient requests whose results land in
 * UserSessionCache or preferences, and logoutApp clears that state.
 */
package com.quavoria.core

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.app.NavUtils
import androidx.core.content.ContextCompat
import college.audio.CourseAudioActivity
import com.jeffmony.downloader.VideoDownloadManager
import com.meltaria.slidebacklib.registerSlideBack
import com.meltaria.slidebacklib.unregisterSlideBack
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.pelrivel.readlaw.MainActivity
import com.pelrivel.readlaw.R
import com.pelrivel.readlaw.util.WxHolder
import com.quavoria.data.Province
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.service.ws.FloatViewService
import com.quavoria.service.ws.WebSocketService
import com.quavoria.util.LeanCloudCreateConnectUtil
import com.quavoria.util.LogUtil
import com.quavoria.util.PermissionUtils
import com.quavoria.util.PreferencesUtils
import ui.statusbar.StatusBarUtils as StatusBarUtil
import extension.KeyboardUtils
import listener.DownloadInfosListener
import listener.DownloadStateListener
import model.VideoCacheItem
import org.greenrobot.eventbus.EventBus

open class BaseActivity : AppCompatActivity() {
    protected lateinit var mContext: Context
    /**
     * Time in milliseconds of the last speed event passed on. It is shared by every download item,
     * so an event for one item inside a second of another item's event is dropped.
     */
    private var mLastSpeedTimeStamp: Long = 0
    /**
     * Only one receiver is held; a later setOnVideoCacheDownloadListener call replaces it, and
     * while it is null the events are only logged.
     */
    private var onDownloadListener: DownloadListener? = null
    val colors = listOf("#AA96C7", "#A4877F", "#46B9E7", "#E89B85", "#E67979", "#5EC9CF")
    private var mLastProgressTimeStamp: Long = 0
    var callBackListener: CallBackListener? = null


    /**
     * Asks the download manager for its item list; the answer comes back through mInfosCallback,
     * not as a return value.
     */
    fun fetchTask() {


        VideoDownloadManager.getInstance().fetchDownloadItems(mInfosCallback)
    }

    /**
     * 监听下载的整个任务列表
     */
    val mInfosCallback: DownloadInfosListener = DownloadInfosListener { infos: List<VideoCacheItem> ->
        if (callBackListener != null) {
            // Nothing happens with the list when no CallBackListener is set at the time the answer
            // arrives.
            callBackListener!!.onItemsLoaded(infos)

        }
    }

    /**
     * Listener that screens can pass to the download manager; each method forwards to
     * onDownloadListener and logs, except that speed and progress are rate-limited.
     */
    val mListener = object : DownloadStateListener {
        override fun onDownloadStart(item: VideoCacheItem) {
            if (onDownloadListener != null) {
                onDownloadListener!!.onDownloadStart(item)
            }
            LogUtil.d("onDownloadStart" + item.name)
        }

        override fun onDownloadPending(item: VideoCacheItem) {
            if (onDownloadListener != null) {
                onDownloadListener!!.onDownloadPending(item)
            }
            LogUtil.d("onDownloadPending")
        }

        override fun onDownloadError(item: VideoCacheItem) {
            if (onDownloadListener != null) {
                onDownloadListener!!.onDownloadError(item)
            }
            LogUtil.d("onDownloadError" + item.errorMessage)
        }

        override fun onDownloadDefault(item: VideoCacheItem) {
            if (onDownloadListener != null) {
                onDownloadListener!!.onDownloadDefault(item)
            }
            LogUtil.d("onDownloadDefault")
        }

        override fun onDownloadSpeed(item: VideoCacheItem) {
            val currentTimeStamp = System.currentTimeMillis()
            // Forwards at most one speed event per second. From a stamp of 0, an event at 5000 ms
            // passes (5000 > 1000) and sets the stamp to 5000. An event at 5600 is dropped (600),
            // and one at 6001 passes (1001). The log line below still runs for every call.
            if (currentTimeStamp - mLastSpeedTimeStamp > 1000) {
                if (onDownloadListener != null) {
                    onDownloadListener!!.onDownloadSpeed(item)
                }
                mLastSpeedTimeStamp = currentTimeStamp
            }
            LogUtil.d("onDownloadSpeed")
        }

        override fun onDownloadPrepare(item: VideoCacheItem) {
            if (onDownloadListener != null) {
                onDownloadListener!!.onDownloadPrepare(item)
            }
            LogUtil.d("onDownloadPrepare")
        }

        override fun onDownloadSuccess(item: VideoCacheItem) {
            if (onDownloadListener != null) {
                onDownloadListener!!.onDownloadSuccess(item)
            }
            LogUtil.d("onDownloadSuccess")
        }

        override fun onDownloadProgress(item: VideoCacheItem) {
            val currentTimeStamp = System.currentTimeMillis()
            // Same one-second gate as speed, with its own stamp, so progress and speed are limited
            // separately. Progress events are not logged.
            if (currentTimeStamp - mLastProgressTimeStamp > 1000) {
                if (onDownloadListener != null) {
                    onDownloadListener!!.onDownloadProgress(item)
                }
                mLastProgressTimeStamp = currentTimeStamp
            }
        }

        override fun onDownloadPause(item: VideoCacheItem) {
            if (onDownloadListener != null) {
                onDownloadListener!!.onDownloadPause(item)
            }
            LogUtil.d("onDownloadPause")
        }
    }

    /**
     * What a screen implements to get the download events relayed by mListener.
     */
    interface DownloadListener {
        fun onDownloadStart(item: VideoCacheItem)
        fun onDownloadPending(item: VideoCacheItem)
        fun onDownloadError(item: VideoCacheItem)
        fun onDownloadDefault(item: VideoCacheItem)
        fun onDownloadSpeed(item: VideoCacheItem)
        fun onDownloadPrepare(item: VideoCacheItem)
        fun onDownloadSuccess(item: VideoCacheItem)
        fun onDownloadProgress(item: VideoCacheItem)
        fun onDownloadPause(item: VideoCacheItem)
    }

    /**
     * Gets the full download list that fetchTask asks for.
     */
    interface CallBackListener {
        fun onItemsLoaded(infos: List<VideoCacheItem>)
    }

    fun setOnIDownloadInfoCallbackListener(callBackListener: CallBackListener?) {
        this.callBackListener = callBackListener
    }

    fun setOnVideoCacheDownloadListener(listener: DownloadListener) {
        onDownloadListener = listener
    }

    var statusBarFontDark = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set first, so helpers that use mContext work once super.onCreate has returned.
        mContext = this
        Log.d("test_BaseActivity", javaClass.simpleName)
        // Plays the slide-in-from-left enter animation while the previous screen stays where it
        // is.
        overridePendingTransition(R.anim.push_left_in, R.anim.keep)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

        StatusBarUtil.setTranslucentStatus(this)
        // If dark status-bar icons cannot be set, a half-transparent black bar is used instead, so
        // light icons stay readable.
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000)
        }

        // Creates the WeChat API only when none exists yet, using the application context so it
        // does not hold on to this activity. preOrder sends through this object.
        WxHolder.wxApi ?: let {
            WxHolder.wxApi = WXAPIFactory.createWXAPI(applicationContext, null)
        }
        setSlideBack()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that a later getIntent returns the newest one instead of
        // the one that first started the activity.
        setIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // If a parent activity is declared, goes up to it. If not, finishAffinity closes
                // this screen and the ones below it in the same task that share its affinity.
                // Either way the result of super is returned.
                if (NavUtils.getParentActivityIntent(this) != null) NavUtils.navigateUpFromSameTask(this)
                else ActivityCompat.finishAffinity(this)
                super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        // PermissionUtils sees the result before the framework does.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onRestart() {
        super.onRestart()
        // Each time the user comes back to this screen, CourseAudioActivity is opened again if its
        // pay flow reports done.
        if (CourseAudioActivity.isPayFlowDone()) {
            CourseAudioActivity.start(this)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    public fun preventScreenshot() {
        // FLAG_SECURE blocks screenshots and shows the window blank on non-secure displays. The
        // orientation change below lifts the portrait lock set in onCreate.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
    }

    protected fun clickEvent(eventType: String?,
                             eventName: String?,
                             eventId: String?,
                             page: String?,
                             source: String?,
                             extra: String?) {
        // The request runs only because of the subscribe call; both the result and any error are
        // ignored.
        RestClient.get().clickEvent(eventType, eventName, eventId, page, source, extra)
                .subscribe({
                }, {
                })
    }

    /**
     * The current layout must contain backBtn, closeBtn and barTitle, so call this after
     * setContentView. It also changes the enter animation to a slide up from the bottom.
     */
    protected fun setActionBar4Cooperation(title: String = "") {
        overridePendingTransition(R.anim.push_bottom_in, R.anim.keep)

        StatusBarUtil.setRootViewFitsSystemWindows(this, true)
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.white))

        val backBtn = findViewById<ImageView>(R.id.backBtn)
        val closeBtn = findViewById<ImageView>(R.id.closeBtn)
        val barTitle = findViewById<TextView>(R.id.barTitle)
        barTitle.text = title

        // Closes only this screen and slides it out downward.
        backBtn.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.keep, R.anim.push_bottom_out)
        }

        // Hides the keyboard, then opens MainActivity with the same downward exit animation. This
        // handler does not finish the screen.
        closeBtn.setOnClickListener {
            KeyboardUtils.hideKeyboard(this, closeBtn)
            MainActivity.start(this)
            overridePendingTransition(R.anim.keep, R.anim.push_bottom_out)
        }

    }

    fun setCustomStatusBar() {
        // Content is drawn under a transparent status bar.
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent))
    }

    protected fun setStatusBarStyle(fitWindows: Boolean, statusBarColorResId: Int) {
        // statusBarColorResId is a color resource and is resolved to a color here.
        StatusBarUtil.setRootViewFitsSystemWindows(this, fitWindows)
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, statusBarColorResId))
    }

    protected fun setStatusBarStyleCustom(fitWindows: Boolean, statusBarColorResId: Int) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, fitWindows)
        // Unlike setStatusBarStyle, the value is passed on as a ready color int, so callers must
        // give a color, not a resource id.
        StatusBarUtil.setStatusBarColor(this, statusBarColorResId)
    }

    /**
     * 状态栏透明，内容延伸到状态栏下方
     */
    fun setStatusBarTransparent() {
        // From Lollipop on, the layout reaches under the status bar and the bar draws a
        // transparent background. On KitKat only the translucent-status flag exists. Older
        // versions are left unchanged.
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (sdkInt >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    // The action bar set-up under the names some screens call it by.
    protected fun initToolbar() = setUpActionBar()
    protected fun setUpToolbar() = setUpActionBar()
    protected fun initActionBar() = setUpActionBar()

    /**
     * Needs a Toolbar with id main_toolbar in the layout. The status bar is first made white, and
     * statusBarRes, if given, is then set over it.
     */
    protected fun setUpActionBar(hasTitle: Boolean = false, title: String? = "", statusBarRes: Int? = null) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true)
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.white))

        statusBarRes?.apply {
            // statusBarRes goes in as a color int, not as a resource id to resolve.
            StatusBarUtil.setStatusBarColor(this@BaseActivity, this)
        }

        val mToolBar = findViewById<Toolbar>(R.id.main_toolbar)
        setSupportActionBar(mToolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        if (hasTitle) {
            // With hasTitle the default activity title is cleared. The bold centered text view is
            // shown only for a title that is neither null nor empty; the safe calls let layouts
            // without barTitleName pass.
            setTitle("")
            if (title != null && "" != title) {
                val barTitleTxt = findViewById<TextView>(R.id.barTitleName)
                barTitleTxt?.visibility = View.VISIBLE
                barTitleTxt?.text = title
                barTitleTxt?.paint?.isFakeBoldText = true
            }
        }
    }

    fun preOrder(appId: String?,
                 partnerId: String?,
                 prepayId: String?,
                 packageValue: String?,
                 nonceStr: String?,
                 timeStamp: String?,
                 sign: String?) {
        // Builds a WeChat payment request from the order fields the caller passes in. Nothing is
        // sent if wxApi is still null.
        val payReq = PayReq()
        payReq.apply {
            this.appId = appId
            this.partnerId = partnerId
            this.prepayId = prepayId
            this.packageValue = packageValue
            this.nonceStr = nonceStr
            this.timeStamp = timeStamp
            this.sign = sign
        }
        WxHolder.wxApi?.sendReq(payReq)
    }


    fun login4College(refresh: Boolean = false) {
        // Runs only when a logged-in user with a hanukkahUserId exists. A new college token is
        // fetched when none is stored or when refresh is true; otherwise the stored token is kept.
        UserSessionCache.getLoginUserInfo()?.run {
            hanukkahUserId?.let {
                val savedToken = PreferencesUtils.getStringPreference(this@BaseActivity, "collegeToken")
                if (TextUtils.isEmpty(savedToken) || refresh) {
                    RestClient.get().automaticLogin(it)
                            .subscribe({ loginInfo ->
                                loginInfo?.run {
                                    // A response without a token leaves the stored value as it is.
                                    // Errors are only printed.
                                    token?.let { collegeToken ->
                                        PreferencesUtils.setPreference(this@BaseActivity, "collegeToken", collegeToken)
                                    }
                                }
                            }, { e ->
                                e.printStackTrace()
                            })
                }
            }

        }
    }

    /**
     * 获取省市
     */
    fun getProvinceAndCity(): List<Province>? {
        var list: List<Province>? = null
        val cache = UserSessionCache.getProvinces()
        // A cached province list is returned at once. If there is no cached list, or it is empty,
        // a request is started, and only a non-empty answer is kept in list and written to the
        // cache.
        if (cache == null || cache.isEmpty()) {
            RestClient.get().provinces()
                    .subscribe({
                        it?.run {
                            if (isNotEmpty()) {
                                list = it
                                UserSessionCache.setProvinces(it)
                            }
                        }
                    }, {
                        if (it is QuavoRiaThrowable) {
                            it.printStackTrace()
                        }
                    })
        } else {
            list = cache
        }
        return list
    }

    /**
     * 获取当前用户的信息
     */
    fun getSelfUserInfo() {
        // Needs a logged-in user with a hanukkahUserId. The whole response is stored as the full
        // user info; getBaseFullUserInfo stores only the userInfo field of a different response.
        UserSessionCache.getLoginUserInfo()?.apply {
            hanukkahUserId?.let { it ->
                RestClient.get().selfUserInfo(it)
                        .subscribe({
                            it?.run {
                                UserSessionCache.setFullUserInfo(it)
                            }
                        }, {
                            it.printStackTrace()
                        })
            }
        }
    }

    /**
     * 获取当前用户的详细信息
     */
    fun getBaseFullUserInfo() {
        UserSessionCache.getLoginUserInfo()?.apply {
            hanukkahUserId?.let { it ->
                RestClient.get().getFullUserInfo(it)
                        .subscribe({
                            it?.run {
                                UserSessionCache.setFullUserInfo(userInfo)
                            }
                        }, {
                            it.printStackTrace()
                        })
            }
        }
    }

    /**
     * 登出
     */
    fun logoutApp() {
        // Closes the LeanCloud connection, clears the cached identity, online configs and
        // legal-user info, and resets the login-related preference keys, including collegeToken,
        // so the next login4College fetches a new token. It then tells listeners on the event bus
        // about the logout and stops both services.
        LeanCloudCreateConnectUtil.closeConnect()
        //设置身份为空
        UserSessionCache.setUserIdentity(null)
        UserSessionCache.setOnlineConfigs(null)
        UserSessionCache.setLegalUserInfo(null)
        PreferencesUtils.setPreference(this, "leancloud_message", false)
        PreferencesUtils.setPreference(this, "loginway", "")
        PreferencesUtils.setPreference(this, "legalUserInfo", "")
        PreferencesUtils.setPreference(this, "collegeToken", "")
        EventBus.getDefault().post(RxBusUpdateResult("message_logout", "logout"))
        WebSocketService.stop(this)
        FloatViewService.stop(this)
    }

    /**
     * 获取用户的身份信息
     */
    fun getUserIdentity() {
        // A successful answer goes to UserIdentityResponseCallback. On failure the cached identity
        // is cleared, and only a QuavoRiaThrowable has its stack trace printed.
        RestClient.get().userIdentity.subscribe({ identity ->
            UserIdentityResponseCallback(identity)
        }, {
            UserSessionCache.setUserIdentity(null)
            if (it is QuavoRiaThrowable) {
                it.printStackTrace()
            }
        })
    }

    fun updateSelfUserInfo(userId: String?) {
        // Does nothing for a null or empty id, which is why the !! below cannot fail. Request
        // errors are dropped silently.
        if (!TextUtils.isEmpty(userId)) {
            RestClient.get().getFullUserInfo(userId!!).subscribe({
                it?.run {
                    UserSessionCache.setFullUserInfo(userInfo)
                }
            }, {
            })
        }

    }

    fun isEmpty(s: String?): Boolean {
        // True for null and for a string with no characters.
        return TextUtils.isEmpty(s)
    }

    /**
     * Empty hooks for subclasses to override; nothing in this class calls them.
     */
    open fun mainInitView() {}
    open fun mainInitRecyclerView() {}
    open fun mainSetListener() {}

    fun setSlideBack(supportSlideBack: Boolean = true) {
        if (supportSlideBack) {
            // Called from onCreate with the default true. A swipe runs the same back handling as
            // the back key, and false registers nothing.
            this.registerSlideBack {
                onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the swipe hook added by setSlideBack in onCreate.
        unregisterSlideBack()
    }

}
