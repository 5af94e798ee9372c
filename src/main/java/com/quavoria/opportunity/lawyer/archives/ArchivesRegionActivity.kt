/*
 * Lets the user choose a province and city and type a detailed address, then hands them back to
 * the calling screen. onCreate reads the orderType extra to set the heading and the address length
 * limit, loads the province list, and wires the two listeners. The region tap opens the city
 * picker, whose returned map holds the chosen ids. The confirm tap checks both fields, copies the
 * ids out of that map and finishes with the result.
 */
package com.quavoria.opportunity.lawyer.archives

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import app.binding.ArchivesRegionBinding
import com.pelrivel.readlaw.App
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.Province
import com.quavoria.util.CityPickUtil
import com.quavoria.util.FixedToastUtils
import extension.KeyboardUtils
import rx.Subscription

class ArchivesRegionActivity : BaseActivity() {

    var orderType: Int? = null
    var subscription: Subscription? = null
    var provinceId: String? = null
    var cityId: String? = null
    private lateinit var binding: ArchivesRegionBinding

    var provinces: List<Province>? = null
    var map : HashMap<String, String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ArchivesRegionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Defaults to 0 when the extra is missing; 0 matches no branch, so the heading stays empty
        // and the address field keeps its layout filters.
        orderType = intent.getIntExtra("orderType", 0)
        var title = ""
        // For example, orderType 1 allows a 100-character address, while 2 and 4 allow 20.
        when (orderType) {
            2 -> {
                binding.txtRegionTitle.text = "律师地域"
                binding.edtAddress?.filters = arrayOf(InputFilter.LengthFilter(20))
                title = "律师地域"
            }
            1 -> {
                binding.txtRegionTitle?.text = "查档地域"
                binding.edtAddress?.filters = arrayOf(InputFilter.LengthFilter(100))
                title = "查档地域"
            }

            4 -> {
                binding.txtRegionTitle?.text = "协作地域"
                binding.edtAddress.filters = arrayOf(InputFilter.LengthFilter(20))
                title = "协作地域"
            }
        }
        setActionBar4Cooperation(title)

        // Loaded up front so the first region tap can open the picker at once; a null or empty
        // result makes that tap reload instead.
        provinces = getProvinceAndCity()
        setListener()
    }

    fun setListener() {
        binding.txtRegion.setOnClickListener {
            KeyboardUtils.hideKeyboard(this, binding.txtRegion)
            // The picker opens only when the local list is non-empty and the session cache also
            // holds provinces; each pick replaces the previous map.
            if (provinces != null && provinces?.size?:0 > 0) {
                if (UserSessionCache.getProvinces() != null) {
                    map = CityPickUtil.selectCityPicker(this, binding.txtRegion)
                }
            } else {
                // This tap shows no picker, so the user must tap again after a successful reload.
                provinces = getProvinceAndCity()
            }
        }

        binding.btnConfirm.setOnClickListener {

            // isEmpty rejects only zero-length text, so an address of spaces passes the next
            // check.
            if (TextUtils.isEmpty(binding.txtRegion.text.toString())) {
                FixedToastUtils.show(App.context, "请选择城市")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(binding.edtAddress.text.toString())) {
                FixedToastUtils.show(App.context, "请填写详细地址")
                return@setOnClickListener
            }

            // Without a pick the map stays null, so null ids are still put into the result.
            if (map != null) {
                provinceId = map?.get("provinceId")
                cityId = map?.get("cityId")
            }

            val intent = Intent()
            intent.putExtra("provinceId", provinceId)
            intent.putExtra("cityId", cityId)
            intent.putExtra("address", binding.edtAddress.text.toString())
            intent?.putExtra("region", binding.txtRegion.text.toString())
            // Callers must match result code 1003 and read the extras provinceId, cityId, address
            // and region.
            setResult(1003, intent)
            finish()
        }
    }

}
