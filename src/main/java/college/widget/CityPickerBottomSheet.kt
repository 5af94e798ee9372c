/*
 * Shows a bottom-sheet picker that walks the user down province, city, district and street lists
 * and writes the chosen path into a caller's TextView. show builds the sheet, fills a row of
 * hot-city labels from UserSessionCache.areas and loads the top-level list through fetchAreas.
 * Each list result goes to MyAdapter.updateCities, which stamps every item with the codes of the
 * request that produced it, so a tapped item knows its own level. Taps on list items or hot cities
 * fetch the next level and add a breadcrumb chip through addSelectedCity. Chip taps trim the trail
 * back through onSelectedItemClicked. The picker finishes when a fourth-level item is tapped or a
 * request returns no further list.
 */
package college.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.promeg.pinyinhelper.Pinyin
import com.google.android.flexbox.FlexboxLayout
import com.pelrivel.readlaw.R
import com.quavoria.core.UserSessionCache
import com.quavoria.network.RestClient
import com.quavoria.network.data.AreaInfo
import com.quavoria.util.DensityUtil
import kotlin.LazyThreadSafetyMode

class CityPickerBottomSheet {
    private var context: Context? = null

    private var titleView: TextView? = null

    /**
     * Filled only at the moment of finishing, copied into titleView, then emptied again, so it
     * never carries text between selections.
     */
    private val selectedPath = StringBuilder()

    private var dialog: CourseListAdapter? = null

    /**
     * Names of the levels picked so far; fetchAreas and the fourth-level tap join them into the
     * final path.
     */
    private var province: String = ""
    private var city: String = ""
    private var area: String = ""

    private var selectedLayout: LinearLayout? = null
    private var hotCityLayout: LinearLayout? = null
    private var addCityLayout: LinearLayout? = null
    private var selectAreaView: TextView? = null
    private var hintView: TextView? = null

