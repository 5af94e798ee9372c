/*
 * Runs the app's launch screen: on first start for each app version it shows a non-cancelable
 * privacy-consent dialog, and once consent exists it starts background network calls and forwards
 * to the next screen after a delay. Consent, either saved or just given, leads to init() followed
 * by App.instance.initAll(). init() fires several independent requests whose results land in
 * UserSessionCache or preferences. It then schedules launchNextScreen() on a main-thread handler.
 * That handler is shared by the delayed switch, the launch-picture click and the province retry
 * chain, so onDestroy can cancel all three at once.
 */
package com.pelrivel.readlaw

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.binding.ActivityLaunchBinding
import college.LiveAt8Activity
import college.home.CourseSearchActivity
import college.utils.NetWatchdogHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.meituan.android.walle.WalleChannelReader
import com.microquation.linkedme.android.LinkedME
import com.quavoria.common.BasicWebViewActivity
import com.quavoria.core.UrlConstant
import com.quavoria.core.UserSessionCache
import com.quavoria.core.WSConstant
import com.quavoria.data.LaunchPictureInfo
import com.quavoria.data.LegalUserInfo
import com.quavoria.data.LoginUserInfo
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.user.WebViewActivity
import com.quavoria.util.PreferencesUtils
import extension.getVersionName

class WsLauncher : AppCompatActivity() {

    /**
     * Main-looper handler, so every posted callback runs on the UI thread and can start activities
     * directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var whatsNewShown = false
    private lateinit var binding: ActivityLaunchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces the transition animation with no enter animation and the zoom_exit resource as
        // the exit animation.
        overridePendingTransition(0, R.anim.zoom_exit)
        binding = ActivityLaunchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The privacy dialog is shown until the user has agreed for this app version
        whatsNewShown = PreferencesUtils.getPreferenceBoolean(applicationContext, "whatsNew" + getVersionName(), false)
        // The key includes the version name, so a new version brings the dialog back even after an
        // earlier agreement.
        if (whatsNewShown) {
            init()
            App.instance.initAll()
        } else {
            showPrivacyDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears every pending callback: the delayed screen switch and the province retry chain.
        // Nothing fires after the activity is gone.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * None of these requests is awaited; the screen switch depends only on the 2000 ms timer or a
     * tap, not on any response arriving.
     */
    private fun init() {
        WSConstant.initDeviceInfo(this)
        loadLaunchPicture()
        RestClient.get().appUpdateInfo().subscribe({ UserSessionCache.platform = it }, {
            it.printStackTrace()
        })
        // Both the result and any error are discarded.
        RestClient.get().vLogin().subscribe({}, {
        })
        checkUserLogin()

        // The flag and URLs come from preferences written by an earlier loadLaunchPicture
        // response, not the one just started above; with no stored value the flag defaults to
        // false and the default 2000 ms path runs.
        if (PreferencesUtils.getPreferenceBoolean(applicationContext, "showOnlineLaunce", false)) {
            val url = PreferencesUtils.getStringPreference(applicationContext, "launchUrl")
            val webUrl = PreferencesUtils.getStringPreference(applicationContext, "webUrl")
            Glide.with(this)
                .load(url)
                .into(binding.launch)
            binding.moveLogo.visibility = View.GONE
            binding.logoTxt.visibility = View.GONE
            binding.imgBgLaunch.visibility = View.GONE
            // Removing pending callbacks before launching keeps the delayed task from calling
            // launchNextScreen a second time. The web view is started after the next screen, so it
            // opens on top of it.
            binding.launch.setOnClickListener {
                handler.removeCallbacksAndMessages(null)
                launchNextScreen()
                WebViewActivity.start(this@WsLauncher, null, webUrl)
            }
            handler.postDelayed({
                launchNextScreen()
            }, 2000)
        } else {
            handler.postDelayed({
                launchNextScreen()
            }, 2000)
        }

        if (intent.data != null) {
            intent.data
        }
        if (UserSessionCache.loginUserInfo != null) {
            // The refreshed login info is ignored here; only QuavoRiaThrowable errors are printed.
            RestClient.get().refreshToken().subscribe({ loginInfo: LoginUserInfo? -> }) { throwable -> if (throwable is QuavoRiaThrowable) throwable.printStackTrace() }
        }
        loadProvinces()
    }

