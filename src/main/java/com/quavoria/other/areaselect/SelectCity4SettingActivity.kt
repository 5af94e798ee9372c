/*
 * Lets the user pick up to five cities from an alphabetically grouped list and returns them as
 * JSON. onCreate decodes earlier picks from the intent, flattens the cities cached in
 * UserSessionCache.provinces into cityList, adds letter header rows, a hot-city row and a title
 * row, then wires the fast scroller. Clicks in CityAdapter go through addCityTag, which adds a
 * removable tag to the top flow layout and records the city in selectedCityList. setCitySelected
 * copies the flag into both city lists by id and redraws the list, while updateConfirmButton
 * enables saving only when something is picked.
 */
package com.quavoria.other.areaselect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.ActivitySelectCity4settingBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.City
import com.quavoria.util.FixedToastUtils
import org.apmem.tools.layouts.FlowLayout
import java.util.HashMap
import java.util.HashSet
import java.util.Locale

class SelectCity4SettingActivity : BaseActivity() {

    private lateinit var binding: ActivitySelectCity4settingBinding
    /**
     * Decoded in onCreate from the "SELECT_CITY_LIST" extra; Gson yields null when that extra is
     * absent, and then restoreSelections does nothing.
     */
    private var selectedCities: ArrayList<City>? = null

    /**
     * Holds real cities and marker rows side by side: id -2 is a header or title row and -3 is the
     * hot-city row, which getItemViewType turns into view types.
     */
    val cityList = ArrayList<City>()
    /**
     * These are separate City objects from the ones in cityList, so selection state is matched
     * between the two lists by id rather than by reference.
     */
    val hotCityList = arrayListOf(
        City(1, alias = "北京"),
        City(792, alias = "上海"),
        City(950, alias = "温州"),
        City(924, alias = "杭州"),
        City(1965, alias = "深圳"),
        City(984, alias = "金华"),
        City(852, alias = "苏州"),
        City(2235, alias = "重庆"),
        City(2275, alias = "成都"),
        City(1941, alias = "广州")

    )
    /**
     * Holds the cities shown as tags and returned on save; addCityTag keeps it free of duplicate
     * ids and caps it at five entries.
     */
    private val selectedCityList = ArrayList<City>()
    private val adapter by lazy {
        CityAdapter()
    }

