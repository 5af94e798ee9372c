/*
 * Handles the lawsuit order form (诉讼服务), again on the shared ConsultServicesBinding layout, with
 * two extra fields for region and claim amount in the lyLawsuit section. setListener first
 * prepares the layout, then wires the publish button. A tap reads seven fields, validates them in
 * the same order they are later sent, and posts them through RestClient.get().legalOrder. The
 * first failed check shows a toast and returns. Success finishes the screen via CacheActivity, and
 * failure re-enables the button.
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

class LawsuitServiceActivity : BaseActivity() {

    private lateinit var binding: ConsultServicesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConsultServicesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        supportActionBar?.title = "诉讼服务"
        CacheActivity.addActivity(this)
        setListener()
    }

    fun setListener() {

        // Reveals the section holding the region and amount inputs, which the other two forms
        // never read.
        binding.lyLawsuit.visibility = View.VISIBLE

        binding.edtInput.addTextChangedListener(CustomTextWatcher(this, binding.edtInput, 500))

        // Relabels the shared description field for case details. The lower bound of 5 matches the
        // length check below.
        binding.txtDetail.text = "案件详情（5~500字）"

        binding.btnPublish.setOnClickListener {

            val detail = binding.edtInput.text.toString()
            val name = binding.edtName.text.toString()
            val company = binding.edtCompany.text.toString()
            val phone = binding.edtPhone.text.toString()
            //职位
            val job = binding.edtJob.text.toString()
            // Read as raw text and sent unchanged. Only emptiness is checked, not whether it
            // parses as a number.
            val price = binding.edtPrice.text.toString()
            val region = binding.edtRegion.text.toString()

            if (isEmpty(detail)) {
                FixedToastUtils.show(App.getInstance(), "请填写案件详情")
                return@setOnClickListener
            }

            // Applies the same five-character minimum as the other forms: 合同纠纷案 (5 characters)
            // passes, while 合同纠纷 (4) does not.
            if (detail.length < 5) {
                FixedToastUtils.show(App.getInstance(), "需求描述至少5个字")
                return@setOnClickListener
            }

            if (isEmpty(region)) {
                FixedToastUtils.show(App.getInstance(), "请填写地域")
                return@setOnClickListener
            }

            if (isEmpty(price)) {
                FixedToastUtils.show(App.getInstance(), "请填写标的额")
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

            // Insertion-ordered, so the server receives detail, region and amount, then the
            // contact fields, in this sequence.
            val data = linkedMapOf(
                "案件详情" to detail,
                "地域" to region,
                "标的额" to price,
                "称呼" to name,
                "公司" to company,
                "职位" to job,
                "电话" to phone

            )
            // Prevents a second tap from posting a duplicate order while this one is pending.
            binding.btnPublish.isEnabled = false

            RestClient.get().legalOrder("诉讼服务", data).subscribe(
                {
                    FixedToastUtils.show(App.getInstance(), "顾问将在发单后10分钟内与您联系，请耐心等待")
                    CacheActivity.finishActivity()
                },
                {
                    // The toast and the re-enabled button let the user correct nothing and simply
                    // retry the same form.
                    FixedToastUtils.show(App.getInstance(), "发布失败，请稍后重试")
                    binding.btnPublish.isEnabled = true
                })
        }


    }
}
