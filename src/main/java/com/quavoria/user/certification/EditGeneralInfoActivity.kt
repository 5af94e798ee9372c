/*
 * Shows and edits the signed-in user's basic certification profile: avatar, name, company,
 * description, region, certification status and certification files. Each onResume fetches the
 * user from RestClient, stores it in UserSessionCache and in userInfo, then redraws the views and
 * the region text. The region and status pickers share one LinkageMenuPopUtils, which reports the
 * pick back through onBntClickView. onBntClickView sends the chosen codes to
 * updateGeneralCertification2. A new avatar goes from onActivityResult to ImageBase64Task, which
 * encodes it off the main thread and passes the string to updateAvatar.
 */
package com.quavoria.user.certification

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.mylhyl.acp.Acp
import com.mylhyl.acp.AcpListener
import com.mylhyl.acp.AcpOptions
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.pelrivel.readlaw.util.DensityUtil2
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.core.WSConstant
import com.quavoria.data.CertificationInfo
import com.quavoria.data.CertificationJson
import com.quavoria.data.City
import com.quavoria.data.FullUserInfo
import com.quavoria.data.GeneralCertificationFileInfo
import com.quavoria.data.Province
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.user.CreateQRCodeActivity
import com.quavoria.user.SetUserInfoActivity
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.LinkageMenuPopUtils
import com.quavoria.util.WsFileUtil
import app.binding.EditGeneralBinding
import java.io.ByteArrayOutputStream
import rx.Subscription

class EditGeneralInfoActivity : BaseActivity(), LinkageMenuPopUtils.OnPopMenuClick {
    private lateinit var binding: EditGeneralBinding
    private var userInfo: FullUserInfo? = null
    private var provinces: List<Province>? = null
    private var cities: List<City>? = null

    var btnCancel: Button? = null

    /**
     * Filled both by populateRegion from the fetched user and by onBntClickView from a picker
     * choice; the last writer wins.
     */
    private var provinceCode: String? = null
    private var cityCode: String? = null

    private var avatarBase64: String? = null

    private var companies: List<CertificationInfo>? = null
    private var certificationData: CertificationJson? = null
    private var linkageMenu: LinkageMenuPopUtils? = null

    private var organizationCode: String? = null
    private var jobCode: String? = null

    /**
     * Kept so the upload screen can receive the same list that is shown as thumbnails.
     */
    private var generalFiles: ArrayList<GeneralCertificationFileInfo>? = null

    private var subscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditGeneralBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        supportActionBar?.setTitle("基础资料")

