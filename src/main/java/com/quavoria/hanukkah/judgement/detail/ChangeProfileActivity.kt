/*
 * Shows a lawyer's profile details and lets the user submit a change request with a typed reason.
 * onCreate reads the "lawyerInfo" JSON and "judgementId" extras, parses the JSON with Gson, fills
 * the labels and then wires the submit button. The button sends the judgement id, profile id,
 * claim user id and trimmed reason through RestClient. On success it shows a toast, posts an
 * RxBusUpdateResult with the profile id on EventBus and finishes the screen. One stored
 * subscription makes taps during a running request do nothing and lets onDestroy cancel that
 * request.
 */
package com.quavoria.hanukkah.judgement.detail

import android.os.Bundle
import android.text.TextUtils
import com.google.gson.Gson
import com.pelrivel.readlaw.App
import com.quavoria.core.BaseActivity
import com.quavoria.data.LawyerInfo
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils
import app.binding.ActivityChangeprofileBinding
import org.greenrobot.eventbus.EventBus
import rx.Subscription

/**
 * 变更申请
 */
class ChangeProfileActivity : BaseActivity() {
    private lateinit var binding: ActivityChangeprofileBinding
    private var lawyerInfo: LawyerInfo? = null
    /**
     * Null until the first submit; while it is still subscribed, further taps return early.
     */
    private var subscription: Subscription? = null
    var judgementId: String? = null
    private fun setListener() {
        binding.submitButton.setOnClickListener {
            val reason = binding.inputEdit.text.toString().trim()
            if (!TextUtils.isEmpty(reason)) {
                if (subscription?.isUnsubscribed == false) return@setOnClickListener
                // Needs judgementId and the parsed profileId and claimUserId to be non-null,
                // because the !! operators throw before any request is made.
                subscription = RestClient.get().changeProfile(judgementId!!, lawyerInfo?.profileId!!, lawyerInfo?.claimUserId!!, reason)
                        .subscribe({
                            FixedToastUtils.show(App.context, "已申请变更,请等待审核")
                            EventBus.getDefault().post(RxBusUpdateResult("updatebuttontext", lawyerInfo?.profileId))
                            CommonUtils.finishView(this)
                        }, {
                            // Only QuavoRiaThrowable failures show a message; any other error
                            // leaves the screen open without feedback.
                            if (it is QuavoRiaThrowable) {
                                FixedToastUtils.show(App.context, it.msg)
                            }
                        })
            } else {
                FixedToastUtils.show(App.context, "请填写变更理由")
            }

        }
    }

    private fun initView() {
        binding.lawyer.text = lawyerInfo?.name
        binding.firm.text = lawyerInfo?.lawFirm
        // The claim row repeats the lawyer's own name and firm, while the applicant row below uses
        // the original lawyer fields.
        binding.claimLawyer.text = lawyerInfo?.name
        binding.claimFirm.text = lawyerInfo?.lawFirm
        binding.applicantName.text = lawyerInfo?.originalLawyerName
        binding.applicantFirm.text = lawyerInfo?.originalLawFirm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeprofileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        val lawyerInfoStr = intent.getStringExtra("lawyerInfo")
        judgementId = intent.getStringExtra("judgementId")
        supportActionBar?.setTitle("变更")
        // Must run before initView and setListener, which both read lawyerInfo.
        lawyerInfo = Gson().fromJson(lawyerInfoStr, LawyerInfo::class.java)
        initView()
        setListener()

    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancels a running change request so its callbacks cannot show a toast or finish an
        // activity that is already destroyed.
        subscription?.unsubscribe()
    }


}
