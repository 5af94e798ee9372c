/*
 * Builds an order of type 异地查档 from a form whose region, type and existing-data fields are filled
 * by separate picker activities and whose other fields are typed. setListener starts each picker
 * with startActivityForResult under its own request code. onActivityResult uses that code to write
 * the returned extra into the matching text view. The publish button then checks every field in
 * order, packs them into a labelled map and posts it through RestClient.legalOrder. Success shows
 * a confirmation and calls CacheActivity.finishActivity, and failure re-enables the button.
 */
package com.quavoria.opportunity.legalcounsel

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.pelrivel.readlaw.App
import com.quavoria.core.BaseActivity
import com.quavoria.network.RestClient
import com.quavoria.opportunity.lawyer.archives.ArchivesDataActivity
import com.quavoria.opportunity.lawyer.archives.ArchivesRegionActivity
import com.quavoria.opportunity.lawyer.archives.ArchivesTypeActivity
import com.quavoria.util.CacheActivity
import com.quavoria.util.CommonUtils
import com.quavoria.util.CustomTextWatcher
import com.quavoria.util.FixedToastUtils
import app.binding.LegalEnquiryBinding

class LegalEnquiryOrderActivity : BaseActivity() {
    private lateinit var binding: LegalEnquiryBinding

    /**
     * Dispatches on request code alone: 1000 comes from the type picker, 1001 from the
     * existing-data picker and 1003 from the region picker, and any other code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picker that returns no Intent leaves the field's current text unchanged.
        if (data == null) return
        if (requestCode == 1000) {
            binding.txtType.text = data.getStringExtra("type")
        } else if (requestCode == 1001) {
            binding.txtData.text = data.getStringExtra("data")
        } else if (requestCode == 1003) {
            val region = data.getStringExtra("region")
            val address = data.getStringExtra("address")
            // The two extras are joined with no separator, so region X and address Y show as XY,
            // and that combined text is what the publish handler later sends as the region.
            binding.txtRegion.text = region + address
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LegalEnquiryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        supportActionBar?.setTitle("异地查档")
        CacheActivity.addActivity(this)

        setListener()
    }

    fun setListener() {
        binding.txtRegion.setOnClickListener {
            val intent = Intent(this, ArchivesRegionActivity::class.java)
            intent.putExtra("orderType", 1)//异地查档
            startActivityForResult(intent, 1003)
        }

        binding.txtType.setOnClickListener {
            val intent = Intent(this, ArchivesTypeActivity::class.java)
            startActivityForResult(intent, 1000)
        }

        binding.txtData.setOnClickListener {
            val intent = Intent(this, ArchivesDataActivity::class.java)
            // The current text is forwarded only when non-empty, so the first visit starts the
            // picker without a datainfo extra.
            if (!TextUtils.isEmpty(binding.txtData.text.toString())) {
                intent.putExtra("datainfo", binding.txtData.text.toString())
            }
            startActivityForResult(intent, 1001)
        }

        binding.edtName.addTextChangedListener(CustomTextWatcher(this, binding.edtName, 30))
        binding.edtDetail.addTextChangedListener(CustomTextWatcher(this, binding.edtDetail, 500))
        binding.btnPublish.setOnClickListener {

            val region = binding.txtRegion.text.toString()
            val type = binding.txtType.text.toString()
            val data = binding.txtData.text.toString()
            val detail = binding.edtDetail.text.toString()
            val address = binding.edtAddress.text.toString()
            val name = binding.edtName.text.toString()
            val company = binding.edtCompany.text.toString()
            val job = binding.edtJob.text.toString()
            val phone = binding.edtPhone.text.toString()


            // Picker-filled fields are checked first, then typed ones; each failed check shows one
            // toast and returns, so only the earliest problem is reported.
            if (isEmpty(region)) {
                FixedToastUtils.show(App.getContext(), "请选择查档地域")
                return@setOnClickListener
            }

            if (isEmpty(type)) {
                FixedToastUtils.show(App.getContext(), "请选择查档类型")
                return@setOnClickListener
            }

            if (isEmpty(data)) {
                FixedToastUtils.show(App.getContext(), "请填写现有资料")
                return@setOnClickListener
            }

            if (isEmpty(detail)) {
                FixedToastUtils.show(App.getContext(), "请填写详情")
                return@setOnClickListener
            }

            // Runs after the emptiness check, so a four-character detail gets this message; length
            // counts UTF-16 code units.
            if (detail.length < 5) {
                FixedToastUtils.show(App.getContext(), "需求描述至少5个字")
                return@setOnClickListener
            }

            if (isEmpty(address)) {
                FixedToastUtils.show(App.getContext(), "请填写收货地址")
                return@setOnClickListener
            }

            if (isEmpty(name)) {
                FixedToastUtils.show(App.getContext(), "请填写联系人")
                return@setOnClickListener
            }

            if (isEmpty(company)) {
                FixedToastUtils.show(App.getContext(), "请填写公司")
                return@setOnClickListener
            }

            if (isEmpty(job)) {
                FixedToastUtils.show(App.getContext(), "请填写职位")
                return@setOnClickListener
            }

            if (isEmpty(phone)) {
                FixedToastUtils.show(App.getContext(), "请填写手机号")
                return@setOnClickListener
            }

            // Reads edtPhone again, which holds the same text as phone, and runs only once phone
            // is known to be non-empty.
            if (!CommonUtils.isPhoneNumber(binding.edtPhone.text.toString())) {
                FixedToastUtils.show(App.getContext(), "请填写正确手机号码")
                return@setOnClickListener
            }

            // The insertion order of this LinkedHashMap matches the order of the form.
            val map = LinkedHashMap<String, String>()
            map["查档地域"] = region
            map["查档类型"] = type
            map["现有资料"] = data
            map["需求描述"] = detail
            map["收货地址"] = address
            map["称呼"] = name
            map["公司"] = company
            map["职位"] = job
            map["电话"] = phone
            // Disabled before the call so a pending order cannot be sent twice; only the failure
            // branch re-enables it, since success finishes through CacheActivity.
            binding.btnPublish.isEnabled = false
            RestClient.get().legalOrder("异地查档", map).subscribe({

                FixedToastUtils.show(App.getContext(), "顾问将在发单后10分钟内与您联系，请耐心等待")
                CacheActivity.finishActivity()

            }, {
                // Failure says so and lets the user tap again.
                FixedToastUtils.show(App.getContext(), "发布失败，请稍后重试")
                binding.btnPublish.isEnabled = true
            })
        }
    }

}
