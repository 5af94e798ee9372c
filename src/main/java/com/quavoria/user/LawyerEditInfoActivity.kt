/*
 * Lets a lawyer view and edit their profile: fields are filled from the full user info in
 * UserSessionCache, and tapping a field opens a separate editor screen or a dialog. The profile is
 * fetched again from RestClient in onCreate and on every onResume. Each response is stored in the
 * cache, and updateView then redraws from the cache, so the cache rather than the userInfo field
 * holds the current data. Avatar and region changes go out through uploadUserInfo: a picked image
 * is Base64-encoded off the main thread, and a city choice arrives as an EventBus event. Every Rx
 * subscription is kept in one list and cancelled in onDestroy, which also unregisters from
 * EventBus.
 */
package com.quavoria.user

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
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
import app.binding.ActivityLawyerEditinfoBinding
import com.bumptech.glide.Glide
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.AcquiredAward
import com.quavoria.data.City
import com.quavoria.data.ConsultantCompanies
import com.quavoria.data.EduExperience
import com.quavoria.data.FullUserInfo
import com.quavoria.data.JoinedAssociation
import com.quavoria.data.Province
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.data.WorkExperience
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.CityPickUtil
import com.quavoria.util.CommonUtils
import com.quavoria.util.DialogUtil
import com.quavoria.util.FixedToastUtils
import java.io.ByteArrayOutputStream
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.Subscription
import rx.functions.Action1
import com.permissionx.guolindev.PermissionX

class LawyerEditInfoActivity : BaseActivity() {

    private lateinit var binding: ActivityLawyerEditinfoBinding
    private var provinces: List<Province>? = null
    private var cities: List<City>? = null
    /**
     * Snapshot of the cached profile; updateView overwrites it from UserSessionCache on every
     * call.
     */
    private var userInfo: FullUserInfo? = null
    private var eduExperiences: List<EduExperience>? = null
    private var workExperiences: List<WorkExperience>? = null
    private var providedServices: List<String>? = null
    /**
     * These lists, with joinedAssociations and consultantCompanies, are filled only by
     * loadUserInfo's response, so they are still null at the first draw in onCreate.
     */
    private var acquiredAwards: List<AcquiredAward>? = null
    private var joinedAssociations: List<JoinedAssociation>? = null
    private var consultantCompanies: List<ConsultantCompanies>? = null

    /**
     * Character budget for the description; updateView shows the budget minus the current length,
     * e.g. 12 characters leave 18.
     */
    private val maxDescriptionLength = 30

    /**
     * Each Rx subscription made here is added so onDestroy can unsubscribe it and stop callbacks
     * into a destroyed activity.
     */
    private val subscriptions = ArrayList<Subscription>()
    /**
     * onActivityResult treats a result carrying this code and RESULT_OK as an image pick.
     */
    private val requestSelectImageCode = 1001

    /**
     * Public copy of the same value; onActivityResult compares against the private field.
     */
    val REQUEST_SELECT_IMAGE = requestSelectImageCode

    /**
     * Wired to txtSettingsEducation in setListener; opens the experience editor with
     * educationType.
     */
    private fun onAwardExperienceClick(view: View) {
        AddLawyerExperienceActivity.start(this, AddLawyerExperienceActivity.educationType)
    }

    /**
     * Wired to txtSettingsJob; opens the same editor with workType.
     */
    private fun onEducationExperienceClick(view: View) {
        AddLawyerExperienceActivity.start(this, AddLawyerExperienceActivity.workType)
    }

    private fun onPersonalExperienceClick(view: View) {
        EditPersonalExperienceActivity.start(this, EditPersonalExperienceActivity.consultantType)
    }

    private fun onPersonalAchievementClick(view: View) {
        EditPersonalExperienceActivity.start(this, EditPersonalExperienceActivity.awardType)
    }

    private fun onPersonalHonorClick(view: View) {
        EditPersonalExperienceActivity.start(this, EditPersonalExperienceActivity.associationType)
    }

