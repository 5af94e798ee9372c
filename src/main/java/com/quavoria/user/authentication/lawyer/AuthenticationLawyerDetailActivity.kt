/*
 * Shows the lawyer details read by OCR and leads the user either to face verification or, once the
 * face is verified, to submitting the lawyer certification. initView fills the fields from the
 * cached OCR result and reads the cached face status into faceVerified. setListener routes the
 * single button on that flag: submitAuthInfo when verified, otherwise the license check followed
 * by startFaceVerification or showSelectPicDialog. The routes that leave the screen end in
 * finish(): the picture dialog hands a result code back to the caller, and the other routes open a
 * web view.
 */
package com.quavoria.user.authentication.lawyer

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import app.binding.AuthLawyerOcrDetailBinding
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.LawyerAuthInfoRequest
import com.quavoria.user.authentication.FaceVerificationWebViewActivity
import com.quavoria.util.CommonRequestUtils
import com.quavoria.util.FixedToastUtils

/**
 * 律师认证详情
 */
class AuthenticationLawyerDetailActivity : BaseActivity() {
    /**
     * Assigned in onCreate before initView and setListener, which both read it.
     */
    private lateinit var binding: AuthLawyerOcrDetailBinding
    /**
     * Written only by the checkLicenseUsed subscriber, so it may hold the result of an earlier
     * check.
     */
    private var licenseUsed = false
    /**
     * Set once in initView from the cached auth status; it decides both the button label and which
     * path a click takes.
     */
    private var faceVerified = false

    /**
     * 选择图片对话框
     */
    private fun showSelectPicDialog() {
        val selectPicDialog = AlertDialog.Builder(this@AuthenticationLawyerDetailActivity).create()
        val view = LayoutInflater.from(this@AuthenticationLawyerDetailActivity).inflate(R.layout.dialog_4_auth_select_pic,
                null)

        val camera = view.findViewById(R.id.camera) as Button
        val gallery = view.findViewById(R.id.gallery) as Button
        // setResult only stores the Intent for the caller's onActivityResult and does not start
        // the Guide activity, so the caller tells camera (9999) from gallery (7777) by the result
        // code alone.
        camera.setOnClickListener {
            selectPicDialog.dismiss()
            val data = Intent(this@AuthenticationLawyerDetailActivity,
                    AuthenticationLawyerGuideActivity::class.java)
            setResult(9999, data)
            finish()
        }

        gallery.setOnClickListener {
            val data = Intent(this@AuthenticationLawyerDetailActivity,
                    AuthenticationLawyerGuideActivity::class.java)
            setResult(7777, data)
            finish()
        }
        selectPicDialog.setView(view)
        selectPicDialog.show()
    }

    /**
     * 开始人脸验证
     */
    private fun startFaceVerification() {
        // Stays as this initial value when no OCR info is cached, and the web view is still
        // started with it below.
        var faceRecognitionUrl = ""
        val authInfo = UserSessionCache.getOcrAuthInfo()
        if (authInfo != null) {
            val userInfo = UserSessionCache.getLoginUserInfo()
                // Takes the values from the on-screen fields rather than the cache, so edits the
                // user made are sent, and Uri.encode percent-escapes each one so spaces or '&'
                // cannot break the query; name and lawyerName both come from the same field.
                faceRecognitionUrl = StringBuilder()
                        .append(getString(R.string.app_function_url))
                        .append("/face-recognition?type=2")
                        .append("&userId=").append(userInfo?.hanukkahUserId)
                        .append("&name=").append(Uri.encode(binding.lawyerName.text.toString()))
                        .append("&idNumber=").append(Uri.encode(binding.idNo.text.toString()))
                        .append("&lawyerName=").append(Uri.encode(binding.lawyerName.text.toString()))
                        .append("&licenseNum=").append(Uri.encode(binding.licenseNo.text.toString()))
                        .append("&workCardType=").append(Uri.encode(authInfo.licenseType))
                        .append("&jobAddress=").append(Uri.encode(binding.lawyerOrganization.text.toString()))
                        .append("&licenseUrl=").append(Uri.encode(authInfo.licenseUrl))
                        .toString()
        }
        // Finishing here removes this screen from the back stack, so returning from the web view
        // skips it.
        FaceVerificationWebViewActivity.start(this@AuthenticationLawyerDetailActivity, faceRecognitionUrl)
        finish()
    }

