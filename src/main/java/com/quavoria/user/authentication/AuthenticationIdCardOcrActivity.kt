/*
 * Runs a camera-based ID card scan that recognizes both sides of a card, one after the other, and
 * then opens the detail screen. The camera preview sends each frame to onPreviewFrame. While
 * recognitionDone is false, that method passes the frame to the simple OCR SDK along with the
 * current side in sequenceType and the mask's capture rectangle. The SDK reports focus hints,
 * warnings and results through three listeners built in setListener. The result listener merges
 * each recognized side into the shared idCardResult and switches to the other side, and scanning
 * continues until frontRecognized and backRecognized are both true.
 */
package com.quavoria.user.authentication

import android.content.Context
import android.content.Intent
import android.hardware.Camera
import android.os.Bundle
import android.util.Base64
import app.binding.AuthIdCardOcrBinding
import com.bumptech.glide.Glide
import com.tencent.cloud.huiyansdkface.normal.thread.ThreadOperate
import com.tencent.cloud.huiyansdkocr.WbCloudOcrSDK
import com.tencent.cloud.huiyansdkocr.WbCloudOcrSDK.WBOCRTYPEMODE
import com.tencent.cloud.huiyansdkocr.WbCloudOcrSimpleSDK
import com.tencent.cloud.huiyansdkocr.listeners.WbCloudOcrRecognizedResultListener
import com.tencent.cloud.huiyansdkocr.listeners.WbCloudSimpleOcrProgressListener
import com.tencent.cloud.huiyansdkocr.listeners.WbCloudSimpleOcrWarningListener
import com.tencent.cloud.huiyansdkocr.net.EXIDCardResult
import com.quavoria.core.BaseActivity
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.LogUtil

class AuthenticationIdCardOcrActivity : BaseActivity(), Camera.PreviewCallback {
    private lateinit var binding: AuthIdCardOcrBinding
    /**
     * The side the SDK is asked to recognize next; it is read from the SDK in initData and written
     * back to the SDK whenever it changes, so both stay in step.
     */
    private var sequenceType: WbCloudOcrSDK.WBOCRTYPEMODE? = null
    /**
     * Gates onPreviewFrame: once a result callback fires, no more frames are submitted unless the
     * listener clears this flag to scan the other side.
     */
    private var recognitionDone = false
    /**
     * Accumulates both sides and is taken from the SDK's sequence result; each scan copies only
     * its own side's fields in through safe calls, so while this is null nothing is merged.
     */
    private var idCardResult: EXIDCardResult? = null
    private var progressListener: WbCloudSimpleOcrProgressListener? = null
    private var warningListener: WbCloudSimpleOcrWarningListener? = null
    private var recognizedResultListener: WbCloudOcrRecognizedResultListener? = null

    private var frontRecognized = false // 记录是否正面已经识别
    private var backRecognized = false // 记录是否反面已经识别


    /**
     * Decodes the Base64 crop returned by the SDK and loads it into the front or back preview view
     * according to front.
     */
    private fun showCardImage(front: Boolean, imageStr: String) {
        if (front) {
            Glide.with(this)
                .load(Base64.decode(imageStr, Base64.DEFAULT))
                .into(binding.frontIdCard)
        } else {
            Glide.with(this)
                .load(Base64.decode(imageStr, Base64.DEFAULT))
                .into(binding.backIdCard)
        }
    }

