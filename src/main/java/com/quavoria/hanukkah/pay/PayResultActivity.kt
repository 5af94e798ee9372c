/*
 * Shows the result of a payment from three extras on the launching Intent: a JSON string under
 * "info" that Gson parses into TiantongCodeInfo, a "payResult" string and a "payPrice" double.
 * onCreate reads all three before calling initView. initView picks the success or failure image,
 * text and button action, then fills in the title, price and payment-type text.
 */
package com.quavoria.hanukkah.pay

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.PayResultBinding
import com.google.gson.Gson
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.hanukkah.folder.FavoriteFolderActivity
import com.quavoria.network.RestClient
import com.quavoria.network.data.TiantongCodeInfo
import com.quavoria.user.WebViewActivity

class PayResultActivity : BaseActivity() {

    private lateinit var binding: PayResultBinding
    /**
     * Null when the "info" extra is missing, because Gson returns null for null JSON input, so
     * every use below goes through a safe call.
     */
    private var tiantongCodeInfo: TiantongCodeInfo? = null
    private var payResult: String? = null
    private var payPrice: Double = 0.00

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PayResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        setTitle("支付天同码")

        val info: String? = intent.getStringExtra("info")
        payResult = intent.getStringExtra("payResult")
        payPrice = intent.getDoubleExtra("payPrice",0.00)
        tiantongCodeInfo = Gson().fromJson(info,TiantongCodeInfo::class.java)
        initView()
    }

    private fun initView(){

        // The null-safe String?.equals sends a missing payResult to the failure branch, and only
        // the exact string "success" counts as success.
        if (payResult.equals("success")){
            binding.imgResult.setImageResource(R.drawable.icon_pay_success)
            binding.txtResult.text = "支付成功"
            binding.lyHint.visibility = View.VISIBLE
            binding.btnView.text = "立即查看"
            binding.btnView.setOnClickListener {
                // The link joins two RestClient values, the code id and "/page". finish() closes
                // this screen so Back does not return to the result.
                WebViewActivity.start(this, "天同码", "${RestClient.get().HANUKKAH_URL}${RestClient.get().TIANTONGCODE_URL}${tiantongCodeInfo?.tiantongCodeId}/page")
                finish()
            }

        }else{
            binding.imgResult.setImageResource(R.drawable.icon_pay_failed)
            binding.txtResult.text = "支付失败"
            binding.lyHint.visibility = View.GONE
            binding.btnView.text = "重新支付"
            // On failure the button only closes this screen, so the user lands back on whatever
            // screen started the payment.
            binding.btnView.setOnClickListener {
                finish()
            }

        }

        binding.txtTitle.text = "天同码："+tiantongCodeInfo?.title
        binding.txtPrice.text = "付款金额："+payPrice+" 元"
        // An exact 0.0 shows the first-free label, and 0.0 is also the default when "payPrice" is
        // absent. Any other amount, such as 9.9, shows the WeChat label.
        if(payPrice == 0.0 ){
            binding.txtPayType.text = "付款方式：首次免费"
        }else{
            binding.txtPayType.text = "付款方式：微信"
        }
        binding.txtFav.setOnClickListener {
            startActivity(Intent(this,FavoriteFolderActivity::class.java))
            finish()
        }

    }
}
