/*
 * Builds and shows four pickers that each pass the user's choice to an OnItemClickListener as one
 * string. Each show method inflates a layout and wires a list or checkbox plus a free-text field.
 * It then stores the dialog in its field and registers a dismiss listener that clears that field
 * only if it still holds the same dialog. The collaboration-type picker works with
 * OtherCaseTypeAdapter: a row tap arrives through onDataSelected and sets a local finalSelect,
 * focusing the text field resets it, and the confirm button reads whichever path is active.
 * Results are either "name,code" or entries joined with 、.
 */
package com.quavoria.widget

import android.content.Context
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.data.FilterConditionData
import com.quavoria.network.data.CaseTypeList
import com.quavoria.util.FixedToastUtils
import college.widget.CourseListAdapter
import com.quavoria.util.DensityUtil
import contract.SearchFilterContract

/**
 * Process-wide singleton. Each show call replaces the dialog field set by the one before it, and
 * each field is cleared when its dialog closes.
 */
class OrderRecordBottomSheetUtils {

    companion object {
        val instance: OrderRecordBottomSheetUtils
            get() = lazyInstance.value
        /**
         * SYNCHRONIZED mode means concurrent first reads of instance still create only one object.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { OrderRecordBottomSheetUtils() }
    }

    /**
     * Set by showCaseTypeDialog and closed early by dismissCaseTypeDialog.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Set by showFilesDataDialog and closed early by dismissDataDialog.
     */
    private var dataDialog: CourseListAdapter? = null
    /**
     * Closed only by the dialog's own close and confirm buttons; no public dismiss method touches
     * it.
     */
    private var requirementsDialog: CourseListAdapter? = null
    private var caseDataDialog: CourseListAdapter? = null

    fun dismissDataDialog() {
        if (dataDialog != null) {
            // The field is nulled right after dismiss, so the dismiss listener's identity check
            // finds null and does nothing.
            dataDialog!!.dismiss()
            dataDialog = null
        }
    }

    fun dismissCaseTypeDialog() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog!!.dismiss()
            bottomSheetDialog = null
        }
    }

    /**
     * Reports a picked row as "name,code". Reports text typed for the 100000099 entry as
     * "text,100000099".
     */
    fun showCaseDataDialog(context: Context, caseTypeList:List<CaseTypeList>, listener: OnItemClickListener) {
        // Starts null even when caseTypeList already marks a row selected, so confirming without a
        // tap goes through the text-field branch.
        var finalSelect:CaseTypeList? = null

        // 600dp is converted to pixels for both width and height, which are then passed to the
        // CourseListAdapter constructor.
        val width = DensityUtil.dip2px(context, 600f).toInt()
        val height = DensityUtil.dip2px(context, 600f).toInt()
        caseDataDialog = CourseListAdapter(context, width, height)
        val inflater = LayoutInflater.from(context)
        val contentView = inflater.inflate(R.layout.bottom_sheet_record_case_data, null)
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)
        val confirmData = contentView.findViewById<Button>(R.id.confirmData)
        val inputOtherData = contentView.findViewById<EditText>(R.id.inputOtherData)
        val txtOtherData = contentView.findViewById<TextView>(R.id.txtOtherData)
        txtOtherData.visibility = View.GONE
        val title = contentView.findViewById<TextView>(R.id.close)
        title.text = "请选择协作类型"
        val dismiss = contentView.findViewById<TextView>(R.id.close)
        dismiss.setOnClickListener {
            caseDataDialog?.dismiss()
        }
        inputOtherData.hint = "其他类型请输入8个文字以内的类型信息"
        // Prefills the text field when the incoming list already has the 100000099 entry selected,
        // so reopening shows the earlier custom text.
        for (caseType in caseTypeList) {
           if (caseType.code == 100000099L && caseType.isSelect == true) {
               inputOtherData.setText(caseType.name)
           }
        }
        val adapter = OtherCaseTypeAdapter()
        // Typing a custom type switches the selection to the "other" entry
        inputOtherData.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // A null finalSelect makes the confirm button read the text field instead of a
                // tapped row.
                finalSelect = null
                adapter.setAllSelected(true)
                adapter.notifyDataSetChanged()
            }
        }
        confirmData.setOnClickListener {
            // A tapped row wins, so a row with name "A" and code 5 sends "A,5".
            if (finalSelect != null) {
                listener.itemClick("${finalSelect?.name},${finalSelect?.code}")
            } else {
                // A blank field shows a toast and returns before dismiss, so the dialog stays
                // open.
                if (inputOtherData.text.toString().trim().isBlank()) {
                    FixedToastUtils.show(App.instance, "请选择协作类型")
                    return@setOnClickListener
                }
                val name = if (inputOtherData.text.toString().trim().isNotBlank()) {
                    inputOtherData.text.toString().trim()
                } else {
                    "其他类型"
                }
                // Typing "X" sends "X,100000099".
                listener.itemClick("$name,${100000099}")
            }
            caseDataDialog?.dismiss()
        }

        recyclerView.layoutManager = LinearLayoutManager(context)

        recyclerView.adapter = adapter

        // updateData keeps references to the caller's CaseTypeList objects, so selection flags and
        // the name written below change the caller's list.
        adapter.updateData(caseTypeList)

        adapter.setSelectListener(object : SearchFilterContract.ConditionFilterListener {
            override fun onConditionsChanged(conditions: MutableList<FilterConditionData>?) {

            }

            override fun onDataSelected(data: Any) {
                // For the 100000099 entry, the typed text or the fixed fallback is written into
                // the item's name. This makes the confirm button's "name,code" carry it.
                if (data is CaseTypeList && data.code == 100000099L) {
                    val name = if (inputOtherData.text.toString().trim().isNotBlank()) {
                        inputOtherData.text.toString().trim()
                    } else {
                        "其他类型"
                    }
                    data.name = name
                } else {
                    // Picking any other row discards the custom text so it cannot leak into a
                    // later confirm.
                    inputOtherData.clearFocus()
                    inputOtherData.setText("")
                }
                finalSelect = data as? CaseTypeList
            }

            override fun onTabChanged(position: Int) {

            }

            override fun onIndexChanged(position: Int) {

            }
        })

        // Because each show call replaces the field, this identity check keeps an older dialog's
        // dismissal from clearing a newer one.
        caseDataDialog?.setOnDismissListener {
            if (caseDataDialog === it) caseDataDialog = null
        }
        caseDataDialog?.setContentView(contentView)
        caseDataDialog?.show()

    }

    /**
     * There is no confirm button or result formatting here; the options from R.array.files_type,
     * selectedData and listener all go to OptionAdapter.
     */
    fun showCaseTypeDialog(context: Context, selectedData: String?, listener: OnItemClickListener) {

        bottomSheetDialog = BottomSheetDialog(context)
        val inflater = LayoutInflater.from(context)
        val contentView = inflater.inflate(R.layout.bottom_sheet_record_case_type, null)
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)
        val dismiss = contentView.findViewById<TextView>(R.id.close)
        dismiss.setOnClickListener { bottomSheetDialog?.dismiss() }
        val array = context.resources.getStringArray(R.array.files_type)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = OptionAdapter(array, selectedData, listener)

        bottomSheetDialog?.setOnDismissListener {
            if (bottomSheetDialog === it) bottomSheetDialog = null
        }
        bottomSheetDialog?.setContentView(contentView)

        // Runs after setContentView, which is where BottomSheetDialog places the content inside
        // its sheet container. Clearing that container's background leaves only the layout's own
        // background visible.
        val bottomSheet = bottomSheetDialog?.findViewById<FrameLayout>(com.github.jdsjlzx.R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(android.R.color.transparent)

        bottomSheetDialog?.show()

    }

    /**
     * The result is the adapter's selected entries plus any typed text, joined with 、. The dialog
     * stays open after a successful confirm.
     */
    fun showFilesDataDialog(context: Context, selectedData: String?, listener: OnItemClickListener) {

        val width = DensityUtil.dip2px(context, 600f).toInt()
        val height = DensityUtil.dip2px(context, 600f).toInt()
        dataDialog = CourseListAdapter(context, width, height)
        val inflater = LayoutInflater.from(context)
        val contentView = inflater.inflate(R.layout.bottom_sheet_record_case_data, null)
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)
        val confirmData = contentView.findViewById<Button>(R.id.confirmData)
        val inputOtherData = contentView.findViewById<EditText>(R.id.inputOtherData)
        val array = context.resources.getStringArray(R.array.files_data)
        val adapter = MultiSelectAdapter(array, selectedData)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        confirmData.setOnClickListener {
            // Selected ["A","B"] with typed "C" sends "A、B、C". Nothing selected and nothing typed
            // gives "", which triggers the toast.
            val finalSelect = adapter.selected
            if (inputOtherData.text.toString().trim().isNotBlank()) {
                finalSelect.add(inputOtherData.text.toString().trim())
            }
            val selectedString = finalSelect.joinToString("、") { it }
            if (selectedString.isBlank()) {
                FixedToastUtils.show(App.instance, "请选择或者填写现有资料")
                return@setOnClickListener
            }
            listener.itemClick(selectedString)
        }
        val dismiss = contentView.findViewById<TextView>(R.id.close)
        dismiss.setOnClickListener {
            dataDialog?.dismiss()
        }
        dataDialog?.setOnDismissListener {
            if (dataDialog === it) dataDialog = null
        }
        dataDialog?.setContentView(contentView)
        dataDialog?.show()

    }

    /**
     * Builds the result from the stamp checkbox and the free-text field, joined with 、.
     */
    fun showRequirementsDialog(context: Context, selectedData: String?, listener: OnItemClickListener) {
        // Collects entries only while this dialog is open. The dismiss listener empties it.
        val finalSelect = arrayListOf<String>()
        val width = DensityUtil.dip2px(context, 600f).toInt()
        val height = DensityUtil.dip2px(context, 600f).toInt()
        requirementsDialog = CourseListAdapter(context, width, height)
        val inflater = LayoutInflater.from(context)
        val contentView = inflater.inflate(R.layout.bottom_sheet_record_case_requirements, null)
        val checkBox = contentView.findViewById<CheckBox>(R.id.checkBox)
        val confirmData = contentView.findViewById<Button>(R.id.confirmData)
        val otherRequirement = contentView.findViewById<EditText>(R.id.otherRequirement)
        contentView.findViewById<TextView>(R.id.caseName).text = "需要盖章"
        checkBox.visibility = View.VISIBLE
        // A substring match on selectedData pre-checks the box and seeds the list, so an earlier
        // choice survives reopening.
        if (!selectedData.isNullOrBlank() && selectedData.contains("需要盖章")) {
            checkBox.isChecked = true
            finalSelect.add("需要盖章")
        }
        val dismiss = contentView.findViewById<TextView>(R.id.close)
        dismiss.setOnClickListener {
            requirementsDialog?.dismiss()
        }
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed && isChecked) {
                finalSelect.add("需要盖章")
            } else {
                finalSelect.remove("需要盖章")
            }
        }
        confirmData.setOnClickListener {
            // Checked box plus typed "X" sends "需要盖章、X".
            if (otherRequirement.text.toString().trim().isNotBlank()) {
                finalSelect.add(otherRequirement.text.toString().trim())
            }
            val selectedString = finalSelect.joinToString("、") { it }
            if (selectedString.isBlank()) {
                FixedToastUtils.show(App.instance, "请选择或者填写特殊要求")
                return@setOnClickListener
            }
            listener.itemClick(selectedString)
            requirementsDialog?.dismiss()
        }
        // Empties the collected requirements and releases the dialog once it closes.
        requirementsDialog?.setOnDismissListener {
            finalSelect.clear()
            if (requirementsDialog === it) requirementsDialog = null
        }
        requirementsDialog?.setContentView(contentView)
        requirementsDialog?.show()

    }

}
