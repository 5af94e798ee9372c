/*
 * Hosts a web verification page in a WebView and links its file-upload requests to the device
 * gallery or camera. initWebView picks the URL: the "webUrl" extra, or a credentials URL built
 * from the session when that extra is empty. It then sets up the WebView, the JavaScript bridge
 * and the chrome and navigation clients. When the page asks for a file, the chrome client stores
 * the page's callback in a field and starts either the gallery picker or, after a permission
 * check, the camera. onActivityResult later completes that stored callback and clears it, so each
 * callback must be saved before the chooser or camera is launched.
 */
package com.quavoria.user.authentication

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
import android.webkit.WebView.HitTestResult
import android.webkit.WebViewClient
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import app.binding.VerificationWebviewBinding
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import com.pelrivel.readlaw.MainActivity
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.util.CommonWebJavaScriptUtil
import com.quavoria.util.DialogUtil
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.PreferencesUtils
import cache.CacheStore
import storage.FileStorageUtils
import com.permissionx.guolindev.PermissionX
import java.io.File

class NewVerificationWebViewActivity : BaseActivity() {
    /**
     * Inflated in onCreate before initWebView runs, because every WebView setup step reads the
     * view through it.
     */
    private lateinit var binding: VerificationWebviewBinding
    /**
     * Pending single-Uri callback from the openFileChooser path; it is set when a chooser opens
     * and cleared once it has been given a value.
     */
    private var uploadCallback: ValueCallback<Uri>? = null
    /**
     * Pending multi-Uri callback from onShowFileChooser; both the camera and gallery results are
     * delivered through it.
     */
    private var uploadCallbackArray: ValueCallback<Array<Uri>>? = null
    /**
     * Target file for the camera photo, created just before the capture intent starts and read
     * back in onActivityResult.
     */
    var tempFile: File? = null

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // A missing extra leaves webUrl null, and then nothing is loaded at the end of this
        // method; only an empty string triggers the built URL below.
        var webUrl: String? = intent.getStringExtra("webUrl")
        if (webUrl == "") {
            // Builds base + "/credentials?userId=…&token=…&from=app". If there is no logged-in
            // user, Kotlin string concatenation inserts the text null as the id.
            webUrl = (getString(R.string.app_function_url)
                    + "/credentials?userId=" + UserSessionCache.getLoginUserInfo()?.hanukkahUserId + "&token=" + PreferencesUtils.getStringPreference(
                this, "collegeToken"
            ) + "&from=app")
        }

        if (webUrl != null) {
            // Logs only the part before "?", so the token query parameter does not reach the log.
            Log.d("test_webUrl", webUrl.substringBefore("?"))
        }

        val websettings = binding.webViewLawyerCredential.settings
        websettings.javaScriptEnabled = true // 让WebView支持可以执行Js脚本
        websettings.setTextZoom(100)
        websettings.allowFileAccess = true
        websettings.allowFileAccessFromFileURLs = true

