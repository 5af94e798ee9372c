/*
 * Hosts the app's four-tab main screen and acts as the hub for session and navigation events.
 * onCreate reads the stored day/night mode, builds the tabs from the parallel icon, title and
 * fragment arrays, registers with EventBus and starts the startup requests, then routes any push
 * payload or url carried by the launch intent; onNewIntent repeats that routing for later intents.
 * Login, logout, unread-count, tab-switch and other signals arrive as RxBusUpdateResult events,
 * and each subscriber filters on updateType while sharing the lazily opened Realm and the tab
 * widget's child views. onDestroy closes the Realm, unregisters from EventBus and stops services,
 * timers and downloads.
 */
package com.pelrivel.readlaw

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TabHost
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat

import cn.leancloud.im.v2.LCIMMessageManager

import app.binding.MainBinding

import college.audio.CourseAudioActivity
import college.home.CollegeIndexFragment
import college.utils.NativeRouter

import com.jeffmony.downloader.VideoDownloadManager
import com.kproduce.roundcorners.RoundTextView
import com.microquation.linkedme.android.LinkedME
import com.pelrivel.readlaw.widget.FragmentTabHost
import com.quavoria.core.BaseActivity
import com.quavoria.core.WSConstant
import com.quavoria.core.UserSessionCache
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.database.dao.SubjectDao
import com.quavoria.hanukkah.tools.MainToolFragment
import com.quavoria.home.WsHomeFragment
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.opportunity.main.TipsDialogFragment
import com.quavoria.service.ws.CustomConversationEventHandler
import com.quavoria.service.ws.FloatViewService
import com.quavoria.service.ws.WebSocketService
import com.quavoria.tgkw.PlatformCommonWebActivity
import com.quavoria.user.course.CourseDetailActivity
import com.quavoria.user.refactor.WsMineFragment
import com.quavoria.util.CalculatorUtil4Notify
import com.quavoria.util.CommonRequestUtils
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.LeanCloudCreateConnectUtil
import com.quavoria.util.LogUtil
import com.quavoria.util.MmkvUtils
import com.quavoria.util.NotificationUtil
import com.quavoria.util.PreferencesUtils
import com.quavoria.util.ShowTipsDialog
import ui.statusbar.StatusBarUtils as StatusBarUtil
import com.quavoria.util.UmengCustomMsgUtil
import com.quavoria.widget.UserGuideHelper

import event.LoginStatusEvent
import event.OrderUpdateEvent

import io.realm.Realm

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

import rx.Subscription

class MainActivity : BaseActivity(), TipsDialogFragment.TipsOnclickListener {
    private val openClickTag = "OpenClickActivity"

    private lateinit var binding: MainBinding
    /**
     * Night mode in force when this instance was built; onPostResume compares it with the stored
     * value and recreates the activity when they differ.
     */
    private var dayNightMode: Int = 0

    /**
     * Tab position whose indicator carries the newCourse badge; subscribeHomeTabBadge shows or
     * hides it, and updateTabStyles hides it once that tab is selected.
     */
    private val newCourseTabIndex = 1

    /**
     * Indexed by tab position: normalTabIcons, selectedTabIcons, tabFragmentClasses and the titles
     * in setupTabs must keep the same length and order, because updateTabStyles indexes the icon
     * arrays by the widget's child index.
     */
    private val normalTabIcons = intArrayOf(
        R.drawable.icon_main_tab_home_normal,
        R.drawable.icon_main_tab_study_noraml,
        R.drawable.icon_main_tab_tools_normal,
        R.drawable.icon_main_tab_mine_normal
    )
    private val selectedTabIcons = intArrayOf(
        R.drawable.icon_main_tab_home_select,
        R.drawable.icon_main_tab_study_selected,
        R.drawable.icon_main_tab_tools_select,
        R.drawable.icon_main_tab_mine_select
    )

    /**
     * Typed Any and cast to Class<*> in setupTabs; the order fixes the indices used elsewhere: 0
     * is selected by selectHomeTab, 1 by changeTabsToStudy, and 3 holds the count dot toggled by
     * login state.
     */
    private val tabFragmentClasses = arrayOf<Any>(
        WsHomeFragment::class.java,
        CollegeIndexFragment::class.java,
        MainToolFragment::class.java,
        WsMineFragment::class.java
    )

