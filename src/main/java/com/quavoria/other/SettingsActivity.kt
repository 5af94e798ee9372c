/*
 * Builds the settings screen from an inflated view binding, fills it once in initView, and
 * refreshes the login- and role-dependent rows in updateView, which runs both at creation and on
 * every onResume. Most actions are public methods that take a View, the signature Android uses for
 * layout onClick handlers, and each opens another screen, a web page, a dialog or an external
 * intent. The day-night switch, the push checkbox and the agreement links are wired in code
 * instead. Logging out clears cached session objects and several stored preferences, posts an
 * EventBus event, deletes applicant data through a lazily opened Realm, stops two services and
 * finishes the activity after a delay.
 */
package com.quavoria.other

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat

import app.binding.ActivitySettingsBinding

import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UrlConstant
import com.quavoria.core.UserSessionCache
import com.quavoria.core.WSConstant
import com.quavoria.data.LoginUserInfo
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.database.dao.ApplicantDao
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.opportunity.main.MainOpportunitySettingActivity
import com.quavoria.service.ws.FloatViewService
import com.quavoria.service.ws.WebSocketService
import com.quavoria.share.GridSharedBottomSheetDialog
import com.quavoria.user.AccountSettingsActivity
import com.quavoria.user.AvosFeedBackActivity
import com.quavoria.user.ContactUsActivity
import com.quavoria.user.LoginActivity
import com.quavoria.user.PrivacySettingsActivity
import com.quavoria.user.PushNotifyActivity
import com.quavoria.user.WebViewActivity
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.GlideCacheUtil
import com.quavoria.util.LeanCloudCreateConnectUtil
import com.quavoria.util.PreferencesUtils

import io.realm.Realm

import extension.getVersionName

import org.greenrobot.eventbus.EventBus

class SettingsActivity : BaseActivity() {
    /**
     * The Lazy is kept apart from the delegate so onDestroy can test isInitialized and close Realm
     * only if something opened it; reading realm there directly would open an instance just to
     * close it.
     */
    private val realmLazy = lazy { Realm.getDefaultInstance() }
    private val realm: Realm by realmLazy
    /**
     * Assigned in onCreate before initView runs; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivitySettingsBinding


    @SuppressLint("SetTextI18n")
    private fun initView() {
        setUpActionBar(true)
        binding.layoutActionbarNoShadow.barTitleName.visibility = View.VISIBLE
        binding.layoutActionbarNoShadow.barTitleName.text = "设置"

        // updateView sets the push checkbox before setListener attaches its listener, so the
        // initial value is not written back to preferences.
        updateView()
        setListener()
        if (android.os.Build.VERSION.SDK_INT > 19) {
            binding.switchDaynight.setTrackResource(R.drawable.switch_track)
        }

        // With no saved value the default 1 equals AppCompatDelegate.MODE_NIGHT_NO, so the switch
        // starts unchecked. This runs before onCreate attaches the switch listener, so restoring
        // the state does not re-apply the night mode.
        val mode = PreferencesUtils.getPreferenceInt(this@SettingsActivity, "day_night_mode", 1)
        binding.switchDaynight.isChecked = mode == AppCompatDelegate.MODE_NIGHT_YES

        //显示版本号
        val versionCode = this@SettingsActivity.getVersionName()
        binding.txtVersioncode.text = "V$versionCode"
        // The size text is computed once here; cleanCache later overwrites it with a fixed value
        // instead of recomputing it.
        val cacheSize = GlideCacheUtil.getInstance().getCacheSize(this@SettingsActivity)
        binding.txtCacheSize.text = cacheSize

    }

    override fun onResume() {
        super.onResume()

        // The flag is re-read on every resume. gotoFeedbackActivity only hides the dot without
        // clearing the flag, so the dot comes back on the next resume while the stored value is
        // still true.
        val hasLeanCloudMessage = PreferencesUtils.getPreferenceBoolean(this@SettingsActivity, "leancloud_message", false)
        if (hasLeanCloudMessage) {
            binding.dotRed.visibility = View.VISIBLE
        } else {
            binding.dotRed.visibility = View.GONE
        }
        updateView()
    }


    /**
     * Public and called from onResume so the screen reflects a login or logout made on another
     * screen. The push checkbox shows true when its key has never been stored.
     */
    fun updateView() {
        val loginuserInfo = UserSessionCache.loginUserInfo
        binding.checkboxPushArticle.isChecked = PreferencesUtils.getPreferenceBoolean(this@SettingsActivity, WSConstant.getUmengPushSettingKey(), true)
        if (loginuserInfo != null) {//登录提示
            binding.boxSettingUserExit.visibility = View.VISIBLE
            binding.logoutText.text = "退出登录"
            binding.logoutText.setTextColor(Color.parseColor("#FF6666"))
        } else {
            binding.boxSettingUserExit.visibility = View.GONE
            binding.logoutText.text = "立即登录"
            binding.logoutText.setTextColor(ContextCompat.getColor(this@SettingsActivity, R.color.main_blue))
        }

        // A null identity or null userType counts as 0. For example, userType 0 with
        // isCooperationLawyer null hides the row, and userType 1 shows it.
        if ((UserSessionCache.getUserIdentity()?.userType
                        ?: 0) > 0 || UserSessionCache.getUserIdentity()?.isCooperationLawyer == true) {
            binding.lyOpportunity.visibility = View.VISIBLE
        } else {
            binding.lyOpportunity.visibility = View.GONE
        }

    }

