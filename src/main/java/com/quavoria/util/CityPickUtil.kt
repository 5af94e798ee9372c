/*
 * Builds two-level province and city pickers from area data cached in UserSessionCache, with an
 * older variant and a newer one. Each public method builds a wheel picker and feeds it a list of
 * province names plus a parallel list of city-name lists from the private helpers, then shows it.
 * On confirm, the callback writes the chosen names to the given TextView and fills the returned
 * map with province and city identifiers. It then posts that same map on EventBus under
 * "SEND_SELECT_CITY_ID".
 */
package com.quavoria.util

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.pelrivel.readlaw.R
import com.quavoria.core.UserSessionCache
import com.quavoria.data.RxBusUpdateResult
import org.greenrobot.eventbus.EventBus

object CityPickUtil {
    /**
     * Outer index i matches province i in the cache. Each inner list keeps only cities whose
     * provinceId equals the parent's id.
     */
    private fun createCityList(): ArrayList<ArrayList<String>> {
        val provinces = UserSessionCache.getProvinces()
        return ArrayList<ArrayList<String>>().apply {
            provinces?.forEach { province ->
                add(ArrayList<String>().apply {
                    // map is used only for its add side effect. count() is the terminal call that
                    // makes the lazy sequence actually run.
                    province.cities?.asSequence()?.filter { it.provinceId == province.id }
                        ?.map { add(it.name) }?.count()
                })
            }
        }
    }

    /**
     * The inner lists follow each province's children order unfiltered, which is how
     * selectCityPicker4NewUserEdit indexes them.
     */
    private fun createCityListNew(): ArrayList<ArrayList<String>> {
        val provinces = UserSessionCache.getNewAreas()
        return ArrayList<ArrayList<String>>().apply {
            provinces?.forEach { province ->
                add(ArrayList<String>().apply {
                    province.children?.forEach { city ->
                        add(city.name ?: "")
                    }
                })
            }
        }
    }

    /**
     * Null names become empty strings so positions stay aligned with the cached province list.
     */
    private fun createProvince(): ArrayList<String> {
        val provinces = UserSessionCache.getProvinces()
        return ArrayList<String>().apply {
            provinces?.forEach { province ->
                add(province.name ?: "")
            }
        }
    }

    private fun createProvinceNew(): ArrayList<String> {
        val provinces = UserSessionCache.getNewAreas()

        return ArrayList<String>().apply {
            provinces?.forEach { province ->
                add(province.name ?: "")
            }
        }
    }

    /**
     * options1 is the province index and option2 the city index. For example, province "A" (id 3)
     * with filtered cities [B (id 7)] and choice (0,0) gives text "A B", provinceId "3" and cityId
     * "7".
     */
    fun selectCityPicker(context: Context, view: TextView): HashMap<String, String> {
        val list = UserSessionCache.getProvinces()
        val map: HashMap<String, String> = HashMap()
        val pvOption = OptionsPickerBuilder(context) { options1, option2, _, _ ->
            val city = list?.get(options1)?.let { p -> p.cities?.filter { it.provinceId == p.id }?.getOrNull(option2) }
            val tx = list?.get(options1)?.name + " " + city?.name
            val provinceId = list?.get(options1)?.id
            val cityId = city?.id
            view.text = tx
            // Ids are stored as strings, and a missing id becomes an empty string.
            map["provinceId"] = provinceId?.toString() ?: ""
            map["cityId"] = cityId?.toString() ?: ""
            // The posted map is the same instance the method returned, so listeners and callers
            // see the same values.
            EventBus.getDefault().post(
                RxBusUpdateResult(
                    "SEND_SELECT_CITY_ID",
                    map
                )
            )
        }
            .setTitleText("城市选择")//标题
            .setTitleSize(20)//标题文字大小
            .setTitleBgColor(ContextCompat.getColor(context, R.color.main_border))//标题背景颜色
            .setSelectOptions(0, 0)
            .setBgColor(Color.WHITE)//滚轮背景颜色
            .setBgColor(Color.WHITE)
            .setSubmitColor(ContextCompat.getColor(context, R.color.main_green))//确定按钮文字颜色
            .setCancelColor(Color.WHITE)//取消按钮文字颜色
            .setTitleColor(Color.WHITE)//标题文字颜色
            .setOutSideColor(Color.WHITE)
            .setTextColorCenter(ContextCompat.getColor(context, R.color.text_primary))//设置选中项文字颜色
            .isDialog(false)//是否显示为对话框样式
            .setLabels("", "", "区")//设置选择的三级单位
            .setDividerColor(0x66000000)
            .build<String>()

        pvOption.setPicker(createProvince(), createCityList())
        pvOption.show()
        // This returns before any selection, so the map stays empty until the user confirms.
        return map
    }

    /**
     * This reads the new area cache and stores each area's code instead of a numeric id.
     */
    fun selectCityPicker4NewUserEdit(context: Context, view: TextView): HashMap<String, String> {
        val list = UserSessionCache.getNewAreas()
        val map: HashMap<String, String> = HashMap()
        val pvOption = OptionsPickerBuilder(context) { options1, option2, _, _ ->
            val tx = list?.get(options1)?.name + " " + list?.get(options1)?.children?.get(option2)?.name
            val provinceId = list?.get(options1)?.code
            val cityId = list?.get(options1)?.children?.get(option2)?.code
            view.text = tx
            // Codes are already strings, so only null needs replacing with an empty string.
            map["provinceId"] = provinceId ?:""
            map["cityId"] = cityId ?:""
            EventBus.getDefault().post(
                RxBusUpdateResult(
                    "SEND_SELECT_CITY_ID",
                    map
                )
            )
        }
            .setTitleText("城市选择")//标题
            .setTitleSize(20)//标题文字大小
            .setTitleBgColor(ContextCompat.getColor(context, R.color.main_border))//标题背景颜色
            .setSelectOptions(0, 0)
            .setBgColor(Color.WHITE)//滚轮背景颜色
            .setBgColor(Color.WHITE)
            .setSubmitColor(ContextCompat.getColor(context, R.color.main_green))//确定按钮文字颜色
            .setCancelColor(Color.WHITE)//取消按钮文字颜色
            .setTitleColor(Color.WHITE)//标题文字颜色
            .setOutSideColor(Color.WHITE)
            .setTextColorCenter(ContextCompat.getColor(context, R.color.text_primary))//设置选中项文字颜色
            .isDialog(false)//是否显示为对话框样式
            .setLabels("", "", "区")//设置选择的三级单位
            .setDividerColor(0x66000000)
            .build<String>()

        pvOption.setPicker(createProvinceNew(), createCityListNew())
        pvOption.show()
        return map
    }
}