    inner class CityAdapter : BaseAdapter() {

        // Rows with a positive city id are normal cities; non-positive ids mark the special rows
        private var TYPE_NORMAL = 0
        /**
         * These values equal the marker ids, because getItemViewType returns a non-positive id
         * unchanged.
         */
        private val TYPE_TITLE = -2
        private val TYPE_NATIONWIDE = -1
        private val TYPE_HOT = -3

        override fun getViewTypeCount(): Int {
            return 4
        }

        override fun getCount(): Int {
            return cityList.size
        }

        override fun getItem(position: Int): Any {
            return cityList[position]
        }

        override fun getItemId(position: Int): Long {
            return cityList[position].id.toLong()
        }

        /**
         * A positive id maps to TYPE_NORMAL, and any other id is returned as the type, so a header
         * with id -2 gives TYPE_TITLE.
         */
        override fun getItemViewType(position: Int): Int {
            if (cityList[position].id > 0) {
                return TYPE_NORMAL
            }
            return cityList[position].id

        }

        /**
         * The first when inflates a layout only when there is no recycled view. The second when
         * inflates a fresh view for the hot, title and normal types, whether or not a view was
         * recycled, and binds it.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
            var view: View? = convertView
            val type = getItemViewType(position)
            val city = cityList[position]

            if (view == null) {
                when (type) {
                    TYPE_NATIONWIDE -> {
                        view = LayoutInflater.from(parent!!.context).inflate(R.layout.item_opportunity_city_hot, null)
                    }
                    TYPE_TITLE -> {
                        view = LayoutInflater.from(parent!!.context).inflate(R.layout.item_opportunity_city_title, null)
                    }
                    TYPE_NORMAL -> {
                        view = LayoutInflater.from(parent!!.context).inflate(R.layout.item_opportunity_city_normal, null)
                    }
                    TYPE_HOT -> {
                        view = LayoutInflater.from(parent!!.context).inflate(R.layout.item_opportunity_city_hot, null)
                    }
                    else -> {

                    }
                }
            }
            when (type) {
                TYPE_NATIONWIDE -> {
                    // Appends one "全国" chip to whatever flow layout the row already holds.
                    val flowLayout = view?.findViewById<FlowLayout>(R.id.flowLayout)
                    val textView = LayoutInflater.from(parent!!.context).inflate(R.layout.item_opportunity_city_text, null) as TextView
                    textView.text = "全国"
                    val layoutParams = FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    layoutParams.setMargins(0, 10, 10, 10)
                    textView.layoutParams = layoutParams
                    textView.setOnClickListener {
                        onNationwideClick(textView)
                    }
                    flowLayout?.addView(textView)
                }
                TYPE_HOT -> {

                    view = LayoutInflater.from(parent!!.context).inflate(R.layout.item_opportunity_city_hot, null)

                    // Builds one chip per hot city, green with white text when its isSelected flag
                    // is set, so a redraw after setCitySelected recolours the chips.
                    for (hotCity in hotCityList) {
                        val flowLayout = view.findViewById<FlowLayout>(R.id.flowLayout)
                        val textView = LayoutInflater.from(parent.context).inflate(R.layout.item_opportunity_city_text, null) as TextView
                        textView.text = hotCity.alias
                        if (hotCity.isSelected) {
                            textView.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.main_green))
                            textView.setTextColor(ContextCompat.getColor(parent.context, R.color.white))
                        } else {
                            textView.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.main_background))
                            textView.setTextColor(ContextCompat.getColor(parent.context, R.color.text_primary))
                        }

                        val layoutParams = FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        layoutParams.setMargins(0, 10, 10, 10)
                        textView.layoutParams = layoutParams
                        flowLayout?.addView(textView)
                        textView.setOnClickListener {
                            onHotCityItemClick(textView, parent, hotCity, it)
                        }
                    }
                }
                TYPE_TITLE -> {
                    view = LayoutInflater.from(parent!!.context).inflate(R.layout.item_opportunity_city_title, null)
                    val tv = view.findViewById<TextView>(R.id.txt_alphabet)
                    tv.text = city.alias
                }
                TYPE_NORMAL -> {
                    view = LayoutInflater.from(parent!!.context).inflate(R.layout.item_opportunity_city_normal, null)
                    val tv = view.findViewById<TextView>(R.id.txt_city_name)
                    tv.text = city.alias
                    // The name is shown in green when the City is flagged as selected.
                    if (city.isSelected){
                        tv.setTextColor(ContextCompat.getColor(parent.context, R.color.main_green))
                    }else{
                        tv.setTextColor(ContextCompat.getColor(parent.context, R.color.text_primary))
                    }
                    view.setOnClickListener {
                        onCityItemClick(tv, parent, city, it)
                    }
                }
                else -> {

                }
            }
            return view
        }

    }

    /**
     * The hint is hidden and the flow layout shown before the checks run. The cap counts tag
     * views: with four tags a fifth city is accepted, and a sixth brings a toast and no change. A
     * city whose id already appears in selectedCityList is refused with a different toast.
     */
    private fun addCityTag(city: City) {
        binding.hintText.visibility = View.GONE
        binding.flowLayout.visibility = View.VISIBLE

        if (binding.flowLayout.childCount >= 5) {
            FixedToastUtils.show(App.context, "最多选择五个城市")
            return
        }

        selectedCityList.forEach {
            if (it.id == city.id) {
                FixedToastUtils.show(App.context, "您已选择此城市，请重新选择")
                return
            }
        }

        val view = LayoutInflater.from(this).inflate(R.layout.item_labels_for_select_city, null)
        val textView = view.findViewById<TextView>(R.id.cityName)
        val layoutParams = FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0, 10, 20, 10)
        view.layoutParams = layoutParams
        textView.text = city.alias
        // Copies id and alias into cityId and name on the stored object, and those fields go out
        // in the JSON that confirmSelection builds.
        city.cityId = city.id
        city.name = city.alias
        city.isSelected = true
        selectedCityList.add(city)
        setCitySelected(city,true)
        // Each tag's listener captures its own City, so a tap removes exactly the entry that this
        // call added.
        view.setOnClickListener {
            removeCityTag(city, it)
        }
        updateConfirmButton()
        binding.flowLayout.addView(view)
    }

    /**
     * When the last tag is removed, the layout swaps back to the hint text, and the city's flag is
     * cleared in both lists.
     */
    private fun removeCityTag(city: City, view: View) {
        binding.flowLayout.removeView(view)
        selectedCityList.remove(city)
        if (selectedCityList.isEmpty()){
            binding.hintText.visibility = View.VISIBLE
            binding.flowLayout.visibility = View.GONE
        }
        setCitySelected(city, false)
        updateConfirmButton()
    }

    /**
     * Restored cities pass through addCityTag, so they obey the five-city cap and the duplicate
     * check. This must run after onCreate resets every flag, or the reset would wipe the restored
     * marks.
     */
    private fun restoreSelections(){
        selectedCities?.forEach{ city ->
            addCityTag(city)
            cityList.forEach {
                if (it.id == city.id){
                    it.isSelected = true
                }
            }
            hotCityList.forEach {
                if (it.id == city.id){
                    it.isSelected = true
                }
            }
        }
    }