    private fun finishActivity(activity: SettingsActivity) {
        activity.finish()
    }

    /**
     * One button serves as both login and logout; isLoggedOut picks the branch, while the button
     * text set in updateView depends on whether loginUserInfo is null.
     */
    fun exitLogin(view: View) {
        if (UserSessionCache.isLoggedOut) {
            LoginActivity.launch(this@SettingsActivity)
        } else {
            updateView()
            LeanCloudCreateConnectUtil.closeConnect()
            UserSessionCache.setUserIdentity(null)
            UserSessionCache.setOnlineConfigs(null)
            UserSessionCache.setLegalUserInfo(null)
            // Clearing this flag keeps the feedback red dot hidden on the next onResume.
            PreferencesUtils.setPreference(this@SettingsActivity, "leancloud_message", false)
            PreferencesUtils.setPreference(this@SettingsActivity, "loginway", "")
            PreferencesUtils.setPreference(this@SettingsActivity, "legalUserInfo", "")
            PreferencesUtils.setPreference(this@SettingsActivity, "collegeToken", "")
            EventBus.getDefault().post(RxBusUpdateResult("message_logout", "logout"))
            // This is usually the first access to realm, so it opens the lazy instance that
            // onDestroy later closes.
            ApplicantDao.deleteApplicantInfo(realm)
            WebSocketService.stop(this@SettingsActivity)
            FloatViewService.stop(this@SettingsActivity)
            // The no-argument Handler binds to the calling thread's looper, which is the main
            // thread here, so the activity finishes about 1.5 seconds later.
            Handler().postDelayed({ finishActivity(this@SettingsActivity) }, 1500)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as content before initView, which reads views
        // through it.
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //初始化视图
        initView()
        val activity = this@SettingsActivity
        // The mode is saved under the same key initView reads, so the switch state is restored on
        // the next launch. setDefaultNightMode applies app-wide, and the EventBus event lets other
        // subscribers react to the change.
        binding.switchDaynight.setOnCheckedChangeListener { _, isChecked ->
            val mode = if (isChecked) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
            PreferencesUtils.setPreference(activity, "day_night_mode", mode)
            AppCompatDelegate.setDefaultNightMode(mode)
            EventBus.getDefault().post(RxBusUpdateResult("updatenightmode", null))
        }
        //进入应用权限处理页
        binding.systemPermission.setOnClickListener {
            val intent = Intent(activity, SystemPermissionActivity::class.java)
            activity.startActivity(intent)
        }

    }

    override fun onDestroy() {
        // isInitialized is checked first so that reading realm cannot trigger a fresh open during
        // destruction.
        if (realmLazy.isInitialized() && !realm.isClosed) {
            realm.close()
        }
        super.onDestroy()
    }

    /**
     * 进入账号管理页
     *
     * @param view
     */
    fun accountSettings(view: View) {
        val intent = Intent(this@SettingsActivity, AccountSettingsActivity::class.java)
        startActivity(intent)
    }

    /**
     * 清理缓存
     *
     * @param view
     */
    fun cleanCache(view: View) {
        // The dialog is created empty, and the custom layout is attached with setView before show.
        // Both buttons dismiss it, and only the clean button clears the image cache and resets the
        // size label.
        val dialog = AlertDialog.Builder(this)
                .create()
        val v = LayoutInflater.from(this@SettingsActivity).inflate(R.layout.setting_cleancache, null)
        val txt_cancel = v.findViewById(R.id.txt_cancel) as TextView
        val txt_clean = v.findViewById(R.id.txt_clean) as TextView
        txt_cancel.setOnClickListener { dialog.dismiss() }
        txt_clean.setOnClickListener {
            GlideCacheUtil.getInstance().clearImageAllCache(this@SettingsActivity)
            binding.txtCacheSize.text = "0.00M"
            dialog.dismiss()
        }
        dialog.setView(v)
        dialog.show()
    }

    /**
     * Despite the name, nothing is toggled here; this only opens the push notification screen.
     */
    fun pushArticleChanged(view: View) {
        val activity = this@SettingsActivity
        val intent = Intent(activity, PushNotifyActivity::class.java)
        activity.startActivity(intent)
    }


    /**
     * 使用帮助
     *
     * @param view
     */
    fun useHelp(view: View) {
        WebViewActivity.start(this@SettingsActivity,
                "示例律师App使用指南", "http://help.lawapp.example/hc_mobile/section/22698")
    }

    /**
     * 刷新token
     */
    private fun pasteToken(view: View) {
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (!clipboardManager.hasPrimaryClip()) {
            Toast.makeText(this@SettingsActivity, "Clipboard is empty", Toast.LENGTH_SHORT).show()
            return
        } else {
            val primaryClip = clipboardManager.primaryClip
            val item = if (primaryClip != null && primaryClip.itemCount > 0) primaryClip.getItemAt(0) else null
            val pasteText = item?.coerceToText(this@SettingsActivity)
            PreferencesUtils.setPreference(App.instance, "user.token", pasteText.toString())

            RestClient.get().refreshToken().subscribe({ loginUserInfo -> saveLoginInfo(loginUserInfo) }) {
                t ->
                FixedToastUtils.show(App.instance, "token")
                // Only QuavoRiaThrowable errors print a stack trace; every failure shows the toast.
                if (t is QuavoRiaThrowable) {
                    t.printStackTrace()
                }
            }
        }
    }

    /**
     * The token returned by refreshToken replaces the stored value, so the preference ends up
     * holding the server's token.
     */
    private fun saveLoginInfo(loginUserInfo: LoginUserInfo) {
        UserSessionCache.setLoginUserInfo(loginUserInfo)

        PreferencesUtils.setPreference(App.instance, "user.token", loginUserInfo.token)
    }

    /**
     * 推送开关、用户服务协议与隐私政策
     */
    fun setListener() {
        val activity = this@SettingsActivity
        // Writes under the same key updateView reads, so the checkbox state survives leaving and
        // re-entering the screen.
        binding.checkboxPushArticle.setOnCheckedChangeListener { _, isChecked ->
            PreferencesUtils.setPreference(activity, WSConstant.getUmengPushSettingKey(), isChecked)
        }
        binding.userAgreement.setOnClickListener {
            WebViewActivity.start(activity, "用户服务协议", UrlConstant.getAgreementUrl())
        }
        binding.userPrivacy.setOnClickListener {
            WebViewActivity.start(activity, "隐私政策", UrlConstant.getPrivacyUrl())
        }
    }

    /**
     * 去评价
     *
     * @param view
     */
    fun ratingApp(view: View) {
        //应用市场的应用详情界面
        val uri = Uri.parse("market://details?id=$packageName")
        // The market scheme needs an installed app that handles it. Without one, startActivity
        // throws ActivityNotFoundException, which is caught below and shown as a toast instead of
        // a crash.
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            FixedToastUtils.show(App.instance, "找不到相关应用")
        }

    }

