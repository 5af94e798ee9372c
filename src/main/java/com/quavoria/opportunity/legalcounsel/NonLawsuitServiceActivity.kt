/*
 * Collects a non-litigation service request on a form and posts it as a legal order. onCreate
 * inflates the consult-services layout, registers the activity with CacheActivity, and wires the
 * listeners. Tapping the type row opens a dialog of five fixed categories, and the chosen one is
 * written into txtType. The publish button reads every field and stops at the first failed check
 * with a toast. It then sends the values, keyed by their Chinese labels, through
 * RestClient.legalOrder, and keeps the button disabled while the request is pending.
 */
package com.quavoria.opportunity.legalcounsel

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.binding.ConsultServicesBinding
import com.pelrivel.readlaw.App
import com.quavoria.core.BaseActivity
import com.quavoria.network.RestClient
import com.quavoria.util.CacheActivity
import com.quavoria.util.CommonUtils
import com.quavoria.util.CustomTextWatcher
import com.quavoria.util.FixedToastUtils

class NonLawsuitServiceActivity : BaseActivity() {
    private lateinit var binding: ConsultServicesBinding

    /**
     * Holds the last category picked in the dialog. Publishing reads the category back from
     * txtType rather than from this field.
     */
    private var typeServices:String? = null


    private fun showServicesType(){
        val builder = AlertDialog.Builder(this)
        val serviceType = arrayOf("尽职调查服务", "劳动人事服务", "股权期权服务", "知识产权服务", "其他服务")
        // `which` is the index of the tapped row, so it maps directly into serviceType. Dismissing
        // the dialog without tapping a row leaves the previous text unchanged.
        builder.setItems(serviceType) { _, which ->
            typeServices = serviceType[which]
            binding.txtType.text = typeServices
        }
        builder.show()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConsultServicesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        supportActionBar?.title = "非诉服务"
        CacheActivity.addActivity(this)
        setListener()
    }

    fun setListener(){
        // The 500 passed here matches the upper bound in the 5~500 hint below. The lower bound of
        // 5 is enforced only when publishing.
        binding.edtInput.addTextChangedListener(CustomTextWatcher(this@NonLawsuitServiceActivity,binding.edtInput,500))
        binding.lyType.visibility=View.VISIBLE
        binding.lyLawsuit.visibility=View.VISIBLE
        binding.txtDetail.text ="案件详情（5~500字）"
        binding.lyType.setOnClickListener {
            showServicesType()
        }
        binding.btnPublish.setOnClickListener {
            val type = binding.txtType.text.toString()
            val detail = binding.edtInput.text.toString()
            val name = binding.edtName.text.toString()
            val company = binding.edtCompany.text.toString()
            val phone = binding.edtPhone.text.toString()
            val position = binding.edtJob.text.toString()
            val money = binding.edtPrice.text.toString()
            val region = binding.edtRegion.text.toString()
            // The checks run in a fixed order and return on the first failure, so the user sees
            // only one toast per tap.
            if (isEmpty(type)) {
                FixedToastUtils.show(App.context, "请选择需求类型")
                return@setOnClickListener
            }
            if (isEmpty(detail)) {
                FixedToastUtils.show(App.context, "请填写案件详情")
                return@setOnClickListener
            }
            if(detail.length<5){
                FixedToastUtils.show(App.context,"需求描述至少5个字")
                return@setOnClickListener
            }
            if (isEmpty(region)) {
                FixedToastUtils.show(App.context, "请填写地域")
                return@setOnClickListener
            }
            if (isEmpty(money)) {
                FixedToastUtils.show(App.context, "请填写标的额")
                return@setOnClickListener
            }
            if (isEmpty(name)) {
                FixedToastUtils.show(App.context, "请填写称呼")
                return@setOnClickListener
            }
            if (isEmpty(company)) {
                FixedToastUtils.show(App.context, "请填写公司")
                return@setOnClickListener
            }
            if (isEmpty(position)) {
                FixedToastUtils.show(App.context, "请填写职位")
                return@setOnClickListener
            }
            if (isEmpty(phone)) {
                FixedToastUtils.show(App.context, "请填写电话")
                return@setOnClickListener
            }

            // This format check runs only after the emptiness check above has passed.
            if(!CommonUtils.isPhoneNumber(phone)){
                FixedToastUtils.show(App.context,"请填写正确手机号")
                return@setOnClickListener
            }
            val params= mutableMapOf<String,String>()
            params["需求类型"] = type
            params["案件详情"] = detail
            params["地域"] = region
            params["标的额"] = money
            params["称呼"] = name.toString()
            params["公司"] = company.toString()
            params["职位"] = position.toString()
            params["电话"] = phone
            // Disabling the button before the call blocks repeated taps from sending duplicate
            // orders while the request is in flight.
            binding.btnPublish.isEnabled = false
            // The first lambda handles success and hands off to CacheActivity.finishActivity().
            // The second handles any error and re-enables the button so the user can retry.
            RestClient.get().legalOrder("非讼服务",params).subscribe({ r->
                FixedToastUtils.show(App.context,"顾问将在发单后10分钟内与您联系，请耐心等待")
                CacheActivity.finishActivity()
            },{e->
                FixedToastUtils.show(App.context,"发布失败，请稍后重试")
                binding.btnPublish.isEnabled = true
            })
        }
    }
}
