/*
 * Shows a two-level wheel picker in a popup window, used either for a province-and-city choice or
 * for a certification-and-status choice, depending on the selectType passed to showPop4City. The
 * popup and its views are built once in init. Each showPop4City call stores the list, installs
 * fresh adapters and click handlers, and shows the window below an anchor view. Both adapters and
 * the confirm handler read the shared selectType, the lists and the provinceIndex/cityIndex pair,
 * which the wheel listeners update as the user scrolls. Confirming writes the chosen names into
 * the caller's TextView and reports the ids through OnPopMenuClick, except that a certification id
 * of "99" first opens a free-text dialog, which does the reporting instead.
 */
package com.quavoria.util

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelrivel.readlaw.R
import com.quavoria.core.WSConstant
import com.quavoria.data.CertificationInfo
import com.quavoria.data.Province
import com.quavoria.data.StatusInfo
import com.quavoria.widget.wheel.TosAdapterView
import com.quavoria.widget.wheel.TosGallery
import com.quavoria.widget.wheel.WheelTextView
import com.quavoria.widget.wheel.WheelView
import extension.KeyboardUtils

class LinkageMenuPopUtils (var context: Context) {
    /**
     * Set through setOnPopMenuClickListener; while it is null, confirmations still update the
     * TextView but report nothing.
     */
    private var onPopClickListener: OnPopMenuClick? = null
    private var provinceWheel: WheelView? = null
    private var cityWheel: WheelView? = null
    var provinces: List<Province>? = null
    var certificationInfos: List<CertificationInfo>? = null
    private var popupWindow: PopupWindow? = null
    /**
     * Row currently selected on the first wheel. CityAdapter reads it to pick which sublist the
     * second wheel shows, and both cancel and confirm reset both indices to 0.
     */
    var provinceIndex = 0
    var cityIndex = 0
    /**
     * Ids of the last confirmed choice, set by the confirm handler before the listener or
     * inputDialog reads them.
     */
    var provinceId: String? = null
    var cityId: String? = null
    /**
     * WSConstant.popCityKey or WSConstant.popStatusKey selects which list the adapters and the
     * confirm handler use; any other value gives both wheels zero rows.
     */
    var selectType: String? = null

    internal var num = 30     //输入超过30个字符后提示

    var btnCancel: Button
    private var btnConfirm: Button
    private var titleTxt:TextView

