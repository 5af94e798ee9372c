/*
 * Feeds a ListView with city rows whose kind is encoded in each City id: positive ids are ordinary
 * cities, and ids -1, -2 and -3 mark the nationwide chip, a title row and the hot-city chip row.
 * getItemViewType turns the id into one of four view types, and getView builds the matching
 * layout. On each call it reads the stored selection from UserSessionCache to colour the selected
 * entry. Every tap, whatever the row kind, ends in listener.onCitySelected, and setCities must
 * fill the list before rows are drawn.
 */
package com.quavoria.hanukkah.opportunity

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.UserSessionCache
import com.quavoria.data.City
import org.apmem.tools.layouts.FlowLayout

class CityListAdapter(listener: OnCitySelectListener) : BaseAdapter() {

    /**
     * Receives every tap made on any row kind; set from the constructor argument in init.
     */
    var listener: OnCitySelectListener
    /**
     * These values are the negated marker ids set by CitySelectPop, so getItemViewType can return
     * the negated id.
     */
    private val titleViewType = 2
    private val nationwideViewType = 1
    private val hotListViewType = 3
    /**
     * Positive ids map here, and so does id 0, since -0 is 0.
     */
    private val normalViewType = 0

    /**
     * Private copy filled by setCities, so a caller clearing its own list afterwards leaves the
     * rows intact.
     */
    private val cityList = ArrayList<City>()

    /**
     * Fixed chips drawn inside the single hot-list row, independent of cityList; a tapped chip's
     * City, with its id, is what the listener receives.
     */
    private val hotCities = arrayListOf(City(1, alias = "北京"),
            City(792, alias = "上海"),
            City(950, alias = "温州"),
            City(924, alias = "杭州"),
            City(1965, alias = "深圳"),
            City(984, alias = "金华"),
            City(852, alias = "苏州"),
            City(2235, alias = "重庆"),
            City(2275, alias = "成都"),
            City(1941, alias = "广州"))

