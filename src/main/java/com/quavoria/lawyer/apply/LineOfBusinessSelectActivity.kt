/*
 * Lets the user pick up to 15 business-scope labels and returns them as JSON to the calling
 * screen. The "labelsKey" extra is parsed once in initData. Its unselected labels fill the list
 * adapter, and its already-selected ones become removable chips in the flow layout. selectedLabels
 * and selectedLabelIds are kept in step by the two add methods and by each chip's click listener.
 * The save button serializes selectedLabels into the result.
 */
package com.quavoria.lawyer.apply

import adapters.LabelSelectAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.network.data.BusinessScopeLabel
import com.quavoria.network.data.SelectedBusinessLabels
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.LogUtil
import app.binding.LineOfBusinessBinding
import org.apmem.tools.layouts.FlowLayout

class LineOfBusinessSelectActivity : BaseActivity() {

    private val adapter by lazy {
        LabelSelectAdapter(this)
    }
    private lateinit var binding: LineOfBusinessBinding
    private var selectedLabels = arrayListOf<SelectedBusinessLabels>()//选中的标签
    private var selectedLabelIds = arrayListOf<String>()//选中的标签Id
    private var scopeLabel: BusinessScopeLabel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initData, since addSelectLabel writes into binding.hint
        // and binding.flowLayout.
        binding = LineOfBusinessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        setTitle("业务范围选择")
        initData()
        mainInitRecyclerView()
        mainSetListener()
    }

    private fun initData() {
        val stringExtra = intent.getStringExtra("labelsKey")
        scopeLabel = Gson().fromJson(stringExtra, BusinessScopeLabel::class.java)
        // Unselected labels go to the adapter, while selected ones go through addSelectLabel,
        // which has neither the 15-item cap nor the duplicate check of addLabel.
        scopeLabel?.let { label ->
            label.unselectedBusinessLabels?.let {
                adapter.updateData(it)
            }
        }
        scopeLabel?.selectedBusinessLabels?.forEach {
            addSelectLabel(it)
        }
    }

    override fun mainInitRecyclerView() {
        binding.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@LineOfBusinessSelectActivity)
            adapter = this@LineOfBusinessSelectActivity.adapter
        }
    }

    override fun mainSetListener() {
        // Visibility is set inside post, so it runs on a later pass of the main message queue
        // rather than right away.
        binding.layoutActionbarNoShadow.txtSave.post {
            binding.layoutActionbarNoShadow.txtSave.visibility = View.VISIBLE
        }
        binding.layoutActionbarNoShadow.txtSave.setOnClickListener {
            // Saving with nothing chosen only shows a toast and keeps the screen open.
            if (selectedLabels.isEmpty()) {
                FixedToastUtils.show(App.instance, "请选择业务范围")
                return@setOnClickListener
            }
            LogUtil.d(selectedLabels.toString(), this)
            val intent = Intent(
                this@LineOfBusinessSelectActivity,
                ApplyForTakerLawyerActivity::class.java
            )
            // The intent just carries the JSON list back through setResult; naming
            // ApplyForTakerLawyerActivity in it does not start that screen.
            intent.putExtra("selectedBusinessLabels", Gson().toJson(selectedLabels))
            this.setResult(RESULT_OK, intent)
            this.finish()
        }
    }

    /**
     * Adds one label chosen from the list as a chip, enforcing the 15-item cap and rejecting an id
     * that is already chosen.
     */
    @SuppressLint("InflateParams")
    fun addLabel(businessLabels: SelectedBusinessLabels) {
        // With 14 labels the add goes through and the count becomes 15; the next call sees 15 and
        // only shows the limit toast.
        if (selectedLabels.isNotEmpty() && selectedLabels.size == 15) {
            FixedToastUtils.show(App.instance, "最多选择15项业务范围")
            return
        }
        binding.hint.visibility = View.GONE
        binding.flowLayout.visibility = View.VISIBLE
        // Inflated with a null parent, so FlowLayout.LayoutParams are set by hand below, with
        // margins in pixels.
        val view =
            LayoutInflater.from(this).inflate(R.layout.item_labels_for_select_city, null)
        val name = view.findViewById<TextView>(R.id.cityName)
        val layoutParams = FlowLayout.LayoutParams(
            FlowLayout.LayoutParams.WRAP_CONTENT,
            FlowLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0, 10, 20, 10)
        view.layoutParams = layoutParams
        name.text = businessLabels.businessLabelName
        // A duplicate id returns before the chip is added to the layout; a null id still adds the
        // chip but records it in neither list.
        businessLabels.businessLabelId?.let {
            if (selectedLabelIds.contains(it)) {
                FixedToastUtils.show(App.instance, "您已选择此项内容，请重新选择")
                return
            } else {
                selectedLabelIds.add(it)
                selectedLabels.add(businessLabels)
            }
        }
        // Tapping a chip removes it along with both list entries; removal from selectedLabels
        // relies on the equals of SelectedBusinessLabels.
        view.setOnClickListener {
            binding.flowLayout.removeView(view)
            val id = businessLabels.businessLabelId
            selectedLabelIds.remove(id)
            selectedLabels.remove(businessLabels)
        }
        binding.flowLayout.addView(view)
    }

    @SuppressLint("InflateParams")
    fun addSelectLabel(selectedBusinessLabel: SelectedBusinessLabels) {
        binding.hint.visibility = View.GONE
        binding.flowLayout.visibility = View.VISIBLE
        val view =
            LayoutInflater.from(this).inflate(R.layout.item_labels_for_select_city, null)
        val name = view.findViewById<TextView>(R.id.cityName)
        val layoutParams = FlowLayout.LayoutParams(
            FlowLayout.LayoutParams.WRAP_CONTENT,
            FlowLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0, 10, 20, 10)
        view.layoutParams = layoutParams
        name.text = selectedBusinessLabel.businessLabelName
        // As in addLabel, a null id shows the chip without recording it.
        selectedBusinessLabel.businessLabelId?.let {
            selectedLabelIds.add(it)
            selectedLabels.add(selectedBusinessLabel)
        }
        view.setOnClickListener {
            binding.flowLayout.removeView(view)
            val id = selectedBusinessLabel.businessLabelId
            selectedLabelIds.remove(id)
            selectedLabels.remove(selectedBusinessLabel)
        }
        binding.flowLayout.addView(view)
    }
}