    /**
     * 提交认证信息
     */
    private fun submitAuthInfo() {
        val authInfo = UserSessionCache.getOcrAuthInfo()
        if (authInfo != null) {
            val request = LawyerAuthInfoRequest()
            val userInfo = UserSessionCache.getLoginUserInfo()
                request.userId = userInfo?.hanukkahUserId
                // Each text value falls back to an empty string, so the request never carries null
                // for these four fields.
                request.lawyerName = if (binding.lawyerName.text != null) binding.lawyerName.text.toString() else ""
                request.licenseNum = if (binding.licenseNo.text != null) binding.licenseNo.text.toString() else ""
                request.workCardType = if (binding.licenseType.text != null) binding.licenseType.text.toString() else ""
                request.jobAddress = if (binding.lawyerOrganization.text != null) binding.lawyerOrganization.text.toString() else ""
                request.licenseUrl = authInfo.licenseUrl
            // Only a successful response opens the result page and closes this screen; errors go
            // to the empty handler, and the user stays here.
            RestClient.get().submitLawyerAuthInfo(request).subscribe({
                val url = StringBuilder()
                        .append(getString(R.string.app_function_url))
                        .append("/fase-result?type=2")
                        .toString()
                FaceVerificationWebViewActivity.start(this@AuthenticationLawyerDetailActivity, url)
                finish()
            }) { }
        }
    }

    /**
     * 校验律师执业证号是否已被使用
     */
    private fun checkLicenseUsed(): Boolean {
        val authInfo = UserSessionCache.getOcrAuthInfo()
        if (authInfo != null) {
            val lawyerLicenseNo = authInfo.lawyerLicenseNo
            if (lawyerLicenseNo != null) {
                val checkResult = RestClient.get().checkLawyerLicense(lawyerLicenseNo)
                // The subscriber may run after this method has already returned, so the value
                // returned below reflects this check only if the response arrived by then.
                checkResult.subscribe({ checkResult1 ->
                    if (checkResult1.licenseUsed) {
                        licenseUsed = true
                        // When the license is taken, the user is sent back to pick another license
                        // image through the dialog.
                        showSelectPicDialog()

                    } else {
                        licenseUsed = false
                    }
                }) { throwable -> if (throwable is QuavoRiaThrowable) FixedToastUtils.show(this@AuthenticationLawyerDetailActivity, throwable.msg) }
            }
        }
        return licenseUsed
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AuthLawyerOcrDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, "实名认证")
        initView()
        setListener()
        // Runs after the views are set up; faceVerified was already read from the cache in
        // initView.
        CommonRequestUtils.checkAuthStatus()
    }

    private fun initView() {
        val authInfo = UserSessionCache.getOcrAuthInfo()
        if (authInfo != null) {
            binding.lawyerName.setText(authInfo.name)
            binding.lawyerOrganization.setText(authInfo.licenseOrganization)
            binding.licenseType.setText(authInfo.licenseType)
            binding.licenseNo.setText(authInfo.lawyerLicenseNo)
            binding.idNo.setText(authInfo.idNo)
        }
        // A missing auth status or a null face flag both count as not verified.
        faceVerified = UserSessionCache.getAuthStatus()?.face ?: false
        if (faceVerified) {
            // The label tells the user which path setListener will take for the same button.
            binding.faceVerify.text = "提交"
        } else {
            binding.faceVerify.text = "人脸验证"
        }
    }

    private fun setListener() {
        binding.faceVerify.setOnClickListener {
            if (faceVerified) {
                this@AuthenticationLawyerDetailActivity.submitAuthInfo()
            } else {
                if (this@AuthenticationLawyerDetailActivity.checkLicenseUsed()) {
                    this@AuthenticationLawyerDetailActivity.showSelectPicDialog()
                } else {
                    this@AuthenticationLawyerDetailActivity.startFaceVerification()
                }
            }
        }
    }

    companion object {
        /**
         * Opens the screen without extras; all data comes from UserSessionCache.
         */
        fun start(context: Context) {
            val intent = Intent(context, AuthenticationLawyerDetailActivity::class.java)
            context.startActivity(intent)
        }
    }
}
