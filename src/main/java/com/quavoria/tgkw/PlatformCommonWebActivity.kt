/*
 * An Android screen that shows a web page in a WebView and turns special links the page opens into
 * native actions: closing the screen, login, dialing, sharing, saving a screenshot, downloading
 * and previewing files, copying text, editing the profile and uploading an avatar. onCreate reads
 * the LOAD_URL extra into url, then initWebView enables JavaScript and setupWebViewClients
 * installs both clients and loads the page, so url must be set before that call. File inputs on
 * the page park their callbacks in fields, and onActivityResult answers them with the picked Uri.
 * An avatar link stores its JSON parameters in uploadParams, the image picker result then calls
 * uploadAvatar, and a successful upload calls back into the page through a javascript: URL.
 */
package com.quavoria.tgkw

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.Toast

import app.binding.LegalDetailBinding

import college.utils.NativeRouter

import com.google.gson.Gson
import com.mylhyl.acp.Acp
import com.mylhyl.acp.AcpListener
import com.mylhyl.acp.AcpOptions
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.WSConstant
import com.quavoria.core.UserSessionCache
import com.quavoria.data.SharedData
import com.quavoria.data.SharedUrl
import com.quavoria.data.UploadData
import com.quavoria.user.AccountSettingsActivity
import com.quavoria.user.EditInfoActivity
import com.quavoria.user.FilePreviewActivity
import com.quavoria.user.LawyerEditInfoActivity
import com.quavoria.user.certification.EditGeneralInfoActivity
import com.quavoria.util.CommonUtils
import com.quavoria.util.DownloadUtil
import com.quavoria.util.FileUtilsKt
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.WeChatSharedUtils
import com.quavoria.util.WsFileUtil
import com.valranex.ValraNexActivity

import java.io.File
import java.io.IOException
import java.net.URLDecoder

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

class PlatformCommonWebActivity : BaseActivity() {
    private lateinit var binding :LegalDetailBinding
    /**
     * Lazy, so getString runs only at the first upload, when the activity already has resources,
     * and not while the object is being constructed.
     */
    private val headUploadUrl by lazy { "${getString(R.string.passover_base_url)}auth/v2/user/headUpload" }
    /**
     * 自定义接口参数
     */
    private var uploadParams: String? = null
    /**
     * Callback from the single-file openFileChooser overloads. onActivityResult answers it once,
     * with a Uri or null, and then clears it.
     */
    private var filePathCallback: ValueCallback<Uri>? = null
    /**
     * Callback from onShowFileChooser. It is also answered with null on cancel, so the page's file
     * input is not left waiting.
     */
    private var filePathsCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Assigned only when the LOAD_URL extra is present. setupWebViewClients reads it, so a launch
     * without that extra throws when url is read.
     */
    lateinit var url: String

    /**
     * Passed as is to sharedProfile in the platform share branch. This class only reads it.
     */
    var sharedBitmap: Bitmap? = null

    /**
     * Asks for storage and phone-state permissions. When they are granted, it hides the page
     * buttons through JavaScript and waits one second so the page can redraw without them. It then
     * takes a screenshot and saves it on a background thread, and restores the buttons on the UI
     * thread. The try only covers building and sending the permission request, not the later
     * callbacks.
     */
    private fun saveCard() {
        try {
            Acp.getInstance(this).request(AcpOptions.Builder()
                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                .build(), object : AcpListener{
                override fun onDenied(permissions: MutableList<String>) {
                    FixedToastUtils.show(App.appContext(), "权限拒绝")
                }

                override fun onGranted() {
                    //隐藏按钮
                    binding.webLegal.loadUrl("javascript:hideBtn()")

                    //延时调用保存功能
                    Handler().postDelayed(Runnable {
                        kotlin.concurrent.thread {
                            // The screenshot and the gallery write run on the worker thread, so
                            // the main thread is not blocked while the image is saved.
                            FileUtilsKt.saveImageToGallery(this@PlatformCommonWebActivity, FileUtilsKt.screenShot(this@PlatformCommonWebActivity))
                            // Toasts and WebView.loadUrl must run on the UI thread, so the code
                            // switches back here.
                            runOnUiThread {
                                FixedToastUtils.show(App.appContext(), getString(R.string.action_save_success))
                                binding.webLegal.loadUrl("javascript:showBtn()") //显示按钮
                            }
                        }
                    }, 1000)

                }
            })
        }catch (e:Exception){
            FixedToastUtils.show(App.appContext(), "保存失败,请重试！")
        }

    }


