/*
 * Hosts a legal-system web page in a WebView and turns the custom URLs that page navigates to into
 * native actions: closing the screen, dialing, opening profile editors, downloading files for
 * preview, copying text, saving or sharing a screenshot, uploading an avatar and updating unread
 * counts. initWebView sets up the clients and loads the start page with extra headers, and
 * shouldOverrideUrlLoading then matches each URL against a fixed sequence of tests. Native steps
 * report back to the page by loading javascript: URLs such as hideBtn, showBtn and refleshAvatar.
 * Both the avatar image pick and the web file-input pick come back through onActivityResult, which
 * routes them by request code. A Realm instance, opened lazily and closed in onDestroy, backs the
 * unread-count updates.
 */
package com.quavoria.tgkw

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

import app.binding.LegalDetailBinding

import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.mylhyl.acp.Acp
import com.mylhyl.acp.AcpListener
import com.mylhyl.acp.AcpOptions
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.core.WSConstant
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.data.SharedData
import com.quavoria.data.SharedUrl
import com.quavoria.data.UploadData
import com.quavoria.database.dao.SubjectDao
import com.quavoria.user.AccountSettingsActivity
import com.quavoria.user.EditInfoActivity
import com.quavoria.user.FilePreviewActivity
import com.quavoria.user.LawyerEditInfoActivity
import com.quavoria.user.certification.EditGeneralInfoActivity
import com.quavoria.util.CommonUtils
import com.quavoria.util.DownloadUtil
import com.quavoria.util.FileUtilsKt
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.GlideApp
import com.quavoria.util.GlideCustomTarget
import com.quavoria.util.WeChatSharedUtils
import com.quavoria.util.WsFileUtil

import io.realm.Realm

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
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

@RequiresApi(Build.VERSION_CODES.KITKAT)
class LegalSystemActivity : BaseActivity() {

    private lateinit var binding: LegalDetailBinding
    /**
     * Pending callback from the single-Uri openFileChooser overloads. It is held until
     * onActivityResult hands it a value and is then set to null, and a new chooser request
     * overwrites it.
     */
    private var filePathCallback: ValueCallback<Uri>? = null
    /**
     * Pending array callback from onShowFileChooser. It follows the same life cycle as
     * filePathCallback, and onActivityResult answers whichever of the two is non-null.
     */
    private var filePathCallbacks: ValueCallback<Array<Uri>>? = null
    var from: String? = null
    /**
     * Dialog returned by showShareDialog. It is kept so that shareToWeChat can dismiss it two
     * seconds after sending the share request.
     */
    private var shareDialog: AlertDialog? = null
    /**
     * URL-decoded JSON taken from the uploadavatar URL. onActivityResult parses it into UploadData
     * once the image picker returns, which supplies headPic and token to uploadAvatar.
     */
    private var uploadParams: String? = null
    /**
     * The user's photo, filled in asynchronously by the Glide target in initWebView. It stays null
     * until that load finishes, so a profile share made earlier passes null to sharedProfile.
     */
    var sharedBitmap: Bitmap? = null
    /**
     * Share type codes passed from the dialog buttons to shareToWeChat: 1 selects a chat session
     * and 2 selects the timeline.
     */
    val shareWechatType = 1
    val shareMomentsType = 2

    /**
     * Upload endpoint built from the base URL resource. Because it is lazy, the string lookup
     * waits until the first upload.
     */
    private val headUploadUrl by lazy { getString(R.string.passover_base_url) + "auth/v2/user/headUpload" }

    /**
     * Opened on first access, whether by the unread-count updates in shouldOverrideUrlLoading and
     * onPause or by the close in onDestroy.
     */
    private val realm: Realm by lazy {
        Realm.getDefaultInstance()
    }

    /**
     * Topic id from the launching intent. onPause passes it to updateUnreadCount, and uses "" when
     * the extra is missing.
     */
    private var topicId: String? = ""

