/*
 * Works as a routing screen with no content of its own. It reads the order id from the launching
 * intent, fetches the enquiry order detail, opens the detail screen that fits the order's status
 * and the viewer's relation to it, and then finishes itself. The success callback first sets
 * myOrder, isApplied and myApplyInfo from the response, and only then calls the launcher helpers,
 * which read those fields. Each helper serializes its arguments with Gson into intent extras. A
 * progress dialog appears only when the request is still pending after 300 ms, and onDestroy
 * dismisses it and cancels the subscription.
 */
package com.quavoria.opportunity.enquirydetail

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import com.google.gson.Gson
import com.pelrivel.readlaw.App
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.Applicant
import com.quavoria.data.EnquiryOrderInfo
import com.quavoria.data.OrderBasicUserInfo
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.EnquiryOrderDetailResponse
import com.quavoria.opportunity.order.ApplicantsActivity
import com.quavoria.opportunity.order.visitor.VisitorOrderDetailActivity
import com.quavoria.util.FixedToastUtils

class EnquiryOrderDetailPortalActivity : BaseActivity() {
    /**
     * Becomes true when the current user's id matches any applicant or the taker. It is then
     * passed on to the taker page.
     */
    var isApplied = false
    var from: String? = null
    /**
     * This is true when the current user id equals the creator's hanukkahId. Because Kotlin's
     * String?.equals treats two nulls as equal, a missing id on both sides also counts as the
     * user's own order.
     */
    private var myOrder = false
    var orderId: String? = null
    /**
     * It defaults to 0 when the extra is absent. Only the value 1 changes the routing.
     */
    private var adapterType: Int? = null

