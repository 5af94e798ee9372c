package com.quavoria.opportunity.lawyer.caseagency

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import com.google.gson.Gson
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.CooperationApplicant
import com.quavoria.data.CooperationOderInfo
import com.quavoria.data.OrderBasicUserInfo
import com.quavoria.data.UserIdentityInfo
import com.quavoria.network.RestClient
import com.quavoria.opportunity.enquirydetail.EnquiryOrderCanceledActivity
import com.quavoria.opportunity.order.visitor.VisitorOrderDetailActivity

class CaseAgencyPortalActivity : BaseActivity() {

    /**
     * Order id from the launching intent; when it is null or empty, onCreate skips both the dialog
     * and the request, so nothing is fetched.
     */
    private var orderId: String? = null

    /**
     * Read with a default of 0, so a caller that omits it never gets the adapterType 1 visitor
     * rule below.
     */
    private var adapterType: Int? = null

    private var cooperationOrderInfo: CooperationOderInfo? = null

    private var takerUser: CooperationApplicant? = null

    private var creatorUser: OrderBasicUserInfo? = null

    /**
     * Stays false unless the reply carries isApplied, and a null isApplied in the reply is also
     * read as false.
     */
    private var isApplied = false

    private var myApplyInfo: CooperationApplicant? = null

    private var userIdentity: UserIdentityInfo? = null

    private var progressDialog: ProgressDialog? = null

    /**
     * Holds the delayed dialog task, so the error path can cancel it before it ever shows.
     */
    private val dialogHandler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        orderId = intent.getStringExtra("orderId")
        adapterType = intent.getIntExtra("adapterType", 0)
        userIdentity = UserSessionCache.getUserIdentity()