    private fun initData() {

        //默认为OCR身份证正面
        sequenceType = WBOCRTYPEMODE.WBOCRSDKTypeFrontSide
        //读取SDK当前的连续识别类型
        sequenceType = WbCloudOcrSimpleSDK.getInstance().getSequenceType()
        // Both flags start false even when idCardResult already holds a side; the result listener
        // derives them again from idCardResult's full-image fields after each scan.
        frontRecognized = false
        backRecognized = false
        idCardResult = WbCloudOcrSimpleSDK.getInstance().getSequenceResult()
        //清空一下标记
        WbCloudOcrSimpleSDK.getInstance().resetFlags()
        LogUtil.d("type===$sequenceType")
        // If the stored type is neither card side, the label keeps its layout text.
        if (sequenceType == WBOCRTYPEMODE.WBOCRSDKTypeFrontSide) {
            binding.cardType.text = "身份证人像面"
        } else if (sequenceType == WBOCRTYPEMODE.WBOCRSDKTypeBackSide) {
            binding.cardType.text = "身份证国徽面"
        }
    }

    private fun initView() {
        binding.camPreview.setCameraPreviewCallback(this)
    }

    private fun setListener() {
        // The checks run in priority order, so only the first failing condition is shown; a frame
        // that is blurred and also too far reports only the blur. Each text update is posted to
        // the UI thread.
        progressListener = WbCloudSimpleOcrProgressListener { isClear, isEdge, isTooFar ->
            if (!isClear) {
                LogUtil.d("不够清晰")
                ThreadOperate.runOnUiThread { binding.info.text = "不清晰，请对准" }
            } else if (!isEdge) {
                LogUtil.d("未检测到边框")
                ThreadOperate.runOnUiThread { binding.info.text = "缺边框，请对准避免反光" }
            } else if (isTooFar) {
                LogUtil.d("请靠近一点")
                ThreadOperate.runOnUiThread { binding.info.text = "请靠近一点" }
            } else {
                ThreadOperate.runOnUiThread { binding.info.text = "稍等，检测中" }
            }
        }
        warningListener = WbCloudSimpleOcrWarningListener { warningInfo ->
            ThreadOperate.runOnUiThread { binding.info.text = "Waring：${warningInfo.msg}" }
        }

        recognizedResultListener = WbCloudOcrRecognizedResultListener { isSuccess, error, resultObj ->
            recognitionDone = true
            if (isSuccess) {
                LogUtil.d("识别成功！")
                if (sequenceType == WBOCRTYPEMODE.WBOCRSDKTypeFrontSide || sequenceType == WBOCRTYPEMODE.WBOCRSDKTypeBackSide) {
                    val result = resultObj as EXIDCardResult
                    LogUtil.d("EXIDCardResult" + result.text)
                    LogUtil.d("连续识别")
                    // The side of the result is inferred from which full image is missing: no
                    // front image means a back-side result, and otherwise no back image means a
                    // front-side result. If both images are present, neither branch merges
                    // anything.
                    if (result.frontFullImageSrc == null) {
                        idCardResult?.backFullImageSrc = result.backFullImageSrc
                        idCardResult?.office = result.office
                        idCardResult?.validDate = result.validDate
                        idCardResult?.backWarning = result.backWarning
                        idCardResult?.backMultiWarning = result.backMultiWarning
                        idCardResult?.backClarity = result.backClarity
                        idCardResult?.backCrop = result.backCrop
                        // A front image already stored in idCardResult means the front was
                        // captured by an earlier scan.
                        if (idCardResult?.frontFullImageSrc != null) {
                            frontRecognized = true
                        }
                        backRecognized = true
                        sequenceType = WBOCRTYPEMODE.WBOCRSDKTypeFrontSide
                        WbCloudOcrSimpleSDK.getInstance().setSequenceType(sequenceType)
                        showCardImage(false, result.backCrop)
                    } else if (result.backFullImageSrc == null) {
                        idCardResult?.frontFullImageSrc = result.frontFullImageSrc
                        idCardResult?.name = result.name
                        idCardResult?.sex = result.sex
                        idCardResult?.nation = result.nation
                        idCardResult?.birth = result.birth
                        idCardResult?.address = result.address
                        idCardResult?.cardNum = result.cardNum
                        idCardResult?.frontWarning = result.frontWarning
                        idCardResult?.frontMultiWarning = result.frontMultiWarning
                        idCardResult?.frontClarity = result.frontClarity
                        idCardResult?.frontCrop = result.frontCrop
                        sequenceType = WBOCRTYPEMODE.WBOCRSDKTypeBackSide
                        WbCloudOcrSimpleSDK.getInstance().setSequenceType(sequenceType)
                        frontRecognized = true
                        if (idCardResult?.backFullImageSrc != null) {
                            backRecognized = true
                        }
                        showCardImage(true, result.frontCrop)
                    }
                    // If a side is still missing, the posted block sets the label and sequenceType
                    // to the missing side, and the listener returns without finishing. For
                    // example, after the front is scanned first, frontRecognized is true and
                    // backRecognized is false, so the back side is requested next.
                    if (!frontRecognized || !backRecognized) {
                        LogUtil.d("换一面")
                        ThreadOperate.runOnUiThread {
                            binding.info.text = "请换一面"
                            if (frontRecognized) {
                                sequenceType = WBOCRTYPEMODE.WBOCRSDKTypeBackSide
                                WbCloudOcrSimpleSDK.getInstance().setSequenceType(sequenceType)
                                binding.cardType.text = "身份证国徽面"
                            } else {
                                sequenceType = WBOCRTYPEMODE.WBOCRSDKTypeFrontSide
                                WbCloudOcrSimpleSDK.getInstance().setSequenceType(sequenceType)
                                binding.cardType.text = "身份证人像面"
                            }
                        }
                        // Clearing the flag lets the next preview frame be submitted for the other
                        // side.
                        recognitionDone = false
                        if (frontRecognized) {
                            LogUtil.d("正面识别成功")
                            binding.cameraMask.showBackCard()
                        }
                        return@WbCloudOcrRecognizedResultListener
                    }
                    // Both sides are present here, so the merged result is stored on WbCloudOcrSDK
                    // before the detail screen is started.
                    WbCloudOcrSDK.getInstance().setIdCardResult(idCardResult)
                    LogUtil.d("跳转结果页")
                    AuthenticationIdCardDetailActivity.start(this)
                }
                // Reached after a complete scan, and also on success when sequenceType is neither
                // card side.
                finish()
            } else {
                // On failure recognitionDone stays true, so this screen submits no further frames.
                LogUtil.d("识别失败！" + "code=" + error.code + ",msg=" + error.msg)
                binding.info.text = "识别失败:${error.msg}"
                FixedToastUtils.show(this, "识别失败！" + "code=" + error.code + ",msg=" + error.msg)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AuthIdCardOcrBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true)

        // initData sets sequenceType and idCardResult, which the listeners read. setListener
        // builds the listener objects that onPreviewFrame passes to the SDK.
        initData()
        initView()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        WbCloudOcrSimpleSDK.getInstance().pauseRecognize()
    }

    override fun onPause() {
        super.onPause()
        // The camera is released on pause and the preview restarts in onResume, so frames arrive
        // only while the screen is in the foreground.
        binding.camPreview.releaseCamera()
    }

    override fun onPreviewFrame(bs: ByteArray?, camera: Camera?) {
        if (!recognitionDone) {
            // Each frame is sent with the preview size, the current side, the mask's capture
            // rectangle and the three listeners built in setListener.
            WbCloudOcrSimpleSDK.getInstance().startRecoginizeSampleBuffer(
                bs, true, binding.camPreview.previewWidth, binding.camPreview.previewHeight,
                sequenceType, binding.cameraMask.captureRect,
                progressListener, warningListener, recognizedResultListener
            )
        }
    }

    override fun onResume() {
        super.onResume()
        binding.camPreview.startPreview()
    }

    companion object {
        /**
         * Starts the screen without extras; the side to scan and any earlier result come from the
         * SDK's stored state, read in initData.
         */
        fun start(context: Context) {

            val intent = Intent(context, AuthenticationIdCardOcrActivity::class.java)
            context.startActivity(intent)


        }
    }
}