    private fun onQRCodeClick(view: View) {
        startActivity(Intent(this, CreateQRCodeActivity::class.java))
    }

    private fun onRegionClick(view: View) {
        // The picker opens only when both this activity's copy and the cache hold provinces;
        // otherwise the tap does nothing.
        if (provinces != null && UserSessionCache.getProvinces() != null) {
            CityPickUtil.selectCityPicker(this, binding.txtRegion)
        }
    }

    private fun onJobTitleClick(view: View) {
        val intent = Intent(this, SelectPositionActivity::class.java)
        // -100 is sent when there is no profile or no job title type, so SelectPositionActivity
        // always receives an int extra.
        val intValue: Int = userInfo?.jobTitleType ?: -100
        intent.putExtra("type", intValue)
        startActivity(intent)
    }

    private fun onServiceClick(view: View) {
        var providedServices: List<String>? = providedServices
        // A null or empty list is swapped for a fresh ArrayList, which keeps the cast below valid
        // for that case.
        if (providedServices == null || providedServices.isEmpty()) {
            providedServices = ArrayList()
        }
        val intent = Intent(this, LegalServicesActivity::class.java)
        // A non-empty list is passed as is, so it must already be an ArrayList for this cast to
        // hold.
        intent.putStringArrayListExtra("service", providedServices as ArrayList<String>)
        startActivity(intent)
    }

    private fun onRealNameClick(view: View) {
        val loginUserInfo = UserSessionCache.getLoginUserInfo()
        // A certificationType of 0 blocks renaming with an info dialog; any other value, or
        // missing login info, opens the name editor.
        if (loginUserInfo != null && loginUserInfo.certificationType == 0) {
            DialogUtil.createDialog(this, "", "认证后姓名不可修改，如需修改请联系示例客服:\n400-000-0000",
                    getString(R.string.ok), DialogInterface.OnClickListener { dialog, which -> })
        } else {
            SetUserInfoActivity.launch(this, SetUserInfoActivity.typeName)
        }
    }

    private fun onLicenseClick(view: View) {
        SetUserInfoActivity.launch(this, SetUserInfoActivity.typeLicenseNumber)
    }

    /**
     * Sends a partial profile update: only the avatar payload and the region ids are passed, and
     * every other updateUser argument is null. Avatar uploads pass null ids, and region uploads
     * pass a null path.
     */
    private fun uploadUserInfo(path: String?, provinceId: String?, cityId: String?) {
        val subscription = RestClient.Companion.get().updateUser(
                path, null, null, null, provinceId,
                cityId, null, null, null, null,
                null, null, null)
                .subscribe(Action1 {
                    onUploadSuccess(provinceId, cityId, it)
                }, Action1 { onUploadError(it) })
        subscriptions.add(subscription)
    }

    private fun onUploadSuccess(provinceId: String?, cityId: String?, userInfo: Any?) {
        FixedToastUtils.show(App.instance, "上传成功")
        // A "0" or null id means no change, so the local copy keeps its old value; e.g. provinceId
        // "11" with cityId "0" updates only the province, to 11.
        if ("0" != provinceId && null != provinceId) {
            this.userInfo?.province = provinceId.toInt()
        }
        if ("0" != cityId && null != cityId) {
            this.userInfo?.city = cityId.toInt()
        }
        // Written back because updateView rereads the cache, not this field.
        UserSessionCache.setFullUserInfo(this.userInfo)
        binding.progressBar.visibility = View.GONE
    }

    private fun onUploadError(e: Throwable) {
        FixedToastUtils.show(App.instance, "上传失败")
        binding.progressBar.visibility = View.GONE
        if (e is QuavoRiaThrowable) {
            e.printStackTrace()
        }
    }

    private fun uploadAvatar(path: String) {
        binding.progressBar.visibility = View.VISIBLE
        uploadUserInfo(path, null, null)
    }

