/*
 * Builds a city picker screen from the cached province data and returns the tapped city to the
 * calling screen. onCreate flattens every province's cities into cityList, adds one header row for
 * each distinct alphabet value, sorts the list, and puts three fixed rows at the top. CityAdapter
 * reads each entry's id to pick its row layout. Tapping any city row or chip calls selectCity,
 * which sets the result and closes the screen. A letter-to-position map built from the final list
 * drives the fast scroller beside the list.
 */
package com.quavoria.opportunity.order.list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.pelrivel.readlaw.R
import app.binding.ActivitySelectCityBinding
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.City
import org.apmem.tools.layouts.FlowLayout

class SelectCityActivity : BaseActivity() {
    private lateinit var binding: ActivitySelectCityBinding

    /**
     * Reads cityList and hotCityList from the enclosing activity, so both must be filled before
     * this adapter is attached.
     */
    inner class CityAdapter : BaseAdapter() {
        // Rows that are not cities carry these negative ids, which double as their view types
        private val TYPE_TITLE = -2

        private val TYPE_ALL_CITY = -1

        private val TYPE_HOT_CITY = -3

        private var TYPE_NORMAL_CITY = 0

        override fun getCount(): Int {
            return cityList.size
        }

        override fun getItem(i: Int): Any {
            return cityList[i]
        }

        override fun getItemId(i: Int): Long {
            return cityList[i].id.toLong()
        }

        override fun getViewTypeCount(): Int {
            return 4
        }

        /**
         * Any id above zero maps to type 0. Any id of zero or below is returned unchanged, so -1,
         * -2 and -3 select the all-country, title and hot rows.
         */
        override fun getItemViewType(position: Int): Int {
            return if (cityList[position].id > 0) {
                TYPE_NORMAL_CITY
            } else {
                cityList[position].id
            }
        }

        override fun getView(i: Int, view: View?, parent: ViewGroup?): View {
            var convertView: View? = view
            val type = getItemViewType(i)
            val city = cityList[i]
            // Only a view that is not recycled is inflated here. The title, normal and hot
            // branches below inflate a new view anyway, so only the all-country row keeps this
            // one.
            if (null == convertView) {
                if (type == TYPE_ALL_CITY) {
                    convertView = LayoutInflater.from(parent?.context)
                        .inflate(R.layout.item_opportunity_city_hot, null)
                } else if (type == TYPE_TITLE) {
                    convertView = LayoutInflater.from(parent?.context)
                        .inflate(R.layout.item_opportunity_city_title, null)
                } else if (type == TYPE_NORMAL_CITY) {
                    convertView = LayoutInflater.from(parent?.context)
                        .inflate(R.layout.item_opportunity_city_normal, null)
                } else if (type == TYPE_HOT_CITY) {
                    convertView = LayoutInflater.from(parent?.context)
                        .inflate(R.layout.item_opportunity_city_hot, null)
                }
            }

            if (type == TYPE_ALL_CITY) {
                // A chip is added to the flow layout each time this row is bound.
                val flowLayout: FlowLayout? = convertView?.findViewById(R.id.flowLayout)
                val cityName = LayoutInflater.from(parent?.context)
                    .inflate(R.layout.item_opportunity_city_text, null) as TextView
                cityName.text = "全国"
                val params = FlowLayout.LayoutParams(
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT
                )
                params.setMargins(0, 10, 10, 10);
                cityName.layoutParams = params;
                cityName.setOnClickListener {
                    selectCity(City(-1, alias = "全国"))
                }
                flowLayout?.addView(cityName)
            } else if (type == TYPE_TITLE) {
                // The title row shows the alias. Letter headers store the uppercased alphabet
                // there.
                convertView = LayoutInflater.from(parent?.context)
                    .inflate(R.layout.item_opportunity_city_title, null)
                convertView.findViewById<TextView>(R.id.txt_alphabet).text = city.alias
            } else if (type == TYPE_NORMAL_CITY) {
                convertView = LayoutInflater.from(parent?.context)
                    .inflate(R.layout.item_opportunity_city_normal, null)
                convertView.findViewById<TextView>(R.id.txt_city_name).text = city.alias
                convertView.setOnClickListener {
                    selectCity(city)
                }
            } else if (type == TYPE_HOT_CITY) {
                convertView = LayoutInflater.from(parent?.context)
                    .inflate(R.layout.item_opportunity_city_hot, null)
                // Adds one tappable text chip per hotCityList entry, and each chip selects its own
                // city.
                for (item in hotCityList) {
                    val flowLayout: FlowLayout? = convertView?.findViewById(R.id.flowLayout)
                    val cityName = LayoutInflater.from(parent?.context)
                        .inflate(R.layout.item_opportunity_city_text, null) as TextView
                    cityName.text = item.alias
                    val params = FlowLayout.LayoutParams(
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT
                    )
                    params.setMargins(0, 10, 10, 10);
                    cityName.layoutParams = params;
                    flowLayout?.addView(cityName)
                    cityName.setOnClickListener {
                        selectCity(item)
                    }
                }

            }
            return convertView!!
        }
    }