    private var unReadSubscription: Subscription? = null
    private var tipsDialog: TipsDialogFragment? = null
    /**
     * Time of the last back press that only showed the exit prompt; 0 until the first press.
     */
    private var lastBackPressTime: Long = 0
    /**
     * While true, showUpdateDialog returns without showing anything.
     */
    private var blockUpdateDialog = false
    /**
     * Set from the 'url' extra by handlePendingTarget and read by openPendingTarget.
     */
    private var pendingTarget: String? = ""

    /**
     * Realm instances are bound to the thread that opens them; every subscriber that touches this
     * one runs in MAIN mode, the same thread as onCreate.
     */
    private val realm by lazy { Realm.getDefaultInstance() }

    /**
     * The KEY_ constants name fields of the push payload JSON parsed in handleNotificationIntent.
     */
    companion object {
        private const val KEY_MSG_ID = "msg_id"
        private const val KEY_ROM_TYPE = "rom_type"
        private const val KEY_TITLE = "n_title"
        private const val KEY_CONTENT = "n_content"
        private const val KEY_EXTRAS = "n_extras"

        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }

        /**
         * onNewIntent reads the 'index' extra and selects that tab when it is not -1.
         */
        fun startWithTab(context: Context, index: Int) {
            context.startActivity(Intent(context, MainActivity::class.java).apply {
                putExtra("index", index)
            })
        }

