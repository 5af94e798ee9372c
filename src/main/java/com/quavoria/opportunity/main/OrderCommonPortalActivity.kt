/*
 * Routes to an order's detail screen and then closes itself, showing no layout of its own.
 * onCreate reads orderId, from, orderType and adapterType from the launching intent, and whereToGo
 * picks the target. Types 1, 2 and 4 open a web view whose URL carries the logged-in user's fields
 * as URL-encoded JSON. Types 3, 5 and 6 start native detail activities with the order id. A
 * missing orderId, or any other type, only finishes.
 */
package com.quavoria.opportunity.main

import android.content.Intent
import android.os.Bundle
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.hanukkah.opportunity.MainOpportunityCommonWebView
import com.quavoria.opportunity.legalcounsel.LegalOrderDetailActivity
import com.quavoria.opportunity.wusonglegal.QuavoRiaLegalPortalActivity
import com.quavoria.victory.knowledge.advice.AdviceOrderDetailActivity
import java.net.URLEncoder
import org.json.JSONObject

class OrderCommonPortalActivity : BaseActivity() {

    var orderId: String? =null
    /**
     * onCreate overwrites this default with the "from" extra, which is null when the extra is
     * absent.
     */
    var from:String?= FROMORDER
    var orderType: Int? =null
    private var adapterType:Int ?= null

    private fun openWeb() {
        val params = JSONObject()
        // Each field is read again from the session cache. With org.json, putting a null value
        // leaves that key out of the object.
        params.put("userId", UserSessionCache.getLoginUserInfo()?.hanukkahUserId)
        params.put("token", UserSessionCache.getLoginUserInfo()?.token)
        params.put("phone", UserSessionCache.getLoginUserInfo()?.phone)
        params.put("email", UserSessionCache.getLoginUserInfo()?.email)
        params.put("privilege", UserSessionCache.getLoginUserInfo()?.privilege)
        params.put("certificationType", UserSessionCache.getLoginUserInfo()?.certificationType)
        params.put("device", "android")
        params.put("avatarUrl", UserSessionCache.getLoginUserInfo()?.avatarUrl)
        // Encoding makes the JSON safe inside a query string; for example {"device":"android"}
        // becomes %7B%22device%22%3A%22android%22%7D.
        val encodedParams = URLEncoder.encode(params.toString(), "UTF-8")
        // orderId is appended right after the resource string, so that base URL must end where an
        // order id belongs.
        val url = getString(R.string.collaboration_detail_url) + orderId + "&orderType=$orderType"+"&userInfo=$encodedParams"
        MainOpportunityCommonWebView.openWebActivity(this, url, false, "订单详情")
    }

    private fun whereToGo() {
        if (isEmpty(orderId)) {
            finish()
            return
        }
        // onCreate defaults orderType to 0, so an intent without it matches no branch and the
        // activity just finishes.
        when (orderType) {
            1 -> openWeb()
            2 -> openWeb()
            4 -> openWeb()
            3 -> {
                val intent = Intent(this, AdviceOrderDetailActivity::class.java)
                intent.putExtra("orderId",orderId)
                startActivity(intent)
            }
            5 -> {
                val intent = Intent(this, LegalOrderDetailActivity::class.java)
                intent.putExtra("orderId",orderId)
                startActivity(intent)
            }
            6 -> {
                val intent = Intent(this, QuavoRiaLegalPortalActivity::class.java)
                intent.putExtra("orderId",orderId)
                intent.putExtra("adapterType",adapterType)
                startActivity(intent)
            }
        }
        // finish runs after every branch, so this routing screen never stays in the back stack
        // under the detail screen.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderId = intent.getStringExtra("orderId")
        from = intent.getStringExtra("from")
        orderType = intent.getIntExtra("orderType",0)
        adapterType = intent.getIntExtra("adapterType",0)

        getBaseFullUserInfo()
        whereToGo()
    }

    companion object {
        const val FROMSUBJECT = "subjectList"
        const val FROMORDER = "orderList"
    }
}
