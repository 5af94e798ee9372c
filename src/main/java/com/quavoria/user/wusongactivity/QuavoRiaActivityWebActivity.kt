/*
 * An activity that hosts a WebView, loads the URL passed in its launch intent, and catches links
 * with custom schemes from the page to run native actions. These actions are sharing, saving a
 * card screenshot, closing, dialing, opening edit or settings screens, and uploading an avatar.
 * onCreate reads the "url" and "cooperatedLawyer" extras before initWebView installs the clients
 * and loads the page, so those fields must be set first. File-chooser requests from the page keep
 * their ValueCallback in a field and start a picker. onActivityResult later delivers the picked
 * Uri and clears that field, or, for request code 1001, posts the chosen image and calls back into
 * the page's JavaScript.
 */
package com.quavoria.user.wusongactivity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import cache.CacheStore
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.mylhyl.acp.Acp
import com.mylhyl.acp.AcpListener
import com.mylhyl.acp.AcpOptions
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.MainActivity
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.WSConstant
import com.quavoria.core.UserSessionCache
import com.quavoria.data.SharedData
import com.quavoria.data.SharedUrl
import com.quavoria.data.UploadData
import com.quavoria.user.AccountSettingsActivity
import com.quavoria.user.EditInfoActivity
import com.quavoria.user.LawyerEditInfoActivity
import com.quavoria.user.certification.EditGeneralInfoActivity
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.GlideApp
import com.quavoria.util.GlideCustomTarget
import com.quavoria.util.LogUtil
import com.quavoria.util.WeChatSharedUtils
import app.binding.LegalDetailBinding
import extension.configureWebView as setupWebView
import java.io.File
import java.io.IOException
import java.net.URLDecoder
import kotlin.concurrent.thread
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import org.json.JSONObject

class QuavoRiaActivityWebActivity : BaseActivity() {
    /**
     * Assigned in onCreate before initWebView runs; every WebView and progress-bar access goes
     * through it.
     */
    internal lateinit var binding: LegalDetailBinding
    /**
     * Pending callback from the single-Uri openFileChooser overloads; onActivityResult delivers
     * one Uri or null to it and then clears it.
     */
    private var fileChooserCallback: ValueCallback<Uri>? = null
    /**
     * Pending callback from onShowFileChooser; onActivityResult answers it with a one-element
     * array, or null on cancel or missing data.
     */
    private var fileChooserCallbacks: ValueCallback<Array<Uri>>? = null
    /**
     * Taken from the "url" extra; when null, initWebView sets up the WebView but loads nothing.
     */
    var loadUrl: String? = null
    /**
     * URL-decoded JSON from the uploadavatar link, kept until onActivityResult parses it as
     * UploadData for headPic and token.
     */
    private var uploadParams: String? = null
    /**
     * Filled asynchronously by Glide, so it can still be null when a platform share link is
     * clicked.
     */
    var sharedBitmap: Bitmap? = null
    /**
     * When true, both the in-page back link and the back key start MainActivity before this
     * activity finishes.
     */
    var cooperatedLawyer: Boolean? = false
    /**
     * Resolved on first use by appending the upload path to the base URL string resource.
     */
    private val headUploadUrl by lazy { getString(R.string.passover_base_url) + "auth/v2/user/headUpload" }

