/*
 * A FrameLayout that wraps a NestedWebView to show a judgement's server-rendered page and passes
 * actions from that page back to native screens. Every constructor runs initWebView, which
 * configures the web view, registers a JavaScript bridge, and reads the saved day/night mode.
 * attachActivity must be given a JudgementDetailWebActivity before the page loads; the progress
 * bar, filter conditions, entry animation and claim request all go through that activity.
 * loadJudgementPage disables the given button until onPageFinished enables it again. Link taps
 * never navigate inside the web view: "changeowner" links are parsed into a lawyer record for
 * handleLawyerAction, and all other links go to MatchUrlUtils.
 */
package com.quavoria.hanukkah.judgement.detail.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Build
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.UserSessionCache
import com.quavoria.data.FullJudgementInfo
import com.quavoria.data.LawyerInfo
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.hanukkah.judgement.detail.ChangeProfileActivity
import com.quavoria.hanukkah.judgement.detail.JudgementDetailWebActivity
import com.quavoria.hanukkah.profile.detail.ProfileDetailWebActivity
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.CommonUtils
import com.quavoria.util.DialogUtil
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.MatchUrlUtils
import com.quavoria.util.PreferencesUtils
import com.quavoria.widget.NestedWebView
import college.utils.NativeRouter
import kotlin.properties.Delegates
import org.greenrobot.eventbus.EventBus

@SuppressLint("SetJavaScriptEnabled")
class JudgementDetailView : FrameLayout {
    /**
     * Assigned in initWebView from every constructor, so it is set before any other method can
     * touch it.
     */
    var contentWebView: NestedWebView by Delegates.notNull()
    /**
     * Not assigned in this class; it supplies the title in the claim dialog and the judgement id
     * sent to ChangeProfileActivity.
     */
    var centerJudgementInfos: FullJudgementInfo? = null

    /**
     * Null until attachActivity is called; JsBridge.profileDetail uses it with !!, so that
     * callback needs it set.
     */
    private var activity: JudgementDetailWebActivity? = null

    var conditions: String? = null
    /**
     * Held so onPageFinished can enable the button again after the page loads.
     */
    var btn: Button? = null
    var currentJudgementId: String? = null

    /**
     * Read once in initWebView with a default of 1 and appended to every page URL as the dayNight
     * parameter.
     */
    private var dayNightMode: Int? = null
    var headerMap: HashMap<String, String> = HashMap()
    constructor(context: Context) : super(context) {
        initWebView()
    }

    /**
     * The cast throws ClassCastException if any other Activity type is passed.
     */
    fun attachActivity(activity: Activity) {
        this.activity = activity as JudgementDetailWebActivity
    }

    fun loadJudgementPage(judgementId: String?, button: Button?) {
        btn = button
        button?.isEnabled = false
        // The activity's conditions string is placed directly before "dayNight=", so it needs its
        // own trailing "&" when it is non-empty; for example, id "42", conditions "a=1&" and mode
        // 1 give ".../judgements/judgement/42/page?a=1&dayNight=1".
        contentWebView.loadUrl(RestClient.get().HANUKKAH_URL+"judgements/judgement/"+judgementId+"/page?"+(activity?.conditions) + "dayNight="+dayNightMode, CommonUtils.addHeader())
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initWebView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initWebView()
    }