    private fun checkUserLogin() {
        // Cleared first so a stale value from a previous session never survives. It is set again
        // only when the server reports success, so on a failed or unsuccessful check it stays
        // null.
        UserSessionCache.legalUserInfo = null
        val loginUserInfo = UserSessionCache.loginUserInfo
        if (loginUserInfo != null) {
            RestClient.get().checkUserById(loginUserInfo.hanukkahUserId).subscribe({ legalUserInfo: LegalUserInfo? ->
                if (legalUserInfo != null && legalUserInfo.isSuccess) {
                    UserSessionCache.legalUserInfo = legalUserInfo
                }
            }) { throwable -> if (throwable is QuavoRiaThrowable) throwable.printStackTrace() }
        }
    }

    private fun loadLaunchPicture() {
        // The response is stored for the next launch. Null URLs are saved as empty strings so the
        // string preferences are always written.
        RestClient.get().launchPicture("Android").subscribe({ launchPictureInfo: LaunchPictureInfo? ->
            if (launchPictureInfo != null) {
                PreferencesUtils.setPreference(applicationContext, "showOnlineLaunce", launchPictureInfo.showOnline)
                PreferencesUtils.setPreference(applicationContext, "launchUrl", launchPictureInfo.pictureUrl ?: "")
                PreferencesUtils.setPreference(applicationContext, "webUrl", launchPictureInfo.webUrl ?: "")
                if (!TextUtils.isEmpty(launchPictureInfo.pictureUrl)) {
                    // downloadOnly at original size warms Glide's cache, so the Glide load in
                    // init() on a later launch can show the picture without waiting for the
                    // network.
                    Glide.with(this@WsLauncher)
                        .load(launchPictureInfo.pictureUrl)
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                }
            }
        }, { throwable -> })
    }

    private fun loadProvinces() {
        // On success the response is ignored here. On error the method re-posts itself every 10000
        // ms with no retry limit. The chain stops only when the activity is destroyed or a request
        // succeeds.
        RestClient.get().provinces().subscribe({ }, { throwable ->
            // Retry after 10 seconds on failure
            if (!isDestroyed) {
                handler.postDelayed({ loadProvinces() }, 10000)
            }
            if (throwable is QuavoRiaThrowable) {
                throwable.printStackTrace()
            }
        })
    }