        // The status picker's organization and job tree comes from a bundled asset, not from the
        // server; companies stays null if the JSON has no companys entry, and the picker then gets
        // an empty list.
        val data = WsFileUtil.getFromAssets(this, "certification.json")
        certificationData = Gson().fromJson(data, CertificationJson::class.java)
        companies = certificationData?.companys
        setListener()
        // Provinces are read from the session cache once, so the region picker offers whatever
        // that cache held when the screen was created.
        provinces = UserSessionCache.provinces
        // userInfo is only assigned in the onResume callback, so this call matches against
        // whatever userInfo holds now; the region is drawn again after each fetch.
        populateRegion()
    }

    override fun onDestroy() {
        subscription?.unsubscribe()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Every resume refetches, so edits made in SetUserInfoActivity or UploadDocumentActivity
        // show up on return. Failures are ignored and the views keep their previous content.
        subscription =
            RestClient.get().selfUserInfo(UserSessionCache.loginUserInfo?.userId ?: "").subscribe({ info ->
                UserSessionCache.setFullUserInfo(info)
                userInfo = info
                updateView(info)
                // Cleared first because populateRegion appends; without this the region text would
                // repeat after each resume.
                binding.txtRegion.setText("")
                populateRegion()
            }) { }
    }

    @SuppressLint("SetTextI18n")
    private fun populateRegion() {
        // Text is appended, so the field is cleared before each call. The city is searched only inside the
        // matched province; with no province match, no city is added. A result looks like
        // "Province City".
        provinces?.run {
            for (i in indices) {
                if (get(i).id == userInfo?.province) {
                    binding.txtRegion.append(get(i).name)
                    provinceCode = get(i).id.toString()
                    cities = get(i).cities
                }
            }
            cities?.run {
                indices.filter { get(it).id == userInfo?.city }.forEach {
                    cityCode = get(it).id.toString()
                    binding.txtRegion.append(" ${get(it).name}")
                }
            }
        }
    }

    fun updateView(userInfo: FullUserInfo?) {
        Glide.with(this).load(userInfo?.avatarUrl).placeholder(R.drawable.default_profile_avatar)
            .into(binding.headAvatar)
        binding.txtName.setText(userInfo?.realName)
        binding.txtCompany.setText(userInfo?.company)
        binding.txtDescription.setText(userInfo?.description)
        // Organization code "99" uses the customized job name instead of organization and job names
        if (!userInfo?.certificationOrganizationCode.equals("99")) {
            binding.txtStatus.setText(userInfo?.certificationOrganizationName + " " + userInfo?.certificationJobName)
        } else {
            binding.txtStatus.setText(userInfo?.customizedCertificationJobName)
        }
        showCertificationFiles()
    }

    @SuppressLint("SetTextI18n")
    private fun showCertificationFiles() {
        // Thumbnails are rebuilt from scratch on every updateView, so old images never pile up.
        binding.addPhoto.removeAllViews()
        val params =
            LinearLayout.LayoutParams(DensityUtil2.dpToPx(this, 60f), DensityUtil2.dpToPx(this, 60f))
        generalFiles = userInfo?.generalCertificationFileInfos
        generalFiles?.forEach {
            with(ImageView(this)) {
                scaleType = ImageView.ScaleType.CENTER_CROP
                // One LayoutParams object is reused for all images, each getting a 60dp square
                // with a 25px right margin.
                params.setMargins(0, 0, 25, 0)
                layoutParams = params
                Glide.with(this@EditGeneralInfoActivity).load(it.url).into(this)
                binding.addPhoto.addView(this)
            }
            // Tapping anywhere in the photo row opens the upload screen. The listener is only
            // attached when at least one file exists.
            binding.addPhoto.setOnClickListener { openUploadDocument(this@EditGeneralInfoActivity, it) }
        }
    }

    private fun openUploadDocument(activity: EditGeneralInfoActivity, it: View) {
        val intent = Intent(activity, UploadDocumentActivity::class.java)
        // The current file list travels as JSON, which serializes to "null" when generalFiles is
        // null.
        intent.putExtra("fileInfo", Gson().toJson(activity.generalFiles))
        intent.putExtra("uploadType", WSConstant.updateCertificationKey)
        startActivity(intent)
    }

    fun setListener() {
        linkageMenu = LinkageMenuPopUtils(this)
        linkageMenu?.setOnPopMenuClickListener(this)

        // The name field opens an explanatory dialog instead of an editor, since the dialog says
        // the name cannot be changed after certification.
        binding.txtName.setOnClickListener { showCallServiceDialog(this, it) }
        binding.lyQrcode.setOnClickListener { openCreateQRCode(this, it) }
        // Tapping the company field opens SetUserInfoActivity in its typeWork mode, whatever the
        // handler's name says.
        binding.txtCompany.setOnClickListener { openSetAvatar(this, it) }
        // Tapping the description field opens SetUserInfoActivity in its typeDescription mode.
        binding.txtDescription.setOnClickListener { openSetName(this, it) }
        binding.txtRegion.setOnClickListener { showRegionPicker(this, it) }
        binding.txtStatus.setOnClickListener { showStatusPicker(this, it) }
    }

    private fun openSetAvatar(activity: EditGeneralInfoActivity, it: View) {
        SetUserInfoActivity.launch(activity, SetUserInfoActivity.typeWork)
    }

    private fun openSetName(activity: EditGeneralInfoActivity, it: View) {
        SetUserInfoActivity.launch(activity, SetUserInfoActivity.typeDescription)
    }

    private fun showStatusPicker(activity: EditGeneralInfoActivity, it: View) {
        linkageMenu?.showPop4City(
            WSConstant.popStatusKey,
            binding.txtStatus,
            companies ?: listOf(),
            binding.bottom,
            binding.screenMask
        )
        // Called after the pop-up is shown so it preselects the user's current organization and
        // job. Those codes are refreshed by a successful status update.
        linkageMenu?.setSelection(userInfo?.certificationOrganizationCode, userInfo?.certificationJobCode)
    }

    private fun showRegionPicker(activity: EditGeneralInfoActivity, it: View) {
        linkageMenu?.showPop4City(
            WSConstant.popCityKey,
            binding.txtRegion,
            provinces ?: listOf(),
            binding.bottom,
            binding.screenMask
        )
    }

    private fun openCreateQRCode(activity: EditGeneralInfoActivity, it: View) {
        startActivity(Intent(activity, CreateQRCodeActivity::class.java))
    }

    @SuppressLint("SetTextI18n")
    private fun showCallServiceDialog(activity: EditGeneralInfoActivity, it: View) {
        AlertDialog.Builder(activity)
            .setTitle("提示")
            .setMessage("认证后姓名不可修改，如需修改请联系示例客服：400-555-0100")
            .setPositiveButton("确定") { dialog, which -> callCustomerService(activity, dialog, which) }
            .setNegativeButton("取消") { dialog, which -> onCancelDialog(dialog, which) }
            .create()
            .show()
    }

    private fun callCustomerService(activity: EditGeneralInfoActivity, dialog: DialogInterface, which: Int) {
        // Starts a call to the same number that the dialog shows.
        CommonUtils.callToSb(activity, "400-555-0100")
    }

    private fun onCancelDialog(dialog: DialogInterface?, which: Int) {}

    /**
     * Sends only the fields that were picked, with null for the rest. A region pick therefore
     * passes null organization and job codes, and a status pick passes null province and city
     * codes.
     */
    private fun updateGeneralCertification2(
        provinceCode: String?,
        cityCode: String?,
        organizationCode: String?,
        jobCode: String?,
        customizedJobName: String?
    ) {
        RestClient.get().updateGeneralCertification(
            cityCode,
            provinceCode,
            null,
            organizationCode,
            jobCode,
            customizedJobName,
            null
        ).subscribe({
            FixedToastUtils.show(App.appContext(), getString(R.string.change_success))
            // Only the organization and job codes of a status pick are written back, so the next
            // status picker preselects the new choice through setSelection.
            if (organizationCode != null) {
                userInfo?.certificationOrganizationCode = organizationCode
                userInfo?.certificationJobCode = jobCode
            }
        }) { error ->
            if (error is QuavoRiaThrowable) {
                // Only QuavoRiaThrowable errors carry a message to show; any other failure is
                // silent.
                FixedToastUtils.show(App.appContext(), error.msg)
            }
        }
    }

    private fun updateAvatar(avatarBase64: String?) {
        // The progress bar is hidden on both outcomes. Errors other than QuavoRiaThrowable hide it
        // without a toast.
        binding.progressBar?.visibility = View.VISIBLE
        RestClient.get().updateUser(avatarBase64).subscribe({
            binding.progressBar?.visibility = View.GONE
            FixedToastUtils.show(App.appContext(), R.string.avatar_change_success)
        }) { error ->
            binding.progressBar?.visibility = View.GONE
            if (error is QuavoRiaThrowable) {
                FixedToastUtils.show(App.appContext(), "头像修改失败，请重新上传")
            }
        }
    }

    fun changeAvatar(view: View) {
        // Asks for camera and storage permissions before opening the image selector. The selector
        // only opens from onGranted, so denial shows a toast and goes no further.
        Acp.getInstance(this)
            .request(
                AcpOptions.Builder()
                    .setRationalMessage("App将申请设备的摄像头和文件读写权限，用于拍摄头像或从相册中选取头像图片")
                    .setPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                    )
                    .build(),
                object : AcpListener {
                    override fun onDenied(permissions: MutableList<String>) {
                        Toast.makeText(
                            this@EditGeneralInfoActivity,
                            "您拒绝了访问相机权限将无法上传头像,请允许使用相机",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    override fun onGranted() {
                        CommonUtils.imgSelectConfig(this@EditGeneralInfoActivity)
                    }
                })
    }

    @SuppressLint("CheckResult", "StaticFieldLeak")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only handles a result with request code 1001 and RESULT_OK that carries data. Any other
        // result is passed to the superclass and nothing else happens.
        if (data != null && requestCode == 1001 && resultCode == RESULT_OK) {
            val mImagePath = data.getStringArrayListExtra("result") ?: listOf()
            try {
                if (mImagePath.isNotEmpty()) {
                    // Only the first selected path is used, even when several come back.
                    val avatarUrl = mImagePath[0]
                    // The preview is loaded from the local file after 800 ms, while encoding and
                    // upload run in parallel. The avatar view can therefore show the new image
                    // before the server has accepted it.
                    Handler().postDelayed({
                        Glide.with(this@EditGeneralInfoActivity)
                            .load(avatarUrl)
                            .placeholder(R.drawable.default_profile_avatar)
                            .into(binding.headAvatar)
                    }, 800)
                    ImageBase64Task().execute(avatarUrl)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @SuppressLint("CheckResult", "StaticFieldLeak")
    inner class ImageBase64Task : AsyncTask<String, Int, String>() {
        override fun doInBackground(vararg strings: String): String {
            // decodeFile returns null for an unreadable path. The safe call then skips
            // compression, the stream stays empty, and the encoded string is empty.
            val file = BitmapFactory.decodeFile(strings[0])
            val out = ByteArrayOutputStream()
            // JPEG at quality 100, so the upload size is close to the full decoded image.
            file?.compress(Bitmap.CompressFormat.JPEG, 100, out)
            // Base64.DEFAULT inserts line breaks every 76 characters, and the server receives the
            // string in that form.
            return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT)
        }

        override fun onPostExecute(string: String) {
            super.onPostExecute(string)
            // An empty encoding becomes null. For example, a failed decode produces "" here, and
            // updateAvatar is then called with null.
            avatarBase64 = if (TextUtils.isEmpty(string)) null else string
            updateAvatar(avatarBase64)
        }
    }

    override fun onBntClickView(selectType: String, firstCode: String?, secondCode: String?, customizedName: String?) {
        // All four codes are reset first, so a region pick never re-sends stale organization or
        // job codes, and a status pick never re-sends a stale region. For example, a region pick
        // with "p1" and "c1" sends province "p1", city "c1" and null organization and job. On
        // success the callback skips the write-back because organizationCode is null.
        provinceCode = null
        cityCode = null
        organizationCode = null
        jobCode = null
        if (selectType == WSConstant.popCityKey) {
            provinceCode = firstCode
            cityCode = secondCode
        } else if (selectType == WSConstant.popStatusKey) {
            organizationCode = firstCode
            jobCode = secondCode
        }

        // customizedName is forwarded for both pick types. Only a status pick with organization
        // code "99" relies on it for display, through customizedCertificationJobName.
        updateGeneralCertification2(provinceCode, cityCode, organizationCode, jobCode, customizedName)
    }
}
