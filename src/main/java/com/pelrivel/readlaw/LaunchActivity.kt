/*
 * Runs the splash screen. The first launch of a given app version shows a privacy dialog, and both
 * of its buttons continue into init(); later launches of that version go straight to init().
 * init() starts background requests for update info, the launch picture, the user type, a token
 * refresh and the provinces, then posts openNextScreen() two seconds later on uiHandler.
 * openNextScreen() picks LaunchAdActivity or MainActivity and finishes this activity. The launch
 * settings fetched in one run are saved to preferences, and init() reads them right after starting
 * that request, so the picture shown normally comes from an earlier run.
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
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.jpush.android.api.JPushInterface

import college.LiveAt8Activity
import college.home.CourseSearchActivity
import college.utils.NetWatchdogHolder

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.microquation.linkedme.android.LinkedME
import com.quavoria.core.UserSessionCache
import com.quavoria.core.BaseActivity
import com.quavoria.core.WSConstant
import com.quavoria.core.UrlConstant
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.user.WebViewActivity
import com.quavoria.util.PreferencesUtils
import extension.getVersionName

class LaunchActivity : BaseActivity() {

    /**
     * Copied from the per-version "whatsNew" preference in onCreate; true means the privacy dialog
     * was already agreed to for this version.
     */
    private var hasShowWhatsNew = false
    /**
     * Main-looper handler shared by the delayed openNextScreen() and the province retries, so one
     * removeCallbacksAndMessages(null) in onDestroy cancels both.
     */
    val uiHandler = Handler(Looper.getMainLooper())


    // 检查用户类型
    private fun checkUserType() {
        // Cleared first so no earlier legal info survives a failed or unsuccessful check, because
        // LegalUserSaver stores a reply only when it reports success. Without a logged-in user
        // nothing is requested and the value stays null.
        UserSessionCache.setLegalUserInfo(null)
        var userInfo = UserSessionCache.getLoginUserInfo()
        if (userInfo != null){
            RestClient.get().checkUserById(userInfo.hanukkahUserId).subscribe(LegalUserSaver, UserCheckErrorLogger)
        }

    }

    private fun init() {
        WSConstant.Companion.initialize(this)
        loadLaunchPicture()


        // 检查更新
        RestClient.get().appUpdateInfo().subscribe(PlatformSaver, ErrorPrinter)
        RestClient.get().vLogin().subscribe(NoOpObjectAction, NoOpErrorAction)

        // check user type
        checkUserType()

        // Read right after loadLaunchPicture() starts its request, so this normally reflects what
        // an earlier launch saved; the default false keeps the bundled layout.
        val showOnline = PreferencesUtils.getPreferenceBoolean(applicationContext, "showOnlineLaunce", false)
        if (showOnline) {
            val url = PreferencesUtils.getStringPreference(applicationContext, "launchUrl")
            val webUrl = PreferencesUtils.getStringPreference(applicationContext, "webUrl")

            // loadLaunchPicture() pre-downloads this url at its original size, so on a later run
            // Glide can serve it from its cache.
            Glide.with(this).load(url).into(findViewById<ImageView>(R.id.launch))

            // The bundled logo, logo text and background are hidden so only the online picture
            // shows.
            val moveLogo = findViewById<ImageView>(R.id.move_logo)
            moveLogo.visibility = View.GONE
            val logoTxt = findViewById<ImageView>(R.id.logo_txt)
            logoTxt.visibility = View.GONE
            val imgBgLaunch = findViewById<ImageView>(R.id.img_bg_launch)
            imgBgLaunch.visibility = View.GONE
            val launchImg = findViewById<ImageView>(R.id.launch)
            launchImg.setOnClickListener(
                DelayedWebViewOpener(
                    this@LaunchActivity,
                    webUrl
                )
            )


            // Both branches wait the same 2000 ms before leaving; the online picture only changes
            // what is shown in the meantime.
            uiHandler.postDelayed({ openNextScreen() }, 2000)
        } else {
            uiHandler.postDelayed({ openNextScreen() }, 2000)
        }

        val appLinkIntent = intent
        val appLinkData = appLinkIntent.data

        // refresh token when a user is logged in
        val token = UserSessionCache.getLoginUserInfo()
        if (token != null) {
            // Done only when a login exists, since otherwise there is no token to refresh.
            RestClient.get().refreshToken().subscribe(LoginUserSaver, QuavoRiaErrorLogger)
        }

        loadProvinces()
    }

    private fun loadLaunchPicture() {
        // Saves the server's launch settings for a later launch rather than changing this screen.
        // A null info leaves the old preferences in place, and errors are dropped by
        // SilentErrorHandler.
        RestClient.get().launchPicture("Android").subscribe({ info ->
            if (info != null) {
                PreferencesUtils.setPreference(
                    applicationContext,
                    "showOnlineLaunce",
                    info.showOnline
                )
                PreferencesUtils.setPreference(
                    applicationContext,
                    "launchUrl",
                    info.pictureUrl ?: ""
                )
                PreferencesUtils.setPreference(applicationContext, "webUrl", info.webUrl ?: "")
                // Only a non-empty url is pre-downloaded into Glide's cache; nothing is displayed
                // here.
                if (!TextUtils.isEmpty(info.pictureUrl)) {
                    Glide.with(this@LaunchActivity).load(info.pictureUrl)
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                }
            }
        }, SilentErrorHandler)
    }

    //Android 8.0 以上动态创建快捷方式
    private fun createShortcuts() {
        // ShortcutManager exists only from API 26 (O); below that no shortcut is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //获得ShortcutManager对象
            val shortcutManager =
                getSystemService(ShortcutManager::class.java)
            //创建一个意图，点击快捷方式后要打开的地址
            val intent1 = Intent(this, LiveAt8Activity::class.java)
            intent1.action = Intent.ACTION_VIEW
            val intent2 =
                Intent(this, CourseSearchActivity::class.java)
            intent2.action = Intent.ACTION_VIEW
            // The ids "id1" and "id2" identify the shortcuts, and assigning dynamicShortcuts
            // replaces the whole dynamic list, so running this again does not add duplicates.
            val shortcutInfo1 =
                ShortcutInfo.Builder(this, "id1") //快捷标识id
                    .setShortLabel("示例晚8点") //短标题
                    .setLongLabel("示例晚8点") //长标题
                    .setIcon(
                        Icon.createWithResource(
                            this,
                            R.drawable.ic_launcher
                        )
                    ) //快捷方式图标
                    .setIntent(intent1) //要启动的页面
                    .build()
            val shortcutInfo2 =
                ShortcutInfo.Builder(this, "id2")
                    .setShortLabel("课程搜索")
                    .setLongLabel("课程搜索")
                    .setIcon(
                        Icon.createWithResource(
                            this,
                            R.drawable.ic_launcher
                        )
                    )
                    .setIntent(intent2)
                    .build()
            //设置动态快捷方式
            shortcutManager.dynamicShortcuts = listOf(
                shortcutInfo1,
                shortcutInfo2
            )
        }
    }

    /**
     * Retries every 1000 * 10 = 10000 ms after each failure, with no limit while the activity
     * lives. onDestroy clears pending retries, and a failure after it posts none. A success does
     * nothing with the result.
     */
    private fun loadProvinces() {
        RestClient.get().provinces().subscribe({
        }, { e ->
            if (!isDestroyed) {
                uiHandler.postDelayed({ loadProvinces() }, (1000 * 10).toLong())
            }
            // Only QuavoRiaThrowable is printed. Other errors are retried silently.
            if (e is QuavoRiaThrowable) {
                e.printStackTrace()
            }
        })
    }

    private fun initJPush() {
        // 极光推送的debug
        JPushInterface.setDebugMode(false)

        // 极光推送初始化
        JPushInterface.init(this)

        // 注册 ID 保存在 UMENG_PUSH_TOKEN 键下
        val uniqueToken = JPushInterface.getRegistrationID(this)
        // The registration ID is stored only when JPush returns one; a null leaves any earlier
        // value unchanged.
        if (uniqueToken != null) {
            PreferencesUtils.setPreference(
                this@LaunchActivity,
                "UMENG_PUSH_TOKEN",
                uniqueToken
            )
        }
    }

    private fun showPrivacyPolicyDialog() {
        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(this@LaunchActivity)

        val dialogView: View = LayoutInflater.from(this)
            .inflate(R.layout.dialog_home_privacy_policy, null, false)

        val autoContent: TextView = dialogView.findViewById(R.id.autoContent)

        // Each piece gets a span over its whole length, 15 characters here. setSpan throws if the
        // end index exceeds the string length, so changing the text means changing the number too.
        val spannableString = SpannableString("我们依据相关法律法规要求制订了")
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.default_content_color
                )
            ),
            0, 15,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        autoContent.append(spannableString)

        // 14 characters from 《 to 》, all coloured main_blue.
        val spannableStringTwo = SpannableString("《示例律师平台用户服务协议》")
        spannableStringTwo.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.main_blue)), 0, 14,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The click span covers the same 0..14 range, so tapping anywhere in the title opens the
        // agreement page.
        spannableStringTwo.setSpan(LinkSpan(View.OnClickListener {
            WebViewActivity.start(
                this@LaunchActivity,
                "示例律师平台用户服务协议",
                UrlConstant.agreementUrl
            )
        }), 0, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        autoContent.append(spannableStringTwo)

        val spannableStringThree = SpannableString("和")
        spannableStringThree.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.default_content_color
                )
            ),
            0, 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        autoContent.append(spannableStringThree)

        // 19 characters from 《 to 》, with the same range used for both the colour and the click.
        val spannableStringFour = SpannableString("《示例律师平台个人信息及隐私保护政策》")
        spannableStringFour.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.main_blue)), 0, 19,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableStringFour.setSpan(LinkSpan(View.OnClickListener {
            WebViewActivity.start(
                this@LaunchActivity,
                "示例律师平台个人信息及隐私保护政策",
                UrlConstant.privacyUrl
            )
        }), 0, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        autoContent.append(spannableStringFour)

        // 39 characters, counting the full-width punctuation.
        val spannableStringFive = SpannableString("，请您在点击同意前仔细阅读并充分理解相关条款，尤其是以加粗进行标识的重要条款。")
        spannableStringFive.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.default_content_color
                )
            ),
            0, 39,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        autoContent.append(spannableStringFive)

        // Appended as plain text, so these lines keep the TextView's own colour and have no links,
        // even where a title is repeated.
        autoContent.append("\n为便于您理解《示例律师平台个人信息及隐私保护政策》，特向您说明如下：\n" +
                "1.为向您提供相关基本业务功能，我们会收集、处理您必要的个人信息。您可以通过查看《示例律师平台个人信息及隐私保护政策》来简便快捷地了解我们可能收集、使用您的个人信息情况；\n" +
                "2.为了保障软件的安全运行和账户安全，我们会申请收集您的设备信息、IP地址；\n" +
                "3.上传或拍摄图片、视频，需要使用您的存储、相机权限；\n" +
                "4，我们会采取业界先进的安全措施保护您的信息安全；\n" +
                "5.未经您同意，我们不会从第三方获取、共享或向其提供您的信息；\n" +
                "6.您可以查询、更正、删除、撤回授权您的个人信息，我们也提供账户注销渠道。\n" +
                "如您对以上协议有任何疑问，您可以通过以上协议中披露的联系方式与我们取得联系。如您同意以上协议内容，请点击“同意”并开始使用我们的产品和服务！")

        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, and
        // the two titles would not open anything.
        autoContent.movementMethod = LinkMovementMethod.getInstance()

        val btnAgree: Button = dialogView.findViewById(R.id.btnAgree)
        val exitApp: TextView = dialogView.findViewById(R.id.exitApp)

        dialogBuilder.setView(dialogView)
        // Not cancelable, so back or an outside touch cannot close it, and one of the two buttons
        // must be used.
        dialogBuilder.setCancelable(false)
        val dialog = dialogBuilder.create()

        // Agreeing continues into init() and stores the per-version key, so later launches of this
        // version skip the dialog; "agree_privacy" is saved as well.
        btnAgree.setOnClickListener {
            init()
            App.Companion.getInstance().onPrivacyAgreed()
            // Must be built exactly as in onCreate, or the dialog would show again on every
            // launch.
            val key = "whatsNew" + getVersionName()
            PreferencesUtils.setPreference(this@LaunchActivity, key, true)
            PreferencesUtils.setPreference(this, "agree_privacy", true)
            com.meituan.android.walle.WalleChannelReader.getChannel(this)
            LinkedME.getInstance().setPrivacyStatus(true)
            NetWatchdogHolder.netWatchdog.startWatch()
            dialog?.dismiss()
        }

        // Declining still runs init() and opens the app, but stores no key, so the dialog returns
        // on the next launch.
        exitApp.setOnClickListener {
            init()
            App.Companion.getInstance().onPrivacyDeclined()
            LinkedME.getInstance().setPrivacyStatus(false)
            NetWatchdogHolder.netWatchdog.startWatch()
            dialog?.dismiss()
        }


        dialog?.show()
    }

    private fun openNextScreen() {
        // When home event data is present the ad screen comes first; otherwise the app goes
        // straight to MainActivity.
        if (UserSessionCache.getAppHomeEventData() != null) {
            startActivity(Intent(this, LaunchAdActivity::class.java))
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
        // Finishing removes the splash from the back stack, so back from the next screen does not
        // return here.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setStatusBarTransparent()
        super.onCreate(savedInstanceState)
        // No enter animation; zoom_exit is used as the exit animation.
        overridePendingTransition(0, R.anim.zoom_exit)
        setContentView(R.layout.activity_launch)

        // The key includes the version name, so each new version shows the dialog again until it
        // is agreed to; for example, version "3.2.0" uses "whatsNew3.2.0".
        val key = "whatsNew" + getVersionName()
        hasShowWhatsNew = PreferencesUtils.getPreferenceBoolean(applicationContext, key, false)
        if (hasShowWhatsNew) {
            init()
            App.Companion.getInstance().onPrivacyAgreed()
        } else {
            showPrivacyPolicyDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback on uiHandler, both the delayed
        // openNextScreen() and any province retry, so neither runs after the activity is gone.
        uiHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Wraps a View.OnClickListener as a ClickableSpan and implements View.OnClickListener itself,
     * with one onClick serving both.
     */
    class LinkSpan(private val listener: View.OnClickListener) : ClickableSpan(), View.OnClickListener {
        override fun onClick(view: View) {
            listener.onClick(view)
        }

        override fun updateDrawState(ds: TextPaint) {
            // Uses the paint's link colour and removes the default underline.
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }
}