    /**
     * Scans both lists by id, because a hot city and its entry in cityList are different objects;
     * notifyDataSetChanged then rebinds every row and chip.
     */
    private fun setCitySelected(city: City, isSelected: Boolean) {
        cityList.forEach {
            if (it.id == city.id) {
                it.isSelected = isSelected
            }
        }
        hotCityList.forEach {
            if (it.id == city.id) {
                it.isSelected = isSelected
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Subclassing TypeToken keeps the generic List<City> type at runtime, so Gson can build typed
     * City objects.
     */
    private class CityListTypeToken : TypeToken<List<City>>()

    /**
     * With no selection the save text is disabled and greyed; otherwise it is enabled and shown in
     * green.
     */
    private fun updateConfirmButton() {
        if (selectedCityList.isEmpty()) {
            binding.actionbarNoShadow.txtSave.setTextColor(ContextCompat.getColor(this, R.color.text_secondary))
            binding.actionbarNoShadow.txtSave.isEnabled = false

        } else {
            binding.actionbarNoShadow.txtSave.isEnabled = true
            binding.actionbarNoShadow.txtSave.setTextColor(ContextCompat.getColor(this, R.color.main_green))
        }
    }

    /**
     * Skips the tag list and finishes at once through selectCity, with id -1.
     */
    private fun onNationwideClick(v: View) {
        val city = City(-1, alias = "全国")
        selectCity(city)
    }

    private fun onHotCityItemClick(tv: TextView, parent: ViewGroup?, hotCity: City, view: View) {
        // Colours the chip right away only while fewer than five cities are picked. addCityTag may
        // still refuse a duplicate, and its redraw then shows the real state.
        if(selectedCityList.size<5){
            tv.setBackgroundColor(ContextCompat.getColor(parent!!.context, R.color.main_green))
            tv.setTextColor(ContextCompat.getColor(parent.context, R.color.white))
        }

        addCityTag(hotCity)
    }

    private fun onCityItemClick(tv: TextView, parent: ViewGroup?, city: City, view: View) {
        if(selectedCityList.size<5){
            tv.setTextColor(ContextCompat.getColor(parent!!.context, R.color.main_green))
        }
        addCityTag(city)
    }

    /**
     * Does nothing when the list is empty. Otherwise the selection goes back as a JSON array under
     * "cityList" with RESULT_OK.
     */
    private fun confirmSelection(view: View) {
        if (selectedCityList.isNotEmpty()){
            val resultIntent = Intent()
            resultIntent.putExtra("cityList", Gson().toJson(selectedCityList))
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectCity4settingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, "选择城市")

        val cityListJson = intent.getStringExtra("SELECT_CITY_LIST")
        selectedCities = Gson().fromJson<ArrayList<City>>(cityListJson, CityListTypeToken().type)

        // If no provinces are cached, the list stays empty, no adapter is set and the fast
        // scroller is left uninitialised, but setListener and restoreSelections still run.
        UserSessionCache.provinces?.let {
            val alphabetSet = HashSet<String>()

            val cityLists = it.filter {
                it.cities != null
            }

            cityLists.forEach {
                it.cities?.let { cityList ->
                    this.cityList.addAll(cityList)
                }
            }

            // addAll copied references, so this clears the flag on the same City objects held in
            // the cached province lists.
            cityList.forEach {
                it.isSelected = false
                alphabetSet.add(it.alphabet)
            }

            // Adds one header per distinct alphabet value, with id -2 and the upper-cased letter
            // as its alias.
            alphabetSet.forEach {
                val city = City(-2)
                city.alphabet = it
                city.alias = it.toUpperCase()
                cityList.add(0, city)
            }

            // The sort is stable, and each header was inserted at the front before sorting, so
            // after sorting every header comes before the cities that share its letter. For
            // example, the "b" header lands just before the first "b" city.
            cityList.sortWith(compareBy { it.alphabet })
            // Both rows go in at index 0 in turn, so the title row ends up at position 0 and the
            // hot row at position 1.
            cityList.add(0, City(-3))
            cityList.add(0, City(-2, "热门", "热门城市"))

            binding.listView.adapter = adapter

            // Maps each upper-cased letter to the first position where it appears, and lists the
            // letters in order of first appearance. With A first at 2 and B first at 15, the map
            // gets A→2 and B→15.
            val alphaIndexer = HashMap<String, Int>()
            val sections = ArrayList<String>()
            val size = cityList.size
            for (i in 0 until size) {
                val ch = cityList[i].alphabet
                val word = ch.toUpperCase(Locale.ROOT)
                if (!alphaIndexer.containsKey(word)) {
                    alphaIndexer[word] = i
                    sections.add(word)
                }
            }
            binding.fastScroller.setAlphaIndexer(alphaIndexer)
            binding.fastScroller.init(this, null)
            binding.fastScroller.setListView(binding.listView)
            binding.fastScroller.setLetters(sections)
        }


        setListener()
        restoreSelections()
    }

    /**
     * Returns the chosen city as separate id, name and province extras with result code 0, which
     * is the value of Activity.RESULT_CANCELED.
     */
    private fun selectCity(city: City) {
        val intent = Intent()
        intent.putExtra("cityId", city.id)
        intent.putExtra("cityName", city.alias)
        intent.putExtra("provinceId", city.provinceId)
        setResult(0, intent)
        finish()
    }

    private fun setListener() {
        // The save text is made visible here, and updateConfirmButton decides whether it is
        // enabled.
        binding.actionbarNoShadow.txtSave.visibility = View.VISIBLE
        binding.actionbarNoShadow.txtSave.setOnClickListener { confirmSelection(it) }
    }
}
