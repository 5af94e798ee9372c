/*
 * Loads one legal order by the orderId extra through RestClient.legalOrderDetail and hands the
 * returned data to binding.lyForms.fillTable for display. onCreate must set orderId before
 * getOrderDetail runs, because the request reads that field.
 */
package com.quavoria.opportunity.legalcounsel

import android.os.Bundle
import com.pelrivel.readlaw.App
import com.quavoria.core.BaseActivity
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.FixedToastUtils
import app.binding.LegalOrderBinding

class LegalOrderDetailActivity : BaseActivity() {

    private lateinit var binding: LegalOrderBinding
    var orderId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LegalOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, "订单详情")

        orderId = intent.getStringExtra("orderId")

        getOrderDetail()
    }

    private fun getOrderDetail() {
        // With no orderId extra, no request is made and the screen stays empty.
        orderId?.let {
            val observable = RestClient.get().legalOrderDetail(it)
            observable.subscribe({
                // Here `it` is the response, and a null data field leaves the table unfilled.
                it.data?.let { maps ->
                    binding.lyForms.fillTable(this, maps)
                }
            }, {
                // Only QuavoRiaThrowable errors show a toast; other failures stay silent.
                if (it is QuavoRiaThrowable) {
                    FixedToastUtils.show(App.getContext(), it.msg)
                }
            })
        }
    }

}
