/*
 * Collects a user's identity-certification details (name, unit, job, region, credential photo and
 * agreement) and submits them through RestClient. init loads the job list from an asset JSON and
 * presets the identity codes from the "userType" extra, and setListener then wires every input.
 * Job and region picks arrive through onBntClickView, and region picks also arrive through the
 * EventBus subscriber setRegion; both write the same provinceId and cityId fields. The credential
 * upload result comes back in onActivityResult under request code 2000 and fills resultInfos.
 * onCreate must inflate binding before init and setListener, because both read it.
 */
package com.quavoria.lawyer.authentication

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.ActivityAuthenticationBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.core.WSConstant
import com.quavoria.data.CertificationFileResultInfo
import com.quavoria.data.CertificationInfo
import com.quavoria.data.CertificationJson
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.AcpPermissionUtils
import com.quavoria.util.CityPickUtil
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.LinkageMenuPopUtils
import com.quavoria.util.PermissionListener
import com.quavoria.util.WsFileUtil
import extension.KeyboardUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity implements both callback interfaces so that it can register itself as the listener
 * in init.
 */
class CommonIdentityAuthenticationActivity : BaseActivity(), LinkageMenuPopUtils.OnPopMenuClick, PermissionListener {

    private lateinit var binding: ActivityAuthenticationBinding
    private var linkageMenu: LinkageMenuPopUtils? = null

    /**
     * Filled from the asset JSON in init and handed to the job pop menu; a null value is passed on
     * as an empty list.
     */
    private var companies: List<CertificationInfo>? = null

    private var certificationJson: CertificationJson? = null
    private var cityId: String? = null
    private var provinceId: String? = null
    private var userType: Int? = null

    /**
     * Starts as true, so submission passes this check unless the user unchecks the box.
     */
    private var agreementAccepted = true   // 用户协议是否已勾选

    private var identityCode: String? = null
    private var identitySubCode: String? = null
    private var identityName: String? = null

    /**
     * Path of the last credential photo, sent back to the upload screen on the next visit; it
     * stays empty until that screen returns a result.
     */
    private var localPath: String = ""

    /**
     * Submit refuses to send while this list is empty; each upload result replaces the whole list
     * rather than appending to it.
     */
    var resultInfos: ArrayList<CertificationFileResultInfo> = ArrayList()

    private fun init() {
        // This parse must run before the next line, which reads the companies from it.
        certificationJson = Gson().fromJson(WsFileUtil.getFromAssets(this, "certification.json"), CertificationJson::class.java)
        companies = certificationJson?.companys

        // The default of 0 matches no branch below, so the identity codes stay null until the user
        // picks a job.
        userType = intent.getIntExtra("userType", 0)

        binding.inputPhone.setText(UserSessionCache.getLoginUserInfo()?.phone)
        linkageMenu = LinkageMenuPopUtils(this)
        linkageMenu?.setOnPopMenuClickListener(this)

        AcpPermissionUtils.setPermissionListener(this)

        // For example, userType 1003 sets the codes "02" and "0201" and shows the judge label;
        // only the 1004 branch also sets identityName.
        when (userType) {
            1002 -> {
                identityCode = "01"
                identitySubCode = "0101"
                binding.selectJob.text = "企业 法务"
            }
            1003 -> {
                identityCode = "02"
                identitySubCode = "0201"
                binding.selectJob.text = "法院 法官"
            }
            1004 -> {
                identityCode = "99"
                identitySubCode = "9999"
                binding.selectJob.text = "其他身份"
                identityName = "其他身份"
            }
        }
    }

