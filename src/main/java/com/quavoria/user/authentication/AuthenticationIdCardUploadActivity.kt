/*
 * Collects both faces of an identity card for authentication. A tap on either card area records
 * which face is pending in side, asks for storage and camera permissions, and opens an image
 * picker whose result comes back through onActivityResult. The chosen image is shown and uploaded
 * with uploadPic4Auth, and the returned fileId is passed to ocrByUploadPic. Recognized fields are
 * copied into idCardResult and the session cache. frontSideDone and backSideDone are shared by the
 * two upload paths, and whichever path succeeds second hands idCardResult to WbCloudOcrSDK, opens
 * the detail screen and finishes. Failed recognition shows a retry dialog that resets the matching
 * face.
 */
package com.quavoria.user.authentication

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.binding.ActivityAuthUploadIdcardBinding
import com.bumptech.glide.Glide
import com.tencent.cloud.huiyansdkocr.WbCloudOcrSDK
import com.tencent.cloud.huiyansdkocr.WbCloudOcrSimpleSDK
import com.tencent.cloud.huiyansdkocr.net.EXIDCardResult
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils
import cache.CacheStore
import com.permissionx.guolindev.PermissionX

class AuthenticationIdCardUploadActivity : BaseActivity(){
    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, AuthenticationIdCardUploadActivity::class.java)
            context.startActivity(intent)
        }
    }


    /**
     * Set only after a face's recognition succeeds, and cleared when that face is reset; each
     * successful upload reads both flags to decide whether to move on.
     */
    var frontSideDone: Boolean =false
    var backSideDone: Boolean =false

    var progressDialog: ProgressDialog? = null
    private var alertDialogBuilder: AlertDialog.Builder? = null
    /**
     * Created empty in initView and filled field by field by both upload paths, so each path adds
     * to the same object.
     */
    var idCardResult: EXIDCardResult? = null

    /**
     * Which face the next picked image belongs to: 1 for the front, 2 for the back. The tap
     * listeners set it before the picker opens, and onActivityResult reads it.
     */
    private var side = 1

    private lateinit var binding: ActivityAuthUploadIdcardBinding


    /**
     * With show true, hides the tap area and reveals the reset control after an image is picked.
     * With false, clears backSideDone and restores the placeholder, so the back must be uploaded
     * again.
     */
    private fun updateBackSideView(show: Boolean){
        if (show){
            binding.resetBack.visibility = View.VISIBLE
            binding.idCardBack.visibility = View.GONE
        } else{
            backSideDone  = false
            binding.resetBack.visibility = View.GONE
            binding.idCardBack.visibility = View.VISIBLE
            Glide.with(this).load(R.drawable.bg_idcard_back_side).placeholder(R.drawable.bg_idcard_back_side).into(binding.backPic)
        }
    }

    /**
     * Front-face counterpart of updateBackSideView; false clears frontSideDone and restores the
     * front placeholder.
     */
    private fun updateFrontSideView(show: Boolean) {
        if (show) {
            binding.resetFront.visibility = View.VISIBLE
            binding.idCardFront.visibility = View.GONE
        } else {
            frontSideDone = false
            binding.resetFront.visibility = View.GONE
            binding.idCardFront.visibility = View.VISIBLE
            Glide.with(this).load(R.drawable.bg_idcard_front_side).placeholder(R.drawable.bg_idcard_front_side).into(binding.frontPic)
        }
    }

    private fun pickIdCardImage() {
        // Empties CacheStore.entries before each permission request, whatever its outcome;
        // onDestroy clears it as well.
        CacheStore.entries.clear()
        PermissionX.init(this).permissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        ).explainReasonBeforeRequest().onExplainRequestReason { scope, deniedList ->
            scope.showRequestReasonDialog(
                deniedList,
                "我们需要访问您的相机和存储权限，以便您可以拍摄或上传身份证、律师证等认证信息。",
                "同意",
                "取消"
            )
        }.request { allGranted, _, _ ->
            if (allGranted) {
                // The picker opens only when both permissions are granted; otherwise only the
                // toast is shown.
                CommonUtils.imgSelectConfig(this, false, true, false)
            } else {
                FixedToastUtils.show(this, "权限拒绝后无法使用相应功能")
            }
        }
    }

    private fun initView() {
        idCardResult = EXIDCardResult()
        // Both dialogs are non-cancelable, so the progress dialog closes only through the dismiss
        // calls in the upload callbacks and handleUploadError.
        progressDialog = ProgressDialog(this@AuthenticationIdCardUploadActivity)
        progressDialog?.setCancelable(false)
        alertDialogBuilder = AlertDialog.Builder(this@AuthenticationIdCardUploadActivity)
        alertDialogBuilder?.setCancelable(false)
        alertDialogBuilder?.setTitle("提示")
    }

    /**
     * sideType uses the same values as side: 1 resets the front and any other value resets the
     * back when the retry button is pressed. The shared builder is reconfigured and a new dialog
     * is created on each call.
     */
    fun showErrorDialog(message: String, sideType: Int) {
        alertDialogBuilder?.setMessage(message)
        alertDialogBuilder?.setPositiveButton(
            "重新上传"
        ) { dialog, _ ->
            if (sideType == 1) {
                updateFrontSideView(false)
            } else {
                updateBackSideView(false)
            }
        }
        alertDialogBuilder?.create()?.show()
    }

    private fun uploadBackSide(filePath: String) {
        //身份证国徽面上传
        progressDialog?.show()
        // Two chained requests: the upload yields a fileId, and OCR then runs on that id. A null
        // fileId only closes the progress dialog and shows no message.
        RestClient.get().uploadPic4Auth(filePath).subscribe({
            val fileId = it.fileId
            if (fileId == null) progressDialog?.dismiss()
            fileId?.let {
                RestClient.get().ocrByUploadPic(1, fileId).subscribe({
                    progressDialog?.dismiss()
                    // A blank validDate counts as failed recognition of the back face.
                    if (it.validDate.isNotBlank()) {
                        // Updates the cached OCR info only when getOcrAuthInfo returns one; the
                        // safe calls skip the writes otherwise.
                        UserSessionCache.getOcrAuthInfo()?.validDate = it.validDate
                        UserSessionCache.getOcrAuthInfo()?.authority = it.authority
                        idCardResult?.validDate = it.validDate
                        idCardResult?.office = it.authority
                        WbCloudOcrSimpleSDK.getInstance().setSequenceType(WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBackSide)
                        backSideDone = true
                        // Example: if the front already succeeded, frontSideDone is true, and
                        // setting backSideDone makes both true, so idCardResult is passed on and
                        // this screen finishes. If the front is still pending, only the toast
                        // below is shown.
                        if (frontSideDone && backSideDone)  {
                            WbCloudOcrSDK.getInstance().setIdCardResult(idCardResult)
                            AuthenticationIdCardDetailActivity.start(this)
                            finish()
                        }
                        FixedToastUtils.show(this, "识别成功")
                    } else {
                        showErrorDialog("请上传身份证国徽面", 2)
                    }
                }, {
                    handleUploadError(it)
                })
            }
        }, {
            handleUploadError(it)
        })
    }

    /**
     * Only a QuavoRiaThrowable shows a message. Any other error just closes the progress dialog.
     */
    private fun handleUploadError(it: Throwable) {
        progressDialog?.dismiss()
        if (it is QuavoRiaThrowable) {
            FixedToastUtils.show(this, it.msg)
        }
    }

    //上传人像面图片
    private fun uploadFrontSide(filePath: String) {
        progressDialog?.show()
        RestClient.get().uploadPic4Auth(filePath).subscribe({
            val fileId = it.fileId
            if (fileId == null) progressDialog?.dismiss()
            fileId?.let {
                RestClient.get().ocrByUploadPic(1, fileId).subscribe({
                    // A null response or a blank idNum counts as failed recognition of the front
                    // face.
                    if (it != null && it.idNum.isNotBlank()) {
                        idCardResult?.name = it.name
                        idCardResult?.cardNum = it.idNum
                        idCardResult?.sex = it.sex
                        idCardResult?.nation = it.nation
                        idCardResult?.birth = it.birth
                        idCardResult?.address = it.address
                        // Stores the whole front-face OCR response in the session cache.
                        UserSessionCache.setOCR(it)
                        frontSideDone = true
                        WbCloudOcrSimpleSDK.getInstance().setSequenceType(WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide)
                        if (frontSideDone && backSideDone) {
                            WbCloudOcrSDK.getInstance().setIdCardResult(idCardResult)
                            AuthenticationIdCardDetailActivity.start(this)
                            finish()
                        }
                        FixedToastUtils.show(this,"识别成功")
                    } else {
                        showErrorDialog("请上传身份证人像面", 1)
                    }
                    // On this path the dialog is dismissed after either branch, including after
                    // finish has been called.
                    progressDialog?.dismiss()
                }, {
                    handleUploadError(it)
                })
            }
        }, {
            handleUploadError(it)
        })
    }
    
    private fun setListener() {
        binding.idCardFront.setOnClickListener {
            side = 1
            pickIdCardImage()
        }

        binding.idCardBack.setOnClickListener {
            side=2
            pickIdCardImage()
        }

        binding.resetFront.setOnClickListener {
            updateFrontSideView(false)
        }

        binding.resetBack.setOnClickListener {
            updateBackSideView(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only a non-null Intent with request code 1001 and RESULT_OK. The first path in
        // the result list is used and any others are ignored.
        if (data !=null){
            if (requestCode == 1001 && resultCode == RESULT_OK){
                try {
                    val result= data.getStringArrayListExtra("result")?.toList()?: listOf()
                    if (result.isNotEmpty()) {
                        // side picks the face for the image; any value other than 1 or 2 leaves
                        // the image unused.
                        if (side == 1) {
                            Glide.with(this).load(result[0]).placeholder(R.drawable.bg_idcard_front_side).into(binding.frontPic)
                            updateFrontSideView(true)
                            uploadFrontSide(result[0])
                        } else if (side == 2) {
                            Glide.with(this).load(result[0]).placeholder(R.drawable.bg_idcard_back_side).into(binding.backPic)
                            updateBackSideView(true)
                            uploadBackSide(result[0])
                        }
                    }
                } catch (e: Exception) {
                    // Exceptions from reading the extras or starting an upload are only printed.
                    e.printStackTrace()
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthUploadIdcardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true,"实名认证")
        // initView runs before the listeners are set, so idCardResult and the dialogs exist before
        // any upload callback uses them. If they were null, the safe calls would skip the writes
        // and dialogs without any error.
        initView()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears CacheStore.entries again when the screen is destroyed, in the same way as the
        // clear before each pick.
        CacheStore.entries.clear()
    }
}
