/*
 * Collects a collaboration request (region, date, case type, contact, details and an optional
 * budget) and posts it through RestClient.get().otherOrder. onCreate inflates the binding, wires
 * the listeners in setListener, and starts loading case types into mCaseTypeList, which the
 * case-type bottom sheet reads later, so the sheet gets an empty list if that load has not
 * finished. The region and case type come back through onActivityResult or the sheet callback and
 * are held in cityId, address, region, caseName and caseCode until publish reads them. Publish
 * checks fields in a fixed order, disables its button while the request runs, and on success sets
 * result 1003 and finishes.
 */
package com.quavoria.opportunity.lawyer.otherorder

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import app.binding.OtherOrderBinding
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.data.Province
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.CaseTypeList
import com.quavoria.opportunity.lawyer.archives.ArchivesRegionActivity
import com.quavoria.opportunity.main.MainLawyerOrderTypeActivity
import com.quavoria.opportunity.main.TipsDialogFragment
import com.quavoria.util.ChineseOrEnglishTextWatcher
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.ShowTipsDialog
import com.quavoria.widget.OrderRecordBottomSheetUtils
import com.quavoria.widget.OnItemClickListener
import extension.hideKeyboard
import extension.applyBoldOnChange
import java.util.Calendar
import rx.Subscription

class OtherOrderActivity : BaseActivity(), TipsDialogFragment.TipsOnclickListener {

    private lateinit var binding: OtherOrderBinding

    var provinces: List<Province>? = null
    var provinceId: String? = null
    var cityId: String? = null
    var subscription: Subscription? = null
    /**
     * Holds the picked region split on spaces; publish sends element 0 and element 1, or null for
     * any element that is missing.
     */
    var region: List<String>? = emptyList()
    var address: String? = null
    /**
     * caseName and caseCode start as empty and 0, are set either by the case-type screen result or
     * by the bottom sheet, and a null caseCode is sent as 0.
     */
    var caseName: String? = ""
    var caseCode: Long? = 0L

    @JvmField
    var mCaseTypeList: List<CaseTypeList>? = emptyList()
    private var dialog: TipsDialogFragment? = null