        if (!TextUtils.isEmpty(orderId)) {
            // The dialog appears only if the reply takes longer than 300 ms. Every success path
            // calls finish(), so the isFinishing check stops a late dialog from opening on a
            // screen that is already closing.
            dialogHandler.postDelayed({
                if (!this.isFinishing) {
                    progressDialog = ProgressDialog.show(this, "", "请稍后")
                }
            }, 300)

            getDetail()
        }
    }

    private fun getDetail() {
        // Fetches the order once and routes to exactly one detail screen. The response fields are
        // copied into fields first because the helper methods below read those fields, not the
        // response.
        RestClient.get()
                .caseAgencyDetail(orderId ?: "")
                .subscribe({
                    // Dismissing here does not remove the pending 300 ms task; the isFinishing
                    // check in onCreate covers a reply that arrives first.
                    progressDialog?.dismiss()

                    cooperationOrderInfo = it.cooperationOrderInfo
                    takerUser = it.takerUser
                    creatorUser = it.creatorUser
                    isApplied = it.isApplied ?: false
                    myApplyInfo = it.myApplyInfo
                    val applyState = it.applyState
                    // Not the creator and either not logged in or not a cooperation lawyer: show the visitor view
                    if (userIdentity?.userId != creatorUser?.hanukkahId ?: ""
                            && (UserSessionCache.getLoginUserInfo() == null || (adapterType == 1 && (userIdentity == null || userIdentity?.isCooperationLawyer == false)))) {
                        val intent = Intent(this@CaseAgencyPortalActivity, VisitorOrderDetailActivity::class.java)
                        intent.putExtra("cooperationOrderInfo", Gson().toJson(cooperationOrderInfo))
                        intent.putExtra("creatorUser", Gson().toJson(creatorUser))
                        intent.putExtra("orderType", 2)
                        startActivity(intent)
                        finish()
                        return@subscribe
                    }
                    when {
                        // This inner when has no else. A user who is neither the creator nor a
                        // cooperation lawyer gets no screen, and the activity still finishes
                        // below.
                        cooperationOrderInfo?.orderStatus == 4096 -> when {
                            // As for 4097 below, a missing hanukkahId is compared as "", so a missing
                            // userId never counts as the creator.
                            userIdentity?.userId == creatorUser?.hanukkahId ?: "" -> creatorOrderDetail()//自己的案子详情
                            userIdentity?.isCooperationLawyer == true -> //合作律师
                                if (applyState == 3) { //合作律师 做自己申请状态取消的案子 详情
                                    // The applicant's canceled state is sent as status 6000, not
                                    // the order's own 4096, while a canceled order itself is sent
                                    // as 16384.
                                    showCanceledOrder(cooperationOrderInfo, 6000, 2)
                                } else
                                    takerApplyOrderDetail()//合作律师 做自己申请的案子详情
                        }
                        cooperationOrderInfo?.orderStatus == 16384 //案子取消了
                        -> showCanceledOrder(cooperationOrderInfo, 16384, 2)
                        cooperationOrderInfo?.orderStatus == 4097 && (userIdentity?.userId == creatorUser?.hanukkahId ?: "") -> showOrderWithApplication()
                        cooperationOrderInfo?.orderStatus == 4097 -> takerApplyOrderDetail()
                        // 8192 and the 12288/12289 branch run the same creator, applied and
                        // not-applied routing. Any change to one should likely be made to the
                        // other.
                        cooperationOrderInfo?.orderStatus == 8192 -> when {
                            userIdentity?.userId == creatorUser?.hanukkahId ?: "" -> creatorOrderConfirm()//自己的案子
                            isApplied -> { //申请过的案子
                                when {
                                    myApplyInfo?.applyStatus == 3 -> showCanceledOrder(cooperationOrderInfo, 6000, 2) //取消的订单
                                    else -> takerApplyOrderDetail()
                                }
                            }
                            else -> cannotApply() //没有申请过的案子
                        }
                        cooperationOrderInfo?.orderStatus == 12288 || cooperationOrderInfo?.orderStatus == 12289 -> when {
                            userIdentity?.userId == creatorUser?.hanukkahId ?: "" -> creatorOrderConfirm()//自己的案子
                            isApplied -> { //申请过的案子
                                when {
                                    myApplyInfo?.applyStatus == 3 -> showCanceledOrder(cooperationOrderInfo, 6000, 2) //取消的订单
                                    else -> takerApplyOrderDetail()
                                }
                            }
                            else -> cannotApply() //没有申请过的案子
                        }
                        else -> {
                            // Any status not listed opens nothing and closes this screen.
                            finish()
                            return@subscribe
                        }
                    }
                    // Reached after each matched branch, so this routing activity never stays on
                    // the back stack.
                    finish()
                }, {
                    // On failure the activity stays open without a dialog. Removing all callbacks
                    // cancels the delayed show in case the error comes within 300 ms.
                    dialogHandler.removeCallbacksAndMessages(null)
                    progressDialog?.dismiss()
                })
    }

    private fun showOrderWithApplication() {
        val intent = Intent(this@CaseAgencyPortalActivity, CaseAgencyOrderWithApplicationActivity::class.java)
        // Model objects travel as Gson JSON strings in extras, not as parcelables; a null field
        // serializes as the JSON literal null.
        intent.putExtra("orderInfo", Gson().toJson(cooperationOrderInfo))
        startActivity(intent)
    }

    private fun takerApplyOrderDetail() {
        val intent = Intent(this@CaseAgencyPortalActivity, ApplyOrderDetailActivity::class.java)
        intent.putExtra("orderInfo", Gson().toJson(cooperationOrderInfo))
        intent.putExtra("creatorUser", Gson().toJson(creatorUser))
        intent.putExtra("myApplyInfo", Gson().toJson(myApplyInfo))
        // isApplied is sent as a plain boolean, unlike the other extras.
        intent.putExtra("isApplied", isApplied)
        startActivity(intent)
    }

    private fun creatorOrderDetail() {
        val intent = Intent(this@CaseAgencyPortalActivity, CreatorOrderDetailActivity::class.java)
        intent.putExtra("orderInfo", Gson().toJson(cooperationOrderInfo))
        startActivity(intent)
    }

    private fun cannotApply() {
        val intent = Intent(this@CaseAgencyPortalActivity, CannotApplyCaseAgencyActivity::class.java)
        intent.putExtra("orderInfo", Gson().toJson(cooperationOrderInfo))
        intent.putExtra("creatorUser", Gson().toJson(creatorUser))
        startActivity(intent)
    }

    private fun creatorOrderConfirm() {
        // The creator's confirm view gets the order id both as its own extra and inside the JSON,
        // plus the taker as "info".
        val intent = Intent(this@CaseAgencyPortalActivity, CaseAgencyApplicantDetailActivity::class.java)
        intent.putExtra("orderId", cooperationOrderInfo?.orderId)
        intent.putExtra("orderInfo", Gson().toJson(cooperationOrderInfo))
        intent.putExtra("info", Gson().toJson(takerUser))
        startActivity(intent)
    }

    private fun applicantsList() {
        // Launches only when both the order info and its orderId are present; otherwise it does
        // nothing.
        if (cooperationOrderInfo != null && cooperationOrderInfo!!.orderId != null) {
            val intent = Intent(this@CaseAgencyPortalActivity, CaseAgencyApplicantsActivity::class.java)
            intent.putExtra("orderId", cooperationOrderInfo?.orderId)
            startActivity(intent)
        }
    }

    /**
     * i becomes the "orderStatus" extra and i1 the "orderType" extra; every call in getDetail
     * passes 2 for i1.
     */
    private fun showCanceledOrder(info: CooperationOderInfo?, i: Int, i1: Int) {
        val intent = Intent(this@CaseAgencyPortalActivity, EnquiryOrderCanceledActivity::class.java)
        intent.putExtra("orderInfo", Gson().toJson(info))
        intent.putExtra("orderStatus", i)
        intent.putExtra("orderType", i1)
        startActivity(intent)
    }
}
