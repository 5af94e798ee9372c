/*
 * Shows a web page in a WebView with the logged-in user's session attached to the URL as
 * URL-encoded JSON, and links that page to native dialing, camera, gallery and permission prompts.
 * initWebView builds the URL from the intent extras, sets up the WebView, a JavaScript bridge and
 * the link and chrome clients, and then loads the page. For an upload, the page's callback is
 * stored in one of two fields, openImageChooser opens either the gallery or the camera (after
 * PermissionX grants permission), and onActivityResult or the denial path returns a Uri or null
 * and clears the field. An EventBus "open_pay" event reloads an applicant-detail page two seconds
 * later.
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
import android.os.Handler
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
import com.permissionx.guolindev.request.ForwardScope
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.util.CacheActivity
import com.quavoria.util.CommonWebJavaScriptUtil
import com.quavoria.util.DialogUtil
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.PreferencesUtils

import storage.FileStorageUtils
import cache.CacheStore
import com.permissionx.guolindev.PermissionX

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import java.io.File
import java.net.URLEncoder

class MainOpportunityCommonWebView : BaseActivity() {
    private lateinit var binding: CollaborationWebviewBinding
    /**
     * Single-Uri upload callback set by openFileChooser; it is cleared after onActivityResult
     * answers it, so each stored callback gets one answer.
     */
    private var uploadCallback: ValueCallback<Uri>? = null
    /**
     * Array upload callback set by onShowFileChooser; it is answered with a Uri array or with null
     * by onActivityResult or by a refused camera permission, and then cleared.
     */
    private var uploadCallbackArray: ValueCallback<Array<Uri>>? = null // 用于5.0以上版本的回调
    /**
     * Camera output file created in handleCameraPermissionResult and read back when
     * CAMERA_REQUEST_CODE returns; it stays null until a camera capture starts.
     */
    var tempFile: File? = null

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        var webUrl: String? = null
        // The "reload_url" extra reloads whatever the WebView currently holds; this runs before
        // the loadUrl call at the end of this method.
        var isReloadUrl = intent.getBooleanExtra("reload_url",false)
        // 判断是否需要重新加载URL
        if (isReloadUrl){
            // 重新加载URL
            binding.collaborationCommonWebview.reload()
        }
        val url = intent.getStringExtra("webUrl")
        // Android's JSONObject.put drops a key whose value is null, so fields missing from the
        // cached login info are left out of the JSON rather than sent as null.
        var userSession = JSONObject()
        userSession.put("userId", UserSessionCache.getLoginUserInfo()?.hanukkahUserId)
        userSession.put("token", UserSessionCache.getLoginUserInfo()?.token)
        userSession.put("collegeToken", PreferencesUtils.getCollegeToken(App.appInstanceDelegate))
        userSession.put("phone", UserSessionCache.getLoginUserInfo()?.phone)
        userSession.put("email", UserSessionCache.getLoginUserInfo()?.email)
        userSession.put("privilege", UserSessionCache.getLoginUserInfo()?.privilege)
        userSession.put("certificationType", UserSessionCache.getLoginUserInfo()?.certificationType)
        userSession.put("device", "android")
        userSession.put("avatarUrl", UserSessionCache.getLoginUserInfo()?.avatarUrl)

        // 将对象转成字符串并编码
        val str1: String = URLEncoder.encode(userSession.toString(), "UTF-8")
        // url传递
        var url2: String? = null
        // An empty "webUrl" extra falls back to the collaboration_url resource, with userInfo
        // appended by string concatenation. Any other non-null URL goes through
        // appendQueryParameter. A missing extra gives null, so webUrl stays null and nothing is
        // loaded.
        if (url == "") {
            url2 = getString(R.string.collaboration_url)
            webUrl = "$url2?userInfo=$str1"
        } else {
            webUrl = url?.let { appendQueryParameter(it, "userInfo", str1) }
        }
        // Only the part before "?" is logged, so the encoded session data does not reach the log.
        webUrl?.let { Log.d("test_webUrl", it.substringBefore("?")) }
        //支持javascript
        binding.collaborationCommonWebview.settings.javaScriptEnabled = true
        binding.collaborationCommonWebview.settings.textZoom = 100//字体比例显示
        // 设置可以访问文件
        binding.collaborationCommonWebview.settings.allowFileAccess = true
        binding.collaborationCommonWebview.settings.allowFileAccessFromFileURLs = true
        // 支持自适应屏幕
        binding.collaborationCommonWebview.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS // 设置渲染适配屏幕
        // 支持缩放
        binding.collaborationCommonWebview.settings.setSupportZoom(true)
        // 设置出现缩放工具
        binding.collaborationCommonWebview.settings.builtInZoomControls = true
        binding.collaborationCommonWebview.settings.useWideViewPort = true
        // 不支持多窗口
        binding.collaborationCommonWebview.settings.setSupportMultipleWindows(false)
        //自适应屏幕
        binding.collaborationCommonWebview.settings.loadWithOverviewMode = true
        // 开启数据库与本地DOM存储
        binding.collaborationCommonWebview.settings.databaseEnabled = true
        binding.collaborationCommonWebview.settings.domStorageEnabled = true
        // WebView database files go into the app-private "databases" directory.
        val dir = getDir("databases", Context.MODE_PRIVATE).path
        binding.collaborationCommonWebview.settings.databasePath = dir
        binding.collaborationCommonWebview.settings.pluginState = WebSettings.PluginState.ON
        //优先渲染
        binding.collaborationCommonWebview.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        binding.collaborationCommonWebview.setLayerType(View.LAYER_TYPE_NONE, null)

        // Exposes CommonWebJavaScriptUtil to the page's scripts as the global object
        // onJsCallNative.
        binding.collaborationCommonWebview.addJavascriptInterface(
            CommonWebJavaScriptUtil(this),
            "onJsCallNative"
        )
        //webViewClient帮助WebView去处理一些页面控制和请求通知
        binding.collaborationCommonWebview.webViewClient = object : WebViewClient() {
            // A tel: link opens the dialer, and returning true stops the WebView from trying to
            // load it. Other URLs are handled according to the last touch: UNKNOWN_TYPE (for
            // example a navigation started by script or a redirect) returns false so the WebView
            // loads the URL itself, and a tapped anchor is loaded explicitly in this same view.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                //使用自带webview处理跳转
                if (url.startsWith("tel:")){
                    val intent = Intent("android.intent.action.DIAL", Uri.parse(url))
                    startActivity(intent)
                    return true
                }
                val result = binding.collaborationCommonWebview.hitTestResult
                val type = result.type
                if (type == WebView.HitTestResult.UNKNOWN_TYPE) {
                    return false
                } else if (type == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                    view.loadUrl(url)
                    return true
                }
                return false
            }
        }
        binding.collaborationCommonWebview.webChromeClient = object : WebChromeClient() {
            // The progress bar is shown on every update and hidden at 100. At that point the
            // action bar takes the page title, or a fixed title when the title contains the given
            // marker substring.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.progressbar.visibility = View.VISIBLE
                binding.progressbar.progress = newProgress
                if (newProgress == 100) {
                    binding.progressbar.visibility = View.GONE
                    if (binding.collaborationCommonWebview.title!=null && binding.collaborationCommonWebview.title!!.contains("tencentcloudapi")){
                        setUpActionBar(true,"人脸验证")
                    }else{
                        setUpActionBar(true, binding.collaborationCommonWebview.title ?: "")
                    }
                }

            }

            // Asks the user in a dialog that cannot be dismissed; "同意" grants every requested
            // resource and "取消" denies the request.
            override fun onPermissionRequest(request: PermissionRequest?) {
                if (Build.VERSION.SDK_INT >= 21) {
                    request?.let {
                        DialogUtil.createDialog(this@MainOpportunityCommonWebView, null, "${it.origin} 请求使用相机或麦克风",
                            "同意", "取消", { _, _ -> it.grant(it.resources) }, { _, _ -> it.deny() })
                            .setCancelable(false)
                    }
                    request?.origin
                }
            }

            // Returning true tells the WebView this activity now owns filePathCallback and will
            // answer it later. isCaptureEnabled decides between the camera and the gallery.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            override fun onShowFileChooser(view: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
                // 处理文件选择请求
                Log.d("g_test","openFileChooser 4:${filePathCallback!!}")
                uploadCallbackArray = filePathCallback
                fileChooserParams?.let {
                    openImageChooser(it.isCaptureEnabled) // 检查是否强制使用摄像头
                }
                return true
            }


            // Each new title from the page replaces the action bar title, so this runs in addition
            // to the update at 100% progress.
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                setUpActionBar(true, title)
            }

            @TargetApi(Build.VERSION_CODES.FROYO)
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                return super.onConsoleMessage(consoleMessage)
            }

            override fun onJsPrompt(
                view: WebView?,
                url: String?,
                message: String?,
                defaultValue: String?,
                result: JsPromptResult?
            ): Boolean {
                return super.onJsPrompt(view, url, message, defaultValue, result)
            }

            // JavaScript confirm() dialogs are accepted at once without being shown, so confirm()
            // returns true in the page.
            override fun onJsConfirm(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                result?.confirm()
                return true
            }

            // Single-Uri chooser entry point; it always opens the gallery and never the camera.
            override fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String, capture: String) {
                Log.d("g_test","openFileChooser 2")
                uploadCallback = uploadMsg
                openImageChooser(false)
            }

        }
        webUrl?.let { binding.collaborationCommonWebview.loadUrl(it) }
    }

    private fun openImageChooser(isCapture: Boolean) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.setType("image/*") // 只选择图片

        if (isCapture) {
            // 如果需要拍照，启动相机
            Log.d("g_test_capture",isCapture.toString())
            requestCameraPermission()
        } else {
            // 否则启动文件选择器
            Log.d("g_test_capture",isCapture.toString())
            startActivityForResult(Intent.createChooser(intent, "选择图片"), FILE_CHOOSER_REQUEST_CODE)
        }
    }

    /**
     * Reloads the current URL only when it contains "applicant-detail"; any other page is left as
     * it is.
     */
    private fun reloadApplicantDetail() {
        binding.collaborationCommonWebview.url?.let {
            if (it.contains("applicant-detail")) {
                binding.collaborationCommonWebview.loadUrl(it)
            }
        }
    }

    private fun appendQueryParameter(baseUrl: String, paramName: String, paramValue: String): String {
            // 使用 OkHttp 的 HttpUrl 来处理 URL
            val httpUrl = baseUrl.toHttpUrlOrNull() ?: throw IllegalArgumentException("Invalid URL")
            // 构建新的 HttpUrl 并添加参数
            val newHttpUrl = httpUrl.newBuilder()
                .setQueryParameter(paramName, paramValue) // 添加或替换参数
                .build()

            return newHttpUrl.toString()

    }

    // 申请相机权限
    private fun requestCameraPermission() {
        // Requests storage and camera together. explainReasonBeforeRequest shows the reason dialog
        // before the system prompt, and onForwardToSettings runs for permissions the system will
        // no longer prompt for.
        PermissionX.init(this)
            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList -> showPermissionRationale(scope, deniedList) }
            .onForwardToSettings { scope, deniedList -> showSettingsRedirectDialog(scope, deniedList) }
            .request { allGranted, grantedList, deniedList -> handleCameraPermissionResult(allGranted, grantedList, deniedList) }
    }

    // 显示权限申请理由
    private fun showPermissionRationale(scope: ExplainScope, deniedList: List<String>) {
        scope.showRequestReasonDialog(
            deniedList,
            "我们需要访问您的相机和存储权限，以便您可以拍摄或上传身份证、律师证等认证信息。",
            "同意",
            "取消"
        )
    }

    // 显示手动授权的对话框
    private fun showSettingsRedirectDialog(scope: ForwardScope, deniedList: List<String>) {
        scope.showForwardToSettingsDialog(
            deniedList,
            "您需要手动在“设置”中允许必要的权限",
            "同意",
            "取消"
        )
    }

    // 处理权限申请结果
    private fun handleCameraPermissionResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        // When permission is granted, the photo file is named from the current milliseconds plus
        // "auth.jpg" in the cache path. It is shared through FileProvider under the authority
        // "<package>.fileprovider" and passed as EXTRA_OUTPUT, so the camera writes the full image
        // into it.
        if (allGranted) {
            // 启动相机拍照功能
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            tempFile = File("${FileStorageUtils.getCachePath(this)}/" + System.currentTimeMillis() +"auth.jpg")
            FileStorageUtils.prepareFile(tempFile!!)
            val uri = FileProvider.getUriForFile(this, "${FileStorageUtils.getPackageName(this)}.fileprovider", tempFile!!)
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE)
        } else {
            // A refusal answers the pending array callback with null, which lets the page start a
            // new upload later.
            FixedToastUtils.show(this, "权限拒绝后无法使用相应功能")
            uploadCallbackArray?.onReceiveValue(null)
            uploadCallbackArray = null
        }
    }

    /**
     * Calls super, then finish().
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    // 重写 onActivityResult 方法
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only RESULT_OK and RESULT_CANCELED are handled; other result codes leave the upload
        // callbacks as they are.
        when (resultCode) {
            RESULT_OK -> {
                // 根据requestCode判断这个结果来自哪个Activity
                when (requestCode) {
                    // 相机拍照
                    CAMERA_REQUEST_CODE -> {
                        val pictureUri = tempFile?.let { Uri.fromFile(it) }
                        Log.d("g_test_capture_result",pictureUri.toString())
                        uploadCallbackArray?.onReceiveValue(pictureUri?.let { arrayOf(it) }) // 通过URI传递图片
                        uploadCallbackArray = null
                    }
                    // A gallery result goes to whichever callback style is pending, and a null
                    // intent gives null.
                    FILE_CHOOSER_REQUEST_CODE -> {
                        if (null != uploadCallback) {
                            val result = if (intent == null || resultCode != RESULT_OK) null else intent.data
                            uploadCallback?.onReceiveValue(result)
                            uploadCallback = null
                        }

                        if (null != uploadCallbackArray) { // 处理数组回调
                            val result = if (intent == null || resultCode != RESULT_OK) null else intent.data
                            uploadCallbackArray?.onReceiveValue(result?.let { arrayOf(it) }) // 传递数组回调
                            uploadCallbackArray = null
                        }
                    }
                }
            }
            // Cancelling answers both callback styles with null, so neither stays pending.
            RESULT_CANCELED -> {
                uploadCallback?.onReceiveValue(null)
                uploadCallback = null
                uploadCallbackArray?.onReceiveValue(null)
                uploadCallbackArray = null
            }
        }

        // 将结果转发给对话框片段
        val fragment = supportFragmentManager.findFragmentByTag("dialog")
        // Every result is also forwarded to a fragment tagged "dialog", if one is attached.
        fragment?.onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * Sets up the binding first, because initWebView and the title fallback use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CollaborationWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The WebView has not loaded a page yet, so the title falls back to "律师协作" when the
        // WebView has none; onReceivedTitle replaces it later.
        setUpActionBar(true, binding.collaborationCommonWebview.title?:"律师协作")
        // 注册事件总线
        EventBus.getDefault().register(this)
        // EventBus registration here must match the unregister call in onDestroy.
        CacheActivity.addActivity(this)
        initWebView()
    }

    /**
     * Clears CacheStore, removes this activity from CacheActivity and unregisters from EventBus.
     */
    override fun onDestroy() {
        super.onDestroy()
        CacheStore.clear()
        CacheActivity.finishSingleActivity(this)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread. Only "open_pay" is handled: after 2000 ms, reloadApplicantDetail
     * reloads the page if it is still an applicant-detail URL.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payStatus(event: RxBusUpdateResult) {
        when (event.updateType) {
            "open_pay" -> {
            // 打开支付界面
            // 等待两秒后执行重新加载申请人详情的操作
            Handler().postDelayed({
                reloadApplicantDetail() // 重新加载申请人详情
            }, 2000) // 2000毫秒即2秒
        }
        // 其他情况下不做处理
        }
    }

    companion object {
        /**
         * Request codes that let onActivityResult tell a gallery pick (10000) from a camera
         * capture (1998).
         */
        private const val FILE_CHOOSER_REQUEST_CODE = 10000
        private const val CAMERA_REQUEST_CODE = 1998

        /**
         * Finishes the context only when it is an Activity; any other context is ignored.
         */
        fun finishContext(context: Context) {
            if (context is Activity) {
                context.finish()
            }
        }

        // 页面替换
        fun replaceWithWebActivity(context: Context, url: String, hideNavigateBar: Boolean = false, title: String? = null) {
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this screen. The caller is
            // finished before the new activity starts, so the web page replaces it.
            val intent = Intent(context, MainOpportunityCommonWebView::class.java)
            intent.putExtra("hide_navigation_bar", hideNavigateBar)
            intent.putExtra("webTitle", title)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            Log.d("test_JSURL",url)
            intent.putExtra("webUrl", url)
            finishContext(context)
            context.startActivity(intent)
        }

        // 页面打开
        fun openWebActivity(context: Context, url: String, hideNavigateBar: Boolean = false, title: String? = null) {
            // Same extras as replaceWithWebActivity, but without FLAG_ACTIVITY_NEW_TASK and
            // without finishing the caller, so the web page opens on top of the current screen.
            val intent = Intent(context, MainOpportunityCommonWebView::class.java)
            intent.putExtra("webUrl", url)
            intent.putExtra("hide_navigation_bar", hideNavigateBar)
            intent.putExtra("webTitle", title)
            context.startActivity(intent)
        }
    }
}