    init {
        this.listener = listener
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var view = convertView
        // Ids must be positive or between -3 and -1 to keep the type inside the 0..3 range
        // declared by getViewTypeCount.
        val type = getItemViewType(position)
        val cityInfo = cityList[position]

        // ListView only hands back a recycled view of the same type, so only a fresh view is
        // inflated here.
        if (view == null) {
            if (type == nationwideViewType) {
                view = LayoutInflater.from(parent?.context).inflate(R.layout.item_opportunity_city_hot, null)
            } else if (type == titleViewType) {
                view = LayoutInflater.from(parent?.context).inflate(R.layout.item_opportunity_city_title, null)
            } else if (type == normalViewType) {
                view = LayoutInflater.from(parent?.context).inflate(R.layout.item_opportunity_city_normal, null)
            } else if (type == hotListViewType) {
                view = LayoutInflater.from(parent?.context).inflate(R.layout.item_opportunity_city_hot, null)
            }
        }

        if (type == nationwideViewType) {
            // Nationwide counts as selected when nothing is stored or the stored city carries the
            // nationwide label, so a fresh session highlights it.
            val selectedCityInfo = UserSessionCache.getCity()
            val flowLayout = view?.findViewById<FlowLayout>(R.id.flowLayout)
            val textView = LayoutInflater.from(parent?.context).inflate(R.layout
                    .item_opportunity_city_text, null) as TextView
            if (selectedCityInfo?.alias == "全国" || selectedCityInfo == null) {
                textView.setBackgroundColor(ContextCompat.getColor(App.context,R.color.main_blue))
                textView.setTextColor(ContextCompat.getColor(App.context,R.color.white))
            } else { // color == nofocused
                textView.setBackgroundColor(Color.parseColor("#EEEEEE"))
                textView.setTextColor(ContextCompat.getColor(App.context,R.color.default_content_color))
            }
            textView.text = "全国"
            val layoutParams = FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout
                    .LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(0, 20, 20, 20)
            textView.layoutParams = layoutParams
            // The tap sends a new City with id -1, not this row's cityInfo.
            textView.setOnClickListener { onNationwideClick(it) }
            flowLayout?.addView(textView)
        } else if (type == titleViewType) {
            view = LayoutInflater.from(parent?.context).inflate(R.layout.item_opportunity_city_title, null)
            // Title rows show their alias, which CitySelectPop sets to the uppercased letter.
            view.findViewById<TextView>(R.id.txt_alphabet).text = cityInfo.alias
        } else if (type == normalViewType) {
            val selectedCityInfo = UserSessionCache.getCity()
            view = LayoutInflater.from(parent?.context).inflate(R.layout.item_opportunity_city_normal, null)
            val tvCityItem = view.findViewById<TextView>(R.id.txt_city_name)
            tvCityItem.text = cityInfo.alias
            // With no stored city the text keeps the layout's default colour. Matching is by
            // substring, so a stored alias "X" highlights every row whose alias contains "X".
            if (selectedCityInfo != null) {
                if (cityInfo.alias.contains(selectedCityInfo.alias)) {
                    tvCityItem.setTextColor(ContextCompat.getColor(App.context,R.color.main_blue))
                } else { // color == nofocused
                    tvCityItem.setTextColor(ContextCompat.getColor(App.context,R.color.default_content_color))
                }
            }
            view.setOnClickListener { onCityClick(cityInfo, it) }
        } else if (type == hotListViewType) {
            val selectedCityInfo = UserSessionCache.getCity()
            view = LayoutInflater.from(parent?.context).inflate(R.layout.item_opportunity_city_hot, null)
            // One chip per hot city is added to the FlowLayout of the freshly inflated row.
            for (i in hotCities) {
                val flowLayout = view?.findViewById<FlowLayout>(R.id.flowLayout)
                val textView = LayoutInflater.from(parent?.context).inflate(R.layout
                        .item_opportunity_city_text, null) as TextView
                textView.text = i.alias
                var isFocus = false
                selectedCityInfo?.let {
                    // The test runs the other way from normal rows: the stored alias must contain
                    // the chip's alias, so a stored "AB" focuses a chip "A".
                    isFocus = it.alias?.contains(i.alias) == true
                }

                if (isFocus) {
                    textView.setBackgroundColor(ContextCompat.getColor(App.context,R.color.main_blue))
                    textView.setTextColor(ContextCompat.getColor(App.context,R.color.white))
                } else { // color == nofocused
                    textView.setBackgroundColor(Color.parseColor("#EEEEEE"))
                    textView.setTextColor(ContextCompat.getColor(App.context,R.color.default_content_color))
                }
                val layoutParams = FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT,
                        FlowLayout
                                .LayoutParams.WRAP_CONTENT)
                layoutParams.setMargins(0, 20, 30, 20)
                textView.layoutParams = layoutParams
                flowLayout?.addView(textView)

                textView.setOnClickListener { onHotCityClick(i, it) }
            }
        }

        return view
    }

    private fun onNationwideClick(view: View) {
        // Id -1 matches the nationwide marker, so listeners can tell this choice apart from any
        // positive city id.
        val nationwide = City(-1, alias = "全国")
        listener.onCitySelected(nationwide)
    }

    private fun onCityClick(cityInfo: City, view: View) {
        listener.onCitySelected(cityInfo)
    }

    private fun onHotCityClick(cityInfo: City, view: View) {
        listener.onCitySelected(cityInfo)
    }

    private fun buildResultIntent(city: City) {
        val intent = Intent()
        intent.putExtra("cityId", city.id)
        intent.putExtra("cityName", city.alias)
        intent.putExtra("provinceId", city.provinceId)
    }

    override fun getItem(position: Int): Any {
        return cityList[position]
    }

    override fun getItemId(position: Int): Long {
        // Marker rows share negative ids, for example every title row has -2, so ids are not
        // unique across positions.
        return cityList[position].id.toLong()
    }

    override fun getCount(): Int {
        return cityList.size
    }

    override fun getViewTypeCount(): Int {
        return 4
    }

    override fun getItemViewType(position: Int): Int {
        // Id 852 gives 0 (normal), id -2 gives 2 (title) and id -3 gives 3 (hot list).
        return if (cityList[position].id > 0) {
            normalViewType
        } else {
            -cityList[position].id
        }
    }

    fun setCities(cityList: List<City>) {
        this.cityList.clear()
        this.cityList.addAll(cityList)
        notifyDataSetChanged()
    }

    /**
     * onDismiss is not called by the adapter; CitySelectPop calls it when its bottom view is
     * tapped.
     */
    interface OnCitySelectListener {
        fun onCitySelected(cityInfo: City)

        fun onDismiss()
    }
}