    @SuppressLint("SetJavaScriptEnabled", "CheckResult")
    private fun initWebView() {
        // Preloads the current user's photo as a bitmap so that profile sharing can attach it
        // later.
        GlideApp.loadBitmapShare(UserSessionCache.getLegalUserInfo()?.userPhotoUrl)
            .into(object : GlideCustomTarget() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    sharedBitmap = resource
                }
            })
        // The shared extension configuration runs first, so the three settings after it take
        // precedence: JavaScript on, overview mode, and no caching.
        binding.webLegal?.setupWebView(this)
        binding.webLegal?.getSettings()?.setJavaScriptEnabled(true)
        binding.webLegal?.getSettings()?.setLoadWithOverviewMode(true)
        binding.webLegal?.getSettings()?.setCacheMode(WebSettings.LOAD_NO_CACHE)
        binding.webLegal?.webViewClient = object : WebViewClient() {
            // The checks run top to bottom and the first match returns true, which stops the
            // WebView from loading that URL; only unmatched URLs reach the final false and load
            // normally. Most checks use contains, so a marker anywhere in the URL, including its
            // query, triggers the action.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                LogUtil.d("test_clickUrl" + url)
                if (url?.contains("sharelawyercard://") == true) {
                    val parameter = url.replace("sharelawyercard://", "")
                    WeChatSharedUtils.sharedMiniProgram(parameter)
                    return true
                }
                if (url?.contains("click://savecard") == true) {
                    saveCardWithPermission()
                    return true
                }
                if (url?.contains("click:navigationback") == true) {
                    // Brings up MainActivity before closing, matching the behaviour of
                    // onBackPressed.
                    if (cooperatedLawyer == true) {
                        val intent = Intent(this@QuavoRiaActivityWebActivity, MainActivity::class.java)
                        startActivity(intent)
                    }
                    finish()
                    return true
                }
                if (url?.contains("click://sharecard") == true) {
                    showShareDialog()
                    return true
                }
                if (url?.contains("clickback:") == true) {
                    finish()
                    return true
                } else if (url?.contains("closewindow:") == true) {
                    finish()
                    return true
                }
                if (url?.contains("tel:") == true) {
                    val uri = Uri.parse(url)
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call itself.
                    val it = Intent(Intent.ACTION_DIAL, uri)
                    startActivity(it)
                    return true
                }
                if (url?.contains("click:navigationback") == true) {
                    finish()
                    return true
                }
                if (url?.contains("click:showcard") == true) {
                    CommonUtils.identityByUserId(
                        this@QuavoRiaActivityWebActivity,
                        UserSessionCache.getLoginUserInfo()?.userId
                    )
                    return true
                }
                if (url?.contains("click:editcard") == true) {
                    val loginUserInfo = UserSessionCache.getLoginUserInfo()
                    val type = loginUserInfo?.certificationType
                    // certificationType 0 opens the lawyer editor and -1 the basic editor; any
                    // other value, including null when no login info exists, opens the general
                    // editor.
                    when (type) {
                        0 -> {
                            val intent =
                                Intent(
                                    this@QuavoRiaActivityWebActivity,
                                    LawyerEditInfoActivity::class.java
                                )
                            startActivity(intent)
                        }
                        -1 -> {
                            val intent = Intent(this@QuavoRiaActivityWebActivity, EditInfoActivity::class.java)
                            startActivity(intent)
                        }
                        else -> {
                            val intent =
                                Intent(
                                    this@QuavoRiaActivityWebActivity,
                                    EditGeneralInfoActivity::class.java
                                )
                            startActivity(intent)
                        }
                    }
                    return true
                }
                if (url?.contains("click:accountsetting") == true) {
                    val intent = Intent(this@QuavoRiaActivityWebActivity, AccountSettingsActivity::class.java)
                    startActivity(intent)
                    return true
                }
                if (url?.startsWith("click://uploadavatar?params=") == true) {
                    // The params are stored rather than used now; onActivityResult reads them once
                    // the image selector returns its result.
                    uploadParams = URLDecoder.decode(url.replace("click://uploadavatar?params=", ""), "UTF-8")
                    CommonUtils.imgSelectConfig(this@QuavoRiaActivityWebActivity)
                    return true
                }
                if (url?.startsWith("click://platform") == true) {
                    if (url.contains("eventType=sharelawyercard")) {
                        val shareDataParams = url.split("params=")
                        if (shareDataParams.size > 1) {
                            val sharedData = Gson().fromJson<SharedData>(
                                URLDecoder.decode(shareDataParams[1], "utf-8"),
                                SharedData::class.java
                            )
                            val shareUrl =
                                SharedUrl.params4shared(resources.getString(R.string.kw_h5_base_url), sharedData)
                            WeChatSharedUtils.sharedProfile(
                                1,
                                sharedBitmap,
                                URLDecoder.decode(shareUrl, "utf-8"),
                                sharedData
                            )
                        }
                    }
                    return true
                }

                return false
            }

        }
        binding.webLegal?.webChromeClient = object : WebChromeClient() {
            // The bar is shown on every update and hidden only at 100, when the action bar's
            // txtMore is hidden as well.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                binding.progressBar?.visibility = View.VISIBLE
                binding.progressBar?.progress = newProgress
                if (newProgress == 100) {
                    binding.progressBar?.visibility = View.GONE
                    binding.actionBar.txtMore.visibility = View.GONE
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(
                webView: WebView?, callback: ValueCallback<Array<Uri>>?,
                params: WebChromeClient.FileChooserParams?
            ): Boolean {
                Log.d("test", "openFileChooser 4:" + callback!!)
                // Returning true tells the WebView that the chooser is handled, so this callback
                // must later get a value from onActivityResult.
                fileChooserCallbacks = callback
                launchFilePicker()
                return true
            }

            override fun openFileChooser(
                uploadMsg: ValueCallback<Uri>,
                acceptType: String?,
                capture: String?
            ) {
                Log.d("test", "openFileChooser 3")
                fileChooserCallback = uploadMsg
                launchFilePicker()
            }

            // These two overloads carry no override modifier; they store the single-Uri callback
            // the same way as the three-argument version.
            fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String) {
                Log.d("test", "openFileChooser 1")
                fileChooserCallback = uploadMsg
                launchFilePicker()
            }

            fun openFileChooser(uploadMsg: ValueCallback<Uri>) {
                Log.d("test", "openFileChooser 2")
                fileChooserCallback = uploadMsg
                launchFilePicker()
            }
        }
        LogUtil.d(loadUrl.toString(), this@QuavoRiaActivityWebActivity)
        // Loads the page with the extra request headers built by addHeader4Legal.
        loadUrl?.let {
            binding.webLegal.loadUrl(
                it, CommonUtils.addHeader4Legal()
            )
        }

    }

    /**
     * Asks for storage and phone-state permissions first. On grant, it calls the page's hideBtn(),
     * waits 1000 ms on the main-thread Handler so the page can redraw, then runs
     * SaveScreenshotTask on a background thread. An exception thrown while requesting shows a
     * failure toast.
     */
    private fun saveCardWithPermission() {
        try {
            Acp.getInstance(this)
                .request(
                    AcpOptions.Builder()
                        .setPermissions(
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.READ_PHONE_STATE,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .build(),
                    object : AcpListener {
                        override fun onGranted() {
                            binding.webLegal.loadUrl("javascript:hideBtn()")
                            Handler().postDelayed({
                                thread {
                                    SaveScreenshotTask(this@QuavoRiaActivityWebActivity).invoke()
                                }
                            }, 1000)
                        }

                        override fun onDenied(permissions: List<String>) {
                            FixedToastUtils.show(App.getAppContext(), "权限拒绝")
                        }
                    })
        } catch (e: Exception) {
            FixedToastUtils.show(App.getAppContext(), "保存失败,请重试！")
        }
    }

    companion object {

        /**
         * Each starter appends a query built by WSConstant to the URL. FLAG_ACTIVITY_NEW_TASK lets
         * them be called with a non-activity context.
         */
        fun startWithAuth(context: Context, url: String) {
            val intent = Intent(context, QuavoRiaActivityWebActivity::class.java)
            intent.putExtra("url", url + WSConstant.phoneQuery())
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        fun startWithCode(context: Context, url: String, code: String) {
            val intent = Intent(context, QuavoRiaActivityWebActivity::class.java)
            intent.putExtra("url", url + WSConstant.codeQuery(code))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        fun startWithCardParams(context: Context, url: String) {
            val intent = Intent(context, QuavoRiaActivityWebActivity::class.java)
            intent.putExtra("url", url + WSConstant.userIdQuery())
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        fun startWithExtras(context: Context, url: String, userId: String?, id: String?) {
            val intent = Intent(context, QuavoRiaActivityWebActivity::class.java)
            intent.putExtra("url", url + WSConstant.buildUserQuery(userId, id))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        //合作律师
        fun startCooperated(context: Context, url: String, cooperatedLawyer: Boolean = false) {
            val intent = Intent(context, QuavoRiaActivityWebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("cooperatedLawyer", cooperatedLawyer)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before setContentView, and both extras are read before
        // initWebView, which consumes loadUrl.
        binding = LegalDetailBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        setUpActionBar()
        binding.actionBar.txtMore.visibility = View.GONE
        loadUrl = intent.getStringExtra("url")
        cooperatedLawyer = intent.getBooleanExtra("cooperatedLawyer", false)
        initWebView()
    }

    /**
     * Mirrors the navigationback link: a cooperated lawyer returns through MainActivity.
     */
    override fun onBackPressed() {
        if (cooperatedLawyer == true) {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears CacheStore whenever this activity is destroyed.
        CacheStore.clear()
    }

    private fun launchFilePicker() {
        // Any MIME type, limited to openable content; request code 0 is the value onActivityResult
        // checks for chooser results.
        val chooserIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
        }
        startActivityForResult(
            Intent.createChooser(chooserIntent, "test"),
            0
        )
    }


    private fun showShareDialog() {
        val builder = AlertDialog.Builder(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_share_wechat, null)
        val shareWechat = view.findViewById<ImageView>(R.id.share_wechat)
        val shareMoments = view.findViewById<ImageView>(R.id.share_moments)
        builder.setView(view)
        builder.create()
        // The shown dialog is handed to cutScreen4Share; 1 is passed for the WeChat icon and 2 for
        // the moments icon.
        val dialog: AlertDialog = builder.show()
        shareWechat.setOnClickListener {
            WeChatSharedUtils.cutScreen4Share(1, this, dialog, binding.webLegal)
        }
        shareMoments.setOnClickListener {
            WeChatSharedUtils.cutScreen4Share(2, this, dialog, binding.webLegal)
        }
    }

    /**
     * Builds a multipart form with an optional headPic field and the file under "file". A request
     * exists only when token is non-null, so a null token sends nothing and shows no toast. OkHttp
     * callbacks run off the main thread, so every toast and WebView call is wrapped in
     * runOnUiThread.
     */
    private fun uploadAvatar(file: File, headPic: String? = null, token: String? = null) {
        val client = OkHttpClient()
        val MEDIA_TYPE = "application/octet-stream".toMediaTypeOrNull()
        val requestBody = file.asRequestBody(MEDIA_TYPE)
        val uploadBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .apply { if (headPic != null) addFormDataPart("headPic", headPic) }
                .addFormDataPart("file", file.name, requestBody)
                .build()
        val request = token?.let {
            Request.Builder()
                .addHeader("X-Auth-Token", it)
                .url(headUploadUrl)
                .post(uploadBody)
                .build()
        }
        val pendingCall = request?.let { client.newCall(it) }
        pendingCall?.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    FixedToastUtils.show(App.getAppContext(), "上传失败，请重试")
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // Success needs result.code == 0 and a data.picUrl. For example
                // {"result":{"code":0},"data":{"picUrl":"u"}} runs refleshAvatar("u") in the page;
                // malformed JSON, a missing field or an empty body shows the failure toast.
                val string = response.body?.string()
                if (!string.isNullOrBlank()) {
                    val jsonObjectResult = runCatching { JSONObject(string) }.getOrNull()
                    val code = jsonObjectResult?.optJSONObject("result")?.optInt("code", -1)
                    val photoUrl = jsonObjectResult?.optJSONObject("data")?.optString("picUrl", null)
                    if (code == 0 && photoUrl != null) {
                        runOnUiThread {
                            FixedToastUtils.show(App.getAppContext(), "上传成功")
                            binding.webLegal.evaluateJavascript(
                                "(refleshAvatar(${JSONObject.quote(photoUrl)}))",
                                null
                            )
                        }
                    } else {
                        runOnUiThread {
                            FixedToastUtils.show(App.getAppContext(), "上传失败，请重试")
                        }
                    }
                } else {
                    runOnUiThread {
                        FixedToastUtils.show(App.getAppContext(), "上传失败，请重试")
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // For the avatar request, a null uploadParams or a parse result of null returns early,
        // which also skips forwarding to the "dialog" fragment. An empty selection makes index 0
        // throw, and that exception is caught and ignored.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            val uploadDataInfo =
                Gson().fromJson<UploadData>(uploadParams, UploadData::class.java) ?: return
            val selectedImages = intent?.getStringArrayListExtra("result") ?: emptyList()
            try {
                uploadAvatar(File(selectedImages[0]), uploadDataInfo.headPic, uploadDataInfo.token)
            } catch (e: Exception) {

            }
        } else {
            // Picker results are delivered only for request code 0; the single-Uri callback gets
            // intent.data, and the array callback gets it wrapped in a one-element array.
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == 0) {
                    if (fileChooserCallback != null) {
                        val result =
                            if (intent == null || resultCode != Activity.RESULT_OK) null else intent.data

                        fileChooserCallback?.onReceiveValue(result)
                        fileChooserCallback = null
                    }
                    if (fileChooserCallbacks != null) {
                        val result =
                            if (intent == null || resultCode != Activity.RESULT_OK) null else intent.data
                        fileChooserCallbacks?.onReceiveValue(result?.let { arrayOf(it) })
                        fileChooserCallbacks = null
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                if (fileChooserCallback != null) {
                    fileChooserCallback?.onReceiveValue(null)
                    fileChooserCallback = null
                }
                if (fileChooserCallbacks != null) {
                    fileChooserCallbacks?.onReceiveValue(null)
                    fileChooserCallbacks = null
                }
            }
        }
        // Forwards every result to a fragment tagged "dialog", if one is attached.
        supportFragmentManager.findFragmentByTag("dialog")
            ?.onActivityResult(requestCode, resultCode, intent)
    }
}
