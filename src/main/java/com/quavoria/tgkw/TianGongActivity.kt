/*
 * Hosts a web page in a WebView and turns specially marked page URLs into native actions: closing,
 * showing, editing or sharing the user's card, opening account settings, dialing, or downloading a
 * file. onCreate opens a Realm and reads the topic id before building the WebView. onPause uses
 * both to update that topic's unread count and then posts an event; onDestroy closes the Realm.
 * Downloads first ask for storage permissions, then check that the decoded file name stays inside
 * the external storage directory. An existing file opens straight in the preview; otherwise it is
 * fetched on a background thread and then previewed.
 */
package com.quavoria.tgkw

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import app.binding.ActivityTgBinding
import com.mylhyl.acp.Acp
import com.mylhyl.acp.AcpListener
import com.mylhyl.acp.AcpOptions
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.core.WSConstant
import com.quavoria.data.BasicUserInfo
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.database.dao.SubjectDao
import com.quavoria.share.GridSharedBottomSheetDialog
import com.quavoria.user.AccountSettingsActivity
import com.quavoria.user.EditInfoActivity
import com.quavoria.user.FilePreviewActivity
import com.quavoria.user.LawyerEditInfoActivity
import com.quavoria.user.certification.EditGeneralInfoActivity
import com.quavoria.util.CommonUtils
import com.quavoria.util.DownloadUtil
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.WsFileUtil
import io.realm.Realm
import java.io.File
import java.net.URLDecoder
import kotlin.concurrent.thread
import kotlin.properties.Delegates
import org.greenrobot.eventbus.EventBus

