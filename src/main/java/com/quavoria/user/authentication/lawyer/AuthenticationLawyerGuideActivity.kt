/*
 * Lets the user supply a photo of a lawyer's certificate, either taken with the camera or picked
 * from images, shows it in a preview and sends it for OCR. Camera path: permission, capture into
 * tempFile, then a system crop into croppedImagePath, then upload. Picker path: permission, the
 * CommonUtils selector, then a result with code 1001 whose first path is uploaded without
 * cropping. The upload stores the file, runs OCR on its id and, when a licence number comes back,
 * caches the result and opens the detail screen. That screen's result codes restart one of the two
 * flows.
 */
package com.quavoria.user.authentication.lawyer

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.content.FileProvider
import app.binding.ActivityLawyerAuthGuideBinding
import com.bumptech.glide.Glide
import com.permissionx.guolindev.request.ExplainScope
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import cache.CacheStore
import com.quavoria.util.CommonUtils
import storage.FileStorageUtils
import com.quavoria.util.FixedToastUtils
import com.permissionx.guolindev.PermissionX
import java.io.File

class AuthenticationLawyerGuideActivity : BaseActivity() {

    lateinit var binding: ActivityLawyerAuthGuideBinding

    /**
     * Set by startImageCrop before the crop screen opens and read back when the crop result
     * arrives. While it is still empty, that result uploads nothing.
     */
    private var croppedImagePath: String = ""

    /**
     * Built lazily on first use. setListener makes it non-cancelable, so it stays up until an
     * upload callback dismisses it.
     */
    private val progressDialog by lazy { ProgressDialog(this) }

    private val cameraRequestCode = 1998

    /**
     * Camera output file, assigned only after permissions are granted and read again in
     * onActivityResult. If it is null there, an empty path goes to the crop step.
     */
    var tempFile: File? = null

    private val cropRequestCode = 2998


    companion object {

        fun start(context: Context) {
            val intent = Intent(context, AuthenticationLawyerGuideActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Uses binding, so it must run after onCreate has inflated it.
     */
    private fun setListener() {

        progressDialog.setCancelable(false)

        binding.photoButton.setOnClickListener {
            requestCameraPermission()
        }

        binding.uploadPicButton.setOnClickListener {
            requestImagePickPermission()
        }
    }

    private fun requestImagePickPermission() {
        // Runs only on the picker path, before the permission request; the camera path does not
        // call it.
        CacheStore.instance.clear()
        PermissionX.init(this)
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                showPermissionRationale(scope, deniedList)
            }
            .request { allGranted, grantedList, deniedList ->
                onImagePickPermissionResult(allGranted, grantedList, deniedList)
            }
    }

    private fun showPermissionRationale(scope: ExplainScope, deniedList: List<String>) {
        scope.showRequestReasonDialog(
            deniedList,
            "我们需要访问您的相机和存储权限，以便您可以拍摄或上传身份证、律师证等认证信息。",
            "同意",
            "取消"
        )
    }

    /**
     * When every permission is granted, the selector opens for a single image with no crop and no
     * camera; otherwise only a toast is shown.
     */
    private fun onImagePickPermissionResult(
        allGranted: Boolean,
        grantedList: MutableList<String>,
        deniedList: MutableList<String>
    ) {
        if (allGranted) {
            CommonUtils.imgSelectConfig(
                this,
                enableMuiltySelect = false,
                needCrop = false,
                needCamera = false,
            )
        } else {
            FixedToastUtils.show(this, "权限拒绝后无法使用相应功能")
        }
    }

    private fun startImageCrop(imagPath: String) {
        // The name is the current time in milliseconds followed by "auth.jpg", for example
        // <millis>auth.jpg, inside the app temp directory.
        val cropFile = File(
            FileStorageUtils.getTempDirectory(this) + "/" +
                    System.currentTimeMillis() + "auth" + ".jpg"
        )
        // Stored before launch so the crop branch of onActivityResult knows which file to load and
        // upload.
        croppedImagePath = cropFile.absolutePath

        val cropIntent = Intent("com.android.camera.action.CROP")
        // The source becomes a MediaStore content Uri through getImageContentUri, which may return
        // null.
        cropIntent.setDataAndType(getImageContentUri(File(imagPath)), "image/*")
        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        cropIntent.putExtra("crop", "true")
        cropIntent.putExtra("scale", true)
        cropIntent.putExtra("scaleUpIfNeeded", true) //黑边
        // Asks for a 3:4 selection box; the output size requested is 800 by 800, with scaling
        // allowed.
        cropIntent.putExtra("aspectX", 3)
        cropIntent.putExtra("aspectY", 4)
        cropIntent.putExtra("outputX", 800)
        cropIntent.putExtra("outputY", 800)
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        cropIntent.putExtra("noFaceDetection", true)
        // The crop writes to the file Uri of cropFile, and return-data false means no bitmap comes
        // back in the result intent.
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile))
        cropIntent.putExtra("return-data", false)
        startActivityForResult(cropIntent, cropRequestCode)
    }