    private fun setListener() {
        //更改头像
        binding.avatar.setOnClickListener {
            AcpPermissionUtils.cameraPermission()
        }

        binding.selectJob.setOnClickListener {
            KeyboardUtils.hideKeyboard(this, binding.selectJob)
            // The menu opens with popStatusKey, so the pick comes back to onBntClickView as
            // identity codes rather than a region.
            linkageMenu?.showPop4City(WSConstant.popStatusKey,
                    binding.selectJob,
                    companies ?: emptyList(),
                    binding.bottom,
                    binding.screenMask,
                    "选择您当前职务")
        }

        binding.selectCity.setOnClickListener {
            KeyboardUtils.hideKeyboard(this, binding.selectCity)
            // The city picker opens only when the province cache is present; otherwise the tap
            // does nothing.
            if (UserSessionCache.getProvinces() != null) {
                CityPickUtil.selectCityPicker(this, binding.selectCity)
            }
        }

        // 证件照片
        binding.credentialPhoto.setOnClickListener {
            var intent = Intent(this, UploadCredentialPhotoActivity::class.java)
            intent.putExtra("path", localPath)
            // Request code 2000 is the one matched in onActivityResult to read the upload result.
            startActivityForResult(intent, 2000)
        }

        //修改phone
        binding.inputPhone.setOnClickListener {
            AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("请到设置-账号设置，修改已绑定的手机")
                    .setPositiveButton("确定") { _, _ ->

                    }
                    .create()
                    .show()
        }

        binding.agreementCheckBox.setOnCheckedChangeListener { buttonView, isChecked -> agreementAccepted = isChecked }

        binding.submit.setOnClickListener {
            val name = binding.inputName.text.toString().trim()
            val currentCompany = binding.company.text.toString().trim()

            // The checks run in this order, and the first failing one shows its toast and stops,
            // so each tap gives at most one message.
            if (name.isBlank()) {
                FixedToastUtils.show(App.getContext(), "请输入真实姓名")
                return@setOnClickListener
            }
            if (currentCompany.isBlank()) {
                FixedToastUtils.show(App.getContext(), "请输入所在单位")
                return@setOnClickListener
            }
            if (binding.selectJob.text.toString().isBlank()) {
                FixedToastUtils.show(App.getContext(), "请选择当前职务")
                return@setOnClickListener
            }
            if (binding.selectCity.text.toString().isBlank()) {
                FixedToastUtils.show(App.getContext(), "请选择所在地域")
                return@setOnClickListener
            }
            if (resultInfos.isEmpty()) {
                FixedToastUtils.show(App.getContext(), "请上传证件照")
                return@setOnClickListener
            }
            if (!agreementAccepted) {
                FixedToastUtils.show(App.getContext(), "请先阅读示例平台服务协议并勾选")
                return@setOnClickListener
            }
            // The email, cityId and provinceId can all be null here if there is no user info or no
            // region was chosen.
            val observable = RestClient.get().newGeneralCertification(name,
                    UserSessionCache.getFullUserInfo()?.email,
                    cityId,
                    provinceId,
                    identityCode,
                    identitySubCode,
                    identityName,
                    currentCompany,
                    resultInfos)
            observable
                    .subscribe({
                        FixedToastUtils.show(App.getContext(), "认证成功")
                        finish()
                    }, {
                        // Only QuavoRiaThrowable shows its message. Any other error is only printed,
                        // and the screen stays open.
                        when (it) {
                            is QuavoRiaThrowable -> FixedToastUtils.show(App.getContext(), it.msg)
                        }
                        it.printStackTrace()
                    })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let {
            when {
                // Each returned path is loaded into the same avatar view, so when several paths
                // are returned the last one shown wins.
                requestCode == CommonUtils.NEW_IMAGE_SELECT && resultCode == RESULT_OK -> {
                    try {
                        val pathList = it.getStringArrayListExtra("result")
                        pathList?.forEach {
                            (Glide.with(applicationContext)
                                    .load(it)
                                    .placeholder(R.drawable.default_profile_avatar)
                                    .transform(RoundedCorners(100))).into(binding.avatar)
                            binding.text.visibility = View.INVISIBLE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                requestCode == 2000 && resultCode == RESULT_OK -> {
                    // uploadPath holds a JSON array of upload results, and the parsed list
                    // replaces any earlier results.
                    localPath = it.getStringExtra("localPath") ?: ""
                    val resultStr = it.getStringExtra("uploadPath")
                    resultInfos = Gson().fromJson<ArrayList<CertificationFileResultInfo>>(
                            resultStr,
                            object : TypeToken<ArrayList<CertificationFileResultInfo>>() {}.type
                    )
                    // The changed label and colour show the user that a certificate is now
                    // attached.
                    binding.credentialPhoto.text = "查看证书"
                    binding.credentialPhoto.setTextColor(ContextCompat.getColor(this, R.color.main_green))
                }
                else -> {}
            }
        }
        // 将结果转发给 dialog Fragment
        val photoFragment = supportFragmentManager.findFragmentByTag("dialog")
        // This forwarding runs for every request code, including when data is null, so a dialog
        // fragment tagged "dialog" sees every result.
        photoFragment?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * selectType decides which pair of fields the two values fill. For example, popCityKey with
     * values ("p1", "c1") sets provinceId "p1" and cityId "c1". identityName is overwritten on
     * every pick, whichever type it is.
     */
    override fun onBntClickView(selectType: String, provinceValue: String?, cityValue: String?, nameValue: String?) {
        if (selectType == WSConstant.popCityKey) {
            provinceId = provinceValue
            cityId = cityValue
        } else if (selectType == WSConstant.popStatusKey) {
            identityCode = provinceValue
            identitySubCode = cityValue
        }
        identityName = nameValue
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthenticationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        title = "身份认证"
        init()
        setListener()
        // Registration happens after setup, so any event that arrives already finds binding and
        // the fields initialised; onDestroy undoes it.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here pairs with the register call in onCreate, so no events are delivered
        // after destruction.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 权限申请
     */
    override fun onPermissionsFailed() {
        FixedToastUtils.show(App.getContext(), "请打开相机权限，避免不法上传头像")
    }

    override fun onPermissionsSuccess() {
        CommonUtils.imgSelectConfig(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setRegion(event: RxBusUpdateResult) {
        // Only events of this update type change the region; any map value that is not a String
        // sets its field to null.
        if ("SEND_SELECT_CITY_ID" == event.updateType) {
            if (event.obj != null && event.obj is HashMap<*, *>) {
                (event.obj as? HashMap<*, *>)?.run {
                    provinceId = this["provinceId"] as? String
                    cityId = this["cityId"] as? String
                }
            }
        }
    }

}