        /** Opens the main screen, then the push target `url` as openPendingTarget does for `index` (9 or 10). */
        fun start(context: Context, url: String, index: Int) {
            context.startActivity(Intent(context, MainActivity::class.java).apply {
                putExtra("url", url)
                putExtra("nav", index)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so that the value later compared in onPostResume is the mode
        // this instance was created under.
        dayNightMode = PreferencesUtils.getPreferenceInt(
            App.getContext(),
            "day_night_mode",
            AppCompatDelegate.MODE_NIGHT_NO
        )
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)

        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
        // setup must run before setupTabs adds any tab; R.id.content is the container the tab
        // fragments are placed in.
        binding.tabHost.setup(applicationContext, supportFragmentManager, R.id.content)
        setupTabs()
        // Registering before checkPhoneMaskedLogout matters: its post is delivered at once on the
        // main thread and would otherwise reach no handler here.
        EventBus.getDefault().register(this)
        getUserIdentity()
        NotificationUtil.gotoSetNotification(this)
        checkPhoneMaskedLogout()
        login4College(true)
        subscribeHomeTabBadge()
        checkLawyerCertification()
        CommonRequestUtils.getPlayParams()
        CommonRequestUtils.getLaunchAd()
        CommonRequestUtils.checkAuthStatus()
        // Push payload first, then the url extra; both read this.intent, which onNewIntent
        // replaces before calling them again.
        handleNotificationIntent()
        handlePendingTarget()
        resetRealmIfNeeded()
        MmkvUtils.mInstance.encode("message_center_push_switch_close", false)
        // IM messages of the joined service conversations: logout, subjects, subject messages.
        LCIMMessageManager.registerDefaultMessageHandler(CustomConversationEventHandler())
    }

    private fun setupTabs() {
        val tabTitles = arrayOf(
            getString(R.string.tab_article),
            getString(R.string.tab_study),
            getString(R.string.tab_tools),
            getString(R.string.tab_my)
        )
        for (i in tabFragmentClasses.indices) {
            val tabView = layoutInflater.inflate(R.layout.tab_item_view, null)
            (tabView.findViewById<View>(R.id.imageview) as ImageView).setImageResource(normalTabIcons[i])
            (tabView.findViewById<View>(R.id.textview) as TextView).text = tabTitles[i]
            // The title doubles as the tab tag, so titles must be distinct for setCurrentTabByTag
            // to find the right tab.
            val tabSpec = binding.tabHost.newTabSpec(tabTitles[i]).setIndicator(tabView)
            val fragmentClass = tabFragmentClasses[i] as Class<*>
            binding.tabHost.addTab(tabSpec, fragmentClass, null)
        }
        binding.tabHost.tabWidget.dividerDrawable = null
        updateTabStyles(binding.tabHost)
        // The listener receives the new tab's tag; every change recolors all indicators through
        // updateTabStyles.
        binding.tabHost.setOnTabChangedListener {
            binding.tabHost.setCurrentTabByTag(it)
            updateTabStyles(binding.tabHost)
        }
        checkAppVersion()
        getProvinceAndCity()
        fetchOnlineConfig()
        getBaseFullUserInfo()
    }

    private fun fetchOnlineConfig() {
        // Both the result and error handlers are empty, so nothing on this screen reacts to the
        // outcome.
        RestClient.get().getOnLineConfigInfo().subscribe({ }) { }
    }

    private fun checkLawyerCertification() {
        // Runs only for a logged-in user with a userId; a null at any step skips the request.
        UserSessionCache.getLoginUserInfo()?.userId?.let {
            RestClient.get().lawyerCertificationStatus(it).subscribe({ }) { e -> e.printStackTrace() }
        }
    }

    private fun checkAppVersion() {
        try {
            val platformAndroid = UserSessionCache.getPlatform() ?: return
            val infoBuilder = StringBuilder()
            val version = "V" + platformAndroid.code
            val versionCode = platformAndroid.code
            // Each info line ends with CRLF in the dialog text.
            platformAndroid.infos?.forEach { infoBuilder.append(it).append("\r\n") }
            val info = infoBuilder.toString()
            val mandatory = platformAndroid.mandatory
            // Versions are compared as digit strings with dots removed: server '3.2.1' gives 321
            // and app '3.1.9' gives 319, so 321 > 319 shows the dialog. A null server code becomes
            // 0 and never shows it; a non-numeric code throws and is only logged.
            val newVersion = Integer.parseInt(versionCode?.replace(".", "") ?: "0")
            val currentVersion = WSConstant.instance.appVersion.replace(".", "").toInt()
            if (newVersion > currentVersion) {
                showUpdateDialog(version, newVersion, info, mandatory)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: NoSuchMethodError) {
            e.printStackTrace()
        }
    }

    private fun showUpdateDialog(version: String, versionCode: Int, info: String, mandatory: Boolean) {
        if (blockUpdateDialog) return
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // Any fragment already tagged 'dialog' is removed in the same transaction, so only one
        // update dialog is on screen at a time.
        supportFragmentManager.findFragmentByTag("dialog")?.let { fragmentTransaction.remove(it) }
        fragmentTransaction.addToBackStack(null)
        UpdateDialogFragment.newInstance(version, versionCode, info, mandatory)
            .show(fragmentTransaction, "dialog")
    }

    private fun logOutAndRefresh() {
        // Local login state is cleared whether the server call succeeds or fails.
        RestClient.get().logOut().subscribe({
            this@MainActivity.clearLoginState()
        }) { this@MainActivity.clearLoginState() }
    }

    private fun showPrivacyPolicyIfFirstStart() {
        // The background thread holds only a weak reference, so it does not keep a finished
        // activity alive, and the dialog is skipped once the activity has been collected.
        val weakThis = WeakReference(this)
        if (PreferencesUtils.getPreferenceBoolean(applicationContext, "appFirstStart", true)) {
            // The privacy text is read off the main thread, the dialog is shown on it
            Thread {
                val privacyText = CommonUtils.readAssetsTxt(this@MainActivity, "privacy")
                runOnUiThread {
                    val activity = weakThis.get()
                    if (activity != null) {
                        tipsDialog = ShowTipsDialog.show(
                            activity,
                            null,
                            "个人信息和隐私保护",
                            privacyText,
                            true
                        )
                    }
                }
            }.start()
        }
    }

    private fun subscribeHomeTabBadge() {
        // true shows the badge on tab 1 and false hides it; errors leave it as it was.
        RestClient.get().homeTabBadge().subscribe({ show ->
            if (show) {
                binding.tabHost.tabWidget.getChildAt(newCourseTabIndex).findViewById<RoundTextView>(R.id.newCourse).visibility = View.VISIBLE
            } else {
                binding.tabHost.tabWidget.getChildAt(newCourseTabIndex).findViewById<RoundTextView>(R.id.newCourse).visibility = View.GONE
            }
        }) { e -> e.printStackTrace() }
    }

    // Wipes all local Realm data once, then remembers that it was done
    private fun resetRealmIfNeeded() {
        val deleted = PreferencesUtils.getPreferenceBoolean(this, "realm_delete_all_data", false)
        if (!deleted) {
            val context = this
            // The flag is written after deleteAll inside the transaction block, so if deleteAll
            // throws the transaction is cancelled, the flag stays false and the wipe is tried
            // again on the next start.
            realm.executeTransaction {
                it.deleteAll()
                PreferencesUtils.setPreference(context, "realm_delete_all_data", true)
            }
        }
    }

    private fun checkPhoneMaskedLogout() {
        // A cached phone containing '****' ends the session through the 4001 logout path in
        // logOutMsg, which prompts only while a token is stored.
        if (UserSessionCache.getLoginUserInfo()?.phone?.contains("****") == true) {
            EventBus.getDefault().post(RxBusUpdateResult("message_logout", "4001"))
        }
    }

    private fun unreadCount() {
        // The subscription is kept so onDestroy can unsubscribe it; the count is stored under
        // newSystemMsgKey for other screens to read.
        unReadSubscription = RestClient.get().unReadMessageCount().subscribe({ count ->
            PreferencesUtils.setPreference(applicationContext, WSConstant.instance.newSystemMsgKey, count)
        }) { e -> if (e is QuavoRiaThrowable) e.printStackTrace() }
    }

    private fun handleNotificationIntent() {
        // The payload comes from the intent data URI or, when that is empty, from the
        // 'JMessageExtra' string extra; either must be a JSON object.
        var data = intent.data?.toString()
        if (TextUtils.isEmpty(data) && intent.extras != null) {
            data = intent.extras?.getString("JMessageExtra")
        }
        if (TextUtils.isEmpty(data)) return
        try {
            val jsonObject = JSONObject(data)
            val msgId = jsonObject.optString(KEY_MSG_ID)
            val type = jsonObject.optInt(KEY_ROM_TYPE)
            val extras = jsonObject.optString(KEY_EXTRAS)
            // An empty or missing n_extras stops here; otherwise the extras string is passed to
            // UmengCustomMsgUtil.openActivityByKey.
            if (extras == "") return
            UmengCustomMsgUtil.openActivityByKey(extras)
        } catch (e: JSONException) {
            LogUtil.d("parse notification error")
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes the later reads of intent in handleNotificationIntent and
        // handlePendingTarget see this intent rather than the launch one.
        setIntent(intent)
        val goCollege = intent.getBooleanExtra("tabCollegeHome", false)
        // tabCollegeHome takes precedence and returns before the index, push payload and url are
        // looked at.
        if (goCollege) {
            changeTabsToStudy(1)
            return
        }
        val index = intent.getIntExtra("index", -1)
        if (index != -1) {
            binding.tabHost.currentTab = index
        }
        handleNotificationIntent()
        handlePendingTarget()
    }

    private fun handlePendingTarget() {
        // With no 'url' extra this returns and leaves pendingTarget unchanged; otherwise nav
        // chooses the screen, and its default of 0 opens nothing.
        pendingTarget = intent.getStringExtra("url") ?: return
        openPendingTarget(intent.getIntExtra("nav", 0))
    }

    override fun onResume() {
        super.onResume()
        LinkedME.getInstance()?.setImmediate(true)
    }

    override fun onPostResume() {
        // Tab 3's count dot is visible while logged out and invisible while logged in, rechecked
        // on every resume.
        if (UserSessionCache.getLoginUserInfo() == null) {
            binding.tabHost.tabWidget.getChildAt(3).findViewById<ImageView>(R.id.count).visibility = View.VISIBLE
        } else {
            binding.tabHost.tabWidget.getChildAt(3).findViewById<ImageView>(R.id.count).visibility = View.INVISIBLE
        }
        val currentMode = PreferencesUtils.getPreferenceInt(App.getContext(), "day_night_mode", AppCompatDelegate.MODE_NIGHT_NO)
        // Recreating builds a new instance whose onCreate reads the new mode, so a change made on
        // another screen takes effect on return.
        if (dayNightMode != currentMode) {
            recreate()
        }
        super.onPostResume()
    }

    /**
     * Defaults to index 1, the same tab setCurrentTab selects.
     */
    fun changeTabsToStudy(index: Int = 1) {
        binding.tabHost.currentTab = index
    }

    private fun updateTabStyles(tabHost: TabHost) {
        for (i in 0 until tabHost.tabWidget.childCount) {
            val tabView = tabHost.tabWidget.getChildAt(i)
            val tabText = tabView.findViewById<View>(R.id.textview) as TextView
            val tabIcon = tabView.findViewById<View>(R.id.imageview) as ImageView
            if (tabHost.currentTab == i) {
                tabIcon.setImageResource(selectedTabIcons[i])
                tabText.setTextColor(ContextCompat.getColor(App.getContext(), R.color.main_blue))
            } else {
                tabIcon.setImageResource(normalTabIcons[i])
                tabText.setTextColor(ContextCompat.getColor(App.getContext(), R.color.home_tab_txt))
            }
        }
        // Selecting tab 1 while its badge is visible reports the click once and hides the badge,
        // so later selections send no request.
        if (tabHost.currentTab == newCourseTabIndex) {
            val newTab = tabHost.tabWidget.getChildAt(newCourseTabIndex).findViewById<RoundTextView>(R.id.newCourse)
            if (newTab.visibility == View.VISIBLE) {
                CommonRequestUtils.collegeHomeTabClick()
                newTab.visibility = View.GONE
            }
        }
    }

    // Exits only when back is pressed twice within two seconds
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Presses at 10,000 ms and 11,500 ms exit; presses at 10,000 and 12,500 only show the
        // prompt again and restart the window.
        val now = System.currentTimeMillis()
        if (now - lastBackPressTime < 2000) {
            finish()
        } else {
            lastBackPressTime = now
            FixedToastUtils.show(App.getContext(), R.string.prompt_exit)
        }
    }

    override fun onDestroy() {
        // Teardown releases the Realm, the unread subscription and the tips dialog, then stops the
        // notify timer, both services, the audio screen and downloads.
        super.onDestroy()
        realm.close()
        unReadSubscription?.unsubscribe()
        tipsDialog?.dismiss()
        tipsDialog = null
        if (CalculatorUtil4Notify.isStared) {
            CalculatorUtil4Notify.stopTimer()
        }
        WebSocketService.stop(applicationContext)
        FloatViewService.stop(applicationContext)
        EventBus.getDefault().unregister(this)
        CourseAudioActivity.finishActivity()
        VideoDownloadManager.getInstance().pauseAllDownloadTasks()
        if (com.maning.updatelibrary.InstallUtils.isDownloading()) {
            com.maning.updatelibrary.InstallUtils.cancelDownload()
        }
    }

    private fun clearLoginState() {
        // Nulls the three cached user objects and empties both tokens, then refreshes the online
        // config, calls createConnect and posts FINDALLUNREADCOUNT so updateUnReadCount recounts.
        UserSessionCache.saveUserInfo(null)
        UserSessionCache.saveFullUserInfo(null)
        UserSessionCache.saveLegalUserInfo(null)
        PreferencesUtils.setPreference(this, "user.token", "")
        PreferencesUtils.setPreference(this, "collegeToken", "")
        fetchOnlineConfig()
        LeanCloudCreateConnectUtil.createConnect()
        EventBus.getDefault().post(RxBusUpdateResult("FINDALLUNREADCOUNT", null))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUnReadCount(rx: RxBusUpdateResult) {
        if (rx.updateType == "FINDALLUNREADCOUNT") {
            refreshUnreadCount()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun unFollowedAction(rx: RxBusUpdateResult) {
        if (rx.updateType == "DELETESUBJECTINFO") {
            // For this type rx.obj must be a String id; any other object throws
            // ClassCastException.
            SubjectDao.deleteSubjectMessageById(realm, rx.obj as String)
        }
    }

    private fun refreshUnreadCount() {
        SubjectDao.findAllUnReadCount(realm)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logInMsg(rx: RxBusUpdateResult) {
        if (rx.updateType == "message_login") {
            // Hides the logged-out dot on tab 3 and reruns the per-user startup requests from
            // onCreate for the new session, then notifies other listeners.
            binding.tabHost.tabWidget.getChildAt(3).findViewById<ImageView>(R.id.count).visibility = View.INVISIBLE
            getUserIdentity()
            fetchOnlineConfig()
            login4College(true)
            checkLawyerCertification()
            CommonRequestUtils.getPlayParams()
            EventBus.getDefault().post(LoginStatusEvent())
            EventBus.getDefault().post(OrderUpdateEvent())
            EventBus.getDefault().post(RxBusUpdateResult("FINDALLUNREADCOUNT", null))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logOutMsg(rx: RxBusUpdateResult) {
        if (rx.updateType == "message_logout") {
            // A 4001 with no stored token returns before the common steps below, so after the
            // first 4001 has cleared the token, repeated 4001 posts do nothing.
            val obj = rx.obj
            if (obj == "4001") {
                // The server refused the token or pushed a logout (which nulls the cached user first): one
                // prompt while a token is stored, and the session is cleared before the calls below, which
                // would carry the refused token and answer 4001 again.
                if (PreferencesUtils.getStringPreference(App.getContext(), "user.token").isEmpty()) return
                clearLoginState()
                val builder = AlertDialog.Builder(this)
                builder.setTitle("提示")
                    .setMessage("登录信息失效，请重新登录")
                    .setPositiveButton("确定") { dialog, _ -> dialog.dismiss() }
                builder.create().show()
            } else if (obj == "logout") {
                UserSessionCache.saveJsParams(null)
                FixedToastUtils.show(App.getContext(), "您已成功退出登录")
                LeanCloudCreateConnectUtil.createConnect()
            } else if (obj == "4002") {
                // 4002 opens the login screen; the common steps below still run.
                NativeRouter.openLogin(this)
            }
            // Every logout message that gets here clears the push identity and calls logOutAndRefresh,
            // which ends the session on the server and clears the local login state.
            registerPushIdentity()
            EventBus.getDefault().post(LoginStatusEvent())
            // Shows the logged-out dot on tab 3, matching what onPostResume does with no cached
            // user.
            binding.tabHost.tabWidget.getChildAt(3).findViewById<ImageView>(R.id.count).visibility = View.VISIBLE
        }
    }

    private fun registerPushIdentity() {
        // The push identity is sent as three empty strings and the reply is ignored;
        // logOutAndRefresh starts without waiting for it.
        RestClient.get().pushIdentityId("", "", "").subscribe({ }) { }
        logOutAndRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectHomeTab(rx: RxBusUpdateResult) {
        if (rx.updateType == "SWITCH_TAB_MSG") {
            // Index 0 is the first tab in tabFragmentClasses.
            binding.tabHost.currentTab = 0
        }
    }

    fun setCurrentTab() {
        binding.tabHost.currentTab = 1
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(JSONException::class)
    fun verifyTicket(rx: RxBusUpdateResult) {
        if (rx.updateType == "SUBMIT_TICKET") {
            // rx.obj must be a JSONObject with 'ticket' and 'randstr'; a missing key makes
            // getString throw JSONException, as @Throws declares.
            val jsonObject = rx.obj as JSONObject
            RestClient.get().submitTicket(jsonObject.getString("ticket"), jsonObject.getString("randstr")).subscribe({
            }) { e -> if (e is QuavoRiaThrowable) e.printStackTrace() }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateNightMode(rx: RxBusUpdateResult) {
        if (rx.updateType == "updatenightmode") {
            // From API 24 up nothing happens here; onPostResume still recreates on return when the
            // stored mode changed.
            if (Build.VERSION.SDK_INT < 24) recreate()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun autoConvert(rx: RxBusUpdateResult) {
        if (rx.updateType == "AUTO_CONVERT_COUPON") {
            // An empty id is sent when no user is logged in; the token in the reply is stored as
            // collegeToken before the coupon call, and a null token skips that call.
            RestClient.get().automaticLogin(UserSessionCache.getLoginUserInfo()?.hanukkahUserId ?: "").subscribe({
                val token = it?.token
                if (token != null) {
                    PreferencesUtils.setPreference(this, "collegeToken", token)
                    RestClient.get().autoConvertCoupon().subscribe({
                    }) { e -> e.printStackTrace() }
                }
            }) { e -> e.printStackTrace() }
        }
    }

    private fun openPendingTarget(nav: Int) {
        when (nav) {
            // 9 opens PlatformCommonWebActivity and 10 CourseDetailActivity with the url; any
            // other value does nothing.
            9 -> pendingTarget?.let { PlatformCommonWebActivity.start(this, it) }
            10 -> pendingTarget?.let { CourseDetailActivity.start(this, it) }
        }
    }

    override fun onTipsClick() {
        // Clearing appFirstStart stops showPrivacyPolicyIfFirstStart from prompting again; the
        // user guide is then shown over the tab host.
        PreferencesUtils.setPreference(applicationContext, "appFirstStart", false)
        tipsDialog?.dismiss()
        val guide = WeakReference(this).get()
        if (guide != null) {
            UserGuideHelper.showGuide(guide, binding.tabHost)
        }
    }
}