    /**
     * Asks for free text in an AlertDialog. On the positive button it writes the trimmed text into
     * textView and reports it as the listener's fourth argument, together with the stored ids.
     */
    private fun inputDialog(selectType:String,textView: TextView) {
        val inputView = EditText(context)
        inputView.hint = "可输入30个字"
        inputView.setHintTextColor(ContextCompat.getColor(context, R.color.text_disable_hint_icons))

        val filters = arrayOfNulls<InputFilter>(1)
        // The length filter stops input at 30 characters, so the toast below fires once the text
        // reaches that limit, for example on typing the 30th character.
        filters[0] = InputFilter.LengthFilter(30)
        inputView.filters = filters
        with(inputView) {
            addTextChangedListener(object : TextWatcher {
                private var temp: CharSequence? = null

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // temp keeps the latest text so that afterTextChanged can measure its length.
                    temp = s
                }

                override fun afterTextChanged(s: Editable) {
                    if (temp?.length ?: 0 >= num) {
                        FixedToastUtils.show(
                            this@LinkageMenuPopUtils.context, String.format(
                                this@LinkageMenuPopUtils.context.getString(R.string.edit_input_length), "30"
                            )
                        )
                    }
                }
            })
        }
        val builder = AlertDialog.Builder(context)
        builder.setTitle("请填写您的身份")
        builder.setView(inputView)
        builder.setPositiveButton("确定"){ _, _ ->
            val text = inputView.getText()
            textView.text = text.trim()
            onPopClickListener?.onBntClickView(selectType,provinceId,cityId,textView.text.toString())
        }
        // Cancelling only closes the dialog, so the listener is not called and textView keeps its
        // earlier content.
        builder.setNegativeButton("取消") { _, _ -> }
        builder.show()
    }

    init {
        popupWindow = PopupWindow(context)
        // A background is set so that the outside-touch flag on the next line can dismiss the
        // window when the user taps outside it.
        popupWindow?.setBackgroundDrawable(BitmapDrawable())
        popupWindow?.isOutsideTouchable = true
        val sWidth: Int = KeyboardUtils.getScreenWidth(context)
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_select_city, null)
        provinceWheel = contentView.findViewById(R.id.wheelProvince)
        cityWheel = contentView.findViewById(R.id.wheelCity)
        btnCancel = contentView.findViewById(R.id.btn_cancel)
        btnConfirm = contentView.findViewById(R.id.btn_confirm)
        titleTxt = contentView.findViewById(R.id.title)
        popupWindow?.contentView = contentView
        // Width and height are both set to the screen width, so the popup is square.
        popupWindow?.width = sWidth
        popupWindow?.height = sWidth
    }
    /**
     * Supplies the list and adapters that setSelection and the wheels depend on, so it must run
     * before them. Each call replaces the adapters and click handlers. An empty obj returns before
     * anything is shown, although selectType has already been updated. If view is given, it is
     * made visible while the popup is open and hidden on dismiss.
     */
    fun showPop4City( selectType: String, text: TextView,obj: List<Any>, bottom: View, view: View?, title:String="") {
        this.selectType = selectType
        if (obj.isEmpty()) {
            return
        } else if (selectType == WSConstant.popCityKey) {
            // The element type follows from selectType alone; the cast itself checks nothing about
            // the elements.
            provinces = obj as List<Province>
        }else if (selectType == WSConstant.popStatusKey) {
            certificationInfos = obj as List<CertificationInfo>
        }

        if (title.isNotBlank()){
            titleTxt.visibility = View.VISIBLE
            titleTxt.text = title
        }else{
            titleTxt.visibility = View.GONE
        }
        // Kept in a local so that the first wheel's listener can refresh it.
        val cityAdapter = CityAdapter()
        provinceWheel?.let{ provinceWheel ->
            with(provinceWheel){
                adapter = ProvinceAdapter()
                setSelection(0, true);
                setUnselectedAlpha(0.2f);
            }
        }
        (provinceWheel?.selectedView as WheelTextView).setTextSize(20f);
        provinceWheel?.onItemSelectedListener = object : TosAdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: TosAdapterView<*>,
                view: View,
                i: Int,
                l: Long
            ) {
                provinceIndex = i
                // The refresh makes CityAdapter recount its rows from the new provinceIndex; for
                // example, moving to a province with 5 cities gives the second wheel 5 rows.
                cityAdapter.notifyDataSetChanged()
            }

            override fun onNothingSelected(parent: TosAdapterView<*>) {}
        }
        cityWheel?.let { cityWheel ->
            with(cityWheel){
                adapter = cityAdapter
                setSelection(0, true)
                setUnselectedAlpha(0.2f)
            }
        }
        (cityWheel?.selectedView as WheelTextView).setTextSize(20f)
        cityWheel?.onItemSelectedListener = object : TosAdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: TosAdapterView<*>,
                view: View,
                i: Int,
                l: Long
            ) {
                cityIndex = i
            }

            override fun onNothingSelected(parent: TosAdapterView<*>) {}
        }
        popupWindow?.setOnDismissListener { view?.visibility = View.GONE }
        with(btnCancel){
            setOnClickListener {
                // Resetting here makes the next opening start from the first rows, matching the
                // setSelection(0) calls in the wheel setup.
                provinceIndex = 0
                cityIndex = 0
                popupWindow?.dismiss()
            }
        }


        with(btnConfirm){
            setOnClickListener {
                if(selectType == WSConstant.popCityKey) {
                    // An empty list returns early and leaves the popup open; a null list falls
                    // through to the null-safe calls below.
                    if (provinces!=null&&provinces!!.isEmpty()) return@setOnClickListener
                    val province = provinces?.get(provinceIndex)
                    val province_name = province?.name
                    val city_name = province?.cities?.get(cityIndex)?.name
                    text.text = "$province_name $city_name"
                    provinceId = province?.id?.toString()
                    cityId = "${province?.cities?.get(cityIndex)?.id}"
                }else if(selectType == WSConstant.popStatusKey){
                    // An out-of-range index is logged and leaves the popup open without reporting
                    // anything.
                    try {
                        val certificationInfo = certificationInfos?.get(provinceIndex)
                        val certification_name = certificationInfo?.name
                        val status = certificationInfo?.status?.get(cityIndex)?.name
                        provinceId =  certificationInfo?.id
                        cityId = "${certificationInfo?.status?.get(cityIndex)?.id}"
                        // id "99" means the user types the status in by hand
                        if(provinceId.equals("99")) {
                            inputDialog(selectType,text)
                        }else{
                            text.text = "$certification_name $status"
                        }
                    }catch (e:IndexOutOfBoundsException){
                        e.printStackTrace()
                        return@setOnClickListener
                    }
                }
                // Reached only when no index error was caught. The indices are reset before the
                // listener call, so the listener receives only the ids.
                provinceIndex = 0
                cityIndex = 0
                popupWindow?.dismiss()
                // For id "99", the report comes from inputDialog's positive button, carrying the
                // typed text, instead of from here.
                if (selectType == WSConstant.popStatusKey && provinceId.equals("99")) return@setOnClickListener
                // The fourth argument is null here because the names have already gone straight
                // into text.
                onPopClickListener?.onBntClickView(selectType, provinceId, cityId,null)
            }
        }

        view?.visibility = View.VISIBLE
        popupWindow?.showAsDropDown(bottom)
    }
    /**
     * Feeds the first wheel: province names in city mode and certification names in status mode.
     */
    inner class ProvinceAdapter : BaseAdapter(){
        override fun getCount(): Int {
            return if(selectType == WSConstant.popCityKey) provinces?.size ?: 0
            else if(selectType == WSConstant.popStatusKey) certificationInfos?.size ?: 0
            else 0
        }
        override fun getItem(position: Int): Any? {
            return null
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {
            var convertView = convertView
            // A recycled row is reused as it is; only a newly created row gets the layout, size,
            // color and 20-pixel vertical padding.
            if (convertView == null) {
                convertView = WheelTextView(context)
                convertView.layoutParams = TosGallery.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
                )
                convertView.textSize = 20f
                convertView.gravity = Gravity.CENTER
                convertView.setTextColor(ContextCompat.getColor(context, R.color.text_primary))
                convertView.setPadding(0, 20, 0, 20)
            }
            val textView = convertView as WheelTextView
            if (selectType == WSConstant.popCityKey) textView.text = provinces?.get(position)?.name
            else if (selectType == WSConstant.popStatusKey) textView.text = certificationInfos?.get(position)?.name
            return convertView
        }
    }
    /**
     * Feeds the second wheel from the sublist of the entry at provinceIndex: cities in city mode
     * and statuses in status mode.
     */
    inner class CityAdapter : BaseAdapter(){
        override fun getCount(): Int {
            // The row count changes with provinceIndex, which is why the first wheel's listener
            // calls notifyDataSetChanged.
            return if (selectType == WSConstant.popCityKey) provinces?.get(provinceIndex)?.cities?.size ?: 0
            else if(selectType == WSConstant.popStatusKey) certificationInfos?.get(provinceIndex)?.status?.size ?: 0
            else 0
        }
        override fun getItem(i: Int): Any? {
            return null
        }
        override fun getItemId(i: Int): Long {
            return 0
        }
        override fun getView(
            i: Int,
            view: View?,
            viewGroup: ViewGroup?
        ): View? {
            var view = view
            if (view == null) {
                view = WheelTextView(context)
                view.layoutParams = TosGallery.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
                )
                view.textSize = 20f
                view.gravity = Gravity.CENTER
                view.setTextColor(ContextCompat.getColor(context, R.color.text_primary))
                view.setPadding(0, 20, 0, 20)
            }
            if (selectType == WSConstant.popCityKey) (view as WheelTextView).text = provinces?.get(provinceIndex)?.cities?.get(i)?.name
            else if (selectType == WSConstant.popStatusKey) (view as WheelTextView).text = certificationInfos?.get(provinceIndex)?.status?.get(i)?.name
            return view
        }

    }

    /**
     * Preselects both wheels by id, searching only certificationInfos, so it changes the indices
     * only in status mode. Call it after showPop4City has set the list and adapters. If several
     * entries share an id, the last match wins; with no match, the index keeps its previous value.
     */
    fun setSelection( provinceId: String?,cityId: String?){
        var status:List<StatusInfo>? = null
        certificationInfos?.let { cs ->
            cs.indices.filter { cs[it].id == provinceId }.forEach {
                provinceIndex = it
                status = cs[it].status
            }
        }
        status?.let {  ss->
            ss.indices.filter { ss[it].id == cityId }.forEach {
                cityIndex = it
            }
        }
        // The wheel positions are applied only after both indices are settled.
        provinceWheel?.setSelection(provinceIndex,true)
        cityWheel?.setSelection(cityIndex,true)
    }

    fun setOnPopMenuClickListener(onPopClickListener: OnPopMenuClick) {
        this.onPopClickListener = onPopClickListener
    }

    /**
     * onBntClickView receives selectType as its first argument, then the stored ids, then either
     * the text typed in inputDialog or null.
     */
    interface OnPopMenuClick {
        fun onBntClickView(
            cellPhone: String,
            provinceId: String?,
            cityId: String?,
            any:String?
        )
    }
}