    /**
     * 推荐给朋友
     *
     * @param view
     */
    fun recommend(view: View) {
        GridSharedBottomSheetDialog.showBottom(this@SettingsActivity, 1, null, null, null)
    }

    /**
     * 律师导航
     *
     * @param view
     */
    fun gotoNavigationActivity(view: View) {
        // The page address is the VICTORY_URL of a newly constructed RestClient with "/websites"
        // appended. The page title comes from a string resource.
        WebViewActivity.start(this@SettingsActivity, this@SettingsActivity.getString(R.string.lawer_navigation), RestClient().VICTORY_URL + "/websites")
    }

    /**
     * 机会设置
     */
    fun gotoOpportunityActivity(view: View) {
        val activity = this@SettingsActivity
        MainOpportunitySettingActivity.start(activity, 1)
    }

    /**
     * 设置隐私
     */
    fun gotoSetingprivacyActivity(view: View) {
        startActivity(Intent(this@SettingsActivity, PrivacySettingsActivity::class.java))
    }

    /**
     * 联系我们
     *
     * @param view
     */
    fun gotoContactUsActivity(view: View) {
        startActivity(Intent(this@SettingsActivity, ContactUsActivity::class.java))
    }

    /**
     * 进入意见反馈页处理页
     *
     * @param view
     */
    fun gotoFeedbackActivity(view: View) {
        // The dot is hidden immediately, but the stored flag checked in onResume is left
        // unchanged.
        binding.dotRed.visibility = View.GONE
        val intent = Intent(this@SettingsActivity, AvosFeedBackActivity::class.java)
        startActivity(intent)
    }

}