    private fun showPrivacyDialog() {
        val dialogBuilder = AlertDialog.Builder(this)

        val view = LayoutInflater.from(this).inflate(R.layout.dialog_home_privacy_policy, null, false)

        val autoContent: TextView = view.findViewById(R.id.autoContent)
        val spannableString = SpannableString("我们将严格按照根据国家法律法规政策制定的")

        // Each span runs from 0 to the full length of its string; for example this sentence has 20
        // characters and the first bracketed title has 12. An end index past the string length
        // makes setSpan throw, so the numbers must change with the text.
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.default_content_color)), 0, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        autoContent.append(spannableString)

        val spannableString1 = SpannableString("《示例平台用户服务协议》")
        spannableString1.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.main_blue)), 0, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Each title gets both a colour span and a click span over the same range, so the whole
        // bracketed title is tappable.
        spannableString1.setSpan(ListenerClickableSpan(View.OnClickListener {
            val url: String = UrlConstant.agreementUrl
            Log.d("test_userAgreementUrl", url)
            BasicWebViewActivity.start(this@WsLauncher, "示例平台用户服务协议", url)
        }), 0, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        autoContent.append(spannableString1)

        val spannableString2 = SpannableString("和")
        spannableString2.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.default_content_color)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        autoContent.append(spannableString2)

        val spannableString3 = SpannableString("《示例平台个人信息及隐私保护政策》")
        spannableString3.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.main_blue)), 0, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString3.setSpan(ListenerClickableSpan(View.OnClickListener {
            val url: String = UrlConstant.privacyUrl
            Log.d("test_privacyUrl", url)
            BasicWebViewActivity.start(this@WsLauncher, "示例平台个人信息及隐私保护政策", url)
        }), 0, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        autoContent.append(spannableString3)

        val spannableString4 = SpannableString("向您提供服务并保护您的个人信息，若您不同意相关条款，将影响您使用示例。请您仔细阅读并充分理解相关条款。\n\n点击\"同意并开始使用\"按钮代表您已阅读并同意以上《示例平台用户服务协议》、《示例平台个人信息及隐私保护政策》和以下约定：")
        spannableString4.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.default_content_color)), 0, 113, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        autoContent.append(spannableString4)

        autoContent.append("\n\n")
        autoContent.append("1.为向您提供浏览文章、观看视频等业务功能，我们会在您注册账户后收集、处理您必要的个人信息，包括昵称、姓名、手机号等。您可以通过查看《示例平台个人信息及隐私保护政策》来详细了解我们可能收集、使用您的个人信息情况；\n\n")
        autoContent.append("2.为了保障应用的安全运行和账户安全，我们会申请系统权限，收集您的设备信息、IP地址；\n\n")
        autoContent.append("3. 为了让您获取最新资讯和及时了解案件协作进度，我们需要使用APP后台自启动权限和第三方SDK来推送通知（您可在手机系统设置中关闭通知权限）；\n\n")
        autoContent.append("4.上传或拍摄图片、视频，需要使用您的系统存储、相机权限；\n\n")
        autoContent.append("5.未经您同意，我们不会从第三方获取、共享或向其提供您的信息；\n\n")
        autoContent.append("6.您可以查询、更正、删除、撤回授权您的个人信息，我们提供账户注销渠道。\n\n")
        autoContent.append("7.您随时可在\"我的\"页面右上角点击设置图标，进入\"系统权限管理\"菜单查看与管理示例的系统权限。\n\n")
        autoContent.append("如您对以上协议有任何疑问，您可以通过协议中披露的联系方式向我们咨询或提出异议。\n")

        // Without LinkMovementMethod the TextView does not send touches to ClickableSpans, and the
        // two titles would not open their pages.
        autoContent.movementMethod = LinkMovementMethod.getInstance()

        val btnAgree: Button = view.findViewById(R.id.btnAgree)
        val exitApp: TextView = view.findViewById(R.id.exitApp)

        dialogBuilder.setView(view)
        // Non-cancelable, so back or an outside tap cannot close the dialog; only the two buttons
        // leave it.
        dialogBuilder.setCancelable(false)

        val alertDialog = dialogBuilder.create()

        // init and initAll run before the agreement flags are saved. The flags only matter on the
        // next launch, where onCreate reads the version-keyed key.
        btnAgree.setOnClickListener(View.OnClickListener {
            init()
            App.instance.initAll()
            val whatsNew = "whatsNew" + getVersionName()
            PreferencesUtils.setPreference(this@WsLauncher, whatsNew, true)
            PreferencesUtils.setPreference(this@WsLauncher, "agree_privacy", true)

            // The channel value returned here is not kept.
            WalleChannelReader.getChannel(this@WsLauncher)

            LinkedME.getInstance().setPrivacyStatus(true)

            val netWatchdog = NetWatchdogHolder.netWatchdog
            netWatchdog.startWatch()
            alertDialog?.dismiss()
        })

        exitApp.setOnClickListener(View.OnClickListener {
            // Ends the whole process at once, not just this activity, so no onDestroy cleanup
            // runs.
            System.exit(0)
        })

        alertDialog?.show()
    }

    /**
     * Sends span clicks to a plain View.OnClickListener, so a lambda can handle link taps.
     */
    class ListenerClickableSpan(listener: View.OnClickListener) : ClickableSpan(), View.OnClickListener {
        private val listener: View.OnClickListener = listener

        override fun onClick(v: View) {
            listener.onClick(v)
        }

        /**
         * Draws the text in the paint's link colour without an underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText=false
        }
    }

    private fun setupShortcuts() {
        // Dynamic shortcuts need API 26 (O); on older versions this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val shortcutManager: ShortcutManager = getSystemService(ShortcutManager::class.java)
            val liveAt8Intent = Intent(this, LiveAt8Activity::class.java)
            liveAt8Intent.action = Intent.ACTION_VIEW
            val courseSearchIntent = Intent(this, CourseSearchActivity::class.java)
            courseSearchIntent.action = Intent.ACTION_VIEW

            val id1 = ShortcutInfo.Builder(this, "id1")
                .setShortLabel("示例晚8点")
                .setLongLabel("示例晚8点")
                .setIcon(Icon.createWithResource(this, R.drawable.ic_launcher))
                .setIntent(liveAt8Intent)
                .build()

            val id2 = ShortcutInfo.Builder(this, "id2")
                .setShortLabel("课程搜索")
                .setLongLabel("课程搜索")
                .setIcon(Icon.createWithResource(this, R.drawable.ic_launcher))
                .setIntent(courseSearchIntent)
                .build()

            // Assigning the list replaces every existing dynamic shortcut with these two, keyed by
            // the ids "id1" and "id2".
            shortcutManager.dynamicShortcuts = listOf(id1, id2)
        }
    }

    private fun launchNextScreen() {
        // A non-null appHomeEventData sends the user to the ad screen; otherwise MainActivity
        // opens.
        if (UserSessionCache.appHomeEventData != null) {
            val intent = Intent(this@WsLauncher, LaunchAdActivity::class.java)
            startActivity(intent)
        } else {
            val intent = Intent(this@WsLauncher, MainActivity::class.java)
            startActivity(intent)
        }
        // finish removes the launcher from the back stack, so back from the next screen does not
        // return here.
        finish()
    }
}
