/*
 * Shows the name and ID number from the OCR SDK's latest card result in editable fields. Tapping
 * the face verify button builds a query URL from those fields, the other card fields and the
 * logged-in user's id. It then opens FaceVerificationWebViewActivity with that URL and closes
 * itself. initData must run before setListener, because the click handler reads cardResult.
 */
package com.quavoria.user.authentication

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.binding.ActivityAuthIdcardDetailBinding
import com.tencent.cloud.huiyansdkocr.WbCloudOcrSDK
import com.tencent.cloud.huiyansdkocr.net.EXIDCardResult
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache

class AuthenticationIdCardDetailActivity : BaseActivity() {
    /**
     * Captured once in initData. Null means the click handler passes an empty URL.
     */
    private var cardResult: EXIDCardResult? = null

    private lateinit var binding : ActivityAuthIdcardDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthIdcardDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, "实名认证")
        initData()
        setListener()
    }

    private fun initData() {
        // Read only at creation, so a result the SDK produces later is not shown.
        cardResult = WbCloudOcrSDK.getInstance().resultReturn
        cardResult?.also {
            binding.idCardName.setText(it.name)
            binding.idCardNum.setText(it.cardNum)
        }
    }

    private fun setListener() {
        // Name and ID number come from the edit fields, so user corrections are sent. Sex,
        // address, nation, birth and valid date come straight from cardResult. Each value is
        // URI-encoded.
        binding.faceVerify.setOnClickListener {
            // 没有识别结果时跳转地址为空
            val url = cardResult?.run {
                "${getString(R.string.app_function_url)}/face-recognition?type=1&userId=${UserSessionCache.getLoginUserInfo()?.hanukkahUserId}&name=${Uri.encode(binding.idCardName.text?.toString() ?: "")}&idNo=${Uri.encode(binding.idCardNum.text?.toString() ?: "")}&sex=${Uri.encode(sex)}&address=${Uri.encode(address)}&nation=${Uri.encode(nation)}&birth=${Uri.encode(birth)}&validDate=${Uri.encode(validDate)}"
            } ?: ""
            FaceVerificationWebViewActivity.start(this, url)
            // Finishing here makes back navigation from the web view skip this screen.
            finish()
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AuthenticationIdCardDetailActivity::class.java))
        }
    }
}