    //案件类型
    private fun getCaseType() {
        // A successful load replaces mCaseTypeList. On failure, only a QuavoRiaThrowable shows its
        // msg, and every error's stack trace is printed.
        val observable = RestClient.get().caseTypeList()
        observable.subscribe({
            mCaseTypeList = it
        }, { it ->
            if (it is QuavoRiaThrowable) {
                FixedToastUtils.show(this, it.msg)
            }
            it.printStackTrace()
        })
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // This branch runs only when both the request code and the result code equal
            // ORDER_REGION.
            requestCode == OtherOrderActivityKt.ORDER_REGION && resultCode == OtherOrderActivityKt.ORDER_REGION -> {
                cityId = data?.getStringExtra("cityId")
                address = data?.getStringExtra("address")

                // For example, "A B" becomes ["A", "B"], while a region with no space gives one
                // element, so publish then sends null for the second.
                region = data?.getStringExtra("region")?.split(" ")

                // The raw region string is followed by address with no separator, and a null
                // address is printed as the text "null".
                binding.txtRegion.text = "${data?.getStringExtra("region") ?: ""}$address"
            }
            requestCode == OtherOrderActivityKt.REQUESTCODE_CASE_TYPE && resultCode == Activity.RESULT_OK -> {
                caseName = data?.getStringExtra("caseName")
                // A missing extra gives 0, but a null Intent makes caseCode null, which publish
                // turns into 0.
                caseCode = data?.getLongExtra("caseCode", 0)
                binding.caseType.text = caseName
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned here before setListener runs, because every listener reads it.
        setContentView(OtherOrderBinding.inflate(layoutInflater).also { binding = it }.root)
        setActionBar4Cooperation("案件协作")
        setListener()
        getCaseType()
    }


    override fun onTipsClick() {
        dialog?.dismiss()
    }


    fun setListener() {
        binding.txtRegion.paint.isFakeBoldText = true
        binding.txtDate.paint.isFakeBoldText = true
        binding.caseType.paint.isFakeBoldText = true
        binding.edtName.applyBoldOnChange()
        binding.edtPhone.applyBoldOnChange()
        binding.edtDetail.applyBoldOnChange()
        binding.edtBudget.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The budget text is bold only while it has non-blank content. A lone "0", even with
            // spaces around it, is cleared, so typing a leading 0 erases it, although a pasted
            // "0.5" stays.
            override fun afterTextChanged(et: Editable?) {
                binding.edtBudget.paint.isFakeBoldText =
                    et?.trim().toString().isNotBlank()

                val s = et?.trim().toString()
                if (s.length == 1 && s == "0" && et != null) {
                    et.clear()
                }
            }
        })
        binding.txtRegion.setOnClickListener {
            hideKeyboard(this, binding.txtRegion)
            val intent = Intent(this, ArchivesRegionActivity::class.java)
            intent.putExtra("orderType", 4)
            startActivityForResult(intent, OtherOrderActivityKt.ORDER_REGION)
        }
        binding.txtDate.setOnClickListener {
            hideKeyboard(this, binding.txtDate)
            val c = Calendar.getInstance()
            val dateDialog = DatePickerDialog(
                this,
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    binding.txtDate.text = "$year-${month + 1}-$dayOfMonth"
                },
                c[Calendar.YEAR],
                c[Calendar.MONTH],
                c[Calendar.DAY_OF_MONTH]
            )
            dateDialog.show()
        }
        binding.edtDetail.addTextChangedListener(
            ChineseOrEnglishTextWatcher(
                binding.edtDetail,
                500
            )
        )
        binding.caseType.setOnClickListener {
            hideKeyboard(this, binding.caseType)
            val orderRecordBottomSheetUtils = OrderRecordBottomSheetUtils.instance
            orderRecordBottomSheetUtils.showCaseDataDialog(
                this,
                mCaseTypeList ?: emptyList(),
                object : OnItemClickListener {
                    override fun itemClick(res: String) {
                        // res is split as "name,code", so "Civil,12" sets caseName "Civil" and
                        // caseCode 12. Fewer than two parts, or a name of "null", keeps the
                        // previous choice, and a code part that is not a number makes toLong throw
                        // NumberFormatException.
                        if (res.split(",").size > 1 && res.split(",")[0] != "null") {
                            caseName = res.split(",")[0]
                            caseCode = res.split(",")[1].toLong()
                        }
                        // Every entry whose code equals caseCode is flagged and renamed; flags set
                        // by earlier picks are not reset here.
                        mCaseTypeList?.forEach {
                            if (it.code == caseCode) {
                                it.isSelect = true
                                it.name = caseName
                            }
                        }
                        binding.caseType.text = caseName
                    }
                })
        }
        binding.btnPublish.setOnClickListener {
            val caseType = binding.caseType.text.toString()
            val contactName = binding.edtName.text.toString()
            val contactPhone = binding.edtPhone.text.toString()
            val remark = binding.edtDetail.text.trim().toString()
            // Only the first failing check shows a toast. The budget is optional, but when given
            // it must parse as a Double, so "1.5" passes and "1,5" fails.
            when {
                isEmpty(caseType) -> FixedToastUtils.show(App.instance, "请选择协作类型")
                isEmpty(contactName) -> FixedToastUtils.show(App.instance, "请填写联系人")
                isEmpty(contactPhone) -> FixedToastUtils.show(App.instance, "请填写手机号")
                !CommonUtils.isPhoneNumber(contactPhone) -> FixedToastUtils.show(
                    App.instance,
                    "请填写正确手机号码"
                )
                isEmpty(remark) -> FixedToastUtils.show(App.instance, "请填写详情")
                binding.edtBudget.text.isNotBlank() && binding.edtBudget.text.trim().toString().toDoubleOrNull() == null -> FixedToastUtils.show(
                    App.instance,
                    "请填写正确预算"
                )
                else -> {
                    val budgetString = binding.edtBudget.text.trim().toString()
                    val budgetPrice: Double? =
                        if (budgetString.isBlank()) null else budgetString.toDoubleOrNull()

                    // Blocks a second submission while the request runs; the button is re-enabled
                    // only on error, since success finishes the activity.
                    binding.btnPublish.isEnabled = false

                    // cityId?.toInt() throws if cityId is not an integer string, and a blank
                    // budget is sent as null.
                    val observable = RestClient.get().otherOrder(
                        region?.getOrNull(0), region?.getOrNull(1),
                        address ?: "", cityId?.toInt(), caseType, "", contactName,
                        contactPhone, remark,
                        caseCode ?: 0L, budgetPrice
                    )
                    observable.subscribe(
                        { _ ->
                            FixedToastUtils.show(App.instance, "发布成功，接单英雄正在火速赶来的路上")
                            // The caller receives result code 1003 with an Intent whose component
                            // is MainLawyerOrderTypeActivity.
                            setResult(
                                1003,
                                Intent(this, MainLawyerOrderTypeActivity::class.java)
                            )
                            finish()
                        },
                        { it ->
                            binding.btnPublish.isEnabled = true
                            // Only QuavoRiaThrowable errors show a message. Other failures just make
                            // the button usable again.
                            if (it is QuavoRiaThrowable) {
                                FixedToastUtils.show(App.instance, it.msg)
                            }
                        })
                }
            }
        }
        binding.txtTips.setOnClickListener {
            val tipsText = resources.getString(R.string.tips2)
            // The returned dialog is kept so that onTipsClick can dismiss it.
            dialog = ShowTipsDialog.show(this, null, "操作提示", tipsText, true)
        }
    }
}
