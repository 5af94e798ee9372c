/*
 * Hosts a web page in a WebView, passes the logged-in user's session fields to it as a URL-encoded
 * JSON query parameter, and answers the page's file-upload requests with the gallery picker or the
 * camera. The start helpers put the extras, onCreate inflates the layout and calls initWebView,
 * and initWebView builds the URL, configures the WebView and installs both clients. When the page
 * asks for a file, the chrome client keeps its callback in fileUploadCallback or filePathCallback,
 * and openImageChooser opens either the gallery or the camera through requestCameraPermission.
 * onActivityResult then answers the kept callback and clears it, reading a camera photo from
 * tempFile.
 */
package com.quavoria.hanukkah.opportunity

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.FileProvider

import app.binding.CollaborationWebviewBinding

import com.permissionx.guolindev.request.ExplainScope
import com.pelrivel.readlaw.MainActivity
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.util.CommonWebJavaScriptUtil
import com.quavoria.util.DialogUtil
import com.quavoria.util.FixedToastUtils

import java.io.File
import java.net.URLEncoder

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import org.json.JSONObject

import storage.FileStorageUtils
import cache.CacheStore
import com.permissionx.guolindev.PermissionX

class MainOpportunityOrderHomeActivity : BaseActivity() {
    companion object {
        /**
         * Request code for the gallery chooser; onActivityResult uses it to send the returned
         * content Uri to whichever pending callback is set.
         */
        private const val REQUEST_PICK_IMAGE = 10000

        /**
         * Request code for the camera; the photo is read from tempFile rather than from the result
         * Intent.
         */
        private const val REQUEST_CAPTURE_IMAGE = 1998

        /**
         * Puts the same extras as start, then also finishes the caller when it is an Activity, so
         * the launching screen leaves the back stack; a plain Context only starts this page.
         */
        fun startAndFinish(
            context: Context,
            url: String,
            hideNavigationBar: Boolean = false,
            title: String? = null
        ) {
            // Of these extras, this class reads only "webUrl".
            val intent = Intent(context, MainOpportunityOrderHomeActivity::class.java)
            intent.putExtra("webUrl", url)
            intent.putExtra("hide_navigation_bar", hideNavigationBar)
            intent.putExtra("webTitle", title)
            context.startActivity(intent)
            if (context is Activity) {
                context.finish()
            }
        }

        fun start(
            context: Context,
            url: String,
            hideNavigationBar: Boolean = false,
            title: String? = null
        ) {
            val intent = Intent(context, MainOpportunityOrderHomeActivity::class.java)
            intent.putExtra("webUrl", url)
            intent.putExtra("hide_navigation_bar", hideNavigationBar)
            intent.putExtra("webTitle", title)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: CollaborationWebviewBinding
    /**
     * Callback from the single-Uri openFileChooser path; it is answered at most once in
     * onActivityResult and then set to null.
     */
    private var fileUploadCallback: ValueCallback<Uri>? = null
    /**
     * Callback from onShowFileChooser, which expects an array; each path that consumes it calls
     * onReceiveValue, with null on cancel or denial, and then clears it.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * When captureEnabled is true, the path runs through the permission request and the camera,
     * and the intent i goes unused; when it is false, a system chooser opens for any openable
     * image content.
     */
    private fun openImageChooser(captureEnabled: Boolean) {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "image/*"
        if(captureEnabled) {
            Log.d("g_test_capture",captureEnabled.toString())
            requestCameraPermission()
        }else {
            Log.d("g_test_capture",captureEnabled.toString())
            startActivityForResult(
                Intent.createChooser(i, "选择图片"),
                REQUEST_PICK_IMAGE
            )
        }
    }
    private fun appendQueryParam(url: String, name: String, value: String): String {
        val httpUrl = url.toHttpUrlOrNull() ?: throw IllegalArgumentException("Invalid URL")
        return httpUrl.newBuilder()
            .setQueryParameter(name, value)
            .build()
            .toString()
    }
    /**
     * Set in requestCameraPermission before the camera starts and read back in onActivityResult,
     * so it has to outlive the trip to the camera app.
     */
    var tempFile: File?=null
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // A missing extra gives null, so currentUrl is null and nothing loads; an empty string
        // selects the default URL from resources.
        var webUrl = intent.getStringExtra("webUrl")
        // With org.json, putting a null value removes the key, so with no logged-in user the JSON
        // holds only "device".
        val userInfoJson = JSONObject()
        userInfoJson.put("userId", UserSessionCache.loginUserInfo?.hanukkahUserId)
        userInfoJson.put("token", UserSessionCache.loginUserInfo?.token)
        userInfoJson.put("phone", UserSessionCache.loginUserInfo?.phone)
        userInfoJson.put("email", UserSessionCache.loginUserInfo?.email)
        userInfoJson.put("privilege", UserSessionCache.loginUserInfo?.privilege)
        userInfoJson.put("certificationType", UserSessionCache.loginUserInfo?.certificationType)
        userInfoJson.put("device", "android")
        userInfoJson.put("avatarUrl", UserSessionCache.loginUserInfo?.avatarUrl)
        // Encoded once here. The default branch appends it as is, and the other branch passes it
        // to appendQueryParam.
        val userInfo = URLEncoder.encode(userInfoJson.toString(), "UTF-8")
        var currentUrl = if (webUrl == "") {
            getString(R.string.collaboration_url) + "?userInfo=${userInfo}"
        } else {
            webUrl?.let { appendQueryParam(it, "userInfo", userInfo) }
        }

        // 查询参数中带有用户token，日志中只输出不带参数的地址
        currentUrl?.let { Log.d("test_webUrl", it.substringBefore("?")) }
        val wSet: WebSettings = binding.collaborationCommonWebview.settings
        //H5(APP原生)交互
        wSet.javaScriptEnabled = true
        //设置字体缩放比例(参数是int)
        wSet.textZoom = 100
        wSet.allowFileAccess = true  //是否允许访问文件
        wSet.allowFileAccessFromFileURLs = true
        wSet.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        wSet.setSupportZoom(true)
        wSet.builtInZoomControls = true
        wSet.useWideViewPort = true
        //支持多窗口。如果设置为true，调用setSupportMultipleWindows（true）的应用程序还必须实现onCreateWindow WebChromeClient的回调。
        wSet.setSupportMultipleWindows(false)
        wSet.loadWithOverviewMode = true
        wSet.setDatabaseEnabled(true)
        wSet.domStorageEnabled = true
        // Keeps the WebView database in this app's private "databases" directory.
        wSet.databasePath = getDir("databases", Context.MODE_PRIVATE).path
        wSet.pluginState = WebSettings.PluginState.ON
        wSet.setRenderPriority(WebSettings.RenderPriority.HIGH)
        binding.collaborationCommonWebview.setLayerType(View.LAYER_TYPE_NONE, null)

        // Page JavaScript reaches CommonWebJavaScriptUtil under the global name onJsCallNative.
        binding.collaborationCommonWebview.addJavascriptInterface(CommonWebJavaScriptUtil(this), "onJsCallNative")

        binding.collaborationCommonWebview.webChromeClient = object : WebChromeClient() {
            // The bar is made visible on every update and hidden at 100, when the page title goes
            // to the action bar; a title containing "tencentcloudapi" is replaced by a fixed
            // title.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.progressbar.visibility = View.VISIBLE
                binding.progressbar.progress = newProgress
                if (newProgress == 100) {
                    binding.progressbar.visibility = View.GONE
                    val webTitle = binding.collaborationCommonWebview.title
                    if(webTitle!=null && webTitle.contains("tencentcloudapi")){
                        setUpActionBar(true,"人脸验证")
                    }else{
                        setUpActionBar(true, binding.collaborationCommonWebview.title?:"")
                    }
                }
            }

            //webview获取title
            override fun onReceivedTitle(view: WebView, title: String) {
                // Sets the title as soon as it arrives; onProgressChanged may overwrite it when
                // loading reaches 100.
                super.onReceivedTitle(view, title)
                setUpActionBar(true, title)
            }


            @TargetApi(8)
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                return super.onConsoleMessage(consoleMessage)
            }

            override fun onJsConfirm(
                view: WebView?, url: String?,
                message: String?, result: JsResult
            ): Boolean {
                // Answers every confirm() as if OK were pressed, without showing a dialog;
                // returning true tells the WebView the client handled it.
                result.confirm()
                return true
            }

            override fun onJsPrompt(
                view: WebView?, url: String?, message: String?,
                defaultValue: String?, result: JsPromptResult?
            ): Boolean {
                return super.onJsPrompt(view, url, message, defaultValue, result)
            }

            // On API 21 and above, shows a non-cancelable dialog naming the requesting origin;
            // agreeing grants every requested resource and cancelling denies the request.
            override fun onPermissionRequest(request: PermissionRequest?) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (request != null) {
                        DialogUtil.createDialog(this@MainOpportunityOrderHomeActivity, null, "${request.origin} 请求使用相机或麦克风",
                            "同意", "取消", { _, _ -> request.grant(request.resources) }, { _, _ -> request.deny() })
                            .setCancelable(false)
                    }
                    if (request != null) {
                        request.origin
                    }
                }
            }

            @TargetApi(21)
            override fun onShowFileChooser(
                webView: WebView?,
                valueCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Returning true makes this activity responsible for answering valueCallback. If
                // fileChooserParams is null, no chooser opens and the callback stays pending.
                Log.d("g_test","openFileChooser 4:${valueCallback}")
                filePathCallback=valueCallback
                fileChooserParams?.run {
                    openImageChooser(this.isCaptureEnabled)
                }
                return true
            }

            // Ignores acceptType and capture and always opens the gallery chooser, so
            // fileUploadCallback is never answered on the camera path.
            override fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String, capture: String) {
                Log.d("g_test","openFileChooser 2")
                fileUploadCallback = uploadMsg
                openImageChooser(false)
            }
        }

        binding.collaborationCommonWebview.webViewClient = object : WebViewClient() {
            // tel: links open the dialer and the page reloads. Navigation whose last hit test is a
            // plain anchor loads in this WebView, and returning false lets the WebView load any
            // other URL itself. The hit test reflects the last touch, not necessarily this
            // navigation.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.startsWith("tel:")) {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                    startActivity(intent)
                    view.reload()
                    return true
                }
                val hitTestResult = binding.collaborationCommonWebview.hitTestResult
                when(hitTestResult.type){
                    WebView.HitTestResult.UNKNOWN_TYPE -> {
                    }
                    WebView.HitTestResult.SRC_ANCHOR_TYPE->{
                        view.loadUrl(url)
                        return true
                    }
                }
                return false
            }
        }
        if (currentUrl != null) {
            binding.collaborationCommonWebview.loadUrl(currentUrl)
        }
    }

    /**
     * 图片选择结果回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result codes other than OK and CANCELED leave both callbacks pending.
        when(resultCode) {
            Activity.RESULT_OK -> {
                when(requestCode) {
                    REQUEST_CAPTURE_IMAGE -> {
                        // 这里，我们获取Uri
                        val uri = tempFile?.let { Uri.fromFile(it) }
                        Log.d("g_test_capture_result",uri.toString())
                        filePathCallback?.onReceiveValue(uri?.let { arrayOf(it) })
                        filePathCallback = null
                    }
                    REQUEST_PICK_IMAGE -> {
                        if (fileUploadCallback != null) {
                            // data.data is null when the picker returns no Uri, and the page then
                            // receives null.
                            val result = if (data == null || resultCode != RESULT_OK) null else data.data
                            fileUploadCallback?.onReceiveValue(result)
                            fileUploadCallback = null
                        }
                        if (filePathCallback != null) {
                            val result = if (data == null || resultCode != RESULT_OK) null else data.data
                            filePathCallback?.onReceiveValue(result?.let { arrayOf(it) })
                            filePathCallback = null
                        }
                    }
                }
            }
            Activity.RESULT_CANCELED -> {
                // Both callbacks are answered with null, so the page learns the choice was
                // cancelled whichever path opened it.
                fileUploadCallback?.onReceiveValue(null)
                fileUploadCallback = null
                filePathCallback?.onReceiveValue(null)
                filePathCallback = null
            }
        }
        // Runs after the callbacks are handled, passing the same result to a fragment tagged
        // "dialog" if one is attached.
        supportFragmentManager.findFragmentByTag("dialog")?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Opens MainActivity before the default back handling finishes this screen, so back leads to
     * MainActivity even when startAndFinish removed the caller.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, MainActivity::class.java))
        super.onBackPressed()
    }

    /**
     * PermissionX shows the reason dialog before the system prompt. When both permissions are
     * granted, the file is named with the current millis followed by auth.jpg in FileStorageUtils'
     * image directory, and it is recorded there. The camera gets a FileProvider Uri whose
     * authority is the package name plus ".fileprovider", and getUriForFile throws if no such
     * provider is configured. If any permission is denied, a toast appears and filePathCallback is
     * answered with null.
     */
    private fun requestCameraPermission() {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope: ExplainScope, deniedList: MutableList<String> ->
                // 申请权限原因提示，scope 为原因提示范围
                scope.showRequestReasonDialog(
                    deniedList,
                    // 权限申请理由说明
                    "我们需要访问您的相机和存储权限，以便您可以拍摄或上传身份证、律师证等认证信息。",
                    // 确定按钮文本
                    "同意",
                    // 取消按钮文本
                    "取消"
                )
            }
            .request { allGranted: Boolean, grantedList: MutableList<String>, deniedList: MutableList<String>? ->
                if (allGranted) {
                    //图像捕捉
                    val imageCaptureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    //将生成的临时文件赋值给全局变量
                    tempFile = File(FileStorageUtils.getImageDir(this) + "/" + System.currentTimeMillis()+"auth.jpg" )
                    FileStorageUtils.recordTempFile(tempFile)
                    //设置ACTION_IMAGE_CAPTURE的存储路径
                    imageCaptureIntent.putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(this, FileStorageUtils.getPackageName(this) + ".fileprovider", tempFile as File)
                    )
                    startActivityForResult(imageCaptureIntent, REQUEST_CAPTURE_IMAGE)
                } else {
                    // 没有同意全部权限
                    FixedToastUtils.show(this, "权限拒绝后无法使用相应功能")
                    filePathCallback?.onReceiveValue(null)
                    filePathCallback = null
                }
            }
    }
    /**
     * The binding must be inflated and set as content before initWebView, which reads it. The
     * WebView has no title yet, so the fallback string is shown first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CollaborationWebviewBinding.inflate( layoutInflater)
        val view = binding.root
        setContentView(view)
        setUpActionBar(true, binding.collaborationCommonWebview.title ?: "律师协作")
        initWebView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties the shared CacheStore.cache each time this activity is destroyed, which also
        // affects any other code using that cache.
        CacheStore.cache.clear()
    }
}