        //UIWebView 缩放页面分行处理
        websettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        //自适应屏幕
        websettings.setSupportZoom(true)
        websettings.builtInZoomControls = true
        websettings.useWideViewPort = true
        websettings.setSupportMultipleWindows(false)
        websettings.loadWithOverviewMode = true
        websettings.databaseEnabled = true
        websettings.domStorageEnabled = true
        // Stores web database files in the app's private "databases" directory (mode 0).
        websettings.setDatabasePath(getDir("databases", 0).path)
        websettings.pluginState = WebSettings.PluginState.ON
        websettings.setRenderPriority(WebSettings.RenderPriority.HIGH) // 提高渲染优先级
        binding.webViewLawyerCredential.setLayerType(View.LAYER_TYPE_NONE, null)
        // Page scripts can call methods of CommonWebJavaScriptUtil through the global name
        // onJsCallNative.
        binding.webViewLawyerCredential.addJavascriptInterface(
            CommonWebJavaScriptUtil(this),
            "onJsCallNative"
        )
        // Mixed content is enabled and permissions are requested up front only when authentication
        // center info exists with state 0 on API 21 or later; in every other case the page loads
        // without this step.
        val authenticationCenterInfo = UserSessionCache.getAuthenticationCenterInfo()
        if (authenticationCenterInfo != null && authenticationCenterInfo.state == 0 &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
        ) {
            binding.webViewLawyerCredential.settings.mixedContentMode =
                WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            PermissionX.init(this@NewVerificationWebViewActivity)
                .permissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .explainReasonBeforeRequest()
                .onExplainRequestReason { scope, deniedList ->
                    // 使用 Kotlin DSL 方式显示说明对话框
                    scope.showRequestReasonDialog(
                        deniedList,
                        "我们需要访问您的相机和存储权限，以便您可以拍摄或上传身份证、律师证等认证信息。",
                        "允许",
                        "禁止"
                    )
                }
                .onForwardToSettings { scope, deniedList ->
                    // 使用 Kotlin DSL 方式显示去设置页面对话框
                    scope.showForwardToSettingsDialog(
                        deniedList,
                        "您需要手动在“设置”中允许必要的权限",
                        "同意",
                        "取消"
                    )
                }
                .request { allGranted, grantedList, deniedList ->
                    if (!allGranted) {
                        // A denial only shows a toast; the page still loads, and the permissions
                        // are asked for again later if the page requests a capture.
                        FixedToastUtils.show(
                            this@NewVerificationWebViewActivity,
                            "权限拒绝后无法上传身份证、律师证等认证信息"
                        )
                    }
                }
        }
        binding.webViewLawyerCredential.webChromeClient = object : WebChromeClient() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                Log.d("g_test", "openFileChooser 4:${filePathCallback!!}")
                // Kept so onActivityResult or the permission-denied branch can hand the chosen
                // image back to the page.
                uploadCallbackArray = filePathCallback
                fileChooserParams?.let {
                    // The page's capture flag picks the path: true asks for camera permissions,
                    // false opens the gallery picker.
                    launchFileChooser(it.isCaptureEnabled)
                }
                return true
            }

            override fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String, capture: String) {
                Log.d("g_test", "openFileChooser 2")
                // This path always uses the gallery, because capture is passed as false.
                uploadCallback = uploadMsg
                launchFileChooser(false)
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

            override fun onJsConfirm(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult
            ): Boolean {
                // Every JavaScript confirm() is accepted at once without a dialog; returning true
                // tells the WebView the result has been handled.
                result.confirm()
                return true
            }

            // 获得网页的加载进度并显示
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The bar stays visible for each progress step and is hidden only when progress
                // reaches 100.
                binding.progressbar.visibility = View.VISIBLE
                binding.progressbar.progress = newProgress
                if (newProgress == 100) {
                    binding.progressbar.visibility = View.GONE
                    // When the loaded title contains the marker string checked here, a fixed
                    // face-verification title replaces the page's own title.
                    if (binding.webViewLawyerCredential.title != null && binding.webViewLawyerCredential.title?.contains(
                            "tencentcloudapi"
                        ) == true
                    ) {
                        setUpActionBar(true, "人脸验证")
                    } else {
                        setUpActionBar(true, binding.webViewLawyerCredential.title ?: "")
                    }
                }
            }

            // 获取网页的标题
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // Sets the title as soon as one arrives; the check at progress 100 may then
                // overwrite it.
                setUpActionBar(true, title)
            }

            override fun onPermissionRequest(request: PermissionRequest?) {
                //通过WebView检测摄像头
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    request?.let {
                        // The user decides in a dialog: agreeing grants every resource the page
                        // asked for, and cancelling denies the whole request.
                        DialogUtil.createDialog(this@NewVerificationWebViewActivity, null, "${it.origin} 请求使用相机或麦克风",
                            "同意", "取消", { _, _ -> it.grant(it.resources) }, { _, _ -> it.deny() })
                            .setCancelable(false)
                    }
                    val origin = request?.origin
                }
            }
        }
        binding.webViewLawyerCredential.webViewClient = object : WebViewClient() {
            // 以下方法可在方位其他网页时处理相应事件
            override fun shouldOverrideUrlLoading(
                webView: WebView,
                url: String
            ): Boolean {
                return when {
                    // 此处可添加教你网页跳转的业务逻辑
                    url.startsWith("tel:") -> {
                        // tel: links open the dialer with the number filled in instead of loading
                        // in the WebView; returning true stops the WebView from trying to
                        // navigate.
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                        startActivity(intent)
                        webView.reload()
                        true
                    }
                    else -> {
                        val hitTestResult: HitTestResult =
                            binding.webViewLawyerCredential.getHitTestResult()
                        // For an unknown hit type and for any type other than an anchor, control
                        // falls through to false, and the WebView then loads the URL itself.
                        if (hitTestResult.type == HitTestResult.UNKNOWN_TYPE) {

                        } else if (hitTestResult.type == HitTestResult.SRC_ANCHOR_TYPE) {
                            //点击链接
                            webView.loadUrl(url)
                            return true
                        }
                        false
                    }
                }
            }
        }
        if (webUrl != null) {
            binding.webViewLawyerCredential.loadUrl(webUrl)
        }
    }

    private fun launchFileChooser(isCaptureEnabled: Boolean) {
        // Only openable images are offered in the picker; this intent is unused when the capture
        // path is taken.
        val filePathIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
        }
        Log.d("g_test_capture", isCaptureEnabled.toString())
        if (isCaptureEnabled) {
            requestCaptureStoragePermissions()
        } else {
            // Results come back to onActivityResult under REQUEST_CODE_PICK_IMAGE, which resolves
            // whichever callback is pending.
            startActivityForResult(
                Intent.createChooser(filePathIntent, "选择图片"),
                REQUEST_CODE_PICK_IMAGE)
        }

    }

    private fun requestCaptureStoragePermissions() {
        // Camera and write-storage permission must both be granted before the capture intent is
        // built in onCapturePermissionResult.
        PermissionX.init(this@NewVerificationWebViewActivity)
            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                // 使用 Kotlin DSL 方式显示说明对话框
                showCaptureStorageRationale(scope, deniedList)
            }
            .onForwardToSettings { scope, deniedList ->
                // 使用 Kotlin DSL 方式显示去设置页面对话框
                showCaptureSettingsRationale(scope, deniedList)
            }
            .request { allGranted, grantedList, deniedList ->
                onCapturePermissionResult(allGranted, grantedList, deniedList)
            }
    }

    private fun showCaptureStorageRationale(scope: ExplainScope, deniedList: List<String>) {
        // 使用 Kotlin DSL 方式显示说明对话框
        scope.showRequestReasonDialog(
            deniedList,
            "我们需要访问您的相机和存储权限，以便您可以拍摄或上传身份证、律师证等认证信息。",
            "同意",
            "取消"
        )
    }

    private fun showCaptureSettingsRationale(scope: ForwardScope, deniedList: List<String>) {
        // 使用 Kotlin DSL 方式显示去设置页面对话框
        scope.showForwardToSettingsDialog(
            deniedList,
            "您需要手动在“设置”中允许必要的权限",
            "同意",
            "取消"
        )
    }

    /**
     * Starts the camera only when every requested permission is granted; otherwise it completes
     * the pending array callback with null so the page's file request is not left open.
     */
    private fun onCapturePermissionResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        if (allGranted) {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // 生成临时 File 对象（例如，用于存储捕获的图片）
            tempFile = File(FileStorageUtils.getImageDirectory(this@NewVerificationWebViewActivity).toString() + "/" + "${System.currentTimeMillis()}auth.jpg")
            FileStorageUtils.prepareFile(tempFile)
            // getUriForFile needs this authority, package name + ".fileprovider", to match a
            // FileProvider configured for the app, or it throws.
            val authorities =
                FileStorageUtils.getAppPackageName(this@NewVerificationWebViewActivity) + ".fileprovider"

            // 使用 FileProvider 获取 URI
            val photoURI = FileProvider.getUriForFile(
                this@NewVerificationWebViewActivity, authorities, tempFile!!
            )

            // The camera writes the full-size photo to tempFile through this content URI instead
            // of returning it in the result intent.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            startActivityForResult(takePictureIntent, REQUEST_CODE_CAPTURE)
        } else {
            FixedToastUtils.show(
                this@NewVerificationWebViewActivity,
                "权限拒绝后无法使用相应功能"
            )
            uploadCallbackArray?.onReceiveValue(null)
            uploadCallbackArray = null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Branches on result code first, then on request code. Result codes other than OK and
        // CANCELED leave both callbacks pending.
        when (resultCode) {
            Activity.RESULT_OK ->
                when (requestCode) {
                    REQUEST_CODE_CAPTURE -> {
                        // The page receives a file URI for tempFile, not the content URI given to
                        // the camera; if tempFile is null the callback gets null.
                        val photoUri = tempFile?.let { Uri.fromFile(it) }

                        Log.d("g_test_capture_result", photoUri.toString())
                        uploadCallbackArray?.onReceiveValue(photoUri?.let { arrayOf(it) })
                        uploadCallbackArray = null
                    }
                    REQUEST_CODE_PICK_IMAGE -> {
                        // Each pending callback gets the picked URI, or null when the intent has
                        // no data, and is then cleared so the next chooser request starts fresh.
                        uploadCallback?.let {
                            var selectedUri: Uri? = null
                            if (intent != null && resultCode == Activity.RESULT_OK) {
                                selectedUri = intent.data
                            }
                            uploadCallback?.onReceiveValue(selectedUri)
                            uploadCallback = null
                        }
                        uploadCallbackArray?.let {
                            var selectedUri: Uri? = null
                            if (intent != null && resultCode == Activity.RESULT_OK) {
                                selectedUri = intent.data
                            }
                            uploadCallbackArray?.onReceiveValue(selectedUri?.let { arrayOf(it) })
                            uploadCallbackArray = null
                        }
                    }

                    else -> {}
                }

            Activity.RESULT_CANCELED -> {
                // On cancel, both callbacks get null, so the page learns that no file was chosen.
                if (uploadCallback != null) {
                    uploadCallback!!.onReceiveValue(null)
                    uploadCallback = null
                }
                if (uploadCallbackArray != null) {
                    uploadCallbackArray!!.onReceiveValue(null)
                    uploadCallbackArray = null
                }
            }

            else -> {}
        }

        // Passes every result on to a fragment tagged "dialog", if one is attached, whatever the
        // request code.
        val currentFragment: Fragment? = supportFragmentManager.findFragmentByTag("dialog")
        currentFragment?.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onBackPressed() {
        // Handle the back button event
        startActivity(
            Intent(this@NewVerificationWebViewActivity, MainActivity::class.java)
        )
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VerificationWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Before any page loads the WebView title is usually null, so the fallback string is shown
        // until onReceivedTitle updates it.
        setUpActionBar(true, binding.webViewLawyerCredential.title ?: "示例应用")
        initWebView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears CacheStore when this activity is destroyed.
        CacheStore.clear()
    }

    companion object {
        /**
         * The two request codes let onActivityResult tell a camera result from a gallery pick.
         */
        private const val REQUEST_CODE_CAPTURE = 1998
        private const val REQUEST_CODE_PICK_IMAGE = 10000

        /**
         * Finishes the caller when it is an Activity, so the caller is closed once this screen
         * opens; startWithoutFinish below leaves it open.
         */
        fun start(context: Context, url: String, hideNavigationBar: Boolean = false,title:String? = null) {
            val intent = Intent(context, NewVerificationWebViewActivity::class.java)
            intent.putExtra("webUrl", url)
            intent.putExtra("hide_navigation_bar", hideNavigationBar)
            intent.putExtra("webTitle", title)
            context.startActivity(intent)
            if (context is Activity) {
                context.finish()
            }
        }

        fun startWithoutFinish(context: Context, url: String, hideNavigationBar: Boolean = false,title:String? = null) {
            val intent = Intent(context, NewVerificationWebViewActivity::class.java)
            intent.putExtra("webUrl", url)
            intent.putExtra("hide_navigation_bar", hideNavigationBar)
            intent.putExtra("webTitle", title)
            context.startActivity(intent)
        }
    }
}
