/*
 * Collects a legal-recruitment posting and sends it as a legal order. onCreate loads the province
 * list with getProvinceAndCity before wiring the listeners. The region field opens CityPickUtil's
 * picker once that list exists. The date field opens a DatePickerDialog set to today. Publishing
 * checks all nine fields in a fixed order, shows a toast and stops at the first failure, then
 * posts the values keyed by their labels through RestClient.legalOrder. The button stays disabled
 * until the request fails or the success path runs.
 */
package com.quavoria.opportunity.legalcounsel

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import app.binding.RecruitServicesBinding
import com.pelrivel.readlaw.App
import com.quavoria.core.BaseActivity
import com.quavoria.data.Province
import com.quavoria.network.RestClient
import com.quavoria.util.CacheActivity
import com.quavoria.util.CityPickUtil
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils
import java.util.Calendar

class RecruitServiceActivity:BaseActivity(){

    private lateinit var binding:RecruitServicesBinding
    /**
     * Stays null if loading fails in onCreate. The region click handler uses this to decide
     * whether to show the picker or retry the load.
     */
    var provinces:List<Province>?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecruitServicesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        supportActionBar?.title = "法务招聘"
        CacheActivity.addActivity(this)
        provinces = getProvinceAndCity()
        setListener()
    }
    @SuppressLint("WrongConstant")
    fun setListener(){

        binding.txtRegion.setOnClickListener {
            // When the list is still null, the first tap only retries loading it, so the user must
            // tap again to see the picker.
            if (provinces != null) {
                CityPickUtil.selectCityPicker(this@RecruitServiceActivity, binding.txtRegion)
            } else {
                provinces = getProvinceAndCity()
            }
        }

        binding.btnPublish.setOnClickListener {
            val company = binding.edtCompany.text.toString()
            val position = binding.edtJob.text.toString()
            // Region and date come from TextViews that only the pickers fill in. They are still
            // checked for emptiness like the typed fields.
            val region = binding.txtRegion.text.toString()
            val require = binding.edtInfo.text.toString()
            val money = binding.edtSalary.text.toString()
            val email = binding.edtEmail.text.toString()
            val date = binding.txtDate.text.toString()
            val name = binding.edtContact.text.toString()
            val phone = binding.edtPhone.text.toString()

            if (isEmpty(position)) {
                FixedToastUtils.show(App.context, "请填写招聘职位")
                return@setOnClickListener
            }

            if (isEmpty(company)) {
                FixedToastUtils.show(App.context, "请填写单位名称")
                return@setOnClickListener
            }
            if (isEmpty(region)) {
                FixedToastUtils.show(App.context, "请填写工作地域")
                return@setOnClickListener
            }
            if(isEmpty(require)){
                FixedToastUtils.show(App.context,"请填写招聘要求")
                return@setOnClickListener
            }
            // A requirement text of 1 to 4 characters passes the emptiness check above but is
            // rejected here.
            if(require.length<5){
                FixedToastUtils.show(App.context,"招聘要求至少5个字")
                return@setOnClickListener
            }
            if(isEmpty(money)){
                FixedToastUtils.show(App.context,"请填写薪资待遇")
                return@setOnClickListener
            }
            if (isEmpty(email)) {
                FixedToastUtils.show(App.context, "请填写邮箱")
                return@setOnClickListener
            }

            if(isEmpty(date)){
                FixedToastUtils.show(App.context,"请选择截止时间")
                return@setOnClickListener
            }
            if (isEmpty(name)) {
                FixedToastUtils.show(App.context, "填写联系人")
                return@setOnClickListener
            }
            if(isEmpty(phone)){
                FixedToastUtils.show(App.context,"请填写电话")
                return@setOnClickListener
            }
            // The phone format is checked last, so every other field must already be valid before
            // this message can appear.
            if(!CommonUtils.isPhoneNumber(phone)){
                FixedToastUtils.show(App.context,"请填写正确手机号")
                return@setOnClickListener
            }
            val params= mutableMapOf<String,String>()
            params["招聘职位"] = position.toString()
            params["单位名称"] = company.toString()
            params["工作地点"] = region.toString()
            params["招聘要求及公司福利"] = require.toString()
            params["薪资待遇"] = money.toString()
            params["简历投递邮箱"] = email.toString()
            params["招聘截止时间"] = date.toString()
            params["联系人"] = name.toString()
            params["电话"] = phone.toString()
            // Disabling the button stops a second tap from posting the same listing twice while
            // the request is pending.
            binding.btnPublish.isEnabled = false
            RestClient.get().legalOrder("法务招聘",params).subscribe({ r->
                FixedToastUtils.show(App.context,"顾问将在发单后10分钟内与您联系，请耐心等待")
                CacheActivity.finishActivity()
            },{ e->
                FixedToastUtils.show(App.context,"发布失败，请稍后重试")
                // The button is re-enabled only on failure. On success the activity hands off to
                // CacheActivity.finishActivity() instead.
                binding.btnPublish.isEnabled = true
            })
        }
        binding.txtDate.setOnClickListener{
            val calendar = Calendar.getInstance()
            val datePickerDialog = DatePickerDialog(
                this,
                DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth -> binding.txtDate.text = "$year-${month + 1}-$dayOfMonth" },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            datePickerDialog.show()
        }
    }
}