    private fun initWebView() {
        contentWebView = NestedWebView(context)
        contentWebView.id = R.id.contentWebView
        contentWebView.setBackgroundColor(ContextCompat.getColor(context, R.color.main_background))
        contentWebView.settings.domStorageEnabled = true
        contentWebView.settings.allowContentAccess = true
        contentWebView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        contentWebView.settings.useWideViewPort = true //将图片调整到适合webview的大小
        contentWebView.settings.loadWithOverviewMode = true // 缩放至屏幕的大小
        contentWebView.settings.setSupportZoom(true) //支持缩放
        contentWebView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN //支持内容重新布局
        contentWebView.settings.loadWithOverviewMode = true
        contentWebView.settings.javaScriptEnabled = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            contentWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        // The page reaches the bridge as the JavaScript object "onClick", for example by calling
        // onClick.profileDetail(id).
        contentWebView.addJavascriptInterface(JsBridge(), "onClick")
        addView(contentWebView)
        dayNightMode = PreferencesUtils.getPreferenceInt(context, "day_night_mode", 1)
        contentWebView.webChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The bar is made visible on every progress callback and hidden only when progress
                // reaches 100.
                activity?.progressBar?.visibility = View.VISIBLE
                activity?.progressBar?.progress = newProgress
                if (newProgress == 100) {
                    activity?.progressBar?.visibility = View.GONE
                }
            }
        }

        contentWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // A stored size of 0, which is also the default, leaves the page's own font size;
                // for example, 1.5 becomes "15.0px" and is passed to the page's changeFontSize
                // function.
                val getFontSize = PreferencesUtils.getPreferenceFloat(context, "fontsize", 0f)

                if (getFontSize > 0) {
                    val changeFontSize = (10 * getFontSize).toString() + "px"
                    contentWebView.loadUrl("""javascript:(changeFontSize('$changeFontSize'))""")
                }
                btn?.isEnabled = true
                // The activity's animation starts 200 ms after the page finishes loading, not
                // immediately.
                Handler().postDelayed(Runnable {
                    activity?.showAnimation()
                }, 200)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Any certificate error stops the load, so the page is not shown.
                handler?.cancel()//证书校验失败时取消加载
            }

            // This returns true for every URL, including null, so the web view itself never
            // navigates and each tapped link is handled only by the branches below.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {


                if (url != null) {
                    if (url.contains("changeowner")) {
                        // The lawyer record arrives as an encoded JSON query parameter; it is
                        // decoded, parsed with Gson, and acted on only when a status parameter is
                        // also present.
                        val urlParams = CommonUtils.getUrlParams(url)
                        val status = urlParams["status"]
                        val lawyerInfoStr = urlParams["lawyerInfo"]
                        if (lawyerInfoStr != null) {
                            val decodeStr = CommonUtils.deCodeString(lawyerInfoStr)
                            val lawyerInfo = Gson().fromJson(decodeStr, LawyerInfo::class.java)
                            status?.let { handleLawyerAction(status.toInt(), lawyerInfo) }
                        }

                    } else {
                        MatchUrlUtils.urlRouter(context, url, "judgement", null)
                    }
                }
                return true
            }
        }

    }

    /**
     * Login is checked before any action; status 1 asks to confirm and then sends a claim, status
     * 2 opens profile editing, and any other status is ignored.
     */
    private fun handleLawyerAction(status: Int, lawyerInfo: LawyerInfo) {
        if (UserSessionCache.getLoginUserInfo() == null) {
            NativeRouter.openLogin(context)
            return
        }
        when (status) {
            1 -> {
                DialogUtil.createDialog(context
                        , "认领案例"
                        , "确定认领《${centerJudgementInfos?.title}》吗？"
                        , "确定"
                        , "取消"
                        , { _, _ ->
                    RestClient.get().claimJudgement(activity?.currentJudgementId, lawyerInfo.name, lawyerInfo.lawFirm)
                            .subscribe({
                                FixedToastUtils.show(App.getInstance(), "已认领,请等待审核")
                                // Posts an "updatebuttontext" event with the lawyer's profile id
                                // so that EventBus subscribers can update their buttons after a
                                // claim.
                                EventBus.getDefault().post(RxBusUpdateResult("updatebuttontext", lawyerInfo.profileId))
                            }, {
                                if (it is QuavoRiaThrowable) {
                                    FixedToastUtils.show(App.getInstance(), it.msg)
                                    it.printStackTrace()
                                }
                            })
                }
                        , { _, _ ->
                })
            }
            2 -> {
                val intent = Intent(context, ChangeProfileActivity::class.java)
                // The parsed lawyer record is turned back into JSON because the intent only
                // carries it as a string extra.
                intent.putExtra("lawyerInfo", Gson().toJson(lawyerInfo))
                intent.putExtra("judgementId", centerJudgementInfos?.id)
                context.startActivity(intent)
            }
        }
    }

    inner class JsBridge {
        @JavascriptInterface fun profileDetail(profileId: String) {
            ProfileDetailWebActivity.start(activity!!, profileId)
        }
    }
}
