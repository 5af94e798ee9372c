/*
 * Fetches an order by id and forwards it to one of two detail screens, then finishes without
 * showing a layout of its own. onCreate reads orderId and adapterType, then calls getOrderDetail,
 * whose success handler stores the response fields before routing on them. A logged-in user goes
 * to QuavoRiaCreatorOrderActivity unless adapterType is 1 with an identity that is not a
 * cooperation lawyer. Everyone else goes to VisitorOrderDetailActivity. On failure, the error
 * message is toasted and the activity finishes.
 */
package com.quavoria.opportunity.wusonglegal

import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.OrderBasicUserInfo
import com.quavoria.data.QuavoriaOrderApplicant
import com.quavoria.data.QuavoriaOrderInfo
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.QuavoRiaOrderResponse
import com.quavoria.opportunity.order.visitor.VisitorOrderDetailActivity
import com.quavoria.util.FixedToastUtils
import kotlin.properties.Delegates

//接口律师获取订单
class QuavoRiaLegalPortalActivity : BaseActivity() {
    /**
     * Delegates.notNull throws if read before assignment; onCreate assigns it before
     * getOrderDetail reads it.
     */
    var orderId: String by Delegates.notNull()
    private var quavoriaOrderInfo: QuavoriaOrderInfo? = null
    private var applyState = 0 //是否报过价，0未报价，1已报价，3已被抢
    private var takerUser: QuavoriaOrderApplicant? = null
    var creatorUser: OrderBasicUserInfo? = null //发单人信息
    private var adapterType //为合作执业到详情、判断是否有投标权限打开详情
            : Int? = null
    private var myApplyInfo: QuavoriaOrderApplicant? = null

    private fun getOrderDetail() {
        val observable = RestClient.get().quavoRiaOrder(orderId)
        observable.subscribe({ data: QuavoRiaOrderResponse ->
            quavoriaOrderInfo = data.quavoriaOrderInfo
            creatorUser = data.creatorUser
            applyState = data.applyState
            takerUser = data.takerUser
            myApplyInfo = data.myApplyInfo
            if (UserSessionCache.getLoginUserInfo() != null) {
                // For example, a logged-in user with adapterType 1 and an identity whose
                // isCooperationLawyer is false passes neither check and falls through to the
                // visitor screen. A user who is not logged in skips both checks.
                if (adapterType == null || adapterType != 1 || UserSessionCache.getUserIdentity() == null) {
                    showOrderDetail()
                    finish()
                    return@subscribe
                } else if (UserSessionCache.getUserIdentity()?.isCooperationLawyer == true) {
                    showOrderDetail()
                    finish()
                    return@subscribe
                }
            }
            val intent = Intent(this@QuavoRiaLegalPortalActivity, VisitorOrderDetailActivity::class.java)
            // The visitor screen gets only the order and creator, with the order under
            // "wusongorder" and a fixed orderType of 6. Neither takerUser, myApplyInfo nor
            // applyState is passed.
            intent.putExtra("wusongorder", Gson().toJson(quavoriaOrderInfo))
            intent.putExtra("creatorUser", Gson().toJson(creatorUser))
            intent.putExtra("orderType", 6)
            startActivity(intent)
            finish()
        }) { throwable: Throwable? ->
            FixedToastUtils.show(this@QuavoRiaLegalPortalActivity, throwable?.message ?: "")
            finish()
            if (throwable is QuavoRiaThrowable) {
                (throwable as QuavoRiaThrowable).printStackTrace()
            } else {
                throwable?.printStackTrace()
            }
        }
    }

    private fun showOrderDetail() {
        val intent = Intent(this@QuavoRiaLegalPortalActivity, QuavoRiaCreatorOrderActivity::class.java)
        // These keys must match the ones read in QuavoRiaCreatorOrderActivity.onCreate. applyState
        // travels as "isApplied".
        intent.putExtra("orderInfo", Gson().toJson(quavoriaOrderInfo))
        intent.putExtra("creatorUser", Gson().toJson(creatorUser))
        intent.putExtra("takerUser", Gson().toJson(takerUser))
        intent.putExtra("isApplied", applyState)
        intent.putExtra("myApplyInfo", Gson().toJson(myApplyInfo))
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra leaves an empty id, which is still sent to the request.
        orderId =   intent?.getStringExtra("orderId") ?: ""
        // getIntExtra returns 0 when the extra is absent, so the null branch in getOrderDetail
        // does not match for adapterType set here.
        adapterType = intent.getIntExtra("adapterType", 0)
        getOrderDetail()
    }
}
