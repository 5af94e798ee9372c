/*
 * Collects and publishes a case agency request. The user picks a region on a separate screen,
 * picks a case type from a two-column picker, and fills in price, cost, contact name, phone and
 * details before submitting. onCreate wires the listeners and starts the label request, whose
 * response fills the parallel option lists that the picker reads. Region results arrive through
 * onActivityResult and are kept in cityId, region and address. The publish handler later validates
 * these fields and sends them with the form text.
 */
package com.quavoria.opportunity.lawyer.caseagency

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import app.binding.ActivityCaseAgencyBinding
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.data.BusinessLabelCategory
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.opportunity.lawyer.archives.ArchivesRegionActivity
import com.quavoria.opportunity.main.MainLawyerOrderTypeActivity
import com.quavoria.util.ChineseOrEnglishTextWatcher
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils
import extension.applyBoldOnChange
import extension.hideKeyboard
import rx.Subscription

class CaseAgencyActivity : BaseActivity() {
    private lateinit var binding: ActivityCaseAgencyBinding
    // 当前选中的地区
    var region: List<String>? = null
    // 当前选中的cityId
    var cityId: String? = null
    // 当前选中的省id
    var provinceId: String? = null
    // 当前选中的具体地址
    var address: String? = null

    /**
     * Raw label categories from the server; each category becomes a first-column entry and its
     * labels become the matching second-column list.
     */
    private var allLabels: List<BusinessLabelCategory>? = null
    var subscription: Subscription? = null
    /**
     * options1Items and options2Items are index-aligned: options2Items[i] holds the labels listed
     * under options1Items[i].
     */
    private val options1Items = ArrayList<String>()
    private val options2Items = ArrayList<ArrayList<String>>()
    private var pvCustomOptions: OptionsPickerView<String>? = null
    private var submitType: String = ""

    /**
     * Rebuilds the second column in category order. A category with null labels still adds an
     * empty list, so indices stay aligned with options1Items. A null label name becomes an empty
     * entry.
     */
    private fun createCityList(): ArrayList<ArrayList<String>> {
        options2Items.clear()
        allLabels?.forEach { businessLabelCategory ->
            val cityList = ArrayList<String>()

            businessLabelCategory.businessLabels?.forEach { city ->
                val cityName = city.name ?: ""
                cityList.add(cityName)
            }

            options2Items.add(cityList)
        }

        return options2Items
    }


    private fun createProvince(): ArrayList<String> {
        options1Items.clear()
        allLabels?.forEach { province ->
            options1Items.add(province.name ?: "")
        }

        return options1Items
    }

    /**
     * Fills both columns on success. On failure nothing is stored, so the lists stay empty and
     * tapping the type field never opens the picker.
     */
    private fun getBusinessLabels() {
        RestClient.get().businessLabels().subscribe({ businessLabelsResponse ->
            allLabels = businessLabelsResponse.allLabels
            createProvince()
            createCityList()
        }, {

        })
    }

