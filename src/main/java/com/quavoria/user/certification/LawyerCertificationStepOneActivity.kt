/*
 * Collects the first step of lawyer certification: real name, practice area as a province and
 * city, and email, with the phone number shown but not editable. onCreate fills the fields from
 * the cached user info, wires the click handlers, loads the province list and builds a popup
 * holding two linked wheels. The province wheel stores its position in provinceIndex and refreshes
 * the city adapter, which lists the cities of provinces[provinceIndex]. Confirming copies the
 * chosen names and ids into the form. onNextClick validates the form and passes the values as
 * extras to the step-two activity.
 */
package com.quavoria.user.certification

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.CertificationStepOneBinding
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.FullUserInfo
import com.quavoria.data.Province
import com.quavoria.user.EmailBindPhoneActivity
import com.quavoria.util.CacheActivity
import com.quavoria.util.CommonUtils
import extension.KeyboardUtils
import com.quavoria.util.DialogUtil
import com.quavoria.util.FixedToastUtils
import com.quavoria.widget.wheel.TosAdapterView
import com.quavoria.widget.wheel.TosGallery
import com.quavoria.widget.wheel.WheelTextView
import com.quavoria.widget.wheel.WheelView
import rx.Subscription

class LawyerCertificationStepOneActivity : BaseActivity() {
    private lateinit var binding: CertificationStepOneBinding

    /**
     * Filled by updateView; onPhoneClick reads it to decide between showing a dialog and starting
     * the phone-binding flow.
     */
    private var userInfo: FullUserInfo? = null
    private var popupWindow: PopupWindow? = null
    /**
     * Current wheel positions; both go back to 0 whenever the popup's cancel or confirm button
     * closes it.
     */
    var provinceIndex: Int = 0
    var cityIndex: Int = 0
    private var provinceWheel: WheelView? = null
    private var cityWheel: WheelView? = null
    /**
     * When null, initPopView builds no popup and onAreaClick does nothing.
     */
    var provinces: List<Province>? = null
    /**
     * Both ids stay null until the user confirms once in the popup; onNextClick checks them.
     */
    var cityId: String? = null
    var provinceId: String? = null

    var subscription: Subscription? = null

    /**
     * Runs from the popup's dismiss listener, so the mask hides however the popup closes: buttons,
     * outside touch or a tap on the mask.
     */
    private fun hideCityMask() {
        binding.screenMask.visibility = View.GONE
    }

    /**
     * Only the indices reset; provinceId and cityId keep any earlier confirmed choice.
     */
    private fun onPopupCancel(view: View) {
        provinceIndex = 0
        cityIndex = 0
        popupWindow?.dismiss()
    }

    private fun onPopupConfirm(view: View) {
        // For example, with provinceIndex 2 and cityIndex 1 the field shows province 2's name, two
        // spaces, then city 1's name, and the ids come from those same entries.
        val province = provinces?.get(provinceIndex)
        binding.etSettingsProvince.setText("${province?.name}  ${province?.cities?.get(cityIndex)?.name}")
        provinceId = province?.id?.toString()
        cityId = province?.cities?.get(cityIndex)?.id.toString()
        // Resetting matches onAreaClick, which puts both wheels back at 0 before the popup is
        // shown again.
        provinceIndex = 0
        cityIndex = 0
        popupWindow?.dismiss()
    }

    private fun onPhoneClick(view: View) {
        // A filled phone only shows an informational dialog. An empty phone with a verified email
        // opens EmailBindPhoneActivity with type 1. Otherwise the tap does nothing.
        if (!TextUtils.isEmpty(userInfo?.phone)) {
            val tips = getString(R.string.ok)
            DialogUtil.createDialog(this@LawyerCertificationStepOneActivity, "", "请到设置-账号设置，修改绑定的手机", tips,
                DialogInterface.OnClickListener { dialog, which -> })
        } else if (userInfo?.emailVerified == true) {
            val intent = Intent(this@LawyerCertificationStepOneActivity, EmailBindPhoneActivity::class.java)
            intent.putExtra("type", 1)
            startActivity(intent)
        }
    }

