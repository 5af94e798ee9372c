/*
 * Lets the user pick a case type, either by tapping one of the common labels or by choosing a
 * category and then a label in a two-wheel popup, and hands the choice back to the caller.
 * onCreate builds the popup, requests the labels from RestClient and wires the listeners. The
 * response fills `common` and `allLabels`, and each common label becomes a tappable view in the
 * flow layout. In the popup, the first wheel lists the categories of `allLabels` and the second
 * lists the business labels of the category at `allLabelsIndex`, so selecting a category refreshes
 * the second wheel. Confirming shows "category label" in txtOther and stores the label in
 * cityName, which the bottom confirm button returns through caseTypeResult with result code 1010.
 */
package com.quavoria.opportunity.lawyer.caseagency

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.ActivityCaseTypeBinding
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.data.BusinessLabel
import com.quavoria.data.BusinessLabelCategory
import com.quavoria.network.RestClient
import extension.KeyboardUtils
import com.quavoria.util.FixedToastUtils
import com.quavoria.widget.wheel.TosAdapterView
import com.quavoria.widget.wheel.TosGallery
import com.quavoria.widget.wheel.WheelTextView
import com.quavoria.widget.wheel.WheelView

class CaseTypeActivity : BaseActivity() {
    /**
     * Result code passed to setResult; the caller receives it together with the "caseType" extra.
     */
    private val caseType = 1010

    private lateinit var binding: ActivityCaseTypeBinding

    private var btnConfirm: Button? = null
    private var btnCancel: Button? = null
    private var popupWindow: PopupWindow? = null
    private var provinceWheel: WheelView? = null
    private var cityWheel: WheelView? = null
    /**
     * Label name last confirmed in the popup; this, not the txtOther text (which also holds the
     * category name), is what the bottom confirm button returns.
     */
    private var cityName: String? = null

    /**
     * Both lists stay null until the labels request succeeds; while allLabels is null, both
     * adapters report zero rows.
     */
    private var common: List<BusinessLabel>? = null
    private var allLabels: List<BusinessLabelCategory>? = null
    /**
     * Position selected in the category wheel; CityAdapter reads it to decide which category's
     * labels to list.
     */
    private var allLabelsIndex = 0
    /**
     * Position selected in the label wheel; with allLabelsIndex it picks the confirmed label. Both
     * are reset to 0 on cancel or a successful confirm, matching the wheels reopening at the first
     * entry.
     */
    private var businessLabelsIndex = 0

    /**
     * Adds one inflated item per common label to flowLayout; tapping a label returns its text at
     * once. Does nothing when common is null.
     */
    private fun addLabels() {
        common
                ?.forEach {
                    // component2 is the second constructor property of BusinessLabel, used as both
                    // the shown and the returned text.
                    val content = it.component2()
                    var iid = LayoutInflater.from(this)
                    val view = iid.inflate(R.layout.item_businesslabels, null)
                    val txtlable = view.findViewById<TextView>(R.id.txt_label)
                    txtlable.text = content
                    txtlable.setOnClickListener {
                        // A label with null text is still shown, but tapping it does nothing.
                        content?.let { info ->
                            caseTypeResult(info)
                        }
                    }
                    binding.flowLayout.addView(view)
                }
    }

    /**
     * Puts the chosen text under the "caseType" extra and closes the activity.
     */
    private fun caseTypeResult(info: String) {
        val intent = Intent()
        intent.putExtra("caseType", info)
        setResult(caseType, intent)
        finish()
    }

    /**
     * On success both lists are stored and the common labels are drawn; on failure nothing is
     * shown, so the flow layout stays empty and the wheels have no rows.
     */
    private fun getBusinessLabels() {
        RestClient.get().businessLabels()
                .subscribe({
                    common = it.common
                    allLabels = it.allLabels
                    addLabels()
                }, {
                    // errors are ignored
                })
    }

    /**
     * Built once; the wheels and buttons are kept in fields so showPopWindow can rebind them on
     * each opening. Width and height are both the screen width, so the popup is square.
     */
    private fun initPop() {
        popupWindow = PopupWindow(App.context2)
        popupWindow?.setBackgroundDrawable(BitmapDrawable())
        popupWindow?.isOutsideTouchable = true
        val dw = KeyboardUtils.getScreenWidth(App.context2)
        val view = LayoutInflater.from(App.context2).inflate(R.layout.dialog_select_city, null)
        provinceWheel = view.findViewById(R.id.wheelProvince)
        cityWheel = view.findViewById(R.id.wheelCity)
        btnCancel = view.findViewById(R.id.btn_cancel)
        btnConfirm = view.findViewById(R.id.btn_confirm)
        popupWindow?.contentView = view
        popupWindow?.width = dw
        popupWindow?.height = dw
    }

    /**
     * Each call creates fresh adapters, resets both wheels to the first entry, replaces the
     * listeners, then shows the mask and the popup below binding.bottom.
     */
    private fun showPopWindow() {
        val cityAdapter = CityAdapter()
        val provinceAdapter = ProvinceAdapter()
        provinceWheel?.adapter = provinceAdapter
        provinceWheel?.setSelection(0, true)
        provinceWheel?.setUnselectedAlpha(0.2f)
        // The guard matters because selectedView is null when the wheel has no rows, as before the
        // labels arrive.
        if (provinceWheel?.selectedView != null) {
            (provinceWheel?.selectedView as WheelTextView).setTextSize(20f)
        }
        provinceWheel?.onItemSelectedListener = object : TosAdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: TosAdapterView<*>) {
            }

