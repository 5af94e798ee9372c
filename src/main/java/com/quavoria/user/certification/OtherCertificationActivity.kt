/*
 * Lets the user choose an identity from the company list in the asset certification.json and then
 * opens FillInCertificationInfoActivity. initData parses the file with Gson, keeps its companys
 * list and calls setListener. setListener creates the popup menu, whose onBntClickView callback
 * stores the chosen type id, status id and custom name. The confirm button requires
 * edtSettingsName to be non-empty, then forwards those stored values.
 */
package com.quavoria.user.certification

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import app.binding.OtherCertificationBinding

import com.google.gson.Gson
import com.pelrivel.readlaw.App
import com.quavoria.core.WSConstant
import com.quavoria.data.CertificationInfo
import com.quavoria.data.CertificationJson
import com.quavoria.util.CacheActivity
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.LinkageMenuPopUtils
import com.quavoria.util.WsFileUtil

/**
 * 其他认证
 */
class OtherCertificationActivity : com.quavoria.core.BaseActivity(), LinkageMenuPopUtils.OnPopMenuClick {

    private lateinit var binding: OtherCertificationBinding
    //选择身份使用类
    private var popMenu: LinkageMenuPopUtils? = null
    private var certificationJson: CertificationJson? = null //认证的整个json数据
    private var companies: List<CertificationInfo>? = null //企业机构
    private var certificationTypeId: String? = null  //认证类型,
    private var statusId: String? = null  //具体的是那个身份

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OtherCertificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        supportActionBar?.setTitle("我要认证")
        CacheActivity.addActivity(this)
        initData()

    }


    //初始化所有数据
    private fun initData() {
        val certificationJsonStr = WsFileUtil.getFromAssets(this, "certification.json")
        val gson = Gson()
        // Gson throws here if the asset is malformed, so the failure happens during onCreate.
        certificationJson = gson.fromJson(certificationJsonStr, CertificationJson::class.java)  //认证json
        companies = certificationJson?.companys
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        CacheActivity.finishSingleActivity(this)

    }


    fun setListener() {
        popMenu = LinkageMenuPopUtils(this)
        popMenu?.setOnPopMenuClickListener(this)

        binding.edtSettingsName.setOnClickListener { showCompanyPop() }

        binding.btnNext.setOnClickListener { onConfirmClick() }

    }
    //显示选择身份的图层
    private fun showCompanyPop() {
        // The !! throws if the JSON had no companys list.
        popMenu?.showPop4City(WSConstant.certificationSelectType, binding.edtSettingsName, companies!!, binding.bottom, binding.screenMask)

    }

    var customizedCertificationJobName: String? = null  //自定义身份名称

    //代码实现选择身份的点击方法
    override fun onBntClickView(selectType: String, certificationTypeId: String?, statusId: String?, customizedJobName: String?) {
        // These values persist until the next selection; onConfirmClick reads whatever was chosen
        // last, or null if nothing was chosen.
        this.certificationTypeId = certificationTypeId
        this.statusId = statusId
        this.customizedCertificationJobName = customizedJobName

    }


    private fun onConfirmClick() {
        if (TextUtils.isEmpty(binding.edtSettingsName.text)) {
            FixedToastUtils.show(App.appContext(), "请填写身份")
            return
        }
        // The field's text replaces the name supplied by the popup, so what the user sees is what
        // gets sent.
        customizedCertificationJobName = binding.edtSettingsName.text.toString()
        val intentFillInCertificationInfoActivity = Intent(this, FillInCertificationInfoActivity::class.java)
        intentFillInCertificationInfoActivity.putExtra("certificationTypeId", certificationTypeId)
        intentFillInCertificationInfoActivity.putExtra("statusId", statusId)
        // Kotlin's equals on a nullable String returns false for null, so the custom name is added
        // only when the type id is exactly "99".
        if (certificationTypeId.equals("99")) {
            intentFillInCertificationInfoActivity.putExtra("customizedCertificationJobName", customizedCertificationJobName)
        }
        startActivity(intentFillInCertificationInfoActivity)
    }


}
