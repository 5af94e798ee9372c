/*
 * Lets a lawyer build a list of offered services shown as removable chips and submit it. The
 * "service" intent list is turned into chips first, and typed entries are added through the
 * confirm button. addChip and the chip click handler keep selectedServices in step with the chips
 * in flowLayout. Submitting sends that list and closes the screen on success.
 */
package com.quavoria.user

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.binding.LegalServicesActivityBinding
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.FixedToastUtils
import org.apmem.tools.layouts.FlowLayout

/**
 * 律师服务
 */
class LegalServicesActivity : BaseActivity() {
    private lateinit var binding: LegalServicesActivityBinding
    /**
     * Null when the intent carries no "service" list; then no chips are preloaded.
     */
    var service: List<String>? = null

    private var selectedServices: ArrayList<String> = arrayListOf()

    /**
     * When flowLayout already holds 10 chips, this shows "at most ten" and adds nothing.
     * Duplicates are not checked, and removing a chip takes out the first equal string from the
     * list.
     */
    private fun addChip(service: String) {
        if (binding.flowLayout.childCount > 0) {
            if (binding.flowLayout.childCount >= 10) {
                FixedToastUtils.show(App.appContext, "最多十项")
                return
            }
        }
        // The chip is inflated without a parent, so its layout params are set by hand below.
        val chip = LayoutInflater.from(this).inflate(R.layout.item_chips_for_lawyer, null) //使用LayoutInflater创建视图

        val lParams = FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Margins in pixels: left 0, top 10, right 20, bottom 10.
        lParams.setMargins(0, 10, 20, 10)
        chip.layoutParams = lParams

        val textView = chip.findViewById<TextView>(R.id.txt_follow_item)
        (textView as TextView).text = service
        chip.setOnClickListener {
            binding.flowLayout.removeView(chip)
            selectedServices.remove(service)
        }
        binding.flowLayout.addView(chip)

        selectedServices.add(service)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LegalServicesActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        title = "律师服务"

        service = intent.getStringArrayListExtra("service")
        setListener()
    }

    fun setListener() {
        service?.let {
            if (it.size > 0) {
                it.forEach {
                    addChip(it)
                }
            }
        }
        binding.inputEdit.addTextChangedListener(LengthLimitWatcher())

        binding.confirmText.setOnClickListener {
            // Input is trimmed first, so input made only of spaces counts as empty.
            val asset = binding.inputEdit.text.toString().trim()
            if (isEmpty(asset)) {
                FixedToastUtils.show(App.appContext, "请填写愿意提供的服务")
                return@setOnClickListener
            }
            addChip(asset)
            binding.inputEdit.setText("")
        }
        binding.submitButton.setOnClickListener {
            // When the list is empty, nothing is sent and no message appears.
            if (selectedServices.isNotEmpty()) {
                RestClient.get().providedService(selectedServices)
                        .subscribe({
                            FixedToastUtils.show(App.appContext, "提交成功")
                            finish()
                        }, {
                            if (it is QuavoRiaThrowable) {
                                FixedToastUtils.show(App.appContext, it.msg)
                            }
                        })
            }
        }
    }

    /**
     * This only warns: the toast appears each time the length becomes exactly 10, and the text is
     * never shortened.
     */
    class LengthLimitWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // The elvis operator binds before ==, so null text counts as length 0.
            if (s?.length ?: 0 == 10) {
                FixedToastUtils.show(App.appContext, "最多十个字")
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

}