    val cityList = ArrayList<City>()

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
        City(1941, alias = "广州"),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectCityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        supportActionBar?.title = "选择城市"
        val provinceList = UserSessionCache.getProvinces()
        // When the cache returns null, cityList stays empty and neither the adapter nor the fast
        // scroller is set up.
        if (null != provinceList) {
            val tempAlphabetSet = HashSet<String>()
            // Provinces with a null city list are skipped, so the `!!` below cannot fail.
            for (province in provinceList.filter { it.cities != null }) {
                cityList.addAll(province.cities!!)
            }
            for (city in cityList) {
                tempAlphabetSet.add(city.alphabet)
            }
            // Each header is inserted at the front before sorting. sortBy is stable, so each
            // header stays ahead of the cities that share its alphabet. For example, cities with
            // alphabets b, a, b become [header a, a, header b, b, b].
            for (alphabet in tempAlphabetSet) {
                val city = City(-2)
                city.alphabet = alphabet
                city.alias = alphabet.toUpperCase()
                cityList.add(0, city)
            }
            cityList.sortBy { it.alphabet }
            // These three inserts at index 0 come after the sort, so the final order starts with
            // the all-country row, then the hot title, then the hot-city chip row, then the letter
            // sections.
            val hotBean = City(-3)
            cityList.add(0, hotBean)
            val hotTitle = City(-2, "热门", "热门城市")
            cityList.add(0, hotTitle)

            val allCity = City(-1, alias = "全国")
            cityList.add(0, allCity)

            binding.listView.adapter = CityAdapter()

            // Maps each uppercased alphabet to the index of its first row, and tempLetters keeps
            // the letters in list order. For example, with [header a, a, header b, b], A maps to 0
            // and B to 2.
            val tempAlphabetIndexer = HashMap<String, Int>()
            val tempLetters = ArrayList<String>()
            for (index in cityList.indices) {
                val alphabet = cityList[index].alphabet.uppercase()
                if (!tempAlphabetIndexer.containsKey(alphabet)) {
                    tempAlphabetIndexer[alphabet] = index
                    tempLetters.add(alphabet)
                }
            }
            binding.fastScroller.apply {
                setAlphaIndexer(tempAlphabetIndexer)
                init(this@SelectCityActivity, null)
                setListView(binding.listView)
                setLetters(tempLetters)
            }

        }
    }

    /**
     * The caller reads cityId, cityName and provinceId from the result Intent. The all-country
     * entry sends id -1. The result code passed is 0.
     */
    private fun selectCity(city: City) {
        val data = Intent()
        data.putExtra("cityId", city.id)
        data.putExtra("cityName", city.alias)
        data.putExtra("provinceId", city.provinceId)
        setResult(0, data)
        finish()
    }
}