    /**
     * This handler is used only for the delayed dialog, and the success path clears it.
     */
    val handler = Handler()
    private var progressDialog: ProgressDialog? = null
    private var myApplyInfo: Applicant? = null
    /**
     * The subscription is kept so that onDestroy can unsubscribe from a request that is still
     * pending.
     */
    private var detailRequest: rx.Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderId = intent.getStringExtra("orderId")
        from = intent.getStringExtra("from")
        adapterType = intent.getIntExtra("adapterType", 0)
        // When orderId is missing or empty, no request is sent and nothing finishes this screen;
        // only the delayed dialog appears.
        if (!TextUtils.isEmpty(orderId)) {
            orderDetail(orderId!!)
        }
        // A response that arrives within 300 ms removes this callback, so the user never sees the
        // dialog. The try/catch swallows any exception thrown while showing it.
        handler.postDelayed({
            try {
                if (!isFinishing) {
                    progressDialog = ProgressDialog.show(this@EnquiryOrderDetailPortalActivity, "", "请稍后")
                }
            } catch (e: Exception) {
            }
        }, 300)
    }

    override fun onDestroy() {
        super.onDestroy()
        progressDialog?.dismiss()
        // Unsubscribing keeps a late response from starting activities after the screen is gone.
        detailRequest?.unsubscribe()
    }

    private fun orderDetail(orderId: String) {
        detailRequest = RestClient.get().enquiryOrderDetailInfo(orderId)
                .subscribe({ enquiryOrderDetailResponse ->
                    progressDialog?.dismiss()
                    // This stops the delayed dialog from appearing after the result has already
                    // arrived.
                    handler.removeCallbacksAndMessages(null)
                    // A screen that was left or destroyed opens nothing more.
                    if (isFinishing || isDestroyed) return@subscribe
                    val identityInfo = UserSessionCache.getUserIdentity()
                    val orderInfo = enquiryOrderDetailResponse.enquiryOrderInfo
                    val takerUser = enquiryOrderDetailResponse.takerUser
                    val applicants = enquiryOrderDetailResponse.applicants
                    val creatorUser = enquiryOrderDetailResponse.creatorUser
                    val adUrl = enquiryOrderDetailResponse.adUrl
                    val applyState = enquiryOrderDetailResponse.applyState

                    // Example: userId "a" and hanukkahId "a" give true. A null userId with a null
                    // hanukkahId also gives true.
                    myOrder = identityInfo?.userId.equals(creatorUser?.hanukkahId)
                    // Someone else's order: guests, and non-cooperation users opened with adapter type 1, get the visitor page
                    if (!myOrder && (UserSessionCache.getLoginUserInfo() == null || (adapterType == 1 && identityInfo?.isCooperationLawyer != true))) {
                        val intent = Intent(this@EnquiryOrderDetailPortalActivity, VisitorOrderDetailActivity::class.java)
                        // The creator is sent as JSON beside the order, and orderType 1 goes with
                        // them.
                        intent.putExtra("detailInfo", Gson().toJson(orderInfo))
                        intent.putExtra("creatorUser", Gson().toJson(creatorUser))
                        intent.putExtra("orderType", 1)
                        startActivity(intent)
                        this@EnquiryOrderDetailPortalActivity.finish()
                        return@subscribe
                    }
                    if (applicants != null) {
                        // Every matching applicant sets the flags. If the user appears more than
                        // once, the last match is stored in myApplyInfo.
                        applicants.filter { identityInfo?.userId.equals(it.hanukkahId) }
                                .forEach {
                                    isApplied = true
                                    myApplyInfo = it
                                }
                    }
                    // This check runs after the applicant loop, so a matching taker replaces any
                    // applicant match in myApplyInfo.
                    if (identityInfo?.userId.equals(takerUser?.hanukkahId)) {
                        isApplied = true
                        myApplyInfo = takerUser
                    }

                    // Route to the detail page matching the order status and the user's role
                    when {
                        // If the viewer is neither the owner nor a cooperation lawyer, no page
                        // opens here, but the screen still finishes below.
                        orderInfo?.orderStatus == 4096 -> {
                            when {
                                myOrder -> {
                                    val intent = Intent(this@EnquiryOrderDetailPortalActivity, CreatorEnquiryOrderDetailActivity::class.java)
                                    intent.putExtra("detailInfo", Gson().toJson(orderInfo))
                                    startActivity(intent)
                                }
                                identityInfo?.isCooperationLawyer == true -> {
                                    when {
                                        // The canceled page receives the code 6000 here, not the
                                        // order's own status.
                                        applyState == 3 -> showCanceledOrder(orderInfo, 6000, 1)
                                        else -> takerOrderDetail(orderInfo, creatorUser)
                                    }
                                }
                            }
                        }
                        // Both statuses share this branch. Among users who are cooperation lawyers
                        // but have not applied, 4098 routes by entry point, and 4097 routes by
                        // applyState.
                        orderInfo?.orderStatus == 4097 || orderInfo?.orderStatus == 4098 -> {
                            if (myOrder) {
                                showOrderWithApplication(orderInfo, applicants)
                            } else if (identityInfo?.isCooperationLawyer == true) {
                                if (isApplied) takerOrderDetail(orderInfo, creatorUser)
                                else {
                                    if (orderInfo?.orderStatus == 4098) {
                                        when {
                                            // If the "from" extra was missing, from.equals returns
                                            // false, so that case leads to cannotApply.
                                            from.equals("subjectList") -> noChance(adUrl)
                                            else -> cannotApply(orderInfo, creatorUser)
                                        }
                                    } else {
                                        if (applyState == 3) {
                                            showCanceledOrder(orderInfo, 6000, 1)
                                        } else {
                                            takerOrderDetail(orderInfo, creatorUser)
                                        }
                                    }
                                }
                            }
                        }
                        // The order of the checks matters. A user who has applied and also has
                        // applyState 3 still gets the taker page, because isApplied is tested
                        // first.
                        orderInfo?.orderStatus == 8192 -> {
                            if (myOrder) {
                                creatorOrderDetail(orderInfo, takerUser)
                            } else if (identityInfo?.isCooperationLawyer == true) {
                                when {
                                    isApplied -> takerOrderDetail(orderInfo, creatorUser)
                                    applyState == 3 -> showCanceledOrder(orderInfo, 6000, 1)
                                    from.equals("subjectList") -> noChance(adUrl)
                                    else -> cannotApply(orderInfo, creatorUser)
                                }
                            }
                        }
                        // Every viewer is routed the same way here, and the order's own status
                        // code is passed through.
                        orderInfo?.orderStatus == 16384 -> {
                            showCanceledOrder(orderInfo, 16384, 1)
                        }
                        // This branch does not check isCooperationLawyer, so any non-owner who has
                        // applied gets the taker page.
                        orderInfo?.orderStatus == 12289 || orderInfo?.orderStatus == 12288 -> {
                            if (myOrder) {
                                creatorOrderDetail(orderInfo, takerUser)
                            } else if (isApplied) {
                                takerOrderDetail(orderInfo, creatorUser)
                            } else {
                                if (applyState == 3) {
                                    showCanceledOrder(orderInfo, 6000, 1)
                                } else if (from.equals("subjectList")) {
                                    noChance(adUrl)
                                } else {
                                    cannotApply(orderInfo, creatorUser)
                                }
                            }
                        }
                    }
                    // The screen finishes after any branch, including when no branch matched or
                    // orderInfo was null.
                    this.finish()
                }, { error ->
                    progressDialog?.dismiss()
                    // Only a QuavoRiaThrowable carries a message to show. Other errors close the
                    // screen silently.
                    if (error is QuavoRiaThrowable) {
                        // The toast uses the application context, so it is still shown after this
                        // activity finishes.
                        FixedToastUtils.show(App.getAppContext(), error.msg)
                    }
                    this@EnquiryOrderDetailPortalActivity.finish()
                })
    }

    /**
     * The taker user is passed under the extra name "applicantInfo".
     */
    private fun creatorOrderDetail(orderInfo: EnquiryOrderInfo?, applicant: Applicant?) {
        val intent = Intent(this@EnquiryOrderDetailPortalActivity, CreatorEnquiryOrderApplicantDetailActivity::class.java)
        intent.putExtra("orderInfo", Gson().toJson(orderInfo))
        intent.putExtra("applicantInfo", Gson().toJson(applicant))
        startActivity(intent)
    }

    private fun takerOrderDetail(orderInfo: EnquiryOrderInfo?, creator: OrderBasicUserInfo?) {
        val intent = Intent(this@EnquiryOrderDetailPortalActivity, TakerEnquiryOrderDetailActivity::class.java)
        intent.putExtra("orderInfo", Gson().toJson(orderInfo))
        intent.putExtra("creatorUser", Gson().toJson(creator))
        // This reads the fields set in the success callback. If they are still null, Gson writes
        // the string "null".
        intent.putExtra("myApplyInfo", Gson().toJson(myApplyInfo))
        intent.putExtra("isApplied", isApplied)
        startActivity(intent)
    }

    /**
     * This parameter "from" is an Int and hides the String field of the same name. Its value is
     * sent as "orderType".
     */
    private fun showCanceledOrder(orderInfo: EnquiryOrderInfo?, statusCode: Int, from: Int) {
        val intent = Intent(this, EnquiryOrderCanceledActivity::class.java)
        intent.putExtra("orderInfo", Gson().toJson(orderInfo))
        intent.putExtra("orderStatus", statusCode)
        intent.putExtra("orderType", from)
        startActivity(intent)
    }

    private fun noChance(adUrl: String?) {
        // Only the ad URL is passed here; no order data goes with it.
        val intent = Intent(this@EnquiryOrderDetailPortalActivity, CreatorEnquiryOrderDetailActivity::class.java)
        intent.putExtra("adUrl", adUrl)
        startActivity(intent)
    }

    private fun cannotApply(orderInfo: EnquiryOrderInfo?, creator: OrderBasicUserInfo?) {
        val intent2 = Intent(this@EnquiryOrderDetailPortalActivity, CannotApplyEnquiryActivity::class.java)
        intent2.putExtra("orderInfo", Gson().toJson(orderInfo))
        intent2.putExtra("creatorUser", Gson().toJson(creator))
        startActivity(intent2)
    }

    private fun showOrderWithApplication(orderInfo: EnquiryOrderInfo?, applicant: List<Applicant>?) {
        val intent = Intent(this@EnquiryOrderDetailPortalActivity, EnquiryOrderWithApplicationActivity::class.java)
        intent.putExtra("orderInfo", Gson().toJson(orderInfo))
        // The whole applicant list is written as a single JSON array.
        intent.putExtra("applicantInfo", Gson().toJson(applicant))
        startActivity(intent)
    }

    private fun showApplicantsList(orderId: String?, applicant: List<Applicant>?) {
        val intent = Intent(this@EnquiryOrderDetailPortalActivity, ApplicantsActivity::class.java)
        intent.putExtra("orderId", orderId)
        intent.putExtra("applicantInfo", Gson().toJson(applicant))
        startActivity(intent)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The default back handling finishes the activity; the dialog is dismissed as well, so it
        // does not outlive the screen.
        progressDialog?.dismiss()
    }

    @Deprecated("不用了")
    fun showOrderDetail(orderDetailResponse: EnquiryOrderDetailResponse?, identity: String) {
        val intent = Intent(this@EnquiryOrderDetailPortalActivity, EnquiryOrderDetailActivity::class.java)
        // The whole response object is serialized under the "orderInfo" key.
        intent.putExtra("orderInfo", Gson().toJson(orderDetailResponse))
        intent.putExtra("identity", identity)
        startActivity(intent)
    }

}