    /**
     * 下载文件
     */
    private fun downloadFile(fileUrl: String,fileName: String){
        // Once permissions are granted, the URL-encoded fileName is decoded. If a file with that
        // name already exists in the external storage directory, it is previewed at once.
        // Otherwise it is downloaded there under the decoded name on a background thread and
        // previewed on success. Example: fileName "a%20b.pdf" is looked up as dir + "/a b.pdf".
        // fileUrl is passed on unchanged.
        Acp.getInstance(this).request(AcpOptions.Builder()
            .setPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .build(), object : AcpListener {
            override fun onDenied(permissions: MutableList<String>) {
                Toast.makeText(
                    this@PlatformCommonWebActivity,
                    "${permissions.toString()}权限拒绝",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }

            override fun onGranted() {
                val name = URLDecoder.decode(fileName, "UTF-8")
                // The cache check uses only the file name, so two URLs that end in the same name
                // share one local copy.
                if (WsFileUtil.fileIsExists(WSConstant.externalStorageDir + "/" + name)) {
                    //有缓存，直接打开预览
                    val intent = Intent(this@PlatformCommonWebActivity, FilePreviewActivity::class.java)
                    // The preview screen gets just the name and finds the file by it.
                    intent.putExtra("fileName", name)
                    startActivity(intent)
                } else {
                    //下载文件
                    kotlin.concurrent.thread {
                        DownloadUtil.getInstance()
                            .download(fileUrl, WSConstant.externalStorageDir, name, object : DownloadUtil.OnDownloadListener {
                                override fun onDownloadSuccess(file: File) {
                                    runOnUiThread {
                                        FixedToastUtils.show(App.appContext(), "下载成功")
                                        val intent = Intent(this@PlatformCommonWebActivity, FilePreviewActivity::class.java)
                                        intent.putExtra("fileName", name)
                                        startActivity(intent)
                                    }
                                }

                                override fun onDownloadFailed(e: Exception) {
                                    runOnUiThread {
                                        FixedToastUtils.show(App.appContext(), "下载失败")
                                    }
                                }
                            })
                    }
                }
            }
        })
    }

    private fun openFileChooser(){
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "*/*"
        startActivityForResult(Intent.createChooser(i, "test"), 0)
    }

    companion object {


        /**
         * Appends WSConstant.phoneQuery to the given URL. FLAG_ACTIVITY_NEW_TASK lets callers
         * start this screen from a context that is not an Activity.
         */
        fun start(context: Context, url: String) {
            val intent = Intent(context, PlatformCommonWebActivity::class.java)
            intent.putExtra("LOAD_URL", url + WSConstant.phoneQuery)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        /**
         * Adds fromPhoneQuery first, then start adds phoneQuery, so the final URL ends with both,
         * in that order.
         */
        fun startFastShare(context: Context, url: String) {
            start(context, url + WSConstant.fromPhoneQuery)
        }
    }
    /**
     * Shows a dialog with two share icons. Each icon calls cutScreen4Share with mode 1 or 2,
     * together with the dialog and the WebView.
     */
    private fun showShareDialog() {
        val builder = AlertDialog.Builder(this)
        val moreLayout = LayoutInflater.from(this).inflate(R.layout.dialog_share_wechat, null)
        val shareWechat = moreLayout.findViewById<View>(R.id.share_wechat) as ImageView
        val shareMoments = moreLayout.findViewById<View>(R.id.share_moments) as ImageView
        builder.setView(moreLayout)
        builder.create()
        val dialog = builder.show()
        shareWechat.setOnClickListener { v ->
            // 微信
            WeChatSharedUtils.cutScreen4Share(1, this@PlatformCommonWebActivity, dialog, binding.webLegal)
        }
        shareMoments.setOnClickListener { v ->
            // 朋友圈
            WeChatSharedUtils.cutScreen4Share(2, this@PlatformCommonWebActivity, dialog, binding.webLegal)
        }
    }

    /**
     * 头像上传
     *
     * @param token 上传需要的token
     */
    private fun uploadAvatar(file: File, headPic: String? = null, token: String? = null) {
        // 执行上传
        val client = OkHttpClient()
        val FILE_TYPE = "application/octet-stream".toMediaTypeOrNull()
        val fileBody = file.asRequestBody(FILE_TYPE)
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM).let { builder ->
            headPic?.let { builder.addFormDataPart("headPic", it) }
            builder.addFormDataPart("file", file.name, fileBody)
            builder.build()
        }
        // The X-Auth-Token header is required, so a request exists only when a token was given.
        val request = token?.let {
            Request.Builder()
                .addHeader(
                    "X-Auth-Token",
                    it
                )
                .url(headUploadUrl)
                .post(requestBody)
                .build()
        }
        val call = request?.let { client.newCall(it) }
        // OkHttp calls these callbacks on its own worker thread, so each UI update goes through
        // runOnUiThread.
        call?.enqueue(object: Callback {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    FixedToastUtils.show(App.appContext(), "上传失败，请重试")
                }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // A null body skips every branch, so no toast is shown.
                    val responseText = response.body?.string()
                    if (responseText != null) {
                        val jsonObject = JSONObject(responseText)
                        // getJSONObject throws JSONException when the key is missing, and the
                        // catch below turns that into the failure toast.
                        if (jsonObject.getJSONObject("result")?.getInt("code") == 0) {
                            val result = jsonObject.getJSONObject("data")?.getString("picUrl")

                            runOnUiThread {
                                FixedToastUtils.show(App.appContext(), "上传成功")
                                // JSONObject.quote wraps the value as an escaped string literal,
                                // so a picUrl such as a"b reaches the page as "a\"b".
                                binding.webLegal.loadUrl("javascript:(refleshAvatar(${JSONObject.quote(result)}))")
                            }
                        } else {
                            runOnUiThread {
                                FixedToastUtils.show(App.appContext(), "上传失败，请重试")
                            }
                        }
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                    runOnUiThread {
                        FixedToastUtils.show(App.appContext(), "上传失败，请重试")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    runOnUiThread {
                        FixedToastUtils.show(App.appContext(), "上传失败，请重试")
                    }
                }
            }

        })
    }