    /**
     * Saves a screenshot to the gallery once storage and phone-state permissions are granted.
     * Before capturing, hideBtn hides the page's buttons so they stay out of the image, and
     * showBtn restores them after the success toast.
     */
    private fun saveCard() {
        try {
            Acp.getInstance(this).request(
                AcpOptions.Builder().setPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ).build()
                , object : AcpListener {
                    override fun onGranted() {
                        binding.webLegal.loadUrl("javascript:hideBtn()")
                        // The 1000 ms delay gives the page time to apply hideBtn before screenShot
                        // reads the view. The capture and save run on a worker thread, and the
                        // toast and showBtn go back to the UI thread.
                        Handler().postDelayed(
                            {
                                thread {
                                    FileUtilsKt.saveImageToGallery(
                                        this@LegalSystemActivity,
                                        FileUtilsKt.screenShot(this@LegalSystemActivity)
                                    )
                                    runOnUiThread {
                                        FixedToastUtils.show(
                                            App.getContext(),
                                            getString(R.string.action_save_success)
                                        )
                                        binding.webLegal.loadUrl("javascript:showBtn()")
                                    }
                                }

                            }, 1000
                        )
                    }

                    override fun onDenied(permissions: MutableList<String>) {
                        FixedToastUtils.show(
                            App.getContext(),
                            "权限拒绝"
                        )
                    }
                })
        } catch (ex: Exception) {
            // Only exceptions thrown while the permission request is being made land here.
            // Failures inside the delayed worker thread are outside this try.
            FixedToastUtils.show(
                App.getContext(),
                "保存失败,请重试！"
            )
        }

    }


    /**
     * Shares a screenshot to WeChat after permissions are granted. The capture runs on a worker
     * thread, and the message is then built on the UI thread with the screenshot as the image and
     * the share_thumbmage drawable as the thumbnail.
     */
    private fun shareToWeChat(shareType: Int) {
        try {
            Acp.getInstance(this).request(
                AcpOptions.Builder().setPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ).build()
                , object : AcpListener {
                    override fun onGranted() {
                        thread {
                            val bitmap = FileUtilsKt.screenShot(this@LegalSystemActivity)
                            runOnUiThread {
                                val api: IWXAPI =
                                    WXAPIFactory.createWXAPI(
                                        this@LegalSystemActivity,
                                        "YOUR_WECHAT_APP_ID",
                                        true
                                    )
                                val imgObj = WXImageObject(bitmap)
                                val msg = WXMediaMessage()
                                msg.mediaObject = imgObj
                                val thumbBmp = Bitmap.createScaledBitmap(
                                    bitmap,
                                    20,
                                    20,
                                    true
                                )
                                bitmap.recycle()

                                val drawable =
                                    ContextCompat.getDrawable(
                                        this@LegalSystemActivity,
                                        R.drawable.share_thumbmage
                                    )
                                // The cast assumes the resource decodes to a BitmapDrawable. Its
                                // bitmap, converted to bytes, becomes the message thumbnail data.
                                val bitmapDrawable = drawable as BitmapDrawable
                                val bitNew = bitmapDrawable.bitmap

                                msg.thumbData = FileUtilsKt.bitToArrayByte(bitNew)
                                val req = SendMessageToWX.Req()
                                req.transaction = "img"
                                req.message = msg
                                // The dialog's chat icon passes 1 and gets WXSceneSession, while
                                // the moments icon passes 2 and gets WXSceneTimeline. Any other
                                // value leaves the request's default scene.
                                if (shareType == shareWechatType) {
                                    req.scene = SendMessageToWX.Req.WXSceneSession
                                } else if (shareType == shareMomentsType) {
                                    req.scene = SendMessageToWX.Req.WXSceneTimeline
                                }
                                api.sendReq(req)
                                // After two seconds the share dialog is closed and showBtn is
                                // called on the page, whatever WeChat did with the request.
                                Handler().postDelayed(
                                    {
                                        shareDialog?.dismiss()
                                        binding.webLegal.loadUrl("javascript:showBtn()")
                                    }, 2000
                                )
                            }




                        }

                    }

                    override fun onDenied(permissions: MutableList<String>) {
                        FixedToastUtils.show(
                            App.getContext(),
                            "权限拒绝"
                        )
                    }
                })
        } catch (ex: java.lang.Exception) {
            FixedToastUtils.show(
                App.getContext(),
                "保存失败,请重试！"
            )
        }
    }

    /**
     * The topicId and from extras are read before initWebView, so both are set before the page
     * starts loading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LegalDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSlideBack(false)
        setUpActionBar()
        topicId = intent.getStringExtra("topicId")
        from = intent.getStringExtra("from")
        initWebView()
    }

    /**
     * The WebView is torn down before super.onDestroy, and the Realm is closed last.
     */
    override fun onDestroy() {
        releaseWebView()
        super.onDestroy()
        realm.close()
    }

    /**
     * Detaches the WebView from its parent first, then stops loading, turns JavaScript off, clears
     * history and child views, and destroys it.
     */
    private fun releaseWebView() {
        val parent = binding.webLegal?.parent as ViewGroup
        parent.removeView(binding.webLegal)
        binding.webLegal?.stopLoading()
        binding.webLegal?.settings?.javaScriptEnabled = false
        binding.webLegal?.clearHistory()
        binding.webLegal?.removeAllViews()
        binding.webLegal?.destroy()
    }

    /**
     * The file name arrives URL-encoded, so "a%20b.pdf" becomes "a b.pdf". The decoded name must
     * resolve inside externalStorageDir. A file already stored under that name opens in
     * FilePreviewActivity at once; otherwise it is downloaded on a worker thread and the preview
     * opens when the download succeeds.
     */
    private fun downloadFile(url: String, fileName: String) {
        Acp.getInstance(this).request(
            AcpOptions.Builder().setPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).build()
            , object : AcpListener {
                override fun onGranted() {
                    val filename = URLDecoder.decode(fileName, "UTF-8")
                    // A name like "../x.pdf" resolves outside the storage directory and is
                    // rejected with the failure toast before any file check or download.
                    if (!isInsideDir(WSConstant.externalStorageDir, filename)) {
                        FixedToastUtils.show(App.getContext(), "下载失败")
                        return
                    }
                    if (WsFileUtil.fileIsExists(WSConstant.externalStorageDir + "/" + filename)    ) {
                        val intent = Intent(this@LegalSystemActivity, FilePreviewActivity::class.java)
                        intent.putExtra("fileName", filename)
                        startActivity(intent)
                    } else {
                        // DownloadUtil runs on a background thread, so both listener callbacks
                        // switch to the UI thread before showing a toast or starting an activity.
                        thread {
                            DownloadUtil.getInstance()
                                .download(url, WSConstant.externalStorageDir, filename, object :
                                    DownloadUtil.OnDownloadListener {
                                    override fun onDownloadFailed(e: Exception) {
                                        runOnUiThread {
                                            FixedToastUtils.show(App.getContext(), "下载失败")
                                        }
                                    }

                                    override fun onDownloadSuccess(file: File) {
                                        runOnUiThread {
                                            FixedToastUtils.show(App.getContext(), "下载成功")
                                            val i = Intent(
                                                this@LegalSystemActivity,
                                                FilePreviewActivity::class.java
                                            )
                                            i.putExtra("fileName", filename)
                                            startActivity(i)
                                        }
                                    }
                                })
                        }
                    }

                }

                override fun onDenied(permissions: MutableList<String>) {
                    Toast.makeText(this@LegalSystemActivity, "$permissions" + "权限拒绝", Toast.LENGTH_SHORT)
                        .show()
                }

            })
    }

    /**
     * Compares canonical paths, which resolves ".." segments and links. With base /sdcard/app,
     * "doc.pdf" gives /sdcard/app/doc.pdf and passes, while "../doc.pdf" gives /sdcard/doc.pdf and
     * fails. An empty name resolves to the base itself and also fails, because the base path plus
     * separator is required as a prefix. An IOException during resolution returns false.
     */
    private fun isInsideDir(baseDir: String?, name: String): Boolean {
        return try {
            val base = File(baseDir ?: "").canonicalFile
            val target = File(base, name).canonicalFile
            target.path.startsWith(base.path + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Starts the asynchronous load of the user's photo, turns on JavaScript and overview mode with
     * caching off, attaches the page and chrome clients, and loads the H5 start page with the
     * headers from addHeader4Legal.
     */
    @SuppressLint("SetJavaScriptEnabled", "CheckResult")
    fun initWebView() {
        val loginUserInfo = UserSessionCache.getLegalUserInfo()
        GlideApp.loadBitmapShare(loginUserInfo?.userPhotoUrl).into(object : GlideCustomTarget() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                sharedBitmap = resource
            }

        })
        binding.webLegal?.getSettings()?.setJavaScriptEnabled(true)
        binding.webLegal?.getSettings()?.setLoadWithOverviewMode(true)
        binding.webLegal?.getSettings()?.setCacheMode(WebSettings.LOAD_NO_CACHE)
        // The progress bar is shown when a page starts, and when a page finishes both the bar and
        // the action bar's more button are hidden.
        binding.webLegal?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.actionBar.txtMore.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.progressBar.visibility = View.VISIBLE
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url?.contains("clickback:") == true) {
                    finish()
                    return true

                }
                if (url?.contains("closewindow:") == true) {
                    finish()
                    return true
                }
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                if (url?.contains("tel:") == true) {
                    val uri: Uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_DIAL, uri)
                    startActivity(intent)
                    return true
                }

                if (url?.contains("click:navigationback") == true) {
                    this@LegalSystemActivity.finish()
                    return true
                }

                if (url?.contains("click:showcard") == true) {
                    val loginUserInfo = UserSessionCache.getLoginUserInfo()
                    CommonUtils.identityByUserId(this@LegalSystemActivity, loginUserInfo?.userId)
                    return true
                }


                if (url?.contains("click:editcard") == true) {
                    // A certificationType of -1 opens EditInfoActivity and 0 opens
                    // LawyerEditInfoActivity. Any other value, including null when no login info
                    // exists, opens EditGeneralInfoActivity.
                    if (UserSessionCache.getLoginUserInfo()?.certificationType == -1) {
                        startActivity(
                            Intent(
                                this@LegalSystemActivity,
                                EditInfoActivity::class.java
                            )
                        )
                    } else if (UserSessionCache.getLoginUserInfo()?.certificationType == 0) {
                        // 律师信息
                        startActivity(
                            Intent(
                                this@LegalSystemActivity,
                                LawyerEditInfoActivity::class.java
                            )
                        )
                    } else {
                        startActivity(
                            Intent(
                                this@LegalSystemActivity,
                                EditGeneralInfoActivity::class.java
                            )
                        )
                    }
                    return true
                }

                if (url?.contains("click:accountsetting") == true) {
                    startActivity(
                        Intent(
                            this@LegalSystemActivity,
                            AccountSettingsActivity::class.java
                        )
                    )
                    return true
                }

                if (url?.contains("&download=") == true) {
                    val file = url.split("download=")
                    if (file[1].isNotBlank()) {
                        downloadFile(url, file[1])
                    } else {
                        FixedToastUtils.show(App.getContext(), "文件名为空")
                    }
                    return true
                } else if (url?.contains("filedownload:") == true) {
                    val filePath = url.replace("filedownload:", "")
                    if (filePath.isNotEmpty()) {
                        val fileName = filePath.split("fileName=")
                        if (fileName.size > 1 && fileName[1].isNotEmpty()) {
                            downloadFile(filePath, fileName[1])
                        } else {
                            FixedToastUtils.show(App.getContext(), "文件名为空")
                        }
                    } else {
                        FixedToastUtils.show(App.getContext(), "文件为空请重试")
                    }
                    return true
                } else if (url?.startsWith("urlcopy:") == true) {
                    // replace removes every occurrence of "urlcopy:", not only the prefix, before
                    // the text is copied to the clipboard.
                    val copyUrl = url.replace("urlcopy:", "")
                    CommonUtils.clipboard(copyUrl)
                    return true
                } else if (url?.startsWith("click://uploadavatar?params=") == true) {
                    // Stores the decoded params and opens the image picker. The upload itself
                    // happens in onActivityResult when the picker returns with NEW_IMAGE_SELECT.
                    uploadParams = URLDecoder.decode(url.replace("click://uploadavatar?params=", ""), "UTF-8")
                    CommonUtils.imgSelectConfig(this@LegalSystemActivity)
                    return true
                } else if (url?.contains("click://savecard") == true) {
                    saveCard()
                    return true
                } else if (url?.contains("click://sharecard") == true) {
                    showShareDialog()
                    return true
                } else if (url?.contains("click://platform-clearunreadmsg") == true) {
                    SubjectDao.updateHomeMessageCount(realm)
                    return true
                } else if (url?.contains("sharelawyercard://") == true) {
                    val shareLawCardUrl = url.replace("sharelawyercard://", "")
                    WeChatSharedUtils.sharedMiniProgram(shareLawCardUrl)
                    return true
                } else if (url?.startsWith("click://platform") == true) {
                    // Expects URL-encoded SharedData JSON after "params=". The JSON is decoded and
                    // parsed, merged with the H5 base URL by params4shared, decoded again and
                    // passed with sharedBitmap to sharedProfile. Platform URLs with other event
                    // types, or without params, are still consumed without doing anything.
                    if (url.contains("eventType=sharelawyercard")) {
                        val share = url.split("params=")

                        if (share.size > 1) {
                            val gson = Gson()
                            val uriDecoder = URLDecoder.decode(share[1], "utf-8")

                            val sharedData = gson.fromJson(uriDecoder, SharedData::class.java)
                            val sharedUrl = SharedUrl.params4shared(
                                this@LegalSystemActivity.resources.getString(
                                    R.string.kw_h5_base_url
                                ), sharedData
                            )

                            val decode = URLDecoder.decode(sharedUrl, "utf-8")
                            WeChatSharedUtils.sharedProfile(
                                1,
                                sharedBitmap,
                                decode,
                                sharedData
                            )
                        }
                    }

                    return true
                }


                return false
            }


        }


        // The three openFileChooser overloads receive single-Uri callbacks, while
        // onShowFileChooser receives the array callback. All four open the same chooser with
        // request code 0.
        binding.webLegal?.webChromeClient = object : WebChromeClient() {
            //扩展浏览器上传文件
            fun openFileChooser(uploadMsgs: ValueCallback<Uri>) {
                Log.d("test", "openFileChooser 2")
                filePathCallback = uploadMsgs
                openFileChooser()
            }

            fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String) {
                Log.d("test", "openFileChooser 1")
                filePathCallback = uploadMsg
                openFileChooser()
            }

            override fun openFileChooser(
                uploadMsg: ValueCallback<Uri>,
                acceptType: String?,
                capture: String?
            ) {
                Log.d("test", "openFileChooser 3")
                filePathCallback = uploadMsg
                openFileChooser()
            }

            // The bar is made visible on every progress update and hidden again at 100, together
            // with the more button.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                binding.progressBar?.visibility = View.VISIBLE
                binding.progressBar?.progress = newProgress
                if (newProgress == 100) {
                    binding.progressBar?.visibility = View.GONE
                    binding.actionBar.txtMore.visibility = View.GONE
                }
                super.onProgressChanged(view, newProgress)
            }

            // Returning true keeps the callback pending. onActivityResult later answers it with
            // the picked Uri, or with null on cancel.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams?
            ): Boolean {
                Log.d("test", "openFileChooser 4:${filePathCallback?.toString()}")
                filePathCallbacks = filePathCallback
                openFileChooser()
                return true
            }
        }

        binding.webLegal?.loadUrl(
            getString(R.string.kw_h5_base_url) + WSConstant.phoneQuery,
            CommonUtils.addHeader4Legal()
        )


    }

    /**
     * Accepts any MIME type but only openable content. Request code 0 is the code onActivityResult
     * checks to answer the web file callbacks.
     */
    private fun openFileChooser() {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "*/*"
        startActivityForResult(Intent.createChooser(i, "test"), 0)
    }

    /**
     * Each icon starts shareToWeChat with its share type. The dialog stays open until
     * shareToWeChat dismisses it after sending.
     */
    private fun showShareDialog() {
        val builder = AlertDialog.Builder(this@LegalSystemActivity)
        val inflater = LayoutInflater.from(this@LegalSystemActivity)
        val view = inflater.inflate(R.layout.dialog_share_wechat, null)
        val wechat = view.findViewById<ImageView>(R.id.share_wechat)
        val moments = view.findViewById<ImageView>(R.id.share_moments)

        wechat.setOnClickListener {
            shareToWeChat(shareWechatType)
        }
        moments.setOnClickListener {
            shareToWeChat(shareMomentsType)
        }

        builder.setView(view)
        builder.create()
        shareDialog = builder.show()

    }


    //上传头像
    private fun uploadAvatar(file: File, headPic: String? = null, token: String? = null) {
        // A new client is created for each upload. The file part is sent as
        // application/octet-stream under its own file name.
        val okHttpClient = OkHttpClient()

        val fileBody: RequestBody =
            file.asRequestBody("application/octet-stream".toMediaTypeOrNull())

        var request: Request? = null
        var requestBody: RequestBody? = null

        requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .apply { if (headPic != null) addFormDataPart("headPic", headPic) }
            .addFormDataPart("file", file.name, fileBody)
            .build()

        // The request is built only when a token is present. The body carries headPic, when given,
        // and the file as multipart form parts.
        if (token != null) {
            request = Request.Builder()
                .addHeader("X-Auth-Token", token)
                .url(headUploadUrl)
                .post(requestBody!!)
                .build()
        }
        // When token is null no request exists, so nothing is sent and no toast is shown.
        if (request != null) {
            val c = okHttpClient.newCall(request)
            c.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    runOnUiThread {
                        FixedToastUtils.show(App.getContext(), "上传失败，请重试")
                    }
                }

                // Runs on an OkHttp thread. The expected JSON is {result:{code}, data:{picUrl}},
                // and code 0 means success. Parse failures are logged and shown as a failure
                // toast.
                override fun onResponse(call: Call, response: Response) {
                    try {
                        val body = response.body
                        val httpString = body?.string()
                        // A null body string skips the parsing and shows no toast. A missing
                        // result or data key throws JSONException, which leads to the failure
                        // toast.
                        httpString?.let {
                            val res = JSONObject(httpString)
                            val result = res.getJSONObject("result")
                            val code = result.getInt("code")
                            if (code == 0) {
                                val data = res.getJSONObject("data")
                                val picUrl = data.getString("picUrl")
                                runOnUiThread {
                                    FixedToastUtils.show(App.getContext(), "上传成功")
                                    // The returned picUrl is passed to the page's refleshAvatar so
                                    // the page can show the new avatar without reloading.
                                    binding.webLegal.loadUrl("javascript:(refleshAvatar('$picUrl'))")
                                }

                            } else {
                                runOnUiThread {
                                    FixedToastUtils.show(App.getContext(), "上传失败，请重试")
                                }

                            }
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                        runOnUiThread {
                            FixedToastUtils.show(App.getContext(), "上传失败，请重试")
                        }
                    } catch (e: java.lang.Exception) {
                        // Exceptions other than JSON errors are only printed, and the user gets no
                        // toast.
                        e.printStackTrace()
                    }
                }

            })
        }


    }

    /**
     * An avatar pick is recognized by NEW_IMAGE_SELECT with RESULT_OK, and every other result goes
     * to the web file callbacks. A cancelled avatar pick therefore falls into that second branch,
     * where RESULT_CANCELED answers any pending web callback with null. Every path except the
     * early return then forwards the result to the fragment tagged "dialog".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {

        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == CommonUtils.NEW_IMAGE_SELECT && resultCode == RESULT_OK) {
            // Gson returns null for null params, and this return then also skips the forwarding to
            // the "dialog" fragment at the end.
            val uploadData = Gson().fromJson<UploadData>(uploadParams, UploadData::class.java)
                ?: return
            try {
                val images = intent?.getStringArrayListExtra("result")
                    ?: emptyList<String>()
                if (images.isNotEmpty()) {
                    // Only the first selected image path is uploaded, together with the headPic
                    // and token taken from the page's params.
                    uploadAvatar(File(images[0]), uploadData.headPic, uploadData.token)
                }
            } catch (ex: Exception) {

            }
        } else {
            // With RESULT_OK and request code 0, intent.data is delivered and may be null. The
            // array callback receives a one-element array, or null when there is no data. Result
            // codes other than OK and CANCELED leave both callbacks pending.
            if (resultCode == RESULT_OK) {
                if (requestCode == 0) {
                    if (filePathCallback != null) {
                        var result: Uri? = null
                        if (intent != null && resultCode == RESULT_OK) {
                            result = intent.data
                        }
                        filePathCallback?.onReceiveValue(result)
                        filePathCallback = null
                    }
                    if (filePathCallbacks != null) {
                        var result: Uri? = null
                        if (intent != null && resultCode == RESULT_OK) {
                            result = intent.data
                        }
                        filePathCallbacks?.onReceiveValue(result?.let { arrayOf(it) })
                        filePathCallbacks = null
                    }
                }

            } else if (resultCode == RESULT_CANCELED) {
                if (filePathCallback != null) {
                    filePathCallback?.onReceiveValue(null)
                    filePathCallback = null
                }
                if (filePathCallbacks != null) {
                    filePathCallbacks?.onReceiveValue(null)
                    filePathCallbacks = null
                }
            }
        }

        // The result is also passed to a fragment tagged "dialog" when one is attached, so that
        // fragment sees results started from it.
        val f = supportFragmentManager.findFragmentByTag("dialog")
        f?.onActivityResult(requestCode, resultCode, intent)

    }

    /**
     * Back moves through the WebView history first and finishes the activity only when there is no
     * page to return to. The cache mode is set to no-cache again so the previous page is fetched
     * from the network.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (binding.webLegal?.canGoBack() == true) {
                binding.webLegal?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
                binding.webLegal?.goBack()
                return true
            }
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Each time the screen leaves the foreground, the unread count for topicId is updated in Realm
     * and a FINDALLUNREADCOUNT event is posted so that other subscribers can recount.
     */
    override fun onPause() {
        super.onPause()
        SubjectDao.updateUnreadCount(realm, topicId ?: "")
        EventBus.getDefault().post(RxBusUpdateResult("FINDALLUNREADCOUNT", null))
    }
}
