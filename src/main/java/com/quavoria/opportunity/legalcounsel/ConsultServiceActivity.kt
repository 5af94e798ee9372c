/*
 * Collects a consultation request from a form, checks each field in turn, and sends it as a legal
 * order of type 咨询服务. onCreate inflates the shared ConsultServicesBinding layout, registers the
 * activity with CacheActivity and then calls setListener. The binding must be assigned before
 * setListener runs, because every listener reads from it. A tap on publish reads all five fields
 * and stops at the first failed check with a toast. Otherwise it disables the button while the
 * request is in flight.
 */
package com.quavoria.opportunity.legalcounsel

import android.os.Bundle
import app.binding.ConsultServicesBinding
import com.pelrivel.readlaw.App
import com.quavoria.core.BaseActivity
import com.quavoria.network.RestClient
import com.quavoria.util.CacheActivity
import com.quavoria.util.CommonUtils
import com.quavoria.util.CustomTextWatcher
import com.quavoria.util.FixedToastUtils

class ConsultServiceActivity : BaseActivity() {

    /**
     * Assigned in onCreate before setListener. Because it is lateinit, touching it any earlier
     * throws.
     */
    private lateinit var binding: ConsultServicesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConsultServicesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        supportActionBar?.title = "咨询服务"
        CacheActivity.addActivity(this)
        setListener()
    }

    fun setListener() {
        binding.btnPublish.setOnClickListener {
            val description = binding.edtInput.text.toString()
            val name = binding.edtName.text.toString()
            val company = binding.edtCompany.text.toString()
            val job = binding.edtJob.text.toString()
            val phone = binding.edtPhone.text.toString()
            if (isEmpty(description)) {
                FixedToastUtils.show(App.getInstance(), "请填写您遇到的问题")
                return@setOnClickListener
            }
            // Counts UTF-16 characters, so a four-character text such as 合同审查 is rejected while a
            // five-character one passes.
            if (description.length < 5) {
                FixedToastUtils.show(App.getInstance(), "需求描述至少5个字")
                return@setOnClickListener
            }
            if (isEmpty(name)) {
                FixedToastUtils.show(App.getInstance(), "请填写您的称呼")
                return@setOnClickListener
            }
            if (isEmpty(company)) {
                FixedToastUtils.show(App.getInstance(), "请填写公司名称")
                return@setOnClickListener
            }
            if (isEmpty(job)) {
                FixedToastUtils.show(App.getInstance(), "请填写您的职位")
                return@setOnClickListener
            }

            if (isEmpty(phone)) {
                FixedToastUtils.show(App.getInstance(), "请填写您的电话")
                return@setOnClickListener
            }
            if (!CommonUtils.isPhoneNumber(phone)) {
                FixedToastUtils.show(App.getInstance(), "请填写正确手机号")
                return@setOnClickListener
            }
            // linkedMapOf keeps insertion order, so the fields are sent in the order listed here,
            // with their Chinese labels as keys.
            val data = linkedMapOf(
                "问题描述" to description,
                "称呼" to name,
                "公司" to company,
                "职位" to job,
                "电话" to phone

            )
            // Disabled before the request so repeated taps cannot send the same order twice. Only
            // the error callback turns it back on, since success finishes the screen through
            // CacheActivity.
            binding.btnPublish.isEnabled = false
            RestClient.get().legalOrder("咨询服务",data).subscribe(
                {
                    FixedToastUtils.show(App.getInstance(), "顾问将在发单后10分钟内与您联系，请耐心等待")
                    CacheActivity.finishActivity()
                },
                {
                    FixedToastUtils.show(App.getInstance(), "发布失败，请稍后重试")
                    binding.btnPublish.isEnabled = true
                })
        }
        // Registered once at setup rather than inside the click handler, so taps never stack extra
        // watchers on the field.
        binding.edtInput.addTextChangedListener(CustomTextWatcher(this, binding.edtInput, 500))

    }
}