    /**
     * Installs the navigation and chrome clients, then loads url with extra headers from
     * addHeader4Legal.
     */
    private fun setupWebViewClients() {
        binding.webLegal.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.actionBar.txtMore.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.progressBar.visibility = View.VISIBLE
            }

            // Branches are tested in order and most use contains, so the first marker found
            // anywhere in the URL wins. For example, a URL containing both "&download=" and
            // "filedownload:" takes the "&download=" branch. Returning true stops the WebView from
            // loading the link, and false lets it load normally.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                when {
                    url != null && url.contains("clickback:navigation") -> {
                        this@PlatformCommonWebActivity.finish()
                        return true
                    }
                    url != null && url.contains("closewindow:") -> {
                        this@PlatformCommonWebActivity.finish()
                        return true
                    }
                    url != null && url.contains("link:login") -> {
                        NativeRouter.openLogin(this@PlatformCommonWebActivity)
                        return true
                    }
                    url != null && url.contains("sharelawyercard://") -> {
                        // Strips every occurrence of the scheme marker and shares what remains as
                        // a mini-program path.
                        val path = url.replace("sharelawyercard://", "")
                        WeChatSharedUtils.sharedMiniProgram(path)
                        return true
                    }
                    url != null && url.contains("click://savecard") -> {
                        this@PlatformCommonWebActivity.saveCard()
                        return true
                    }
                    url != null && url.contains("click://sharecard") -> {
                        this@PlatformCommonWebActivity.showShareDialog()
                        return true
                    }
                    url != null && url.contains("clickback:") -> {
                        this@PlatformCommonWebActivity.finish()
                        return true
                    }
                    url != null && url.contains("closewindow:") -> {
                        this@PlatformCommonWebActivity.finish()
                        return true
                    }
                    url != null && url.contains("tel:") -> {
                        // ACTION_DIAL only opens the dialer with the number filled in, so no call
                        // permission is needed.
                        val uri = Uri.parse(url)
                        val intent = Intent(Intent.ACTION_DIAL,uri)
                        this@PlatformCommonWebActivity.startActivity(intent)
                        return true
                    }
                    url != null && url.contains("click:navigationback") -> {
                        this@PlatformCommonWebActivity.finish()
                        return true
                    }
                    url != null && url.contains("click:showcard") -> {
                        val loginUserInfo = UserSessionCache.getLoginUserInfo()
                        CommonUtils.identityByUserId(this@PlatformCommonWebActivity,loginUserInfo?.userId)
                        return true
                    }
                    url != null && url.contains("click:editcard") -> {
                        val loginUserInfo = UserSessionCache.getLoginUserInfo()
                        // A user with certificationType -1 gets EditInfoActivity and type 0 gets
                        // LawyerEditInfoActivity. Any other type, or no logged-in user, falls
                        // through to EditGeneralInfoActivity.
                        if(loginUserInfo != null
                            && loginUserInfo.certificationType == -1){
                            this@PlatformCommonWebActivity.startActivity(
                                Intent(
                                    this@PlatformCommonWebActivity,
                                    EditInfoActivity::class.java
                                )
                            )
                        }
                        else{
                            val loginUserInfo1 = UserSessionCache.getLoginUserInfo()
                            if(loginUserInfo1 != null && loginUserInfo1.certificationType == 0){
                                this@PlatformCommonWebActivity.startActivity(
                                    Intent(
                                        this@PlatformCommonWebActivity,
                                        LawyerEditInfoActivity::class.java
                                    )
                                )
                            }
                            else{
                                this@PlatformCommonWebActivity.startActivity(
                                    Intent(
                                        this@PlatformCommonWebActivity,
                                        EditGeneralInfoActivity::class.java
                                    )
                                )
                            }
                        }
                        return true
                    }
                    url != null && url.contains("click:accountsetting") -> {
                        this@PlatformCommonWebActivity.startActivity(
                            Intent(
                                this@PlatformCommonWebActivity,
                                AccountSettingsActivity::class.java
                            )
                        )
                        return true
                    }
                    url != null && url.contains("&download=") -> {
                        // The contains check above ensures at least two parts. Example:
                        // ".../f?id=1&download=a.pdf" splits into [".../f?id=1&", "a.pdf"].
                        // "a.pdf" becomes the name and the whole URL is the download address.
                        val strings = url.split("download=")
                        if(strings[1].isNotBlank()){
                            this@PlatformCommonWebActivity.downloadFile(url,strings[1])
                        }
                        else{
                            FixedToastUtils.show(App.appContext(), "文件名为空")
                        }
                        return true
                    }
                    url != null && url.contains("filedownload:") -> {
                        val path = url.replace("filedownload:", "")
                        if(path.isNotEmpty()){
                            val strings = path.split("fileName=")
                            if(strings.size > 1 && strings[1].isNotEmpty()){
                                this@PlatformCommonWebActivity.downloadFile(path,strings[1])
                            }
                            else{
                                FixedToastUtils.show(App.appContext(), "文件名为空")
                            }
                        }
                        else{
                            FixedToastUtils.show(App.appContext(), "文件为空请重试")
                        }
                        return true
                    }
                    // Unlike most branches, this one needs the marker at the start. Everything
                    // after it is copied to the clipboard.
                    url != null && url.startsWith("urlcopy:") -> {
                        val path = url.replace("urlcopy:", "")
                        CommonUtils.clipboard(path)
                        return true
                    }
                    url != null && url.startsWith("click://uploadavatar?params=") -> {
                        // The decoded JSON waits here until onActivityResult receives the picker
                        // result and parses it as UploadData.
                        uploadParams = URLDecoder.decode(url.replace("click://uploadavatar?params=", ""), "UTF-8")
                        //选择头像
                        CommonUtils.imgSelectConfig(this@PlatformCommonWebActivity)
                        return true

                    }
                    // Only eventType=sharelawyercard does anything. Every other platform link is
                    // consumed with no action. The text after the first "params=" is decoded,
                    // parsed into SharedData and turned into a share link built on kw_h5_base_url.
                    // That link is decoded once more before it is shared.
                    url != null && url.startsWith("click://platform") -> {
                        if (url.contains("eventType=sharelawyercard")) {
                            val paramsArr = url.split("params=")
                            if (paramsArr.size > 1) {
                                val decodedParams = URLDecoder.decode(paramsArr[1], "utf-8")
                                val data = Gson().fromJson(decodedParams, SharedData::class.java)
                                // This local url shadows the lambda parameter for the rest of the
                                // block.
                                val url = resources.getString(R.string.kw_h5_base_url)
                                val params4shared = SharedUrl.params4shared(url,data)
                                val utf8Encode = URLDecoder.decode(params4shared, "utf-8")
                                WeChatSharedUtils.sharedProfile(1, this@PlatformCommonWebActivity.sharedBitmap, utf8Encode, data)
                            }
                        }
                        return true
                    }
                    // These two branches need an exact match, not a substring.
                    url == "click:course" -> {
                        ValraNexActivity.launch(this@PlatformCommonWebActivity,"https://your-app-id.h5.xiaoeknow.com/#/have-bought")
                        return true
                    }
                    url == "click:coursehomepage" -> {
                        ValraNexActivity.launch(this@PlatformCommonWebActivity,"https://your-app-id.h5.xiaoeknow.com")
                        return true
                    }
                    else -> return false
                }
            }


        }
        // All of the file-chooser entry points store their callback and open the same generic
        // picker, which onActivityResult then answers.
        binding.webLegal.webChromeClient = object : WebChromeClient() {


            //选择文件
            fun openFileChooser(uploadMsg: ValueCallback<Uri>) {
                this@PlatformCommonWebActivity.filePathCallback = uploadMsg
                this@PlatformCommonWebActivity.openFileChooser()
            }

            //选择文件
            fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String) {
                this@PlatformCommonWebActivity.filePathCallback = uploadMsg
                this@PlatformCommonWebActivity.openFileChooser()
            }


            //选择文件
            override fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String?, capture: String?) {
                this@PlatformCommonWebActivity.filePathCallback = uploadMsg
                this@PlatformCommonWebActivity.openFileChooser()
            }


            //选择文件
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Returning true tells the WebView that this activity now owns the callback and
                // will invoke it.
                this@PlatformCommonWebActivity.filePathsCallback = filePathCallback
                this@PlatformCommonWebActivity.openFileChooser()
                return true
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                binding.progressBar.visibility = View.VISIBLE
                binding.progressBar.progress = newProgress
                // The bar is hidden at 100 as well as in onPageFinished, whichever comes first.
                if (newProgress == 100) {
                    binding.progressBar.visibility = View.GONE
                    binding.actionBar.txtMore.visibility = View.GONE
                }
                super.onProgressChanged(view, newProgress)
            }
        }
        // A blank url leaves the WebView empty.
        if (url.isNotBlank()) {
            binding.webLegal.loadUrl(url, CommonUtils.addHeader4Legal())
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // The javascript: calls to hideBtn, showBtn and refleshAvatar depend on this setting.
        binding.webLegal.settings.javaScriptEnabled = true
        binding.webLegal.settings.loadWithOverviewMode = true
        setupWebViewClients()
    }

    /**
     * A picker result for an avatar goes to uploadAvatar. Other OK results with request code 0
     * answer the file-input callbacks. Any cancel answers both callbacks with null. Finally the
     * result is passed on to a fragment tagged "dialog", if one exists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when {
            requestCode == CommonUtils.NEW_IMAGE_SELECT && resultCode == RESULT_OK -> {
                //图片选择
                val user = Gson().fromJson(uploadParams, UploadData::class.java)?: return
                // Only the first selected path is uploaded.
                val sets = intent?.getStringArrayListExtra("result") ?: arrayListOf<String>()
                try {
                    if (sets.isNotEmpty()) {
                        val takePhotoFileImg = File(sets[0])
                        uploadAvatar(takePhotoFileImg, user.headPic, user.token)
                    } else {
                        return
                    }
                } catch (e: Exception) {
                }
            }
            // A result without data gives null to the single-file callback and null, not an empty
            // array, to the multi-file callback.
            resultCode == RESULT_OK -> {
                if (requestCode == 0) {
                    if (this.filePathCallback != null) {
                        val result = intent?.data
                        this.filePathCallback!!.onReceiveValue( result )
                        this.filePathCallback = null
                    }
                    if (this.filePathsCallback != null) {
                        val result = intent?.data
                        this.filePathsCallback!!.onReceiveValue(result?.let { arrayOf(it) })
                        this.filePathsCallback = null
                    }
                }
            }
            // Both callbacks are answered on any cancel, whatever the request code.
            resultCode == RESULT_CANCELED ->{
                if (this.filePathCallback != null) {
                    this.filePathCallback!!.onReceiveValue(null)
                    this.filePathCallback = null
                }
                if (this.filePathsCallback != null) {
                    this.filePathsCallback!!.onReceiveValue(null)
                    this.filePathsCallback = null
                }
            }
        }
        val fragment = supportFragmentManager.findFragmentByTag("dialog")
        fragment?.onActivityResult(requestCode,resultCode,intent)
    }


    /**
     * The binding must exist before setContentView, and url must be set before initWebView,
     * because loading reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LegalDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val url = intent.getStringExtra("LOAD_URL")
        if (url != null) {
            this.url = url
        }
        setUpActionBar()
        initWebView()
    }

    /**
     * The WebView is detached from its parent before it is stopped, cleared and destroyed. After
     * destroy it must not be touched again.
     */
    override fun onDestroy() {
        super.onDestroy()
        val parent = binding.webLegal.parent as ViewGroup
        parent.removeView(binding.webLegal)
        binding.webLegal.stopLoading()
        binding.webLegal.settings.javaScriptEnabled = false
        binding.webLegal.clearHistory()

        binding.webLegal.removeAllViews()
        binding.webLegal.destroy()
    }
}
