/*
 * Publishes a remote archive-query order from a form screen. The region comes back from
 * ArchivesRegionActivity through onActivityResult, which stores provinceId, cityId, region and
 * address in fields. Type, data and requirement are picked from bottom-sheet dialogs, and the
 * other fields are typed in. The publish button checks every required field and then opens a tips
 * dialog. Confirming that dialog runs onTipsClick, which reads the stored region fields and the
 * form text, sends enquiryOrder, and on success returns result code 1000 and finishes, so a region
 * must be chosen before anything is sent.
 */
package com.quavoria.opportunity.lawyer.archives

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import app.binding.ArchivesQueryBinding
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.opportunity.main.MainLawyerOrderTypeActivity
import com.quavoria.opportunity.main.TipsDialogFragment
import com.quavoria.util.CommonUtils
import com.quavoria.util.CustomTextWatcher
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.ShowTipsDialog
import com.quavoria.widget.OnItemClickListener
import com.quavoria.widget.OrderRecordBottomSheetUtils
import extension.KeyboardUtils
import extension.applyBoldOnChange

class ArchivesQueryActivity : BaseActivity(), TipsDialogFragment.TipsOnclickListener {

    /**
     * Set by the publish button so that onTipsClick can dismiss the same dialog after it starts
     * the request.
     */
    private var mTipsDialog: TipsDialogFragment? = null
    var provinceId: String? = null
    var cityId: String? = null
    var region: List<String> = emptyList()
    var address: String? = null
    private lateinit var binding: ArchivesQueryBinding

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A null intent leaves every field and label as it was, and resultCode is not checked.
        intent ?: return
        when (requestCode) {
            1000 -> binding.txtType.text = intent.getStringExtra("type")
            1001 -> binding.txtData.text = intent.getStringExtra("data")
            1002 -> binding.txtRequirement.text = intent.getStringExtra("requirement")
            1003 -> {
                provinceId = intent.getStringExtra("provinceId")
                cityId = intent.getStringExtra("cityId")
                address = intent.getStringExtra("address")
                // The region extra is split on single spaces, so "P C" gives ["P", "C"]; a missing
                // extra gives an empty list, which makes onTipsClick send nothing.
                region = intent.getStringExtra("region")?.split(" ") ?: emptyList()
                // The label shows the region string with the address appended directly after it,
                // with no separator.
                binding.txtRegion.text = (intent.getStringExtra("region") ?: "") + address
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ArchivesQueryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The binding has to be inflated and set as the content before setListener, because every
        // listener is attached through it.
        setActionBar4Cooperation("异地查档")
        setListener()
    }

    /**
     * Callback from TipsDialogFragment.TipsOnclickListener, reached after the user confirms the
     * dialog opened by the publish button.
     */
    override fun onTipsClick() {
        val budgetString = binding.edtBudget.text.trim().toString()
        // A blank or non-numeric budget is sent as null rather than zero.
        val budget: Double? = if (budgetString.isBlank()) null else budgetString.toDoubleOrNull()
        // Disabling the button stops repeat submissions while a request is running; only the error
        // handler turns it back on.
        binding.btnPublish.isEnabled = false
        // The request goes out only when a region list and a non-blank cityId were stored by
        // onActivityResult; otherwise the dialog is just dismissed. region[0] and region[1] are
        // the first two space-separated parts.
        if (region.isNotEmpty() && !cityId.isNullOrBlank()) {
            RestClient.get().enquiryOrder(
                cityId?.toInt() ?: 0,
                region[0],
                region[1],
                address ?: "",
                binding.txtType.text.toString(),
                binding.txtData.text.toString(),
                binding.edtName.text.toString(),
                binding.edtPhone.text.toString(),
                binding.edtDetail.text.toString(),
                binding.txtRequirement.text.toString(),
                budget
            ).subscribe({
                FixedToastUtils.show(App.appContext, "发布成功，接单英雄正在火速赶来的路上")
                val intent = Intent(this, MainLawyerOrderTypeActivity::class.java)
                // Hands result code 1000 back to the activity that started this screen before it
                // closes.
                setResult(1000, intent)
                finish()
            }, {
                binding.btnPublish.isEnabled = true
                // Only QuavoRiaThrowable carries a message for the user; other errors just re-enable
                // the button.
                if (it is QuavoRiaThrowable) {
                    FixedToastUtils.show(App.appContext, it.msg)
                }
            })
        }
        // Runs straight after subscribing, so the dialog closes whether the request later succeeds
        // or fails.
        mTipsDialog?.dismiss()
    }

    fun setListener() {
        binding.run {
            // The picker labels stay bold at all times, while the edit fields turn bold only once
            // they have text.
            txtRegion.paint.isFakeBoldText = true
            txtType.paint.isFakeBoldText = true
            txtData.paint.isFakeBoldText = true
            txtRequirement.paint.isFakeBoldText = true

            edtPhone.applyBoldOnChange()
            edtName.applyBoldOnChange()
            edtDetail.applyBoldOnChange()
            edtBudget.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Bold is on only while the trimmed budget is not blank.
                    binding.edtBudget.paint.isFakeBoldText = s?.trim().toString().isNotBlank()
                    // A budget consisting only of "0" is cleared
                    if (s?.trim().toString().length == 1 && s?.trim().toString() == "0") {
                        s?.clear()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })

            // The choice is made in ArchivesRegionActivity with orderType 1, and its result comes
            // back under request 1003.
            txtRegion.setOnClickListener {
                KeyboardUtils.hideSoftInput(this@ArchivesQueryActivity, txtRegion)
                val intent = Intent(this@ArchivesQueryActivity, ArchivesRegionActivity::class.java)
                intent.putExtra("orderType", 1)
                startActivityForResult(intent, 1003)
            }
            txtType.setOnClickListener {
                KeyboardUtils.hideSoftInput(this@ArchivesQueryActivity, txtType)
                // The current trimmed label text is passed to the dialog, and the picked item
                // replaces the label before the dialog is dismissed.
                OrderRecordBottomSheetUtils.instance.showCaseTypeDialog(this@ArchivesQueryActivity, txtType.text.trim().toString(),
                        object : OnItemClickListener {
                            override fun itemClick(res: String) {
                                txtType.text = res
                                OrderRecordBottomSheetUtils.instance.dismissCaseTypeDialog()
                            }
                        })
            }
            txtData.setOnClickListener {
                KeyboardUtils.hideSoftInput(this@ArchivesQueryActivity, txtData)
                // Uses the same pattern as the type picker, but with the files-data dialog and its
                // own dismiss call.
                OrderRecordBottomSheetUtils.instance.showFilesDataDialog(this@ArchivesQueryActivity, txtData.text.trim().toString(),
                        object : OnItemClickListener {
                            override fun itemClick(res: String) {
                                txtData.text = res
                                OrderRecordBottomSheetUtils.instance.dismissDataDialog()
                            }
                        })
            }
            txtRequirement.setOnClickListener {
                KeyboardUtils.hideSoftInput(this@ArchivesQueryActivity, txtRequirement)
                // Unlike the other two pickers, a pick here only sets the text and does not
                // dismiss the dialog.
                OrderRecordBottomSheetUtils.instance.showRequirementsDialog(this@ArchivesQueryActivity, txtRequirement.text.trim().toString(),
                        object : OnItemClickListener {
                            override fun itemClick(res: String) {
                                txtRequirement.text = res
                            }
                        })
            }
            // Name input gets an extra CustomTextWatcher on top of the bold behaviour set up
            // above.
            edtName.addTextChangedListener(CustomTextWatcher(this@ArchivesQueryActivity, edtName, 500))
            btnPublish.setOnClickListener {
                // The checks run in order, and the first one that fails shows its toast and stops.
                // The phone number is checked first for being empty and then by
                // CommonUtils.isPhoneNumber, while the budget is never checked.
                if (TextUtils.isEmpty(txtRegion.text.toString())) {
                    FixedToastUtils.show(App.appContext, "请选择查档地域")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(txtType.text.toString())) {
                    FixedToastUtils.show(App.appContext, "请选择查档类型")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(txtData.text.toString())) {
                    FixedToastUtils.show(App.appContext, "请填写现有资料")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(edtName.text.toString())) {
                    FixedToastUtils.show(App.appContext, "请填写联系人")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(edtPhone.text.toString())) {
                    FixedToastUtils.show(App.appContext, "请填写手机号")
                    return@setOnClickListener
                }
                if (!CommonUtils.isPhoneNumber(edtPhone.text.toString())) {
                    FixedToastUtils.show(App.appContext, "请填写正确手机号码")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(edtDetail.text.toString())) {
                    FixedToastUtils.show(App.appContext, "请填写详情")
                    return@setOnClickListener
                }
                val content = resources.getString(R.string.publish_order_tips)
                // Nothing is sent here; the request starts only from onTipsClick once this dialog
                // is confirmed.
                mTipsDialog = ShowTipsDialog.show(this@ArchivesQueryActivity, "同意", "承诺事项", content, false, "取消")
            }
        }
    }
}
