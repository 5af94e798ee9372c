/*
 * Builds a special-requirement string from a stamp checkbox and a free-text field and returns it
 * under result code 3. The checkbox listener keeps the requirements list in step with the box, and
 * the confirm tap joins the list and the trimmed text with "、".
 */
package com.quavoria.opportunity.lawyer.archives

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import app.binding.RequirementBinding
import com.pelrivel.readlaw.App
import com.quavoria.core.BaseActivity
import com.quavoria.util.FixedToastUtils

class SpecialRequirementActivity : BaseActivity() {
    private lateinit var binding: RequirementBinding
    private val requirements = arrayListOf<String>()
    var result: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RequirementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        supportActionBar?.setTitle("特殊要求")

        setListener()
    }

    fun setListener() {
        binding.checkBox2.setOnCheckedChangeListener() { buttonView, isChecked ->
            if (buttonView.isPressed && isChecked) {
                requirements.add("需要盖章")
            } else {
                if (requirements.contains("需要盖章"))
                    requirements.remove("需要盖章")
            }
        }

        binding.btnConfirm.setOnClickListener {
            // Rejects only when no phrase is chosen and the text is blank.
            if (requirements?.size == 0 && TextUtils.isEmpty(binding?.edtRequirement?.text.toString().trim())) {
                FixedToastUtils.show(App.context, "请选择或者填写特殊要求")
                return@setOnClickListener
            }

            // Every phrase gets a trailing "、", e.g. ["需要盖章"] plus "加急" gives "需要盖章、加急".
            val buffer = StringBuffer()
            requirements.forEach {
                buffer.append(it).append("、")
            }

            val trim = binding.edtRequirement.text
            var help_name: String? = null
            if (!TextUtils.isEmpty(trim.trim().toString())) {
                help_name = buffer.append(trim.trim().toString()).toString()
            } else {
                // drop the trailing separator
                help_name = buffer.substring(0, buffer.length - 1).toString()
            }

            result = help_name

            val intent = Intent()
            intent?.putExtra("requirement", result)
            setResult(3, intent)
            finish()
        }
    }

}