    /**
     * Appends rather than replaces, so the names follow whatever text the view already holds; it
     * runs once, from onCreate.
     */
    private fun showRegionText() {
        if (provinces != null) {
            for (i in provinces!!.indices) {
                // The matching province supplies both the name and the city list; if several
                // matched, the last one's cities are kept.
                if (provinces!![i]?.id == userInfo?.province) {
                    binding.txtRegion.append(provinces!![i]?.name)
                    cities = provinces!![i]?.cities
                }
            }

            if (cities != null) {
                val ints = ArrayList<Int>()
                for (i in cities!!.indices) {
                    if (cities?.get(i)?.id == userInfo?.city) {
                        ints.add(i)
                    }
                }
                // Each matching city name is prefixed by two spaces, e.g. province P with city C
                // at index 3 gives "P  C".
                for (intValue in ints) {
                    binding.txtRegion.append("  " + cities?.get(intValue)?.name)
                }
            }
        }
    }

    private fun loadUserInfo() {
        // Does nothing until a profile is cached, and userId must then be non-null; running from
        // onResume means returning from any editor screen triggers a fresh fetch.
        userInfo?.let {
            val subscription = RestClient.get().selfUserInfo(it.userId!!)
                    .subscribe({ userInfo ->
                        acquiredAwards = userInfo.acquiredAwards
                        joinedAssociations = userInfo.joinedAssociations
                        consultantCompanies = userInfo.consultantCompanies
                        // Stored in the cache first, because updateView rereads the cache rather
                        // than this response.
                        UserSessionCache.setFullUserInfo(userInfo)
                        updateView()
                    }, { onLoadUserInfoError(it) })
            subscriptions.add(subscription)
        }
    }

    private fun onLoadUserInfoError(e: Throwable) {
        if (e is QuavoRiaThrowable) {
            FixedToastUtils.show(App.instance, e.msg)
        }
    }

