/*
 * A WebView screen that loads the url passed in the "url" extra with the headers from
 * CommonUtils.addHeader(). It sets the action bar title from each loaded page and then runs the
 * script from getImageUrlByJs(). Tapped links are intercepted. A "quavoria" link containing
 * "shareQuavoriaLive" has its query parsed into share fields by getValueByName, which opens the
 * share bottom sheet. Any other tapped link opens in a new instance of this activity. The back key
 * walks the WebView history before leaving the screen.
 */
package com.quavoria.user

import android.annotation.SuppressLint
import android.content.Intent
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import app.binding.RightsBinding

import com.quavoria.core.BaseActivity
import com.quavoria.share.GridSharedBottomSheetDialog
import com.quavoria.util.CommonUtils
import com.quavoria.util.WebJavascriptInterface
import com.quavoria.util.getImageUrlByJs

import java.util.regex.Pattern

/**
 * The share fields below are activity state: getValueByName overwrites them per call and passes
 * them to the share dialog.
 */
@SuppressLint("SetJavaScriptEnabled")
class UserRightsActivity : BaseActivity(), GridSharedBottomSheetDialog.OnShareMenuClick {
    private lateinit var binding: RightsBinding
    var description = ""
    /**
     * Each parse helper finds the first "key=" anywhere in the item and returns the text up to the
     * first whitespace, or "" if there is no match. For example, "title=Hi%20there" gives
     * "Hi%20there", and "subtitle=x" also yields "x".
     */
    private fun parseDescription(description: String): String {
        val desPattern = Pattern.compile("description=(\\S+)")
        val matcher = desPattern.matcher(description)
        if (matcher.find()) {
            return matcher.group(1)
        } else {
            return ""
        }
    }

    /**
     * Same pattern as parseDescription, keyed on "pictureUrl=".
     */
    private fun parsePictureUrl(pictureUrl: String): String {
        val pictureUrlPattern = Pattern.compile("pictureUrl=(\\S+)")
        val matcherPictureUrl = pictureUrlPattern.matcher(pictureUrl)
        if (matcherPictureUrl.find()) {
            return matcherPictureUrl.group(1)
        } else {
            return ""
        }
    }

    /**
     * Same pattern, keyed on "shareUrl=".
     */
    private fun parseShareUrl(shareUrl: String): String {

        val pictureUrlPattern = Pattern.compile("shareUrl=(\\S+)")
        val matcherPictureUrl = pictureUrlPattern.matcher(shareUrl)
        if (matcherPictureUrl.find()) {
            return matcherPictureUrl.group(1)
        } else {
            return ""
        }
    }

    /**
     * Same pattern, keyed on "title=".
     */
    private fun parseTitle(title: String): String {

        val titlePattern = Pattern.compile("title=(\\S+)")
        val matcherSubject = titlePattern.matcher(title)
        if (matcherSubject.find()) {
            return matcherSubject.group(1)
        } else {
            return ""
        }
    }

    var title = ""
    private var pictureUrl = ""
    private var shareUrl = ""

    // Reads the share parameters from the url's query and opens the share dialog
    fun getValueByName(url: String) {
        val param = url.substring(url.indexOf("?") + 1)
        // Trailing empty pieces, such as those from a final "&", are dropped.
        val items = param.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (item in items) {
            // These are substring checks, so one item can fill more than one field. A field absent
            // from this url keeps its value from an earlier call.
            if (item.contains("title")) {
                title = CommonUtils.deCodeString(parseTitle(item))
            }
            if (item.contains("pictureUrl")) {
                pictureUrl = CommonUtils.deCodeString(parsePictureUrl(item))
            }
            if (item.contains("shareUrl")) {
                shareUrl = CommonUtils.deCodeString(parseShareUrl(item))
            }
            if (item.contains("description")) {
                description = CommonUtils.deCodeString(parseDescription(item))
            }
        }
        // Built from all four fields, including any values carried over from earlier calls.
        val liveShareInfo = QuavoRiaLiveInfo(title, pictureUrl, shareUrl, description)
        // Passes this activity as the OnShareMenuClick listener.
        GridSharedBottomSheetDialog.showBottom(this, 8, liveShareInfo, "", this)
    }

    data class QuavoRiaLiveInfo(var title: String?, var pictureUrl: String?, var shareUrl: String?, var description: String?)


    private var url: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RightsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        supportActionBar?.title = ""
        // Set by the caller, or by shouldOverrideUrlLoading below when a tapped link opens a new
        // instance.
        url = intent.getStringExtra("url")

        setListener()
        // Loads only a non-null, non-empty url; otherwise the WebView stays blank.
        if (url?.isEmpty() == false) {
            binding.webRights.loadUrl(url!!, CommonUtils.addHeader())
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webRights.canGoBack()) {
                // The cache mode is switched before goBack so the previous page is fetched again
                // instead of served from cache. The setting stays in force for later loads.
                binding.webRights.settings.cacheMode = WebSettings.LOAD_NO_CACHE
                binding.webRights.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    fun setListener() {
        // setListener runs in onCreate before loadUrl, so the interface and JavaScript are in
        // place for the first page.
        binding.webRights.addJavascriptInterface(WebJavascriptInterface(), WebJavascriptInterface.jsName)
        binding.webRights.settings.loadWithOverviewMode = true
        binding.webRights.settings.javaScriptEnabled = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Applied only on API 21 and above.
            binding.webRights.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        binding.webRights.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                supportActionBar?.title = view?.title
                // Runs after every finished page, including pages reached by going back.
                binding.webRights.loadUrl(getImageUrlByJs())
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Pages with certificate errors are not loaded
                handler?.cancel()
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                val hitTestResult = binding.webRights.hitTestResult
                // Only taps on plain links are intercepted. Other navigations, such as redirects
                // or script-driven loads, return false and load in place.
                if (hitTestResult.type == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                    // A "quavoria" url without "shareQuavoriaLive" is consumed with no action.
                    if (url?.startsWith("quavoria")!!) {
                        if (url.contains("shareQuavoriaLive")) {
                            getValueByName(url)
                        }
                    } else {
                        val intent = Intent(this@UserRightsActivity, UserRightsActivity::class.java)
                        intent.putExtra("url", url)
                        startActivity(intent)
                    }
                    return true
                }
                return false
            }
        }
        binding.webRights.webChromeClient = object : WebChromeClient() {
            // Both overrides only delegate to the default WebChromeClient behaviour.
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                return super.onConsoleMessage(consoleMessage)
            }

            override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
                return super.onJsAlert(view, url, message, result)
            }
        }
    }

    /**
     * Font size changes have no effect on this screen, and px is ignored.
     */
    override fun changeFontSize(px: String) {

    }
}