            // notifyDataSetChanged makes the label wheel query getCount and getView again for the
            // newly selected category.
            override fun onItemSelected(parent: TosAdapterView<*>, view: View, position: Int, id: Long) {
                allLabelsIndex = position
                cityAdapter.notifyDataSetChanged()
            }
        }
        cityWheel?.adapter = cityAdapter
        cityWheel?.setSelection(0, true)
        cityWheel?.setUnselectedAlpha(0.2f)
        if (cityWheel?.selectedView != null) {
            (cityWheel?.selectedView as WheelTextView).setTextSize(20f)
        }
        cityWheel?.onItemSelectedListener = object : TosAdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: TosAdapterView<*>) {

            }

            override fun onItemSelected(parent: TosAdapterView<*>, view: View, position: Int, id: Long) {
                businessLabelsIndex = position
            }
        }
        // Hides the mask however the popup closes, including by an outside touch.
        popupWindow?.setOnDismissListener {
            this.binding.screenMask?.visibility = View.GONE
        }
        btnCancel?.setOnClickListener {
            allLabelsIndex = 0
            businessLabelsIndex = 0
            popupWindow?.dismiss()
        }
        // Example: with allLabelsIndex 1 and businessLabelsIndex 2, txtOther shows category 1's
        // name, a space, then the name of its third label, and cityName keeps only that label
        // name. A null label name returns early with the popup still open. Exceptions are printed
        // and also leave it open.
        btnConfirm?.setOnClickListener {
            try {
                val province = allLabels?.get(this@CaseTypeActivity.allLabelsIndex)?.name
                val city = allLabels?.get(this@CaseTypeActivity.allLabelsIndex)?.businessLabels
                    ?.get((this@CaseTypeActivity.businessLabelsIndex))?.name
                cityName = city ?: return@setOnClickListener
                binding.txtOther.text = "$province $cityName"
                allLabelsIndex = 0
                businessLabelsIndex = 0
                popupWindow?.dismiss()
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The mask is shown before the popup; the dismiss listener hides it again.
        this.binding.screenMask?.visibility = View.VISIBLE
        this.popupWindow?.showAsDropDown(binding.bottom)
    }


    /**
     * The binding is set as content before anything touches its views, and the popup is built
     * before setListener so that it exists when txtOther is tapped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCaseTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        supportActionBar?.title = "案件类型"
        initPop()
        getBusinessLabels()
        setListener()
    }

    /**
     * One row per category, showing its name; the row id is the position.
     */
    inner class ProvinceAdapter : BaseAdapter() {
        override fun getCount(): Int {
            return when (allLabels != null) {
                true -> allLabels!!.size
                false -> 0
            }
        }

        override fun getItem(position: Int): Any? = null

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var item = convertView
            // A recycled convertView is reused as is; only newly created views are styled.
            if (item == null) {
                item = WheelTextView(App.context2)
                item.layoutParams = TosGallery.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                item.setTextSize(20f)
                item.setGravity(Gravity.CENTER)
                item.setTextColor(ContextCompat.getColor(App.context2, R.color.text_primary))
                item.setPadding(0, 20, 0, 20)
            }
            val name = allLabels?.get(position)?.name
            (item as WheelTextView).text = name
            return item
        }
    }

    /**
     * Rows are the business labels of the category at allLabelsIndex; the count is zero when
     * allLabels is null or that category has no label list.
     */
    inner class CityAdapter : BaseAdapter() {
        override fun getCount(): Int {
            allLabels?.let { list ->
                list[this@CaseTypeActivity.allLabelsIndex]?.businessLabels?.let { item ->
                    return item.size
                }
            }
            return 0
        }

        override fun getItem(position: Int): Any? = null

        override fun getItemId(position: Int): Long = 0

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
            var item = convertView
            if (item == null) {
                item = WheelTextView(App.context2)
                item.layoutParams = TosGallery.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                item.textSize = 20f
                item.gravity = Gravity.CENTER
                item.setTextColor(ContextCompat.getColor(App.context2, R.color.text_primary))
                item.setPadding(0, 20, 0, 20)
            }
            val name = allLabels?.get(allLabelsIndex)?.businessLabels?.get(position)?.name
            (item as WheelTextView).text = name
            return item
        }
    }

    /**
     * The bottom confirm button shows a toast while txtOther is empty. This class writes txtOther
     * only right after assigning cityName, so non-empty text here means cityName holds the
     * confirmed label.
     */
    fun setListener() {
        binding.txtOther.setOnClickListener {
            showPopWindow()
        }
        binding.btnConfirm.setOnClickListener {
            if (TextUtils.isEmpty(binding.txtOther.text.toString())) {
                FixedToastUtils.show(App.context2, "请选择案件类型")
                return@setOnClickListener
            }
            caseTypeResult(cityName!!)
        }
    }
}
