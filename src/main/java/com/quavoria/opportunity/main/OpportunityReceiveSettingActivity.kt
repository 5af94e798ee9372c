/*
 * Lets the user choose which order types and which cities they receive pushed orders for. On
 * creation it fetches the current subscription, builds one checkbox row per order type into
 * lyStatus, and fills orderTypes and mCityList from the response. The area picker,
 * SelectCity4SettingActivity, is started with the current cities as JSON under request code 1234;
 * onActivityResult replaces mCityList with the returned list. The confirm button sends orderTypes
 * and mCityList in one update call and closes the screen on success.
 */
package com.quavoria.opportunity.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.binding.ActivityOpportunitySettingBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.data.City
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.other.areaselect.SelectCity4SettingActivity
import com.quavoria.util.FixedToastUtils

/**
 * 推送接单区域和类型设置
 */
class OpportunityReceiveSettingActivity : BaseActivity() {

    private lateinit var binding: ActivityOpportunitySettingBinding
    /**
     * Order type codes sent on confirm. They are filled from the server's subscribed flags and
     * then changed by checkbox taps.
     */
    private var orderTypes = arrayListOf<Int>()
    /**
     * The currently selected cities. They are sent on confirm and also passed to the picker as its
     * starting selection.
     */
    private var mCityList = arrayListOf<City>()

    private fun getStatus() {
        RestClient.get().subscribeStatus.subscribe({
            val orderTypeDatas = it.orderTypeDatas
            orderTypeDatas?.forEach {
                val bean = it
                val view =
                    LayoutInflater.from(this@OpportunityReceiveSettingActivity).inflate(R.layout.item_archives_type, null)
                val textTitle = view.findViewById<TextView>(R.id.txt_title)
                val box = view.findViewById<CheckBox>(R.id.checkBox)
                box.visibility = View.VISIBLE
                textTitle.text = bean.orderName
                // A null subscribe flag counts as unchecked. Checked types are recorded here by
                // hand because the change listener is attached only on the next step, so this
                // first setChecked does not reach it.
                box.isChecked = bean.subscribe ?: false
                if (box.isChecked) {
                    bean.orderType?.let { it1 -> orderTypes.add(it1) }
                }
                // Only a check made by the user's touch adds the type. Every other change,
                // including a touched uncheck, removes it. On an ArrayList<Int>, remove(it1)
                // removes the first matching value, not the element at that index.
                box.setOnCheckedChangeListener { p0, p1 ->
                    if (p0.isPressed && p1) {
                        bean.orderType?.let { it1 -> orderTypes.add(it1) }
                    } else {
                        bean.orderType?.let { it1 -> orderTypes.remove(it1) }
                    }
                }

                // type 3 is not offered as an option
                if (bean.orderType != 3) {
                    // A type 3 row is still inflated and, if subscribed, still recorded in
                    // orderTypes. Only its view is left out, so that type is sent back unchanged
                    // on confirm.
                    binding.lyStatus.addView(view)
                }
            }
            val cityDatas = it.cityDatas
            cityDatas?.let { list->
                val stringBuilder = StringBuilder()
                list.forEach { city ->
                    stringBuilder.append(city.name).append(" ")
                    // onActivityResult labels cities by alias, so alias is set from name for
                    // server cities. id is likewise filled from cityId.
                    city.alias = city.name
                    city.id = city.cityId
                }
                // For example, cities A and B give the label "A B " with a trailing space.
                binding.selectCityName.text=stringBuilder.toString()
                mCityList.addAll(list)
            }
        }) {
            // Only QuavoRiaThrowable messages are shown as a toast; other errors are only printed.
            if (it is QuavoRiaThrowable) {
                FixedToastUtils.show(App.getContext(), it.message ?: "")
            }
            it.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1234 matches the request code passed to startActivityForResult in setListener.
        if (requestCode==1234&& resultCode== Activity.RESULT_OK){
            data?.let {
                val cityList = it.getStringExtra("cityList")
                // The TypeToken keeps the List<City> element type, so Gson builds City objects
                // from the "cityList" JSON extra.
                val list = Gson().fromJson<List<City>>(cityList, object : TypeToken<List<City>>() {}.type)
                val stringBuilder = StringBuilder()
                list.forEach { city ->
                    stringBuilder.append(city.alias ).append(" ")
                }
                binding.selectCityName.text=stringBuilder.toString()
                // Clearing first replaces the selection instead of merging it with the old one.
                mCityList.clear()
                mCityList.addAll(list)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOpportunitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, "接收类型设置")

        // binding is assigned above, before both calls, because both write to or attach listeners
        // on its views.
        getStatus()
        setListener()
    }

    fun setListener() {
        binding.btnConfirm.setOnClickListener {
            // At least one city is required, while an empty orderTypes list is still sent.
            if (mCityList.isEmpty()){
                FixedToastUtils.show(App.getContext(), "请至少选择一个推送区域")
                return@setOnClickListener
            }
            RestClient.get().updateSubscribeStatus(orderTypes,mCityList).subscribe({
                FixedToastUtils.show(App.getContext(), "设置成功")
                finish()
            }, {
                if (it is QuavoRiaThrowable) {
                    FixedToastUtils.show(App.getContext(), it.message ?: "")
                } else {
                    FixedToastUtils.show(App.getContext(), "设置失败，请稍后重试")
                }
                it.printStackTrace()
            })
        }
        binding.selectArea.setOnClickListener {
            val intent = Intent(this, SelectCity4SettingActivity::class.java)
            intent.putExtra("SELECT_CITY_LIST", Gson().toJson(mCityList))
            startActivityForResult(  intent,1234)
        }
    }
}
