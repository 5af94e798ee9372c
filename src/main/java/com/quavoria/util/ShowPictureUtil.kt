/*
 * Shows a single image, given as a URL in the start intent, full screen and zoomable; a tap closes
 * the screen and a long press offers to save the image. onCreate reads the URL, then loadImage
 * fetches a bitmap on a background coroutine and posts it to the view on the UI thread.
 * setListener attaches the tap and long-press handlers to the PhotoViewAttacher that loadImage
 * creates, so it must run after loadImage. Saving runs in this order: permission request, a
 * background JPEG write, then a gallery insert and media scan that read savedPictureFile and
 * imageFileName, which the write sets.
 */
package com.quavoria.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoViewAttacher
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ShowPictureUtil : FragmentActivity() {

    private var zoomableImageView: ImageView? = null

    private var mImageUrl: String? = null
    private var mBitmap: Bitmap? = null
    private var mAttacher: PhotoViewAttacher? = null
    var savedPictureFile: File? = null
    var bitmap: Bitmap? = null
    var imageFileName: String = "img"

    private lateinit var progressBar: ProgressBar


    companion object {
        /**
         * Sets FLAG_ACTIVITY_NEW_TASK so any Context, not only an Activity, can launch this
         * screen. The options bundle is passed only on Lollipop and later, and only when it is
         * non-null.
         */
        fun start(context: Context, imgUrl: String, bundle: Bundle?) {
            val intent = Intent(context, ShowPictureUtil::class.java)
            intent.putExtra("imgUrl", imgUrl)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && bundle != null) {
                context.startActivity(intent, bundle)
            } else {
                context.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_picture)
        // If the extra is missing this is null, so loadImage does nothing and the progress bar
        // stays visible.
        mImageUrl = intent.getStringExtra("imgUrl")
        zoomableImageView = findViewById(R.id.image_zoom_view)
        progressBar = findViewById(R.id.progressBar)
        loadImage()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Passes permission results to PermissionUtils so it can call the listener registered in
        // saveBitmap.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun loadImage() {
        // The attacher is created before the URL check, so setListener always has a target for its
        // handlers.
        mAttacher = PhotoViewAttacher(zoomableImageView)
        mImageUrl?.let { imgUrl ->
            try {
                GlobalScope.launch(Dispatchers.IO) {
                    // get() blocks this IO thread until Glide finishes decoding. The size is
                    // requested as 600x600. Any failure gives null, and then nothing is displayed.
                    mBitmap = try { Glide.with(this@ShowPictureUtil).asBitmap().load(imgUrl).submit(600, 600).get() } catch (e: Exception) { e.printStackTrace(); null }
                    if (mBitmap != null) {
                        // View changes must run on the main thread. update() resets the zoom state
                        // for the new drawable.
                        runOnUiThread {
                            zoomableImageView?.setImageBitmap(mBitmap)
                            registerForContextMenu(zoomableImageView)
                            progressBar.visibility = View.GONE
                            mAttacher?.update()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setListener() {
        mAttacher?.setOnClickListener { view ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On Lollipop and later, any shared-element transition plays in reverse before the
                // activity closes.
                finishAfterTransition()
            } else {
                finish()
            }
        }

        // The prompt appears only once a bitmap has loaded. Returning true consumes the long press
        // in every case. The negative button only dismisses the dialog.
        mAttacher?.setOnLongClickListener { view ->
            if (mBitmap != null) {
                DialogUtil.createDialog(this, "确定保存图片？", "", "确定", "取消", DialogInterface.OnClickListener { dialog, which ->
                    // 保存图片
                    mBitmap?.let { saveBitmap(it) }
                }, DialogInterface.OnClickListener { dialog, which ->

                })
            }
            true
        }
    }

    private fun saveBitmap(bitmap: Bitmap) {
        // Request code 1 ties the result that comes back through onRequestPermissionsResult to
        // this listener.
        PermissionUtils.requestPermissionsResult(this, 1,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                object : PermissionUtils.OnPermissionListener {
                    override fun onPermissionGranted() {
                        doSaveBitmap(bitmap)
                    }

                    override fun onPermissionDenied() {
                        PermissionUtils.showTipsDialog(this@ShowPictureUtil)
                    }
                })
    }

    @SuppressLint("StaticFieldLeak")
    private fun doSaveBitmap(bitmap: Bitmap) {
        object : AsyncTask<Void, Void, Boolean>() {
            @SuppressLint("SimpleDateFormat")
            override fun doInBackground(vararg params: Void?): Boolean? {
                return try {
                    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss")
                        .format(Date())
                    // The name follows the pattern yyyyMMdd_HHmmss and is stored in a field so
                    // galleryAddPic can use it as the title.
                    imageFileName = "JPEG_$timeStamp" + "_.jpg"
                    // getExternalFilesDir can return null. createTempFile then uses the system
                    // temp directory.
                    val pictureDir = App.instance.getExternalFilesDir("WSPicture")
                    if (pictureDir != null && !pictureDir.exists()) {
                        pictureDir.mkdir()
                    }

                    // createTempFile puts a generated part between the prefix and the ".jpg"
                    // suffix, so two saves in the same second never collide. The actual file name
                    // is longer than imageFileName.
                    savedPictureFile = File.createTempFile(imageFileName, ".jpg", pictureDir)
                    savedPictureFile?.mkdirs()

                    FileOutputStream(savedPictureFile).use { fos ->
                        bitmap?.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                        fos.flush()
                    }
                    true
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }

            override fun onPostExecute(result: Boolean?) {
                super.onPostExecute(result)
                // Comparing with true also treats a null result as failure.
                if (result == true) {
                    FixedToastUtils.show(App.instance, getString(R.string.action_save_success))
                    // 广播文件
                    galleryAddPic()
                } else {
                    FixedToastUtils.show(App.instance, "保存失败")
                }
            }
        }.execute()
    }


    private fun galleryAddPic() {
        try {
            // A FileNotFoundException is caught here, so the scan broadcast below is still sent.
            MediaStore.Images.Media.insertImage(contentResolver, savedPictureFile?.absolutePath, imageFileName, null)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        // Asks the media scanner to index the saved file so gallery apps can find it.
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val contentUri = Uri.fromFile(savedPictureFile)
        mediaScanIntent.data = contentUri
        this.sendBroadcast(mediaScanIntent)
    }
}