    /**
     * Decodes the picked file, re-encodes it as JPEG at quality 100 and returns it as Base64 text,
     * which the DEFAULT flag wraps into lines. Being an inner class, it holds this activity until
     * it finishes.
     */
    @SuppressLint("StaticFieldLeak")
    inner class CompressAvatarTask : AsyncTask<String, Int, String>() {
        override fun doInBackground(vararg params: String): String {
            val bitmap = BitmapFactory.decodeFile(params[0])
            val out = ByteArrayOutputStream()
            // A file that cannot be decoded gives a null bitmap, and compression is skipped.
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, out)
            return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT)
        }

        /**
         * Runs on the main thread and hands the Base64 text to uploadAvatar, which passes it as
         * the path argument.
         */
        override fun onPostExecute(bitmap: String) {
            super.onPostExecute(bitmap)
            uploadAvatar(bitmap)
        }
    }

    /**
     * Shows only the first picked image.
     */
    private fun showAvatarPreview(pathList: List<String>) {
        Glide.with(this)
                .load(pathList[0])
                .placeholder(R.drawable.default_profile_avatar)
                .into(binding.headAvatar)
    }

    private fun onRefreshError(throwable: Throwable) {

    }

    /**
     * Reused buffer for joining service names in updateView; it is cleared before each join.
     */
    private val serviceBuffer = StringBuffer()

    private fun requestAvatarPermission() {
        // Asks for storage and camera permissions together. explainReasonBeforeRequest shows the
        // reason dialog before the system prompt, and onForwardToSettings covers permissions the
        // user has permanently denied by pointing them to Settings.
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(this::onRequestPermissionExplained)
                .onForwardToSettings(this::onForwardToSettingsExplained)
                .request(this::onPermissionResult)
    }

    private fun onRequestPermissionExplained(scope: ExplainScope, deniedList: List<String>) {
        scope.showRequestReasonDialog(deniedList, "我们需要访问您的相机和存储权限，以便您拍摄或选择图片用于更新您的头像。",
                "同意", "取消"
        )
    }

    private fun onForwardToSettingsExplained(scope: ForwardScope, deniedList: List<String>) {
        scope.showForwardToSettingsDialog(deniedList, "您需要手动在“设置”中允许必要的权限",
                "同意", "取消"
        )
    }

    private fun onPermissionResult(grantedAllPermissions: Boolean, grantedList: List<String>, deniedList: List<String>) {
        // Image selection starts only when all three permissions are granted; a partial grant
        // shows a toast instead.
        if (grantedAllPermissions) {
            CommonUtils.imgSelectConfig(this)
        } else {
            FixedToastUtils.show(this, "权限拒绝后无法上传头像")
        }
    }


    /**
     * Wired to licenseAgency; opens the text editor in typeLawFirm mode.
     */
    private fun onGenderClick(view: View) {
        SetUserInfoActivity.launch(this, SetUserInfoActivity.typeLawFirm)
    }

    /**
     * Wired to tvComplie; opens the editor in typeDescription mode.
     */
    private fun onNicknameClick(view: View) {
        SetUserInfoActivity.launch(this, SetUserInfoActivity.typeDescription)
    }

    fun changeAvatar(view: View) {
        // Ignored until a profile is cached.
        if (userInfo != null) {
            requestAvatarPermission()
        }
    }

    fun initView() {
        binding.qrLayout.visibility = View.GONE
        binding.experienceLayout.visibility = View.GONE
        // These fields cannot take focus, so they act only through the click listeners set in
        // setListener.
        binding.settingsName.isFocusable = false
        binding.licenseNumber.isFocusable = false
        binding.licenseAgency.isFocusable = false
        binding.tvComplie.isFocusable = false
        binding.txtSettingsEducation.isFocusable = false
        binding.txtSettingsJob.isFocusable = false
        // The cached avatar URL is drawn only here; a newly picked image replaces it through
        // showAvatarPreview.
        if (userInfo?.avatarUrl != null) {
            Glide.with(this)
                    .load(userInfo?.avatarUrl)
                    .placeholder(R.drawable.default_profile_avatar)
                    .centerCrop()
                    .into(binding.headAvatar)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (null != data) {
            if (requestCode == requestSelectImageCode && resultCode == Activity.RESULT_OK) {
                val pathList = data.getStringArrayListExtra("result") ?: emptyList()
                if (pathList.isNotEmpty()) {
                    // The preview is posted 800 ms later, while compression starts at once on a
                    // background thread; both use only the first path.
                    val handler = Handler()
                    handler.postDelayed({ showAvatarPreview(pathList) }, 800)
                    val compressAvatarTask = CompressAvatarTask()
                    compressAvatarTask.execute(pathList[0])
                }
            }
        }
        // Runs for every result, including a null one, so a fragment tagged "dialog" that started
        // its own request still receives it.
        val dialog = supportFragmentManager.findFragmentByTag("dialog")
        dialog?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView, updateView and setListener, which all use it;
        // userInfo is read before initView so the avatar can load.
        binding = ActivityLawyerEditinfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userInfo = UserSessionCache.getFullUserInfo()
        setUpActionBar(true, getString(R.string.title_editor))
        initView()
        updateView()
        setListener()
        // Loaded before showRegionText, which writes nothing while provinces is null.
        provinces = UserSessionCache.getProvinces()
        showRegionText()
        // Enables setUserRegion; paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        // This response updates only the cache and the views, not the award, association and
        // consultant lists.
        val s = RestClient.Companion.get().selfUserInfo(UserSessionCache.getLoginUserInfo()?.userId ?: "")
                .subscribe({ userInfo ->
                    UserSessionCache.setFullUserInfo(userInfo)
                    updateView()
                }, { onRefreshError(it) })
        subscriptions.add(s)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        for (subscription in subscriptions) {
            subscription.unsubscribe()
        }
    }

    override fun onResume() {
        super.onResume()
        loadUserInfo()
    }

    fun setListener() {
        val info = UserSessionCache.getAuthenticationCenterInfo()
        // An authentication state of 3 hides the company row.
        val isPersonal = info != null && info.state == 3
        if (isPersonal) {
            binding.companyLayout.visibility = View.GONE
        }
        binding.settingsName.setOnClickListener { onRealNameClick(it) }
        binding.licenseNumber.setOnClickListener { onLicenseClick(it) }
        binding.licenseAgency.setOnClickListener { onGenderClick(it) }
        binding.tvComplie.setOnClickListener { onNicknameClick(it) }
        binding.txtSettingsEducation.setOnClickListener { onAwardExperienceClick(it) }
        binding.txtSettingsJob.setOnClickListener { onEducationExperienceClick(it) }
        binding.txtConsultant.setOnClickListener { onPersonalExperienceClick(it) }
        binding.tvAward.setOnClickListener { onPersonalAchievementClick(it) }
        binding.tvOrganization.setOnClickListener { onPersonalHonorClick(it) }
        binding.qrLayout.setOnClickListener { onQRCodeClick(it) }
        binding.txtRegion.setOnClickListener { onRegionClick(it) }
        binding.postLayout.setOnClickListener { onJobTitleClick(it) }
        binding.lawServiceLayout.setOnClickListener { onServiceClick(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setUserRegion(event: RxBusUpdateResult) {
        // Only SEND_SELECT_CITY_ID events are handled; the map's provinceId and cityId entries go
        // straight to uploadUserInfo with no avatar.
        if ("SEND_SELECT_CITY_ID" == event.updateType) {
            val map = event.obj as HashMap<String, String>?
            map?.let { uploadUserInfo(null, it["provinceId"], it["cityId"]) }
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateView() {
        // Rereads the cache on each call, so callers must store fresh data there first.
        userInfo = UserSessionCache.getFullUserInfo()
        if (userInfo != null) {
            binding.settingsName.setText(userInfo!!.realName)
            binding.licenseNumber.setText(userInfo!!.licenseNumber)
            binding.licenseAgency.setText(userInfo!!.lawFirm)
            eduExperiences = userInfo!!.educationExperiences
            workExperiences = userInfo!!.workExperiences
            providedServices = userInfo!!.providedService
            // The description and remaining count change only when the description is non-empty;
            // an empty one leaves the previous text.
            if (!TextUtils.isEmpty(userInfo!!.description)) {
                binding.tvComplie.setText(userInfo!!.description)
                val textLength: Int = userInfo!!.description?.length ?: 0
                binding.inputNum.setText((maxDescriptionLength - textLength).toString())
            }
            // Only the first education and work entries are shown, as education then school
            // separated by a space; empty lists clear these fields.
            if (eduExperiences != null && eduExperiences!!.size > 0) {
                val education = eduExperiences!![0].education()
                val school = eduExperiences!![0].schoolName
                binding.txtSettingsEducation.setText("$education $school")
            } else {
                binding.txtSettingsEducation.setText("")
            }
            if (workExperiences != null && workExperiences!!.size > 0) {
                val company = workExperiences!![0].companyName
                binding.txtSettingsJob.setText(company)
            } else {
                binding.txtSettingsJob.setText("")
            }
            // Unlike education and work, empty award, association and consultant lists leave the
            // existing text in place.
            if (acquiredAwards != null && acquiredAwards!!.size > 0) {
                binding.tvAward.setText(acquiredAwards!![0].awardName)
            }
            if (joinedAssociations != null && joinedAssociations!!.size > 0) {
                binding.tvOrganization.setText(joinedAssociations!![0].associationName)
            }
            if (consultantCompanies != null && consultantCompanies!!.size > 0) {
                binding.txtConsultant.setText(consultantCompanies!![0].companyName)
            }
            // Each name is followed by two spaces, e.g. ["A", "B"] shows "A  B  "; an empty list
            // keeps the old text.
            if (providedServices != null && providedServices!!.size > 0) {
                serviceBuffer.setLength(0)
                for (service in providedServices!!) {
                    serviceBuffer.append(service)
                    serviceBuffer.append("  ")
                }
                binding.txtProvidedService.setText(serviceBuffer)
            }
            binding.txtJobTitle.setText(userInfo!!.jobTitle)
        }
    }
}