    private fun showPop() {
        var tx = OptionsPickerBuilder(this@CaseAgencyActivity) { options1, option2, options3, v ->
            val type = ( options1Items[options1] + "  " + (options2Items[options1][option2]) )
            submitType = options2Items[options1][option2]
            binding.typeText.setText(type)
        }
            .setLayoutRes(R.layout.pickerview_custom_options
            ) { v: View ->
                val tvSubmit = v.findViewById<TextView>(R.id.close)
                val tvCancel = v.findViewById<Button>(R.id.confirm)
                tvSubmit.setOnClickListener { view: View? -> pvCustomOptions?.dismiss() }
                tvCancel.setOnClickListener { view: View? ->
                    pvCustomOptions?.returnData()
                    pvCustomOptions?.dismiss()
                }
            }.setOutSideCancelable(false).setBgColor(ContextCompat.getColor(this@CaseAgencyActivity, R.color.transparent))
            .isDialog(false).setContentTextSize(18).setCyclic(true, false, false)
        pvCustomOptions = tx.build<String>()
        // Both lists must already be filled when this runs; the guard on the type field's click
        // ensures that.
        pvCustomOptions?.setPicker(options1Items, options2Items)
        pvCustomOptions?.show()
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 选择案件类型
        if (requestCode == CaseAgencyActivityKt.CASE_TYPE && resultCode == CaseAgencyActivityKt.CASE_TYPE) {
            binding.typeText.setText(data?.getStringExtra("caseType"))
        }
        // 选择地区
        if (requestCode == CaseAgencyActivityKt.ORDER_REGION && resultCode == CaseAgencyActivityKt.ORDER_REGION) {
            val cId = data?.getStringExtra("cityId")
            cityId = cId

            val address = data?.getStringExtra("address")
            this.address = address

            val strRegion = data?.getStringExtra("region")
            // The region string is split on single spaces; the publish step reads the first two
            // parts.
            region = strRegion?.split(" ")

            // The address is appended directly after the region string with no separator.
            binding.regionText.setText(data?.getStringExtra("region") + address)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCaseAgencyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setActionBar4Cooperation("案件代理")
        setListener()
        getBusinessLabels()
    }

    fun setListener() {
        binding.regionText.paint.isFakeBoldText = true
        binding.typeText.paint.isFakeBoldText = true
        binding.priceEdit.applyBoldOnChange()
        binding.caseCostEdit.applyBoldOnChange()
        binding.nameEdit.applyBoldOnChange()
        binding.phoneEdit.applyBoldOnChange()
        binding.detailEdit.applyBoldOnChange()

        binding.regionText.setOnClickListener {
            hideKeyboard(this, binding.regionText)
            val intent = Intent(this, ArchivesRegionActivity::class.java)
            // The chosen region comes back to onActivityResult under ORDER_REGION.
            intent.putExtra("orderType", 2)
            startActivityForResult(intent, CaseAgencyActivityKt.ORDER_REGION)
        }
        binding.typeText.setOnClickListener {
            hideKeyboard(this, binding.typeText)
            // Empty until getBusinessLabels succeeds, so a tap before then does nothing.
            if (options1Items.isNotEmpty() && options2Items.isNotEmpty()) {
                showPop()
            }
        }
        binding.detailEdit.addTextChangedListener(ChineseOrEnglishTextWatcher(binding.detailEdit, 500))
        binding.publishButton.setOnClickListener {
            // The checks run in this order and stop at the first failure, each showing its own
            // toast.
            if (TextUtils.isEmpty(binding.regionText.text.toString())) {
                FixedToastUtils.show(App.getContext(), "请选择城市")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.typeText.text.toString())) {
                FixedToastUtils.show(App.getContext(), "请选择案件类型")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.priceEdit.text.toString())) {
                FixedToastUtils.show(App.getContext(), "请填写标的额")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.nameEdit.text.toString())) {
                FixedToastUtils.show(App.getContext(), "请填写联系人")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.phoneEdit.text.toString())) {
                FixedToastUtils.show(App.getContext(), "请填写联系电话")
                return@setOnClickListener
            }
            if (!CommonUtils.isPhoneNumber(binding.phoneEdit.text.toString())) {
                FixedToastUtils.show(App.getContext(), "请填写正确手机号码")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.detailEdit.text.toString().trim().toString())) {
                FixedToastUtils.show(App.getContext(), "请填写详情")
                return@setOnClickListener
            }
            // A null cityId passes this check; only a blank, non-null value is rejected.
            this.cityId?.let { cId ->
                if (cId.isBlank()) {
                    FixedToastUtils.show(App.getContext(), "缺少城市ID请重试")
                    return@setOnClickListener
                }
            }

            // A null region also passes; otherwise both of its first two parts must be non-blank.
            this.region?.let { region ->
                if(region[0].isBlank() || region[1].isBlank() ) {
                    FixedToastUtils.show(App.getContext(), "未知错误请重试")
                    return@setOnClickListener
                }
            }
            // Disabled before the request so that repeated taps cannot publish twice; the error
            // branch re-enables it.
            binding.publishButton.isEnabled = false
            // A null cityId is sent as 0, and region supplies its first and second parts. The full
            // type text showing both columns is sent, not submitType.
            val observable = RestClient.get().caseAgencyPublic(this.cityId?.toInt()?:0, this.region?.get(0), this.region?.get(1), this.address
                    ?: "", binding.typeText.text.toString(), binding.caseCostEdit.text.toString(),
                    binding.priceEdit.text.toString(), binding.nameEdit.text.toString(), binding.phoneEdit.text.toString(), binding.detailEdit.text.toString())
            observable.subscribe({
                FixedToastUtils.show(App.getContext(), "发布成功")
                // Result code 1002 tells the calling screen that publishing succeeded.
                setResult(1002, Intent(this, MainLawyerOrderTypeActivity::class.java))
                finish()
            }) { t ->
                binding.publishButton.isEnabled = true
                if (t is QuavoRiaThrowable) {
                    // Errors other than QuavoRiaThrowable re-enable the button without showing a
                    // message.
                    FixedToastUtils.show(App.getContext(), t.msg)
                }
            }
        }
    }
}