    companion object {
        /**
         * One shared picker, so every show call rebinds context, views and dialog on the same
         * object, and the adapter and the province, city and area names carry over.
         */
        val instance: CityPickerBottomSheet by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            CityPickerBottomSheet()
        }
    }

    fun show(context: Context, titleView: TextView? = null) {
        this.context = context
        this.titleView = titleView

        clearSelectedPath()

        dialog = CourseListAdapter(context, DensityUtil.dip2px(context, 500f), DensityUtil.dip2px(context, 500f))

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_city_picker, null)

        val flexboxLayout = view.findViewById<FlexboxLayout>(R.id.flexboxLayout)
        val closeImage = view.findViewById<ImageView>(R.id.imgClose)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)

        selectedLayout = view.findViewById(R.id.selectedLayout)
        hotCityLayout = view.findViewById(R.id.hotCityLayout)
        addCityLayout = view.findViewById(R.id.addCityLayout)
        selectAreaView = view.findViewById(R.id.selectArea)
        hintView = view.findViewById(R.id.txtSelectHint)

        // Each entry gets one clickable label, showing cityName or else provinceCode.
        UserSessionCache.areas?.forEach {
            val itemView = LayoutInflater.from(context).inflate(R.layout.label_hot_city_picker, null)
            val txtHotCity = itemView.findViewById(R.id.txtHotCity) as TextView
            if(it.cityName != null){
                txtHotCity.text = it.cityName.toString()
            } else {
                txtHotCity.text = it.provinceCode.toString()
            }
            itemView.setOnClickListener { view -> onHotCityClicked(it, view) }
            flexboxLayout.addView(itemView)
        }

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        closeImage.setOnClickListener { view -> onCloseClicked(view) }

        // No codes means the request asks for the top-level list.
        fetchAreas()

        dialog?.setContentView(view)
        dialog?.show()
    }

    /**
     * Appends one breadcrumb chip and hides the hot-city row while a trail exists.
     */
    fun addSelectedCity(cityName: String, cityInfo: AreaInfo? = null) {
        hotCityLayout?.visibility = View.GONE
        val v = LayoutInflater.from(context).inflate(R.layout.item_selected_city_name, null,false )
        val cityView = v.findViewById<TextView>(R.id.itemCityName)
        cityView.text = cityName
        cityView.setOnClickListener {
            view ->onSelectedItemClicked(cityInfo,view)
        }
        selectedLayout?.addView(v)
        // Only the first chip hides its top line; INVISIBLE keeps the space so chips stay aligned.
        selectedLayout?.getChildAt(0)?.findViewById<View>(R.id.topLine)?.visibility = View.INVISIBLE
        addCityLayout?.visibility = View.VISIBLE
        updateHint()
    }

    /**
     * Both chips are built from the same AreaInfo, and the next request passes its province and
     * city codes, so the list opens at the district level.
     */
    private fun onHotCityClicked(cityInfo: AreaInfo, view: View) {
        clearSelectedPath()
        if(cityInfo.provinceName != null){
            province = cityInfo.provinceName ?: ""
            addSelectedCity(cityInfo.provinceName ?: "", cityInfo)
        }
        if(cityInfo.cityName != null){
            city = cityInfo.cityName ?: ""
            addSelectedCity(cityInfo.cityName ?: "", cityInfo)
        }
        fetchAreas(cityInfo.provinceCode, cityInfo.cityCode)
    }

    private fun onCloseClicked(view: View) {
        clearSelectedPath()
        dialog?.dismiss()
    }

    private fun clearSelectedPath() {
        selectedPath.setLength(0)
    }

    /**
     * A chip's item carries the codes of the list it was picked from, so refetching with them
     * reloads that list.
     */
    private fun onSelectedItemClicked(cityInfo: AreaInfo?, view: View) {
        fetchAreas(cityInfo?.currentProvinceCode, cityInfo?.currentCityCode, cityInfo?.currentAreaCode)

        // Then chips from that level on are removed: a chip picked from the top list clears the
        // trail, and one picked from a city list keeps one chip. For example, with three chips,
        // tapping the one whose item has only a province code runs removeViews(1, 2) and leaves
        // the province chip.
        if(cityInfo?.currentProvinceCode == null){
            addCityLayout?.visibility = View.GONE
            selectedLayout?.removeAllViews()
        }
        if(cityInfo?.currentProvinceCode != null && cityInfo?.currentCityCode == null){
            selectedLayout?.removeViews(1, (selectedLayout?.childCount ?: 1) - 1)
        }
        if(cityInfo?.currentProvinceCode != null && cityInfo?.currentCityCode != null && cityInfo?.currentAreaCode == null){
            selectedLayout?.removeViews(2, (selectedLayout?.childCount ?: 1) - 2)
        }
        if(cityInfo?.currentProvinceCode != null && cityInfo?.currentCityCode != null && cityInfo?.currentAreaCode != null){
            selectedLayout?.removeViews(3, (selectedLayout?.childCount ?: 1) - 3)
        }
        updateHint()
    }

    /**
     * Chip count is the depth reached: 1, 2 and 3 set both views to the prompt for the next level,
     * while any other count, including zero, shows the hot-city row again and prompts for a
     * province.
     */
    private fun updateHint() {
        if(selectedLayout?.childCount == 1){
            selectAreaView?.text = "请选择市"
            hintView?.text = "请选择市"
        } else if(selectedLayout?.childCount == 2){
            selectAreaView?.text = "请选择区/县"
            hintView?.text = "请选择区/县"
        } else if(selectedLayout?.childCount == 3){
            selectAreaView?.text = "请选择街道"
            hintView?.text = "请选择街道"
        } else {
            hotCityLayout?.visibility = View.VISIBLE
            hintView?.text = "请选择省份地区"
        }
    }

    // Load errors are ignored.
    private fun onLoadError(error: Throwable) {

    }

    /**
     * Created on first use and kept with the shared instance.
     */
    private val adapter by lazy {
        MyAdapter()
    }

    /**
     * Up to three codes pick the level: none gives provinces, and each extra code goes one level
     * deeper.
     */
    private fun fetchAreas(provinceCode: String? = null, cityCode: String? = null, areaCode: String? = null) {
        RestClient.get().getProvinceAndCity(provinceCode, cityCode, areaCode)
                .subscribe({ areaInfos ->
                               if(areaInfos != null) {
                                   // The same codes are passed on so each item records which level
                                   // it belongs to.
                                   adapter.updateCities(areaInfos, provinceCode, cityCode, areaCode)
                               } else {
                                   // No further level: the path is the levels picked so far.
                                   selectedPath.append(listOfNotNull(provinceCode?.let { province }, cityCode?.let { city }, areaCode?.let { area }).joinToString("/"))
                                   // A null list ends the picker. For example, with province and
                                   // city codes sent and names P and C stored, the title becomes
                                   // "P/C".
                                   titleView?.text = selectedPath.toString()
                                   clearSelectedPath()
                                   dialog?.dismiss()
                               }
                           }, { error -> onLoadError(error) })
    }

    inner class MyAdapter : RecyclerView.Adapter<MyAdapter.ViewHolder>() {
     private val cities = ArrayList<AreaInfo>()

     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.item_area_text_view, parent, false)
        return ViewHolder(v)
     }

     override fun onBindViewHolder(holder: ViewHolder, position: Int) {
         val city = cities[position]

         holder.cityNameView.text = city.name
         holder.letterView.text = city.letter

         // The first null among an item's current codes gives its level. The item's own code is
         // added to those to fetch the next list, and its name is stored in the matching field.
         holder.itemView.setOnClickListener { view ->
             if(city.currentProvinceCode == null){
                 fetchAreas(city.code)
                 province = city.name ?: ""
             } else if (city.currentProvinceCode != null && city.currentCityCode == null){
                 fetchAreas(city.currentProvinceCode, city.code)
                 this@CityPickerBottomSheet.city = city.name ?: ""
             } else if (city.currentProvinceCode != null && city.currentCityCode != null && city.currentAreaCode == null){
                 fetchAreas(city.currentProvinceCode, city.currentCityCode, city.code)
                 area = city.name ?: ""
             } else {
                 // An item with all three codes set is a fourth-level pick, so the path has four
                 // parts and the sheet closes.
                 this@CityPickerBottomSheet.selectedPath.append(this@CityPickerBottomSheet.province).append("/").append(this@CityPickerBottomSheet.city).append("/").append(this@CityPickerBottomSheet.area)
                         .append("/").append(city.name)

                 titleView?.text = selectedPath.toString()
                 clearSelectedPath()
                 dialog?.dismiss()
             }
             // Runs for every branch, so each pick also adds its chip.
             addSelectedCity(city.name ?: "", city)
         }
     }

     override fun getItemCount(): Int {
         return cities.size
     }

     inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
         var cityNameView: TextView
         var letterView: TextView

         init {
             cityNameView = view.findViewById(R.id.cityName)
             letterView = view.findViewById(R.id.letter)
         }
     }

     /**
      * Replaces the whole list rather than merging, so it always shows exactly one level.
      */
     fun updateCities(citys: List<AreaInfo>, provinceCode: String? = null, cityCode: String? = null, areaCode: String? = null) {
         this.cities.clear()
         this.cities.addAll(citys)
         for (city in cities) {
             val name = city.name
             // Cities whose first character has several readings get their index letter set explicitly.
             if (name != null && (name.contains("重庆") || name.contains("长春") || name.contains("长沙"))) {
                 city.letter = "C"
             } else if (name != null && name.contains("厦门")) {
                 city.letter = "X"
             } else {
                 // Other names take the first letter of the pinyin of their first character; a
                 // null name gives a null letter.
                 city.letter = name?.let { Pinyin.toPinyin(it[0])?.get(0).toString() }
             }
             // These are the request codes, not the item's own code, which is how a tap later
             // tells the item's level.
             city.currentProvinceCode = provinceCode
             city.currentCityCode = cityCode
             city.currentAreaCode = areaCode
         }
         // Sorted by index letter; null letters sort first and items with equal letters keep their
         // server order.
         cities.sortBy { it.letter }
         this.notifyDataSetChanged()
     }

    }
}
