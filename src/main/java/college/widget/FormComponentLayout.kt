/*
 * Builds a payment form at run time from a PaymentWithUserInfoResponse and reads the entries back
 * for submission. bindForm adds a title row, then one row per component whose inputType is
 * "select", "input" or "area"; other types add nothing. Listeners write "select" and "input"
 * entries straight into each component's inputValue. Area rows are read from the stored views only
 * when getSubmitFormInfo runs. bindForm must run first: until then paymentInfo is null and
 * getSubmitFormInfo returns null.
 */
package college.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.network.data.PaymentWithUserInfoResponse
import com.quavoria.util.FixedToastUtils

class FormComponentLayout : LinearLayout {

    constructor(context: Context) : super(context)

    /**
     * Set by bindForm. getSubmitFormInfo walks its component list and returns this same object, so
     * the edits made by listeners are what gets submitted.
     */
    private var paymentInfo: PaymentWithUserInfoResponse? = null
    /**
     * Each "area" row bound overwrites both area views, so they refer to the last such row.
     * getSubmitFormInfo and the city picker read them for every area component.
     */
    private var areaDetailInput: EditText? = null
    private var cityText: TextView? = null

    /**
     * The view argument is not used. cityText is read when the click happens, not when the row is
     * bound.
     */
    private fun openCityPicker(context: Context, formComponentLayout: FormComponentLayout, view: View) {
        CityPickerBottomSheet.instance.show(context, formComponentLayout.cityText)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @SuppressLint("SetTextI18n")
    fun bindForm(context: Context, formInfo: PaymentWithUserInfoResponse) {
        // Rows are appended with addView and never removed, so calling this again adds a second
        // set of rows.
        paymentInfo = formInfo
        val formTitleView = LayoutInflater.from(context).inflate(R.layout.include_form_component_title, this, false)
        formTitleView.findViewById<TextView>(R.id.formTitle).text = "${formInfo.title}："
        formTitleView.findViewById<TextView>(R.id.formTitleContent).text = formInfo.guideLanguage
        addView(formTitleView)
        paymentInfo?.formComponentList?.let { componentList ->
            componentList.forEach { formComponentInfo ->
                when (formComponentInfo.inputType) {
                    "select" -> {
                        val selectView = LayoutInflater.from(context).inflate(R.layout.include_form_component_spinner, this, false)
                        selectView.findViewById<TextView>(R.id.inputTitle).text = formComponentInfo.inputName
                        val urgencySpinner  = selectView.findViewById<Spinner>(R.id.spinnerBlock)
                        val items = ArrayList<String>()

                        when {
                            formComponentInfo.inputValue != "" && formComponentInfo.inputValue != null -> {

                            }
                            // The leading tip entry is added only when no value is preset. For
                            // example, tip "Pick", options ["X","Y"] and no value give
                            // ["Pick","请选择","X","Y"], while preset "Y" gives ["请选择","X","Y"].
                            formComponentInfo.tip == null -> items.add(context.getString(R.string.form_select_tip))
                            else -> items.add(formComponentInfo.tip as String)
                        }
                        items.add("请选择")
                        // A null options list throws here.
                        formComponentInfo.options!!.forEach { s: String ->
                            items.add(s)
                        }
                        urgencySpinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, items)
                        when {
                            formComponentInfo.inputValue !== "" -> {
                                    // indexOf returns -1 when the preset value is not among the
                                    // items.
                                    urgencySpinner.setSelection(items.indexOf(formComponentInfo.inputValue)) // 设置默认选择项
                            } else -> {
                                urgencySpinner.setSelection(-1) // 设置默认选择项
                            }
                        }
                        urgencySpinner.prompt = formComponentInfo.tip
                        // The listener gets the same items list, so it can drop the leading tip
                        // entry once that entry is chosen.
                        urgencySpinner.onItemSelectedListener = SpinnerSelectionListener(urgencySpinner,formComponentInfo, items)
                        addView(selectView)
                    }
                    "input" -> {
                        val inputView = LayoutInflater.from(context).inflate(R.layout.include_form_component_input, this, false)
                        inputView.findViewById<TextView>(R.id.inputTitle).text = formComponentInfo.inputName
                        val inputValueTextView = inputView.findViewById<EditText>(R.id.inputValue)
                        // An input name containing "手机" switches the field to the phone keyboard.
                        if (formComponentInfo.inputName?.contains("手机") == true) {
                            inputValueTextView.inputType = InputType.TYPE_CLASS_PHONE
                        }
                        // Required fields append "（必填）" to the tip in the hint, and
                        // getSubmitFormInfo enforces the requirement.
                        inputValueTextView.hint = "${formComponentInfo.tip}${if(formComponentInfo.required == true) "（必填）" else ""}"
                        if(formComponentInfo.inputValue != null && formComponentInfo.inputValue != "") {
                            // The text is set before the watcher is attached, so the preset value
                            // does not go through afterTextChanged.
                            inputValueTextView.setText(formComponentInfo.inputValue)
                        }
                        inputValueTextView.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                            }

                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                            }

                            override fun afterTextChanged(s: Editable?) {
                                // Stores every edit in the component itself; a null Editable is
                                // stored as "".
                                formComponentInfo.inputValue = (s ?: "").toString()
                            }

                        })
                        addView(inputView)
                    }
                    "area" -> {
                        val textView = LayoutInflater.from(context).inflate(R.layout.include_form_component_text, this, false)
                        textView.findViewById<TextView>(R.id.textTitle).text = formComponentInfo.inputName
                        textView.findViewById<LinearLayout>(R.id.detailAreaLayout).visibility = View.VISIBLE
                        // Kept in fields so getSubmitFormInfo can rebuild the value from the views
                        // later.
                        areaDetailInput = textView.findViewById(R.id.areaDetail)
                        cityText = textView.findViewById<TextView>(R.id.textValue)
                        cityText?.hint = "${formComponentInfo.tip}${if(formComponentInfo.required == true) "（必填）" else ""}"
                        if(formComponentInfo.inputValue != null && formComponentInfo.inputValue != "") {
                            // Stored values have the form "city&&detail", so "A&&B" fills city "A"
                            // and detail "B". With more separators, as in "A&&B&&C", only the
                            // first two parts are shown. A value without "&&" goes wholly into the
                            // city view.
                            if(formComponentInfo.inputValue?.contains("&&") == true) {
                                val areas = formComponentInfo.inputValue?.split("&&")
                                cityText?.setText(areas?.get(0))
                                areaDetailInput?.setText(areas?.get(1))
                            } else {
                                cityText?.setText(formComponentInfo.inputValue)
                            }
                        }
                        // Tapping the row opens the city picker with the city view held in
                        // cityText.
                        textView.setOnClickListener { view: View ->
                            openCityPicker(context, this@FormComponentLayout, view)
                        }
                        addView(textView)
                    }
                    else -> {
                    }
                }

            }
        }

    }

    fun getSubmitFormInfo(): PaymentWithUserInfoResponse? {
        // Checks stop at the first failing required component, which shows a toast and returns
        // null. By then, the area values of components already visited have been rewritten.
        paymentInfo?.formComponentList?.let { componentList ->
            componentList.forEach { formComponentInfo ->

                if (formComponentInfo.inputType.equals("area")) {
                    // Rebuilds "city&&detail" from the views, required or not. For example, city
                    // "A" and detail "B" give "A&&B", which bindForm splits back apart.
                    val detailArea = "&&${areaDetailInput?.text}"
                    formComponentInfo.inputValue = "${cityText?.text ?: ""}$detailArea"
                }
                // Only required components are checked; optional ones pass whatever value they
                // hold.
                if (formComponentInfo.required == true) {
                    // Input fields count as missing when null or "", so whitespace alone passes.
                    if (formComponentInfo.inputType.equals("input") && (formComponentInfo.inputValue == null || formComponentInfo.inputValue == "")) {
                        FixedToastUtils.show(App.getInstance(), "请填写信息后进行购买")
                        return null
                    }
                    if (formComponentInfo.inputType.equals("area")) {
                        // The area check fails if either the city or the detail is blank.
                        if (areaDetailInput?.text?.isBlank() == true || cityText?.text?.isBlank() == true) {
                            FixedToastUtils.show(App.getInstance(), "请填写信息后进行购买")
                            return null
                        }
                    }
                    // A select still set to its tip, to "请选择", to "", or to null counts as unselected.
                    if (formComponentInfo.inputType.equals("select") && (formComponentInfo.inputValue == null || formComponentInfo.tip.toString() == formComponentInfo.inputValue || formComponentInfo.inputValue == "请选择" || formComponentInfo.inputValue == "")) {
                        FixedToastUtils.show(App.getInstance(), "请选择${formComponentInfo.inputName}")
                        return null
                    }

                }

            }
        }
        // This is the same object passed to bindForm, now holding the current entries.
        return paymentInfo
    }

}
