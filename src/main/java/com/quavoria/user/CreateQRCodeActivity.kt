/*
 * Shows the logged-in user's name, firm and avatar together with a QR code that encodes a profile
 * page address built from profileUrl and the user id. The code image is drawn on a worker thread
 * and then posted back to the UI thread. The menu lets the user save a screenshot of the screen to
 * the gallery after a permission request, or open the scanner screen.
 */
package com.quavoria.user

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import app.binding.CreateQrcodeBinding
import com.bumptech.glide.Glide
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.pelrivel.readlaw.util.DensityUtil2
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.network.RestClient
import com.quavoria.util.FileUtilsKt
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.QRCodeUtils
import com.zxing.CaptureActivity

class CreateQRCodeActivity : BaseActivity() {

    private var qrBitmap: Bitmap? = null
    /**
     * Base for the QR content; the user id and "/page" are appended in generateQRCode.
     */
    private val profileUrl = RestClient.get().HANUKKAH_URL + "users/user/"

    private lateinit var binding: CreateQrcodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreateQrcodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        supportActionBar?.title = "二维码"

        init()

        generateQRCode()
    }

    private fun generateQRCode() {
        // Building the bitmap happens off the main thread; only setting it on the view is posted
        // back.
        Thread {
            val loginUserInfo = UserSessionCache.getLoginUserInfo()
            val createBitmap = QRCodeUtils.createQRImage(
                "$profileUrl${loginUserInfo?.userId}/page",
                DensityUtil2.instance.dpToPx(this, 250f),
                DensityUtil2.instance.dpToPx(this, 250f),
                null,
                null
            )
            qrBitmap = createBitmap
            // A null bitmap leaves the image view unchanged.
            if (createBitmap != null) {
                runOnUiThread {
                    binding.qrImg.setImageBitmap(qrBitmap)
                }
            }
        }.start()


    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuInflater = menuInflater
        menuInflater.inflate(R.menu.menu_qrcode, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_save_img -> {
                // Only a failure while making the request is caught here; errors inside the grant
                // callback are not.
                try {
                    com.mylhyl.acp.Acp.getInstance(this@CreateQRCodeActivity).request(
                        com.mylhyl.acp.AcpOptions.Builder()
                            .setRationalMessage("App将申请设备的摄像头和文件读写权限，用于扫描二维码或识别二维码图片")
                            .setPermissions(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                            .build(), object : com.mylhyl.acp.AcpListener {
                            override fun onDenied(strings: List<String>) {
                                Toast.makeText(
                                    this@CreateQRCodeActivity,
                                    strings.toString() + "权限拒绝",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                            override fun onGranted() {
                                // Saves a screenshot of the activity rather than qrBitmap, so
                                // everything on screen, including the name and avatar, goes into
                                // the gallery.
                                FileUtilsKt.saveImageToGallery(
                                    this@CreateQRCodeActivity,
                                    FileUtilsKt.screenShot(this@CreateQRCodeActivity)
                                )
                                FixedToastUtils.show(
                                    App.appContext(),
                                    getString(R.string.action_save_success)
                                )

                            }
                        })
                } catch (ex: Exception) {
                    FixedToastUtils.show(App.appContext(), "保存失败,请重试！")
                }

            }
            R.id.action_scan -> startActivity(Intent(this, CaptureActivity::class.java))

        }
        // Both handled items still fall through to the base implementation.
        return super.onOptionsItemSelected(item)
    }


    /**
     * Crops the decor view's drawing cache below the visible frame's top plus 50 dp. For example,
     * on a 1080x2340 display with a top of 72 and 50 dp equal to 150 px, it returns a 1080x2118
     * bitmap starting at row 222.
     */
    private fun captureScreen(): Bitmap {
        val view = window.decorView
        view.buildDrawingCache()
        val rect = Rect()
        view.getWindowVisibleDisplayFrame(rect)
        val statusBarH = rect.top + DensityUtil2.instance.dpToPx(this, 50f)
        val winManager = windowManager
        val localDisplayMetrics = DisplayMetrics()
        winManager.defaultDisplay.getMetrics(localDisplayMetrics)
        val w = localDisplayMetrics.widthPixels
        val h = localDisplayMetrics.heightPixels
        view.isDrawingCacheEnabled = true
        val bmp = Bitmap.createBitmap(view.drawingCache, 0, statusBarH, w, h - statusBarH)
        view.destroyDrawingCache()
        return bmp
    }

    /**
     * Fills the header from the cached full user info; the same avatar URL goes into two image
     * views, and only the first is center-cropped.
     */
    private fun init() {
        val info = UserSessionCache.getFullUserInfo()
        binding.tvName.text = info?.realName
        binding.tvWork.text = info?.lawFirm
        Glide.with(this)
            .load(info?.avatarUrl)
            .placeholder(R.drawable.default_profile_avatar)
            .centerCrop()
            .into(binding.imageView3)
        Glide.with(this)
            .load(info?.avatarUrl)
            .placeholder(R.drawable.default_profile_avatar)
            .into(binding.addImg)
    }

}
