/*
 * Saves a bitmap as a JPEG in the app's external WSPicture directory. saveBitmap writes it at once
 * when both storage permissions are held; otherwise it requests them, and
 * onRequestPermissionsResult resumes the write once they are granted. A background task writes the
 * file. Back on the main thread, a toast reports the result, and the file is inserted into
 * MediaStore and passed to the media scanner, using the name and file fields the task filled.
 */
package com.quavoria.victory.comment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.AsyncTask
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.util.FixedToastUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 保存图片到文件，再通知Gallery更新
 */
open class SaveBitmapActivity : BaseActivity() {

    private var bitmap: Bitmap? = null
    private var imageFileName: String? = null
    private var imageFile: File? = null

    @SuppressLint("StaticFieldLeak")
    private fun doSaveBitmap(b: Bitmap?) {
        object : AsyncTask<Void, Void, Boolean>() {
            override fun doInBackground(vararg voids: Void): Boolean? {
                try {
                    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                    // createTempFile uses this name only as a prefix and adds random digits and
                    // .jpg, so the stored file's name differs from imageFileName, which
                    // insertImage uses as the title.
                    imageFileName = "JPEG_" + timeStamp + "_.jpg"

                    // create a File object for the parent directory
                    val pictureDirectory = App.getInstance().getExternalFilesDir("WSPicture")

                    // getExternalFilesDir can return null; createTempFile then falls back to the
                    // system temporary directory.
                    if(pictureDirectory!=null) {
                        if(!pictureDirectory!!.exists()) {
                            // have the object build the directory structure, if needed.
                            pictureDirectory!!.mkdir()
                        }
                    }
                    // create a temporary file
                    imageFile = File.createTempFile(imageFileName, ".jpg", pictureDirectory)

                    imageFile?.mkdirs()

                    val fout = FileOutputStream(imageFile)
                    // JPEG quality is 90 out of 100; finally closes the stream even when compress
                    // or flush throws, and the outer catch then handles the exception.
                    try {
                        b?.compress(Bitmap.CompressFormat.JPEG, 90, fout)
                        fout.flush()
                    } finally {
                        fout.close()
                    }
                    return true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Any exception above is printed and becomes false, which onPostExecute reports
                // with a failure toast.
                return false
            }

            override fun onPostExecute(aBoolean: Boolean?) {
                super.onPostExecute(aBoolean)
                if (aBoolean == true) {
                    FixedToastUtils.show(App.getInstance(), getString(R.string.action_save_success))
                } else {
                    FixedToastUtils.show(App.getInstance(), "保存失败")
                }

                // Runs after success or failure; galleryAddPic returns early only when no file was
                // created.
                galleryAddPic()
            }
        }.execute()
    }

    private fun galleryAddPic() {
        if (imageFile == null) return
        try {
            // Inserts a copy into MediaStore, and the scan broadcast below also indexes the file
            // at its own path.
            MediaStore.Images.Media.insertImage(contentResolver, imageFile?.absolutePath, imageFileName, null)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val f = imageFile
        val contentUri = Uri.fromFile(f)
        mediaScanIntent.data = contentUri
        this.sendBroadcast(mediaScanIntent)
    }

    public fun getImageFileName(): String? {
        return imageFileName
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty result, as on a cancelled request, counts as a refusal; only the first
            // entry is checked.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                doSaveBitmap(bitmap)
            } else {
                FixedToastUtils.show(App.getInstance(), "保存失败，请到设置中打开示例App的存储空间权限")
            }
        }
    }

    public fun saveBitmap(mBitmap: Bitmap?) {
        bitmap = mBitmap
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            doSaveBitmap(bitmap)
        } else {
            // Below API 16 only the write permission is requested, because READ_EXTERNAL_STORAGE
            // first exists at that level.
            ActivityCompat.requestPermissions(this, if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN)
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE) else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), PERMISSION_REQUEST_CODE)
        }
    }


    /**
     * doSaveBitmap overwrites this with a timestamped name on every save.
     */
    public fun setImageFileName(imageFileName: String?) {
        this.imageFileName = imageFileName
    }

    companion object {
        private val PERMISSION_REQUEST_CODE = 2
    }
}
