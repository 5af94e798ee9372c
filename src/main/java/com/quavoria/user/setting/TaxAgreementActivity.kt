/*
 * Shows a settlement-rules web page and, behind its agree button, a form for real name, ID number,
 * front and back ID card photos and bank details. On creation it loads the user's saved record: a
 * record fills the form and relabels the buttons for editing, while no record or a load error
 * clears the two upload flags. Each picked photo is previewed and uploaded at once, and its
 * callback sets the matching flag. Submission checks the fields and flags in turn before sending.
 * All four requests are kept as subscriptions and cancelled in onDestroy.
 */
package com.quavoria.user.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bumptech.glide.Glide
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.TaxAgreementInfoResponse
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils
import app.binding.TaxAgreementBinding
import java.io.File
import rx.Subscription

/**
 * The submit step reads agreementInfo, imageType and the two upload flags, which the load
 * callbacks, click handlers and upload callbacks set.
 */
class TaxAgreementActivity : BaseActivity() {
    private lateinit var binding: TaxAgreementBinding

    /**
     * Null until a load returns a record; the submit check reads its photo URLs.
     */
    private var agreementInfo: TaxAgreementInfoResponse? = null
    // 1 正面 2 反面
    private var imageType = 1

    /**
     * Starts true so a loaded record's photos count as present without re-uploading; having no
     * record or a failed upload sets it false, and a later success sets it back.
     */
    private var frontUploaded = true

    private var backUploaded = true

    /**
     * Each request's subscription is kept so onDestroy can cancel any that are still running.
     */
    private var loadRequest: Subscription? = null
    private var frontUpload: Subscription? = null
    private var backUpload: Subscription? = null
    private var submitRequest: Subscription? = null

    private fun loadTaxAgreementInfo() {
        // Only a present but blank user id skips loading
        if (UserSessionCache.loginUserInfo?.userId?.isBlank() == true) {
            return
        }
        // With no logged-in user info the blank check above is false, so the request still goes
        // out with an empty id.
        loadRequest = RestClient.get().getUserTaxAgreementInfo(UserSessionCache.loginUserInfo?.userId ?: "")
            .subscribe(this::onInfoLoaded, this::onLoadInfoError)
    }

    /**
     * A non-null record puts the screen in edit mode and leaves both upload flags true, so its
     * stored photos count as uploaded; null means nothing is saved yet, so both photos must be
     * uploaded before submitting.
     */
    private fun onInfoLoaded(info: TaxAgreementInfoResponse?) {
        if (info != null) {
            binding.idCardInfo.btnConfirm.text = "保存修改"
            binding.agreeButton.text = "已签约修改信息"
            agreementInfo = info
            showAgreementInfo()
        } else {
            binding.idCardInfo.btnConfirm.text = "确认无误并提交"
            frontUploaded = false
            backUploaded = false
        }
    }

    /**
     * Treated the same as a null record, so the form still opens in first-submit mode; errors are
     * never shown to the user, and only QuavoRiaThrowable ones print a stack trace.
     */
    private fun onLoadInfoError(e: Throwable) {
        binding.idCardInfo.btnConfirm.text = "确认无误并提交"
        frontUploaded = false
        backUploaded = false
        if (e is QuavoRiaThrowable) {
            e.printStackTrace()
        }
    }

    private fun onBackUploadSuccess(response: Any?) {
        backUploaded = true
    }

    /**
     * Puts the back placeholder drawable back so the preview no longer shows the failed photo,
     * matching the cleared flag.
     */
    private fun onBackUploadError(e: Throwable) {
        backUploaded = false
        FixedToastUtils.show(App.getContext(), "上传失败请重新上传")
        Glide.with(this)
            .load(R.drawable.img_idcard_back)
            .into(binding.idCardInfo.imgBack)
        if (e is QuavoRiaThrowable) {
            e.printStackTrace()
        }
    }

    private fun onFrontUploadSuccess(response: Any?) {
        frontUploaded = true
    }

    /**
     * Same handling as the back-side error, for the front image and flag.
     */
    private fun onFrontUploadError(e: Throwable) {
        frontUploaded = false
        FixedToastUtils.show(App.getContext(), "上传失败请重新上传")
        Glide.with(this)
            .load(R.drawable.img_idcard_front)
            .into(binding.idCardInfo.imgFront)
        if (e is QuavoRiaThrowable) {
            e.printStackTrace()
        }
    }

    private fun showAgreementInfo() {
        binding.idCardInfo.edtName.setText(agreementInfo?.realName)
        binding.idCardInfo.edtIdCard.setText(agreementInfo?.idCard)
        binding.idCardInfo.edtBankName.setText(agreementInfo?.bankName)
        binding.idCardInfo.edtCardNo.setText(agreementInfo?.bankNo)
        binding.idCardInfo.edtOpenBank.setText(agreementInfo?.openBank)
        // The placeholder shows until the stored URL loads, and stays if the URL is null.
        Glide.with(applicationContext)
                .load(agreementInfo?.frontUrl)
                .placeholder(R.drawable.img_idcard_front)
                .into(binding.idCardInfo.imgFront)
        Glide.with(applicationContext)
                .load(agreementInfo?.backUrl)
                .placeholder(R.drawable.img_idcard_back)
                .into(binding.idCardInfo.imgBack)
    }

