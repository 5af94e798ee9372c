/*
 * Hosts one WebView page. Its URL, title, app bar visibility and status bar colour arrive as
 * intent extras written by the companion launch helpers. onCreate reads those extras. initWebView
 * then sets up the bar and the WebView, installs a chrome client that shows load progress and sets
 * the bar title when loading finishes, and loads the URL. File requests from the page are stored
 * in uploadMessage or filePathCallback while a system content picker runs under request code 0,
 * and onActivityResult passes the picked Uri back. EventBus events schedule a page refresh or a
 * reload with credentials through mHandler, and onDestroy drops any posts still pending.
 */
package college.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.binding.CommonWebviewBinding
import com.quavoria.core.BaseActivity
import com.quavoria.core.UrlConstant
import com.quavoria.core.UserSessionCache
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.util.OnCustomWebChromeClient
import com.quavoria.util.PreferencesUtils
import extension.clearWebView as releaseWebView
import extension.configureWebView as setupWebView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CollegeCommonWebViewActivity : BaseActivity() {

    private lateinit var binding: CommonWebviewBinding
    private lateinit var mUrl: String
    /**
     * Written again from the intent in onCreate, where the extra defaults to false when absent.
     */
    private var hideNavigationBar: Boolean? = false
    private var statusBarColor: String? = ""
    /**
     * Placeholder title passed to setupWebView and to the web client; onCreate replaces it when
     * the URL contains "seckillList".
     */
    private var defaultTitle: String? = "无"
    /**
     * When non-empty, shown in the bar instead of the page's own document title once loading
     * reaches 100.
     */
    var mTitle: String? = null
    /**
     * Bound to the looper of the thread that constructs the activity, so the delayed posts in
     * updateWebView run there.
     */
    private val mHandler = Handler()

    companion object {

        // Writes the same extras as launch, then finishes the caller if it is an Activity, so the
        // web page takes its place.
        fun launchAndFinish(
            context: Context, url: String, title: String? = null,
            hideNavigationBar: Boolean? = false,
            statusBarColor: String? = null
        ) {
            with(Intent(context, CollegeCommonWebViewActivity::class.java)) {
                putExtra("webUrl", url)
                putExtra("seckill_title", title)
                putExtra("hide_navigation_bar", hideNavigationBar)
                putExtra("status_bar_color", statusBarColor)
                // NEW_TASK lets a Context that is not an Activity, such as the application, start
                // this screen.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(this)
                if (context is Activity) {
                    context.finish()
                }
            }
        }

        fun launch(
            context: Context,
            url: String,
            title: String? = null,
            hideNavigationBar: Boolean? = false,
            statusBarColor: String? = null
        ) {
            with(Intent(context, CollegeCommonWebViewActivity::class.java)) {
                putExtra("webUrl", url)
                putExtra("seckill_title", title)
                putExtra("hide_navigation_bar", hideNavigationBar)
                putExtra("status_bar_color", statusBarColor)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(this)
            }
        }

        private fun refreshWebView(activity: CollegeCommonWebViewActivity) {
            // Calls refresh on a bridge object that the loaded page is expected to define on
            // window.
            activity.binding.webView.loadUrl("javascript:window._wsJsBridge.refresh()")
        }

        private fun loadUrlWithToken(activity: CollegeCommonWebViewActivity) {
            val url = UrlConstant.appendFromApp(activity.mUrl)
            val token = PreferencesUtils.getStringPreference(activity, "collegeToken")
            // Joins userId and token with '&', so it relies on the URL from appendFromApp already
            // having a query string. With no logged-in user, the template inserts the literal text
            // null.
            activity.binding.webView.loadUrl("$url&userId=${UserSessionCache.getLoginUserInfo()?.userId}&token=$token")
        }
    }

    private class WebChromeClientImpl(
        activity: CollegeCommonWebViewActivity,
        title: String?
    ) : OnCustomWebChromeClient(activity, null, true, title)

    /**
     * Pending single-Uri callback set by the openFileChooser variants and cleared once answered in
     * onActivityResult.
     */
    private var uploadMessage: ValueCallback<Uri>? = null

    /**
     * Pending multi-Uri callback set by onShowFileChooser. Inside the client it is reached through
     * this@ because the parameter has the same name.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    private fun chooseFile() {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "*/*"
        // Request code 0 is the value onActivityResult checks before answering the callbacks.
        startActivityForResult(Intent.createChooser(i, "test"), 0)
    }

    private fun initWebView() {
        if (hideNavigationBar == true) {
            binding.layoutActionbarNoShadow.appBarLayout.visibility = View.GONE
        }
        binding.layoutActionbarNoShadow.barTitleName.visibility = View.VISIBLE
        binding.layoutActionbarNoShadow.barTitleName.text = ""
        // parseColor accepts forms such as #RRGGBB and throws on text it cannot parse, so the
        // extra must hold a valid colour string.
        if (statusBarColor?.isNotBlank() == true) {
            setUpActionBar(true, "", Color.parseColor(statusBarColor))
        }
        binding.webView.setupWebView(this, defaultTitle)
        binding.webView.webViewClient = WebChromeClientImpl(this, defaultTitle)
        binding.webView.webChromeClient = object : WebChromeClient() {
            fun openFileChooser(uploadMsg: ValueCallback<Uri>) {
                Log.d("test", "openFileChooser 2")
                uploadMessage = uploadMsg
                chooseFile()
            }

            fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String) {
                Log.d("test", "openFileChooser 1")
                uploadMessage = uploadMsg
                chooseFile()
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                Log.d("test", "openFileChooser 4:$filePathCallback")
                this@CollegeCommonWebViewActivity.filePathCallback = filePathCallback
                chooseFile()
                // Returning true tells the WebView that the stored callback will be invoked later,
                // from onActivityResult.
                return true
            }

            override fun openFileChooser(
                uploadMsg: ValueCallback<Uri>,
                acceptType: String?,
                capture: String?
            ) {
                Log.d("test", "openFileChooser 3")
                uploadMessage = uploadMsg
                chooseFile()
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.progressbar.visibility = View.VISIBLE
                binding.progressbar.progress = newProgress
                // For example, with mTitle null the bar shows the page's document title when
                // progress reaches 100.
                if (newProgress == 100) {
                    binding.progressbar.visibility = View.GONE
                    if (!TextUtils.isEmpty(mTitle)) {
                        binding.layoutActionbarNoShadow.barTitleName.text = mTitle
                    } else {
                        binding.layoutActionbarNoShadow.barTitleName.text = binding.webView.title
                    }
                }
            }
        }
        // The first load uses the bare URL; userId and token are added only by loadUrlWithToken
        // after a login event.
        binding.webView.loadUrl(mUrl)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only RESULT_OK with request code 0 and RESULT_CANCELED reach the callbacks. Each
        // callback is nulled after it is answered so that it is invoked only once.
        when (resultCode) {
            Activity.RESULT_OK -> if (requestCode == 0) {
                if (uploadMessage != null) {
                    var result: Uri? = intent?.data
                    if (resultCode != Activity.RESULT_OK) {
                        result = null
                    }
                    uploadMessage!!.onReceiveValue(result)
                    uploadMessage = null
                }
                if (filePathCallback != null) {
                    var result: Uri? = intent?.data
                    if (resultCode != Activity.RESULT_OK) {
                        result = null
                    }
                    // No selected file is reported as null, as on cancel
                    filePathCallback!!.onReceiveValue(if (result != null) arrayOf(result) else null)
                    filePathCallback = null
                }
            }
            Activity.RESULT_CANCELED -> {
                if (uploadMessage != null) {
                    uploadMessage!!.onReceiveValue(null)
                    uploadMessage = null
                }
                if (filePathCallback != null) {
                    filePathCallback!!.onReceiveValue(null)
                    filePathCallback = null
                }
            }
        }
        // Forwards every result, whatever its request code, to a fragment tagged "dialog" if one
        // is attached.
        val fragment = supportFragmentManager.findFragmentByTag("dialog")
        fragment?.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommonWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true)
        // A missing extra becomes an empty string, so the lateinit URL is always set before
        // initWebView reads it.
        mUrl = intent.getStringExtra("webUrl") ?: ""
        mTitle = intent.getStringExtra("seckill_title")
        hideNavigationBar = intent.getBooleanExtra("hide_navigation_bar", false)
        statusBarColor = intent.getStringExtra("status_bar_color") ?: ""
        if (mUrl.contains("seckillList")) {
            defaultTitle = "秒杀课程列表页"
        }
        Log.d("test_webUrl", mUrl)
        // Must run after the extras are read, because it uses hideNavigationBar, statusBarColor,
        // defaultTitle and mUrl.
        initWebView()
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Drops pending delayed refreshes or reloads so they cannot touch the WebView after it is
        // released on the next line.
        mHandler.removeCallbacksAndMessages(null)
        binding.webView.releaseWebView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateWebView(event: RxBusUpdateResult) {
        // A payment event refreshes the page after 2000 ms, a login event reloads with the token
        // after 500 ms, and any other type is ignored.
        if (event.updateType == "pay_success_4_course") {
            mHandler.postDelayed({ refreshWebView(this) }, 2000L)
        } else if (event.updateType == "message_login") {
            mHandler.postDelayed({ loadUrlWithToken(this) }, 500L)
        }
    }

}
