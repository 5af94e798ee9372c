/*
 * Collects basic certification data (name, phone, region, company, email) and forwards it with the
 * ids received in the launching Intent to UploadDocumentActivity. onCreate pre-fills the form from
 * the cached full user info, wires the listeners and then loads the province list. The region is
 * chosen through LinkageMenuPopUtils, which reports the chosen province and city ids back through
 * onBntClickView. The screen is added to CacheActivity on creation and handed back to it on
 * destroy, so it can be closed together with the later steps.
 */
package com.quavoria.user.certification

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import app.binding.ActivityFillinInformationBinding
import com.pelrivel.readlaw.App
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.core.WSConstant
import com.quavoria.data.FullUserInfo
import com.quavoria.data.Province
import com.quavoria.util.CacheActivity
import com.quavoria.util.ChineseOrEnglishTextWatcher
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.LinkageMenuPopUtils
import rx.Subscription

/**
 * 填写认证信息
 */
class FillInCertificationInfoActivity : BaseActivity(), LinkageMenuPopUtils.OnPopMenuClick {
    private lateinit var binding: ActivityFillinInformationBinding
    /**
     * Like statusId and customizedCertificationJobName, read from the launching Intent and only
     * passed on to the next screen.
     */
    private var certificationTypeId: String? = null
    private var statusId: String? = null
    private var userInfo: FullUserInfo? = null
    var subscription: Subscription? = null
    var provinces: List<Province>? = null
    /**
     * Both ids stay null until a choice arrives in onBntClickView and are forwarded as they are.
     */
    var cityId: String? = null
    var provinceId: String? = null
    var customizedCertificationJobName: String? = null
    private var linkageMenuPop: LinkageMenuPopUtils? = null
    private var uploadType = WSConstant.pageOne


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFillinInformationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        CacheActivity.addActivity(this)
        supportActionBar?.setTitle("基本信息")
        userInfo = UserSessionCache.getFullUserInfo()
        certificationTypeId = intent.getStringExtra("certificationTypeId")
        statusId = intent.getStringExtra("statusId")
        customizedCertificationJobName = intent.getStringExtra("customizedCertificationJobName")
        updateView()
        setListener()
        // Loaded after setListener; the city click handler reads provinces only at click time, so
        // this order is fine.
        provinces = getProvinceAndCity()

    }

    /**
     * Keeps only the ids; selectType and selectName are ignored here.
     */
    override fun onBntClickView(selectType: String, provinceId: String?, cityId: String?, selectName: String?) {
        this.provinceId=provinceId
        this.cityId=cityId
    }

    override fun onDestroy() {
        // Unsubscribed before super.onDestroy so nothing pending outlives the screen.
        subscription?.unsubscribe()
        super.onDestroy()
        // Pairs with CacheActivity.addActivity in onCreate.
        CacheActivity.finishSingleActivity(this)
    }

    /**
     * 设置监听器
     */
    fun setListener() {
        linkageMenuPop = LinkageMenuPopUtils(this)
        linkageMenuPop!!.setOnPopMenuClickListener(this)
        binding.phoneText.setOnClickListener {
            // Shown only when a phone number is already bound; with no phone a click does nothing,
            // and both dialog buttons only close it.
            if (!TextUtils.isEmpty(userInfo?.phone)) {
                AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("请到设置-账号设置，修改已绑定的手机")
                        .setPositiveButton("确定") { _, _ -> }
                        .setNegativeButton("取消") { dialog, which -> }
                        .create()
                        .show()
            }
        }
        binding.cityText.setOnClickListener {
            // The picker stays closed until the province list has loaded and contains at least one
            // entry.
            if (provinces != null && provinces!!.isNotEmpty()) {
                linkageMenuPop?.showPop4City(WSConstant.popCityKey, binding.cityText, provinces!!,
                        binding.bottomView, binding.screenMask)
            }
        }

        binding.statusCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                uploadType = WSConstant.pageTwo
            } else {
                uploadType = WSConstant.pageOne
            }
        }

        binding.companyEdit.addTextChangedListener(ChineseOrEnglishTextWatcher(binding.companyEdit, 30))

        // Fields are checked in a fixed order, and the first failure shows a message and returns,
        // so one click reports at most one problem.
        binding.nextButton.setOnClickListener {
            if (TextUtils.isEmpty(binding.nameEdit.text)) {
                FixedToastUtils.show(App.getAppContext(), "请填写姓名")
                return@setOnClickListener
            } else if (!CommonUtils.validateRealName(binding.nameEdit.text.trim().toString())) {
                FixedToastUtils.show(App.getAppContext(), "请输入正确的姓名")
                return@setOnClickListener
            } else if (TextUtils.isEmpty(binding.cityText.text)) {
                FixedToastUtils.show(App.getAppContext(), "请填写地域")
                return@setOnClickListener
            } else if (TextUtils.isEmpty(binding.companyEdit.text)) {
                FixedToastUtils.show(App.getAppContext(), "请填写单位")
                return@setOnClickListener
            } else if (TextUtils.isEmpty(binding.emailEdit.text)) {
                FixedToastUtils.show(App.getAppContext(), "请填写邮箱")
                return@setOnClickListener
            }

            val intent = Intent(this@FillInCertificationInfoActivity, UploadDocumentActivity::class.java)
            intent.putExtra("realName", binding.nameEdit.text.toString())
            intent.putExtra("certificationTypeId", certificationTypeId)
            intent.putExtra("statusId", statusId)
            intent.putExtra("provinceId", provinceId)
            intent.putExtra("cityId", cityId)
            intent.putExtra("company", binding.companyEdit.text.toString())
            intent.putExtra("email", binding.emailEdit.text.trim().toString())
            // The extra is added only when non-empty, so the next screen sees it as missing in
            // both the null and the empty case.
            if (!TextUtils.isEmpty(customizedCertificationJobName)) {
                intent.putExtra("customizedCertificationJobName", customizedCertificationJobName)
            }
            intent.putExtra("uploadType", WSConstant.certificationKey)
            // This screen is not finished, so the user can come back to edit the form.
            startActivity(intent)
        }
    }

    /**
     * 更新视图控件
     */
    fun updateView() {

        // With no cached user info these calls receive null, which TextView.setText shows as empty
        // text.
        binding.nameEdit.setText(userInfo?.realName)
        binding.phoneText.setText(userInfo?.phone)
        binding.emailEdit.setText(userInfo?.email)
        binding.companyEdit.setText(userInfo?.company)
    }
}