    private fun initWebView() {
        binding.webView.loadUrl(getString(R.string.tax_agreement_url))
        // Links open inside the same WebView instead of leaving the app.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Runs on every finished page, including pages reached by link, so the agree
                // button is enabled once a page has loaded.
                binding.agreeButton.isEnabled = true
            }
        }
    }

    /**
     * Wired to the agree button; swaps the web view for the ID-card form.
     */
    private fun onEditButtonClick(view: View) {
        binding.webTaxLayout.visibility = View.GONE
        binding.idCardInfo.container.visibility = View.VISIBLE
    }

    private fun onFrontImageClick(view: View) {
        // Records which side the picked image is for, because onActivityResult reads imageType to
        // choose the preview and upload call.
        imageType = 1
        CommonUtils.imgSelectConfig(this)
    }

    private fun onBackImageClick(view: View) {
        imageType = 2
        CommonUtils.imgSelectConfig(this)
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a prompt, so only one problem
     * is shown per tap.
     */
    private fun onSubmitClick(view: View) {
        val realName = binding.idCardInfo.edtName.text.toString()
        val idCard = binding.idCardInfo.edtIdCard.text.toString()
        val bankName = binding.idCardInfo.edtBankName.text.toString()
        val bankNo = binding.idCardInfo.edtCardNo.text.toString()
        val openBank = binding.idCardInfo.edtOpenBank.text.toString()
        if (realName.isBlank()) {
            FixedToastUtils.show(App.getContext(), "请填写真实姓名")
            return
        }
        if (idCard.isBlank()) {
            FixedToastUtils.show(App.getContext(), "请填写身份证号")
            return
        }
        // Only the length is checked: 17 characters are rejected, while 18 or more pass.
        if (idCard.length < 18) {
            FixedToastUtils.show(App.getContext(), "请填写18位身份证号")
            return
        }
        // With no loaded record the first clause is never true, so the flags block until an upload
        // succeeds; a loaded record with an empty URL blocks until a new upload succeeds.
        if ((agreementInfo?.frontUrl?.isEmpty() == true) || !frontUploaded) {
            FixedToastUtils.show(App.getContext(), "请上传正面身份证照片")
            return
        }
        if ((agreementInfo?.backUrl?.isEmpty() == true) || !backUploaded) {
            FixedToastUtils.show(App.getContext(), "请上传背面身份证照片")
            return
        }
        if (bankName.isBlank()) {
            FixedToastUtils.show(App.getContext(), "请填写银行名称")
            return
        }
        if (bankNo.isBlank()) {
            FixedToastUtils.show(App.getContext(), "请填写银行卡号")
            return
        }
        if (openBank.isBlank()) {
            FixedToastUtils.show(App.getContext(), "请填写开户行")
            return
        }
        // The last argument comes from fullUserInfo rather than the form, and is an empty string
        // when that info is absent; on success the screen closes.
        submitRequest = RestClient.get().submitTaxAgreementInfo(UserSessionCache.loginUserInfo?.userId ?: "", realName, idCard, bankName, bankNo, openBank, UserSessionCache.fullUserInfo?.realName ?: "")
                .subscribe({
                    FixedToastUtils.show(App.getContext(), "提交成功")
                    finish()
                }, this::onSubmitError)
    }

    private fun onSubmitError(e: Throwable) {
        // Errors of any other type close nothing and show a generic message.
        if (e is QuavoRiaThrowable) {
            val errorMsg = e.msg
            FixedToastUtils.show(App.getContext(), errorMsg)
        } else {
            FixedToastUtils.show(App.getContext(), "提交失败，请重试")
        }
    }

    private fun setListener() {
        binding.agreeButton.setOnClickListener(this::onEditButtonClick)
        // cardFront and cardBack are nullable in the binding, so when either view is absent no
        // picker is attached for that side.
        binding.idCardInfo.cardFront?.setOnClickListener(this::onFrontImageClick)
        binding.idCardInfo.cardBack?.setOnClickListener(this::onBackImageClick)
        binding.idCardInfo.btnConfirm.setOnClickListener(this::onSubmitClick)
    }

    override fun onActivityResult(requestCode: Int,
                                  resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A null intent, as when the picker is cancelled, is ignored; only request code 1001 with
        // RESULT_OK is handled, and only the first returned path is used.
        if (intent != null) {
            when (requestCode) {
                1001 -> if (resultCode == Activity.RESULT_OK) {
                    val images = intent.getStringArrayListExtra("result") ?: emptyList<String>()
                    if (images.isNotEmpty()) {
                        // 15 MB upload limit
                        if (File(images[0]).length() >= 15728640L) {
                            FixedToastUtils.show(App.getContext(), "图片大小超出限制，请重新上传小于15MB图片")
                            return
                        }
                        when (imageType) {
                            1 -> {
                                // The picked image is previewed before the upload finishes; the
                                // flag keeps its old value until the upload callback reports back.
                                Glide.with(applicationContext)
                                        .load(images[0])
                                        .into(binding.idCardInfo.imgFront)
                                frontUpload = RestClient.get().upLoadIdCard(UserSessionCache.loginUserInfo?.userId
                                        ?: "", images[0])
                                        .subscribe(this::onFrontUploadSuccess, this::onFrontUploadError)
                            }
                            2 -> {
                                Glide.with(this)
                                        .load(images[0])
                                        .into(binding.idCardInfo.imgBack)
                                backUpload = RestClient.get().upLoadIdCardBack(UserSessionCache.loginUserInfo?.userId
                                        ?: "", images[0])
                                        .subscribe(this::onBackUploadSuccess, this::onBackUploadError)
                            }
                        }

                    }
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before the calls below, since each of them uses it and reading
        // the lateinit field any earlier would throw.
        binding = TaxAgreementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        title = "结算规则"
        initWebView()
        setListener()
        loadTaxAgreementInfo()
    }

    /**
     * Unsubscribing stops pending callbacks from touching the binding or showing prompts after the
     * screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadRequest?.unsubscribe()
        frontUpload?.unsubscribe()
        backUpload?.unsubscribe()
        submitRequest?.unsubscribe()
    }
}