    private fun requestCameraPermission() {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "我们需要访问您的相机和存储权限，以便您可以拍摄或上传身份证、律师证等认证信息。",
                    "同意",
                    "取消"
                )
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    val intentPhoto = Intent("android.media.action.IMAGE_CAPTURE")
                    // Same naming scheme as the crop file: current millis plus "auth.jpg" in the
                    // temp directory.
                    tempFile = File(
                        FileStorageUtils.getTempDirectory(this)
                                + "/"
                                + System.currentTimeMillis()
                                + "auth"
                                + ".jpg"
                    )
                    FileStorageUtils.markTempFile(tempFile!!)
                    // The camera writes through a FileProvider content Uri whose authority is
                    // getAuthority plus ".fileprovider". getUriForFile throws if the file lies
                    // outside the provider's configured paths.
                    intentPhoto.putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(
                            this,
                            FileStorageUtils.getAuthority(this) + ".fileprovider",
                            tempFile!!
                        )
                    )
                    // The result comes back under cameraRequestCode, which then starts the crop on
                    // tempFile.
                    startActivityForResult(intentPhoto, cameraRequestCode)
                } else {
                    FixedToastUtils.show(this, "权限拒绝后无法使用相应功能")
                }
            }
    }

    @SuppressLint("Range")
    private fun getImageContentUri(imageFile: File): Uri? {
        val filePath: String = imageFile.absolutePath
        val cursor: Cursor? = contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID),
            MediaStore.Images.Media.DATA + "=? ", arrayOf(filePath), null
        )
        // use closes the cursor on both branches and accepts a null cursor.
        return cursor.use { if (cursor != null && cursor.moveToFirst()) {
            val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
            val baseUri = Uri.parse("content://media/external/images/media")
            Uri.withAppendedPath(baseUri, "" + id)
        } else {
            if (imageFile.exists()) {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DATA, filePath)
                contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
                )
            } else {
                null
            }
        } }
    }

    /**
     * Chains two requests: the upload yields fileId and downloadUrl, then OCR runs on fileId.
     * Every exit path dismisses the dialog shown here: missing fileId, OCR success and both error
     * handlers.
     */
    private fun uploadImageForOcr(croppedImagePath: String) {
        progressDialog.show()
        RestClient.get().uploadPic4Auth(croppedImagePath).subscribe({
            val fileId = it.fileId
            if (fileId != null) {
                // The first argument is passed as the fixed value 2.
                RestClient.get().ocrByUploadPic(2, fileId).subscribe({ ocr ->
                    progressDialog.dismiss()
                    // A null result or a blank licence number counts as failure. The dialog button
                    // only resets the preview to the example drawable; the user then has to start
                    // a new capture or pick.
                    if (null == ocr || ocr.lawyerLicenseNo.isBlank()) {
                        AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("请上传律师职业证书")
                            .setPositiveButton("重新上传") { dialog, which ->
                                Glide.with(this).load(R.drawable.bg_ocr_lawyer_guide_ex)
                                    .placeholder(R.drawable.bg_ocr_lawyer_guide_ex)
                                    .into(binding.previewImage)
                            }
                            .create()
                            .show()
                    } else {
                        // The cached OCR result carries the download URL of the uploaded file.
                        ocr.licenseUrl = it.downloadUrl
                        UserSessionCache.setOcrAuthInfo(ocr)
                        val intent = Intent(this, AuthenticationLawyerDetailActivity::class.java)
                        // Request code 8888 is matched in onActivityResult for the detail screen's
                        // replies.
                        startActivityForResult(intent, 8888)
                    }
                }, { throwable ->
                    progressDialog.dismiss()
                    // Only QuavoRiaThrowable errors show a toast. Any other failure just closes the
                    // dialog.
                    if (throwable is QuavoRiaThrowable) {
                        FixedToastUtils.show(this, throwable.msg)
                    }
                })
            } else {
                // A successful upload without a fileId counts as failure.
                progressDialog.dismiss()
                FixedToastUtils.show(this, "上传失败，请重试")
            }
        }, {
            progressDialog.dismiss()
            // As in the OCR step, only QuavoRiaThrowable errors produce a toast.
            if (it is QuavoRiaThrowable) {
                FixedToastUtils.show(this, it.msg)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled for the picker, camera and crop; cancelled or failed results
        // fall through and do nothing.
        when {
            requestCode == 1001 && resultCode == RESULT_OK -> {
                try {
                    // A missing "result" extra becomes an empty list, so nothing happens. Only the
                    // first path is previewed and uploaded.
                    val medias = data?.getStringArrayListExtra("result") ?: listOf<String>()
                    if (medias.isNotEmpty()) {
                        Glide.with(this).load(medias[0])
                            .placeholder(R.drawable.bg_ocr_lawyer_guide_ex)
                            .into(binding.previewImage)
                        uploadImageForOcr(medias[0])
                    }
                } catch (e: Exception) {
                    // Errors here are only printed; the user sees no message.
                    e.printStackTrace()
                }
            }
            requestCode == cameraRequestCode && resultCode == RESULT_OK -> {
                startImageCrop(tempFile?.absolutePath ?: "")
            }
            requestCode == cropRequestCode && resultCode == RESULT_OK -> {
                // Guards against a crop result arriving while no crop path has been set in this
                // instance.
                if (croppedImagePath.isNotBlank()) {
                    Glide.with(this).load(croppedImagePath)
                        .placeholder(R.drawable.bg_ocr_lawyer_guide_ex)
                        .into(binding.previewImage)
                    uploadImageForOcr(croppedImagePath)
                }
            }
            // The detail screen asks to retake the photo or to pick another image
            requestCode == 8888 && resultCode == 9999 -> {
                requestCameraPermission()
            }
            // Result code 7777 from the detail screen reopens the picker flow.
            requestCode == 8888 && resultCode == 7777 -> {
                requestImagePickPermission()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before setListener, which attaches handlers to its buttons.
        binding = ActivityLawyerAuthGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, "实名认证")
        setListener()
    }
}