    private fun onAreaClick(view: View) {
        if (provinces != null) {
            // The wheels are set back to the first row so their display agrees with the reset
            // indices. The mask is shown behind the popup, which is anchored below binding.bottom.
            provinceWheel?.setSelection(0, true)
            cityWheel?.setSelection(0, true)
            binding.screenMask.visibility = View.VISIBLE
            popupWindow?.showAsDropDown(binding.bottom)
        }
    }

    private fun onPopupClose(view: View) {
        popupWindow?.dismiss()
    }

    private fun onNextClick(view: View) {
        // The checks run in order, and the first failing check shows one toast and stops. The
        // empty check uses the raw name, while validateRealName gets the trimmed name.
        if (TextUtils.isEmpty(binding.etSettingsName.text.toString())) {
            FixedToastUtils.show(App.getContext(), "请填写姓名")
        } else if (!CommonUtils.validateRealName(binding.etSettingsName.text.trim().toString())) {
            FixedToastUtils.show(App.getContext(), "请输入正确的姓名")
        } else if (TextUtils.isEmpty(provinceId) && TextUtils.isEmpty(cityId)) {
            FixedToastUtils.show(App.getContext(), "请填写执业地域")
        } else if (TextUtils.isEmpty(binding.etSettingsEmail.text.toString())) {
            FixedToastUtils.show(App.getContext(), "请填写邮箱")
        } else {
            val intent = Intent(this@LawyerCertificationStepOneActivity, LawyerCertificationStepTwoActivity::class.java)
            // The untrimmed name is passed on, even though validation used the trimmed one.
            intent.putExtra("realName", binding.etSettingsName.text.toString())
            intent.putExtra("provinceId", provinceId)
            intent.putExtra("cityId", cityId)
            intent.putExtra("email", binding.etSettingsEmail.text.toString())
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CertificationStepOneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpActionBar()
        supportActionBar?.title = ("基本信息")

        // Registered here and removed again by finishSingleActivity in onDestroy.
        CacheActivity.addActivity(this)
        updateView()
        setListener()
        // Must come before initPopView, which builds nothing while provinces is null.
        provinces = getProvinceAndCity()
        initPopView()
    }

    private fun initPopView() {
        if (provinces != null) {
            popupWindow = PopupWindow(this)
            popupWindow?.setBackgroundDrawable(null)
            popupWindow?.isOutsideTouchable = true
            // The screen width is used for both width and height, so the popup is square.
            val maxHeight = KeyboardUtils.getScreenWidth(this)
            val adapterSecond = CityAdapter()
            val view = LayoutInflater.from(this).inflate(R.layout.dialog_select_city, null)
            provinceWheel = view.findViewById(R.id.wheelProvince)
            cityWheel = view.findViewById(R.id.wheelCity)
            val cancelBtn = view.findViewById<View>(R.id.btn_cancel)
            val confirmBtn = view.findViewById<View>(R.id.btn_confirm)

            val adapterFirst = ProvinceAdapter()
            provinceWheel?.setAdapter(adapterFirst)

            popupWindow?.setContentView(view)
            popupWindow?.width = maxHeight
            popupWindow?.height = maxHeight

            provinceWheel?.setSelection(0, true)
            provinceWheel?.setUnselectedAlpha(0.2f)
            (provinceWheel?.getSelectedView() as WheelTextView).setTextSize(20f)
            provinceWheel?.setOnItemSelectedListener(object : TosAdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: TosAdapterView<*>, view: View, pos: Int, id: Long) {
                    provinceIndex = pos
                    // Makes the city wheel re-read its count and names for the new province.
                    // cityIndex is not reset here.
                    adapterSecond.notifyDataSetChanged()
                }

                override fun onNothingSelected(parent: TosAdapterView<*>) {}
            })

            cityWheel?.setAdapter(adapterSecond)
            cityWheel?.setSelection(0, true)
            cityWheel?.setUnselectedAlpha(0.2f)
            (cityWheel?.getSelectedView() as WheelTextView).setTextSize(20f)
            cityWheel?.setOnItemSelectedListener(object : TosAdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: TosAdapterView<*>, view: View, pos: Int, id: Long) {
                    cityIndex = pos
                }

                override fun onNothingSelected(parent: TosAdapterView<*>) {}
            })

            // Keeps the mask tied to the popup's visibility for every way of closing it.
            popupWindow?.setOnDismissListener(PopupWindow.OnDismissListener { hideCityMask() })

            cancelBtn.setOnClickListener(this::onPopupCancel)
            confirmBtn.setOnClickListener(this::onPopupConfirm)
        }
    }

    override fun onDestroy() {
        subscription?.unsubscribe()
        super.onDestroy()
        CacheActivity.finishSingleActivity(this)
    }

    fun setListener() {
        // The phone field, the province field and the mask act as buttons instead of inputs.
        binding.etSettingsPhone.setOnClickListener(this::onPhoneClick)
        binding.etSettingsProvince.setOnClickListener(this::onAreaClick)
        binding.screenMask.setOnClickListener(this::onPopupClose)
        binding.btnNext.setOnClickListener(this::onNextClick)
    }

    fun updateView() {
        userInfo = UserSessionCache.getFullUserInfo()
        userInfo?.let { userInfo ->
            binding.run {
                etSettingsName.setText(userInfo.realName)
                etSettingsPhone.setText(userInfo.phone)
                // Stops the phone field from taking focus or keyboard input, so it only reacts
                // through onPhoneClick.
                etSettingsPhone.setFocusable(false)
                etSettingsEmail.setText(userInfo.email)
            }
        }
    }

    /**
     * Lists the cities of the province at provinceIndex, so its content changes whenever the
     * province wheel moves.
     */
    inner class CityAdapter : BaseAdapter() {
        override fun getCount(): Int {
            return if (provinces == null) {
                0
            } else {
                // The !! throws if the selected province has no city list.
                provinces?.get(provinceIndex)?.cities?.size!!
            }
        }

        override fun getItem(position: Int): Any? {
            return null
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        /**
         * Reuses convertView when given. Otherwise it builds a centred 20sp WheelTextView with
         * vertical padding, then sets the text to the city name at position.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var v: View
            if (convertView == null) {
                val t = WheelTextView(this@LawyerCertificationStepOneActivity)
                t.layoutParams = TosGallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                t.setTextSize(20f)
                t.gravity = Gravity.CENTER
                t.setTextColor(ContextCompat.getColor(this@LawyerCertificationStepOneActivity, R.color.text_primary))
                t.setPadding(0, 20, 0, 20)
                v = t
            } else {
                v = convertView
            }
            val text = v as TextView
            text.text = provinces?.get(provinceIndex)?.cities?.get(position)?.name
            return v
        }
    }

    /**
     * Lists every province by name. Unlike CityAdapter, it reports the position as the item id.
     */
    inner class ProvinceAdapter : BaseAdapter() {
        override fun getCount(): Int {
            return if (provinces == null) {
                0
            } else {
                provinces!!.size
            }
        }

        override fun getItem(position: Int): Any? {
            return null
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Uses the same view building and reuse as CityAdapter, but takes the text from
         * provinces[position].
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var v: View
            if (convertView == null) {
                val t = WheelTextView(this@LawyerCertificationStepOneActivity)
                t.layoutParams = TosGallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                t.setTextSize(20f)
                t.gravity = Gravity.CENTER
                t.setTextColor(ContextCompat.getColor(this@LawyerCertificationStepOneActivity, R.color.text_primary))
                t.setPadding(0, 20, 0, 20)
                v = t
            } else {
                v = convertView
            }
            val text = v as TextView
            text.text = provinces?.get(position)?.name
            return v
        }
    }
}