class TianGongActivity : BaseActivity() {
    private lateinit var binding: ActivityTgBinding
    /**
     * Reading this before onCreate assigns it throws IllegalStateException, so onPause and
     * onDestroy depend on onCreate having run.
     */
    private var realm: Realm by Delegates.notNull()
    /**
     * Stays empty when the intent carries no "topicId" extra; onPause passes it to the
     * unread-count update either way.
     */
    private var topicId = ""

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        binding.webView?.settings?.javaScriptEnabled = true
        binding.webView?.settings?.loadWithOverviewMode = true
        binding.webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.actionbar.txtMore.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.progressBar.visibility = View.VISIBLE
            }

            // Markers are matched by substring in this order, and the first match wins. A URL
            // holding both "click:navigationback" and "&download=" only finishes the activity.
            // Every branch returns true, so the WebView never navigates to a clicked URL by
            // itself.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url == null) return false
                return if (url.contains("click:navigationback")) {
                    finish()
                    true
                } else if (url.contains("click:showcard")) {
                    CommonUtils.identityByUserId(this@TianGongActivity, UserSessionCache.getLoginUserInfo()?.userId)
                    true
                } else if (url.contains("click:editcard")) {
                    // A null user or null type fails both comparisons and falls through to the
                    // general edit screen, as does any value other than -1 or 0.
                    if (UserSessionCache.getLoginUserInfo()?.certificationType == -1) {
                        startActivity(Intent(this@TianGongActivity, EditInfoActivity::class.java))
                    } else if (UserSessionCache.getLoginUserInfo()?.certificationType == 0) {
                        startActivity(Intent(this@TianGongActivity, LawyerEditInfoActivity::class.java))
                    } else {
                        startActivity(Intent(this@TianGongActivity, EditGeneralInfoActivity::class.java))
                    }
                    true
                } else if (url.contains("click:sharecard")) {
                    val info = UserSessionCache.getFullUserInfo()
                    // Each field becomes null when no full user info is cached.
                    val user = BasicUserInfo(
                            userId = info?.userId,
                            realName = info?.realName,
                            avatarUrl = info?.avatarUrl,
                            company = info?.company,
                            description = info?.description,
                            region = info?.region)
                    GridSharedBottomSheetDialog.showBottom(this@TianGongActivity, 5, user, null, null)
                    true
                } else if (url.contains("click:accountsetting")) {
                    startActivity(Intent(this@TianGongActivity, AccountSettingsActivity::class.java))
                    true
                } else if (url.contains("&download=")) {
                    var fileName: String
                    // Reaching this branch guarantees "download=" occurs, so index 1 exists. For
                    // "…?id=1&download=a%20b.pdf" the name is "a%20b.pdf". If "download=" appears
                    // twice, only the text between the two occurrences is used.
                    val strArr = url.split("download=")
                    fileName = strArr[1]
                    if (fileName.isNotBlank()) {
                        requestPermissionAndDownload(url, fileName)
                    } else {
                        FixedToastUtils.show(
                                App.context,
                                "文件名为空"
                        )
                    }
                    // Returning true keeps the WebView on the current page after the download
                    // has been started.
                    true
                } else {
                    // URLs that match no marker and contain no "tel:" are silently swallowed.
                    if (url.contains("tel:")) {
                        CommonUtils.callToSb(this@TianGongActivity, url)
                    }
                    true
                }
            }
        }
        binding.webView?.webChromeClient = object : WebChromeClient() {
            // The bar is shown again on every update. At 100 it is hidden together with the "more"
            // button, which repeats what onPageFinished does.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                binding.progressBar?.visibility = View.VISIBLE
                binding.progressBar?.progress = newProgress
                if (newProgress == 100) {
                    binding.progressBar?.visibility = View.GONE
                    binding.actionbar.txtMore.visibility = View.GONE
                }
                super.onProgressChanged(view, newProgress)
            }
        }
        // The first page load carries the extra headers built by CommonUtils.addHeader4Legal().
        binding.webView?.loadUrl(getString(R.string.tg_h5_base_url), CommonUtils.addHeader4Legal())

    }

    /**
     * The Realm must be assigned here, because onPause reads it every time the activity leaves the
     * foreground.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTgBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        title = "天工助手"
        setSlideBack(false)
        realm = Realm.getDefaultInstance()
        intent.getStringExtra("topicId")?.let {
            topicId = it
        }
        initWebView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // onPause always runs before onDestroy, so the last unread-count update still sees an open
        // Realm.
        realm.close()
    }

    override fun onPause() {
        super.onPause()
        // This also runs when the page launches another native screen, not only on exit, and it is
        // followed by a broadcast asking listeners to recount unread items.
        SubjectDao.updateUnreadCount(realm, topicId)
        EventBus.getDefault().post(RxBusUpdateResult("FINDALLUNREADCOUNT", null))
    }
    
    /**
     * 检查储存权限，满足权限后预览已有文件或下载文件
     * @param url 文件下载链接
     * @param fileName 文件名
     */
    private fun requestPermissionAndDownload(url: String, fileName: String) {
        // Both storage permissions are requested together; if any is denied, onDenied shows a
        // toast listing the denied ones and nothing is downloaded.
        Acp.getInstance(this).request(
                AcpOptions.Builder()
                        .setPermissions(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .build(), object : AcpListener {
            override fun onDenied(permissions: MutableList<String>) {
                Toast.makeText(this@TianGongActivity, "${permissions.toString()}权限拒绝", Toast.LENGTH_SHORT).show()
            }

            override fun onGranted() {
                // Decoding uses UTF-8, so "a%20b.pdf" becomes "a b.pdf"; URLDecoder also turns '+'
                // into a space. The check and the save both use this decoded name.
                val deodeFileName = URLDecoder.decode(fileName, "UTF-8")
                // Names such as "../other/f" resolve outside the storage directory and are
                // rejected before any file access.
                if (!isInsideStorageDir(deodeFileName)) {
                    FixedToastUtils.show(App.context, "下载失败")
                    return
                }
                // A file already on disk skips the network and opens straight in the preview.
                if (WsFileUtil.fileIsExists("${WSConstant.externalStorageDir}/$deodeFileName")) {
                    val intent = Intent(this@TianGongActivity, FilePreviewActivity::class.java)
                    intent.putExtra("fileName", deodeFileName)
                    startActivity(intent)
                } else {
                    // The download runs off the main thread; both listener callbacks switch back
                    // with runOnUiThread before showing toasts or starting an activity.
                    thread {
                        DownloadUtil.getInstance().download(url, WSConstant.externalStorageDir, deodeFileName, object : DownloadUtil.OnDownloadListener {
                            override fun onDownloadSuccess(file: File) {
                                runOnUiThread {
                                    FixedToastUtils.show(App.context, "下载成功")
                                    val intent = Intent(this@TianGongActivity, FilePreviewActivity::class.java)
                                    intent.putExtra("fileName", deodeFileName)
                                    this@TianGongActivity.startActivity(intent)
                                }
                            }

                            override fun onDownloadFailed(e: Exception) {
                                runOnUiThread { FixedToastUtils.show(App.context, "下载失败") }
                            }
                        })
                    }
                }
            }

        })
    }

    /**
     * Canonicalizing resolves ".." and symbolic links before comparing. With base "/s/dir", the
     * name "../x" becomes "/s/x" and fails. The trailing separator stops a sibling such as
     * "/s/dir2/f" from passing. A name that resolves to the base itself, such as ".", gives
     * "/s/dir" without the separator, so it also returns false.
     */
    private fun isInsideStorageDir(name: String): Boolean {
        val base = File("${WSConstant.externalStorageDir}").canonicalFile
        val target = File(base, name).canonicalFile
        val basePath = if (base.path.endsWith(File.separator)) base.path else base.path + File.separator
        return target.path.startsWith(basePath)
    }

}
