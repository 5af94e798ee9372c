/*
 * Collects the details for an order of type 律师函件 from one form, checks them field by field, and
 * posts them through RestClient.legalOrder. onCreate inflates the binding, registers the activity
 * with CacheActivity and only then calls setListener, whose publish handler reads every field from
 * that binding. A successful post shows a confirmation and calls CacheActivity.finishActivity,
 * while a failure re-enables the button so the same form can be sent again.
 */
package com.quavoria.opportunity.legalcounsel

import android.os.Bundle
import android.view.View
import com.pelrivel.readlaw.App
import com.quavoria.core.BaseActivity
import com.quavoria.network.RestClient
import com.quavoria.util.CacheActivity
import com.quavoria.util.CommonUtils
import com.quavoria.util.CustomTextWatcher
import com.quavoria.util.FixedToastUtils
import app.binding.ConsultServicesBinding

class LawyerLetterActivity : BaseActivity() {

    private lateinit var binding: ConsultServicesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ConsultServicesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        supportActionBar?.setTitle("律师函件")
        // Registering here pairs with the CacheActivity.finishActivity call in the success handler
        // set up by setListener.
        CacheActivity.addActivity(this)
        setListener()
    }

    fun setListener() {
        binding.lyLetter.visibility = View.VISIBLE
        binding.txtName.text = "发起人"

        binding.edtInput.addTextChangedListener(CustomTextWatcher(this, binding.edtInput, 500))
        binding.btnPublish.setOnClickListener {
            val demand = binding.edtInput.text.toString()
            val target = binding.edtReceived.text.toString()
            val address = binding.edtAddress.text.toString()
            val sendName = binding.edtName.text.toString()
            val company = binding.edtCompany.text.toString()
            val post = binding.edtJob.text.toString()
            val phone = binding.edtPhone.text.toString()

            // Checks run in a fixed order, and each failure shows one toast and returns, so only
            // the first problem is reported; for example, a four-character description with every
            // other field blank reports only the length rule below.
            if (isEmpty(demand)) {
                FixedToastUtils.show(App.getContext(), "请填写您遇到的问题")
                return@setOnClickListener
            }

            // Runs only after the emptiness check, and length counts UTF-16 code units, so five
            // Chinese characters pass and four do not.
            if (demand.length < 5) {
                FixedToastUtils.show(App.getContext(), "问题描述至少5个字")
                return@setOnClickListener
            }

            if (isEmpty(target)) {
                FixedToastUtils.show(App.getContext(), "请填写发函对象")
                return@setOnClickListener
            }

            if (isEmpty(address)) {
                FixedToastUtils.show(App.getContext(), "请填写寄送地址")
                return@setOnClickListener
            }

            if (isEmpty(sendName)) {
                FixedToastUtils.show(App.getContext(), "请填写您的称呼")
                return@setOnClickListener
            }

            if (isEmpty(company)) {
                FixedToastUtils.show(App.getContext(), "请填写公司名称")
                return@setOnClickListener
            }

            if (isEmpty(post)) {
                FixedToastUtils.show(App.getContext(), "请填写您的职位")
                return@setOnClickListener
            }

            if (isEmpty(phone)) {
                FixedToastUtils.show(App.getContext(), "请填写您的电话")
                return@setOnClickListener
            }

            // Reached only with a non-empty phone, so the format check never sees a blank value.
            if (!CommonUtils.isPhoneNumber(phone)) {
                FixedToastUtils.show(App.getContext(), "请填写正确手机号")
                return@setOnClickListener
            }

            // LinkedHashMap keeps insertion order, so the labelled fields iterate in the same
            // order as the form.
            val map = LinkedHashMap<String, String>()
            map["需求描述"] = demand
            map["发函对象"] = target
            map["寄送地址"] = address
            map["发起人"] = sendName
            map["公司"] = company
            map["职位"] = post
            map["电话"] = phone
            // Disabled before the request so repeated taps cannot send a second order while the
            // first is pending; only the error handler turns it back on, because success ends the
            // screen.
            binding.btnPublish.isEnabled = false

            RestClient.get().legalOrder("律师函件", map).subscribe({
                FixedToastUtils.show(App.getContext(), "顾问将在发单后10分钟内与您联系，请耐心等待")
                CacheActivity.finishActivity()
            }, {
                // Failure says so and re-enables the button for a retry.
                FixedToastUtils.show(App.getContext(), "发布失败，请稍后重试")
                binding.btnPublish.isEnabled = true
            })
        }
    }

}
