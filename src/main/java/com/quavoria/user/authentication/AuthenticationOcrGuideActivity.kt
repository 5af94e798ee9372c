/*
 * Fetches signing parameters for the Tencent Cloud OCR SDK as soon as the screen is created and
 * uses them to log in to the SDK when the user chooses to scan an ID card. On creation, initView
 * builds the progress dialog and then calls getOcrSign, whose success handler fills the six
 * parameter fields. The scan button leads to requestCameraPermission, which shows the dialog and
 * calls startOcrSdk. startOcrSdk passes the stored fields to the SDK and opens
 * AuthenticationIdCardOcrActivity once login succeeds. The upload button skips OCR entirely, and
 * the single held subscription is cancelled before each new request and in onDestroy.
 */
package com.quavoria.user.authentication

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import app.binding.ActivityOcrAuthGuideBinding
import com.tencent.cloud.huiyansdkocr.WbCloudOcrSimpleSDK
import com.tencent.cloud.huiyansdkocr.listeners.WbCloudSimpleOcrLoginResult
import com.tencent.cloud.huiyansdkocr.tools.WbCloudOcrConfig
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.LogUtil
import com.permissionx.guolindev.PermissionX
import rx.Subscription

class AuthenticationOcrGuideActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AuthenticationOcrGuideActivity::class.java))
        }
    }

    private lateinit var binding: ActivityOcrAuthGuideBinding

    /**
     * These six fields are null until a getOcrSign request succeeds; startOcrSdk checks only sign
     * before passing all six to the SDK.
     */
    private var orderNo: String? = null
    private var appId: String? = null
    private var appVersion: String? = null
    private var nonce: String? = null
    private var ocrUserId: String? = null
    private var sign: String? = null

    @Suppress("DEPRECATION")
    private var progressDialog: ProgressDialog? = null

    /**
     * Kept so that a repeated request or onDestroy can cancel the request still in flight.
     */
    private var ocrSignSubscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOcrAuthGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, "实名认证")
        initView()
        setListener()
    }

    override fun onDestroy() {
        // Unsubscribing before super.onDestroy stops a late response from showing toasts or
        // touching the dialog of a finished activity.
        ocrSignSubscription?.unsubscribe()
        super.onDestroy()
    }

    private fun initView() {
        initProgressDialog()
        // The request starts at creation, so the parameters are usually ready by the time the user
        // taps the scan button.
        getOcrSign()
    }

    private fun setListener() {
        binding.scanIdCardButton.setOnClickListener {
            requestCameraPermission()
        }
        binding.uploadIdCardButton.setOnClickListener {
            openIdCardUpload()
        }
    }

    /**
     * 获取OCR SDK登录所需的签名参数
     */
    private fun getOcrSign() {
        // Cancelling the previous request first means two responses can never overwrite the fields
        // in an unknown order, for example when startOcrSdk asks again.
        ocrSignSubscription?.unsubscribe()
        ocrSignSubscription = RestClient.get().getOcrSign(UserSessionCache.getLoginUserInfo()?.hanukkahUserId ?: "")
            .subscribe({
                // The success path does not dismiss the dialog, because the dialog is shown only
                // later, when the scan starts.
                orderNo = it.orderNo
                appId = it.appId
                appVersion = it.appVersion
                nonce = it.nonce
                ocrUserId = it.userId
                sign = it.sign
            }, { throwable ->
                progressDialog?.dismiss()
                // Only QuavoRiaThrowable carries a message for the user; other errors show a
                // general message.
                throwable.let {
                    if (it is QuavoRiaThrowable) {
                        FixedToastUtils.show(this@AuthenticationOcrGuideActivity, it.msg)
                    } else {
                        FixedToastUtils.show(this@AuthenticationOcrGuideActivity, "获取认证参数失败，请稍后重试")
                    }
                }
                throwable.printStackTrace()
            })
    }

    /**
     * 初始化腾讯云OCR SDK
     */
    private fun startOcrSdk() {
        //以下是配置腾讯云身份证OCR的个性化配置。
        WbCloudOcrConfig.getInstance().setRetCrop(true)
        // These values come only from a successful getOcrSign; until that call returns, or if it
        // fails, the scan is not started and the signature is requested again.
        if (sign == null) {
            // The dialog was shown by the permission callback just before this call, so it has to
            // be closed here as well.
            progressDialog?.dismiss()
            FixedToastUtils.show(this, "认证参数获取中，请稍后重试")
            getOcrSign()
            return
        }
        // The stored values are passed in the SDK's init order, with orderNo first and sign last;
        // the result arrives asynchronously through the listener.
        WbCloudOcrSimpleSDK.getInstance().init(this@AuthenticationOcrGuideActivity,orderNo ,
            appId,appVersion, nonce, ocrUserId, sign , object : WbCloudSimpleOcrLoginResult {
                override fun onLoginSuccess() {
                    LogUtil.d("OCR-SDK登录成功")
                    LogUtil.d(
                        "CZ：onLoginSuccess", "orderNo=" + orderNo
                                + "appId=" + appId
                                + "openApiAppVersion=" + appVersion
                                + "nonce=" + nonce
                                + "ocrUserId=" + ocrUserId
                                + "sign=" + sign
                    )
                    // Closing the dialog before starting the next screen means it is not left
                    // showing when the user comes back.
                    progressDialog?.dismiss()
                    AuthenticationIdCardOcrActivity.start(this@AuthenticationOcrGuideActivity)
                }

                override fun onLoginFailed(errorCode: String?, errorMsg: String?) {
                    LogUtil.d("OCR-SDK登录失败")
                    LogUtil.d(
                        "CZ：onLoginFailed", "orderNo=" + orderNo
                                + "appId=" + appId
                                + "openApiAppVersion=" + appVersion
                                + "nonce=" + nonce
                                + "ocrUserId=" + ocrUserId
                                + "sign=" + sign
                    )
                    progressDialog?.dismiss()
                    // The error code arrives as a string, so it is compared as text. This one code
                    // gets its own message; every other code shows the retry message with both the
                    // code and errorMsg.
                    if (errorCode == "-20000") {
                        Toast.makeText(
                            this@AuthenticationOcrGuideActivity,
                            "传入参数有误！$errorMsg", Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            this@AuthenticationOcrGuideActivity,
                            "识别失败，请返回上一页面，重新进入后拍摄！\n" +
                                    " errorCode= $errorCode ;errorMsg=$errorMsg", Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            })
    }

    @Suppress("DEPRECATION")
    private fun initProgressDialog() {
        progressDialog?.dismiss()
        // Both branches create the same dialog; only on versions older than that code is the
        // inverse background forced.
        progressDialog = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            ProgressDialog(this)
        } else {
            ProgressDialog(this).apply {
                setInverseBackgroundForced(true)
            }
        }
        progressDialog?.setMessage("加载中...")
        progressDialog?.isIndeterminate = true
        progressDialog?.setCanceledOnTouchOutside(false)
        progressDialog?.setCancelable(true)
        progressDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        // This later call overrides the earlier setCancelable(true), so the back key cannot close
        // the dialog and only the code's dismiss calls can.
        progressDialog?.setCancelable(false)
    }

    private fun requestCameraPermission() {
        // PermissionX shows the explanation dialog before the system prompt. The request callback
        // runs once with the final grant result.
        PermissionX.init(this)
            .permissions("android.permission.CAMERA")
            .explainReasonBeforeRequest()
            .onExplainRequestReason { allScope, deniedList ->
                allScope.showRequestReasonDialog(deniedList, "我们需要访问您的相机权限，以便您可以拍摄或上传身份证、律师证等认证信息。",
                    "同意",
                    "取消")
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // The dialog is shown before startOcrSdk. Each path through startOcrSdk
                    // dismisses it: the missing-sign return, login success and login failure.
                    progressDialog?.show()
                    startOcrSdk()
                } else {
                    FixedToastUtils.show(this, "权限拒绝后无法使用相应功能")
                }
            }
    }

    private fun openIdCardUpload() {
        // Uploading needs neither the camera permission nor the OCR parameters, so this path works
        // even when getOcrSign has failed.
        AuthenticationIdCardUploadActivity.startActivity(this)
    }
}
