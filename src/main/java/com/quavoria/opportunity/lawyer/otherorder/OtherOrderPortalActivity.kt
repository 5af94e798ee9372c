/*
 * Loads one "other order" by id and, acting only as a router, opens the screen that fits the
 * viewer, then closes itself. onCreate reads the intent extras and the cached identity and calls
 * getDetail. Its success callback stores the response in the activity's fields and works out
 * whether the viewer created the order or applied to it. The order's status code then picks a
 * helper, and each helper opens a target activity with its data passed as Gson JSON strings. Every
 * success and error path ends in finish().
 */
package com.quavoria.opportunity.lawyer.otherorder

import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.CooperationApplicant
import com.quavoria.data.OrderBasicUserInfo
import com.quavoria.data.OtherOrderInfo
import com.quavoria.data.UserIdentityInfo
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.opportunity.enquirydetail.EnquiryOrderCanceledActivity
import com.quavoria.opportunity.order.visitor.VisitorOrderDetailActivity
import com.quavoria.util.FixedToastUtils
import kotlin.properties.Delegates

class OtherOrderPortalActivity : BaseActivity() {
    /**
     * Reading this before onCreate assigns it throws IllegalStateException. A missing extra is
     * stored as "", so the request is still sent.
     */
    var orderId: String by Delegates.notNull()
    var from: String? = null
    var orderInfo: OtherOrderInfo? = null
    var applicants: List<CooperationApplicant>? = null
    private var takerUser: CooperationApplicant? = null
    private var myApplyInfo: CooperationApplicant? = null
    var creatorUser: OrderBasicUserInfo? = null
    var userIdentity: UserIdentityInfo? = null
    /**
     * After onCreate this is never null, because the extra defaults to 0. A value of 1 makes every
     * viewer who is not a cooperation lawyer use visitor mode.
     */
    private var adapterType: Int? = null
    /** 是否是已申请的用户 */
    var isApplied: Boolean = false
    // 广告链接
    private var adUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderId = intent.getStringExtra("orderId") ?: ""
        from = intent.getStringExtra("from")
        adapterType = intent.getIntExtra("adapterType", 0)
        // Read once here and not refreshed, so every ownership and applicant check uses this
        // snapshot.
        userIdentity = UserSessionCache.getUserIdentity()
        getDetail()
    }

    private fun getDetail() {
        RestClient.get().otherOrderDetail(orderId)
                .subscribe({
                    // These are kept in fields because the routing helpers read them instead of
                    // taking parameters.
                    orderInfo = it.orderInfo
                    applicants = it.applicants
                    takerUser = it.takerUser
                    creatorUser = it.creatorUser
                    adUrl = it.adUrl
                    // Kotlin's nullable equals treats two nulls as equal, so a missing user id
                    // never counts as the user's own order.
                    val isMineOrder = userIdentity?.userId != null && userIdentity?.userId.equals(creatorUser?.hanukkahId)
                    // 未登录或者是三方处进入打开的律师端除合作律师以外都为游客模式
                    if (!isMineOrder
                            && (( UserSessionCache.getLoginUserInfo() == null)
                                    || (adapterType == 1 && (userIdentity == null || userIdentity?.isCooperationLawyer == false)))) {
                        // Visitor mode sends only the order and its creator, with orderType 4. The
                        // applicant data is not passed on.
                        val intent = Intent(this, VisitorOrderDetailActivity::class.java)
                        intent.putExtra("otherInfo", Gson().toJson(orderInfo))
                        intent.putExtra("creatorUser", Gson().toJson(creatorUser))
                        intent.putExtra("orderType", 4)
                        startActivity(intent)
                        // Finishing here keeps this empty router off the back stack, so Back from
                        // the visitor screen does not land on it.
                        finish()
                    } else {
                        // An applyState of 3 sends the viewer to the canceled screen with status
                        // 6000 instead of the order's own status.
                        val userApplyStatus = it.applyState
                        // If more than one applicant matches, the last one becomes myApplyInfo.
                        applicants?.forEach { applicant ->
                            if (userIdentity?.userId.equals(applicant.hanukkahId)) {
                                isApplied = true
                                myApplyInfo = applicant
                            }
                        }
                        // This check runs after the applicant scan, so a taker match replaces any
                        // applicant match found above.
                        if (userIdentity?.userId != null && userIdentity?.userId.equals(takerUser?.hanukkahId)) {
                            isApplied = true
                            myApplyInfo = takerUser
                        }
                        // A null status or any status not listed below starts nothing, and the
                        // activity still finishes.
                        when (orderInfo?.orderStatus) {
                            // Only the creator and cooperation lawyers are routed here. Any other
                            // viewer gets no screen.
                            4096 -> {
                                if (isMineOrder) {
                                    creatorOrderDetail()
                                } else if (userIdentity?.isCooperationLawyer == true) {
                                    if (userApplyStatus == 3) {
                                        showCanceledOrder(orderInfo, 6000, 4)
                                    } else {
                                        takerApplyOrderDetail()
                                    }
                                }
                            }
                            // For the creator, 4097 and 4098 both open the screen that lists
                            // applications.
                            4097,
                            4098 -> {
                                if (isMineOrder) {
                                    showOrderWithApplication()
                                } else {
                                    // At 4098, only users who already applied reach the taker
                                    // detail. At 4097, users who have not applied also reach it
                                    // unless applyState is 3.
                                    if (orderInfo?.orderStatus == 4098) {
                                        if (isApplied) {
                                            takerApplyOrderDetail()
                                        } else {
                                            // String?.equals returns false for a null from, so a
                                            // missing "from" extra falls through to cannotApply.
                                            if (from.equals("subjectList")) {
                                                noChance(adUrl)
                                            } else {
                                                cannotApply()
                                            }
                                        }
                                    } else {
                                        if (isApplied) {
                                            takerApplyOrderDetail()
                                        } else {
                                            if (userApplyStatus == 3) {
                                                showCanceledOrder(orderInfo, 6000, 4)
                                            } else {
                                                takerApplyOrderDetail()
                                            }
                                        }
                                    }
                                }
                            }
                            // The creator goes to the confirm screen with takerUser. For everyone
                            // else, applyState 3 is checked first whether or not they applied.
                            8192,
                            12289,
                            12288 -> {
                                if (isMineOrder) {
                                    creatorOrderConfirm()
                                } else {
                                    if (isApplied) {
                                        if (userApplyStatus == 3) {
                                            showCanceledOrder(orderInfo, 6000, 4)
                                        } else {
                                            takerApplyOrderDetail()
                                        }
                                    } else {
                                        if (userApplyStatus == 3) {
                                            showCanceledOrder(orderInfo, 6000, 4)
                                        } else {
                                            if (from.equals("subjectList")) {
                                                noChance(adUrl)
                                            } else {
                                                cannotApply()
                                            }
                                        }
                                    }
                                }
                            }
                            // Every viewer, the creator included, sees the canceled screen with
                            // the order's actual status.
                            16384 -> {
                                showCanceledOrder(orderInfo, 16384, 4)
                            }
                        }
                        // This runs after whichever screen was started, or after none at all.
                        finish()
                    }
                }, {
                    // QuavoRiaThrowable carries its own msg. Other errors fall back to message, or
                    // "" when that is null.
                    if (it is QuavoRiaThrowable) {
                        FixedToastUtils.show(this, it.msg)
                    } else {
                        FixedToastUtils.show(this, it.message?:"")
                    }
                    finish()
                })
    }

    /**
     * Opens the creator detail screen with only the ad URL and no order data.
     */
    private fun noChance(adUrl: String?) {
        val it = Intent(this, CreatorOtherOrderDetailActivity::class.java)
        it.putExtra("adUrl", adUrl)
        startActivity(it)
    }

    /**
     * Sends the order id and the whole applicant list as a JSON array.
     */
    private fun applicantsList() {
        val it = Intent(this, OtherOrderApplicantsActivity::class.java)
        it.putExtra("orderId", orderInfo?.orderId)
        it.putExtra("applicantInfo", Gson().toJson(applicants))
        startActivity(it)
    }


    /**
     * Used when a non-applicant can no longer apply and did not arrive from "subjectList".
     */
    private fun cannotApply() {
        val it = Intent(this, CannotApplyOrderActivity::class.java)
        it.putExtra("orderInfo", Gson().toJson(orderInfo))
        it.putExtra("creatorUser", Gson().toJson(creatorUser))
        startActivity(it)
    }

    /**
     * takerUser is passed as applicantInfo, so the creator sees the single accepted applicant.
     */
    private fun creatorOrderConfirm() {
        val it = Intent(this, OtherOrderApplicantDetailActivity::class.java)
        it.putExtra("orderId", orderInfo?.orderId)
        it.putExtra("orderInfo", Gson().toJson(orderInfo))
        it.putExtra("applicantInfo", Gson().toJson(takerUser))
        startActivity(it)
    }

    private fun creatorOrderDetail() {
        val it = Intent(this, CreatorOtherOrderDetailActivity::class.java)
        it.putExtra("orderInfo", Gson().toJson(orderInfo))
        startActivity(it)
    }

    /**
     * myApplyInfo may be null here, in which case Gson serializes it as the string "null".
     * isApplied goes as a plain boolean extra.
     */
    private fun takerApplyOrderDetail() {
        val it = Intent(this, OtherOrderTakerDetailActivity::class.java)
        it.putExtra("orderInfo", Gson().toJson(orderInfo))
        it.putExtra("creatorUser", Gson().toJson(creatorUser))
        it.putExtra("myApplyInfo", Gson().toJson(myApplyInfo))
        it.putExtra("isApplied", isApplied)
        startActivity(it)
    }


    /**
     * Sends the full applicant list along with the order, for the creator's view.
     */
    private fun showOrderWithApplication() {
        val it = Intent(this, OtherOrderWithApplicationActivity::class.java)
        it.putExtra("orderInfo", Gson().toJson(orderInfo))
        it.putExtra("applicantInfo", Gson().toJson(applicants))
        startActivity(it)
    }

    /**
     * The status is passed in separately from orderInfo. Callers use 6000 for a canceled
     * application and 16384 for a canceled order, always with type 4.
     */
    private fun showCanceledOrder(orderInfo: OtherOrderInfo?, status: Int, type: Int) {
        val it = Intent(this, EnquiryOrderCanceledActivity::class.java)
        it.putExtra("orderInfo", Gson().toJson(orderInfo))
        it.putExtra("orderStatus", status)
        it.putExtra("orderType", type)
        startActivity(it)
    }
}
