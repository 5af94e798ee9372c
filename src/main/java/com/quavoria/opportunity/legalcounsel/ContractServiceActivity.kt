/*
 * Follows the same submission flow as the consultation form and reuses the ConsultServicesBinding
 * layout, but sends a contract order of type 合同服务. This order also needs a service type chosen
 * from a radio group. setListener reveals the lyServices section, records the chosen radio
 * button's label in contractType, and wires the publish button. On a tap the type is checked
 * first, then the text fields in order, and the first failure shows a toast and stops. Otherwise
 * the map is sent, and the button stays disabled unless the request fails.
 */
package com.quavoria.opportunity.legalcounsel

import android.os.Bundle
import android.view.View
import app.binding.ConsultServicesBinding
import com.pelrivel.readlaw.App
import com.quavoria.core.BaseActivity
import com.quavoria.network.RestClient
import com.quavoria.util.CacheActivity
import com.quavoria.util.CommonUtils
import com.quavoria.util.CustomTextWatcher
import com.quavoria.util.FixedToastUtils

class ContractServiceActivity : BaseActivity() {

    private lateinit var binding: ConsultServicesBinding
    /**
     * Null until the user checks one of the two radio buttons. It then holds that button's visible
     * label, which is sent as it is.
     */
    private var contractType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConsultServicesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        supportActionBar?.title = "合同服务"
        CacheActivity.addActivity(this)
        setListener()
    }

    fun setListener() {

        binding.edtInput.addTextChangedListener(CustomTextWatcher(this, binding.edtInput, 500))

        // Made visible here because this form needs the service-type choice from the shared
        // layout.
        binding.lyServices.visibility = View.VISIBLE

        // Only the two known ids update contractType. Any other checked id leaves the previous
        // choice in place.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (com.pelrivel.readlaw.R.id.radio_check == checkedId) {
                contractType = binding.radioCheck.text.toString()
            } else if (com.pelrivel.readlaw.R.id.radio_contract_creation == checkedId) {
                contractType = binding.radioContractCreation.text.toString()
            }
        }
        binding.btnPublish.setOnClickListener {

            val description = binding.edtInput.text.toString()
            val name = binding.edtName.text.toString()
            val company = binding.edtCompany.text.toString()
            val phone = binding.edtPhone.text.toString()
            //职位
            val job = binding.edtJob.text.toString()

            // Checked before the text fields, so an unchosen type is the first thing reported. The
            // !! in the map below relies on this check having passed.
            if (isEmpty(contractType)) {
                FixedToastUtils.show(App.getInstance(), "请选择服务类型")
                return@setOnClickListener
            }

            if (isEmpty(description)) {
                FixedToastUtils.show(App.getInstance(), "请填写问题")
                return@setOnClickListener
            }

            // Counts UTF-16 characters: 合同审查 (4) is rejected, while 审查劳动合同 (6) passes.
            if (description.length < 5) {
                FixedToastUtils.show(App.getInstance(), "需求描述至少5个字")
                return@setOnClickListener
            }

            if (isEmpty(name)) {
                FixedToastUtils.show(App.getInstance(), "请填写称呼")
                return@setOnClickListener
            }

            if (isEmpty(company)) {
                FixedToastUtils.show(App.getInstance(), "请填写公司")
                return@setOnClickListener
            }

            if (isEmpty(job)) {
                FixedToastUtils.show(App.getInstance(), "请填写职位")
                return@setOnClickListener
            }

            if (isEmpty(phone)) {
                FixedToastUtils.show(App.getInstance(), "请填写电话")
                return@setOnClickListener
            }

            if (!CommonUtils.isPhoneNumber(phone)) {
                FixedToastUtils.show(App.getInstance(), "请填写正确手机号")
                return@setOnClickListener
            }

            // Insertion-ordered, so the service type is sent first, ahead of the description and
            // contact fields.
            val data = linkedMapOf(
                "服务类型" to contractType!!,
                "需求描述" to description,
                "称呼" to name,
                "公司" to company,
                "职位" to job,
                "电话" to phone

            )
            // Blocks repeat submissions while the order is in flight. It is re-enabled only on
            // failure, since success finishes the activity through CacheActivity.
            binding.btnPublish.isEnabled = false
            RestClient.get().legalOrder("合同服务", data).subscribe(
                {
                    FixedToastUtils.show(App.getInstance(), "顾问将在发单后10分钟内与您联系，请耐心等待")
                    CacheActivity.finishActivity()
                },
                {
                    FixedToastUtils.show(App.getInstance(), "发布失败，请稍后重试")
                    binding.btnPublish.isEnabled = true
                })

        }

    }
}
