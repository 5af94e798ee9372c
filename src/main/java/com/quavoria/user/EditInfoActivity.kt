/*
 * Shows the signed-in user's profile and lets them change name, company, introduction, city and
 * avatar. On create it binds the layout, routes taps on the text fields to
 * UpdateUserDetailInfoActivity, loads the area list into UserSessionCache and registers with
 * EventBus. On each resume it redraws from the cached profile, or fetches it when none is cached.
 * City changes arrive as an EventBus event. Avatar changes go permission request, image selection,
 * upload, then saving the returned URL. Each successful change refetches the profile, which
 * rewrites the cache and redraws the view.
 */
package com.quavoria.user

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.os.Bundle
import android.util.Base64
import android.view.View
import app.binding.ActivityCompileBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.UploadAvatarResponse
import com.quavoria.network.data.UserPageDetailInfo
import com.quavoria.util.CityPickUtil
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils
import java.io.ByteArrayOutputStream
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.permissionx.guolindev.PermissionX
import rx.Subscription

class EditInfoActivity : BaseActivity() {

    /**
     * Assigned in onCreate; as a lateinit property, reading it before then throws.
     */
    private lateinit var binding: ActivityCompileBinding
    /**
     * Holds the current profile fetch so fetchUserDetailInfo and onDestroy can cancel it.
     */
    var subscription: Subscription? = null
    /**
     * Together with cityId, filled from the city event just before they are sent to the server.
     */
    var provinceId: String? = null
    var cityId: String? = null
    /**
     * The profile that updateView draws; null hides the whole info box.
     */
    private var userDetailInfo: UserPageDetailInfo? = null
    /**
     * The running avatar update call; a new call in updateAvatarBase64 replaces it, and onDestroy
     * cancels it.
     */
    private var uploadSubscription: Subscription? = null
    private var avatarBitmap: Bitmap? = null
    val REQUEST_SELECT_IMAGE = 1001

    fun changeAvatar(view: View) {
        // Asks for storage and camera together and shows a reason dialog before asking.
        // Permanently denied permissions lead to a settings dialog. Image selection opens only
        // when every permission is granted; otherwise a toast explains that the avatar can't be
        // uploaded.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
            )
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "我们需要访问您的相机和存储权限，以便您拍摄或选择图片用于更新您的头像。",
                    "同意",
                    "取消"
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "您需要手动在“设置”中允许必要的权限",
                    "同意",
                    "取消"
                )
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    CommonUtils.imgSelectConfig(this)
                } else {
                    FixedToastUtils.show(this, "权限拒绝后无法上传头像")
                }
            }
    }

    fun createQr(view: View) {
        val intent = Intent(this, CreateQRCodeActivity::class.java)
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With no result data the image branch is skipped, but the call is still forwarded to the
        // dialog fragment below.
        if (data != null) {
            if (requestCode == REQUEST_SELECT_IMAGE && resultCode == Activity.RESULT_OK) {
                try {
                    // A missing "result" extra becomes an empty list, so nothing is uploaded; with
                    // several paths only the first is used.
                    val images = data.getStringArrayListExtra("result") ?: emptyList()
                    if (images.isNotEmpty()) {
                        val imagePath = images[0]
                        uploadAvatar(imagePath)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Passes the result on to a fragment tagged "dialog", if one is showing, so it also gets
        // its callback.
        val f = supportFragmentManager.findFragmentByTag("dialog")
        f?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, getString(R.string.title_editor))
        setListener()
        loadAreaInfo()
        // Needed so setUserRegion receives events; onDestroy unregisters to match.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (null != uploadSubscription) {
            uploadSubscription!!.unsubscribe()
        }
        if (null != subscription) {
            subscription!!.unsubscribe()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from UpdateUserDetailInfoActivity, so the
        // view reflects whatever profile the cache holds at that moment.
        loadUserDetailInfo()
    }

    private fun loadAreaInfo() {
        // The stored list is what editCity checks before it opens the picker; errors are only
        // printed.
        RestClient.get().newAreaInfo()
            .subscribe({ data ->
                AreaInfoSaver(data)
            }, this::ignoreAreaInfoError)
    }

    private fun ignoreAreaInfoError(t: Throwable) {
        t.printStackTrace()
    }

    private fun loadUserDetailInfo() {
        // Prefers the cache and goes to the network only when it is empty; after one successful
        // fetch, later resumes draw without a request.
        if (UserSessionCache.getUserPageDetail() != null) {
            userDetailInfo = UserSessionCache.getUserPageDetail()
            updateView()
        } else {
            fetchUserDetailInfo()
        }
    }

    private fun fetchUserDetailInfo() {
        // Cancels any earlier fetch so its response can't arrive after, and overwrite, a newer
        // one.
        subscription?.unsubscribe()
        // With no logged-in user the request is sent with an empty id.
        subscription = RestClient.get().userDetailInfo4UserPage(UserSessionCache.getLoginUserInfo()?.userId ?: "")
            .subscribe({ data ->
                userDetailInfo = data
                // Caching the result lets the next loadUserDetailInfo skip the network.
                UserSessionCache.setUserPageDetail(data)
                updateView()
            }, this::onUserDetailError)
    }

    private fun onUserDetailError(t: Throwable) {
        // Only QuavoRiaThrowable errors are printed; the view is left unchanged either way.
        if (t is QuavoRiaThrowable) {
            t.printStackTrace()
        }
    }

    private fun setListener() {
        // The index passed to start picks the field: 0 is the name, 1 the company and 2 the
        // introduction.
        binding.tvSettingsName.setOnClickListener { view -> editName(view) }
        binding.tvSettingsWork.setOnClickListener { view -> editCompany(view) }
        binding.tvComplie.setOnClickListener { view -> editIntroduce(view) }
        binding.tvSettingsCity.setOnClickListener { view -> editCity(view) }
    }

    private fun editName(view: View) {
        UpdateUserDetailInfoActivity.start(this, 0)
    }

    private fun editCompany(view: View) {
        UpdateUserDetailInfoActivity.start(this, 1)
    }

    private fun editIntroduce(view: View) {
        UpdateUserDetailInfoActivity.start(this, 2)
    }

    private fun editCity(view: View) {
        // The picker needs the area list that loadAreaInfo stores. Until then the tap asks to retry
        // and requests the list again.
        if (UserSessionCache.getNewAreas() != null) {
            // The picker is given tvSettingsCity so it can write the chosen city into that view.
            CityPickUtil.selectCityPicker4NewUserEdit(this, binding.tvSettingsCity)
        } else {
            FixedToastUtils.show(App.getContext(), "请重试")
            loadAreaInfo()
        }
    }

    /**
     * MAIN mode delivers the event on the UI thread, so the toasts and view updates it triggers
     * are allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setUserRegion(event: RxBusUpdateResult) {
        // Events of any other updateType are ignored.
        if (event.updateType == "SEND_SELECT_CITY_ID") {
            // A null obj is skipped; a map missing either key sends null for that id.
            val typeMap = event.obj as HashMap<String, String>?
            if (typeMap != null) {
                provinceId = typeMap["provinceId"]
                cityId = typeMap["cityId"]
                // Only province and city are filled in; the other fields are sent as null.
                RestClient.get().newUpdateUserDetailInfo(
                    UserSessionCache.getLoginUserInfo()?.hanukkahUserId ?: "",
                    provinceId,
                    cityId,
                    null,
                    null,
                    null,
                    null,
                    null
                )
                    .subscribe({ data -> onChangeSuccess(data) }, { t -> onChangeError(t) })
            }
        }
    }

    private fun onChangeSuccess(data: Any?) {
        FixedToastUtils.show(App.getContext(), R.string.change_success)
        // Refetching redraws the city text from the server's province and city names.
        fetchUserDetailInfo()
    }

    private fun onChangeError(t: Throwable) {
        FixedToastUtils.show(App.getContext(), "修改失败")
    }

    /**
     * Called with the selected image path; onAvatarResponse handles the returned URL.
     */
    private fun uploadAvatar(encoded: String) {
        RestClient.get().newUploadAvatar(encoded)
            .subscribe({ data -> onAvatarResponse(data) }, { t -> onUploadError(t) })
    }

    /**
     * The encoded string comes from AvatarEncodeTask, and a blank one means encoding failed. With
     * no logged-in user it returns without a message. Otherwise it cancels the previous update and
     * shows the progress bar until the call finishes.
     */
    private fun updateAvatarBase64(encoded: String) {
        if (encoded.isBlank()) {
            FixedToastUtils.show(App.getContext(), "请重试")
            return
        }
        UserSessionCache.getLoginUserInfo() ?: return
        if (null != uploadSubscription) {
            uploadSubscription!!.unsubscribe()
        }

        binding.progressBar.visibility = View.VISIBLE

        // The encoded image is the first argument; every other field is sent as null.
        uploadSubscription = RestClient.get()
            .updateUser(encoded, null, null, null, null, null, null, null, null, null, null, null, null)
            .subscribe(this::onAvatarUpdated, this::onAvatarUpdateError)
    }

    private fun onAvatarUpdated(data: Any?) {
        FixedToastUtils.show(App.getContext(), R.string.avatar_change_success)
        // Hides the progress bar that updateAvatarBase64 showed.
        binding.progressBar.visibility = View.GONE
    }

    private fun onAvatarUpdateError(t: Throwable) {
        // Only QuavoRiaThrowable errors show a toast.
        if (t is QuavoRiaThrowable) {
            FixedToastUtils.show(App.getContext(), "上传失败")
            t.printStackTrace()
        }
    }

    private fun onAvatarResponse(data: UploadAvatarResponse) {
        val url = data.url
        // Shows the uploaded image at once, before the profile update below is confirmed.
        Glide.with(applicationContext)
            .load(url)
            .transform(RoundedCorners(100))
            .placeholder(R.drawable.default_profile_avatar)
            .into(binding.headAvatar)
        // The user id comes from the cached profile and is empty when no profile is cached; only
        // the photo URL is set.
        RestClient.get().newUpdateUserDetailInfo(
            UserSessionCache.getUserPageDetail()?.userId ?: "",
            null, null, null, null, null, null,
            url
        )
            .subscribe({ d -> showUploadSuccess(d) }, { t -> showUploadError(t) })
    }

    private fun showUploadSuccess(data: Any?) {
        FixedToastUtils.show(this, "头像上传成功")
        // Refetching stores the new photo URL in the cache so later resumes show it.
        fetchUserDetailInfo()
    }

    private fun showUploadError(t: Throwable) {
        FixedToastUtils.show(this, "修改失败，请重试")
    }

    private fun onUploadError(t: Throwable) {
        if (t is QuavoRiaThrowable) {
            // Shows the server's message for QuavoRiaThrowable errors; other errors are not
            // reported.
            FixedToastUtils.show(this, t.msg)
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateView() {
        if (userDetailInfo != null) {
            binding.boxSettingUserInfo.visibility = View.VISIBLE
            binding.tvSettingsName.text = userDetailInfo?.name
            binding.tvSettingsWork.text = userDetailInfo?.company
            // Province and city are joined by a space, with a missing part left empty:
            // provinceName "A" and no cityName gives "A ".
            binding.tvSettingsCity.text = "${userDetailInfo?.provinceName ?: ""} ${userDetailInfo?.cityName ?: ""}"
            binding.tvComplie.text = userDetailInfo?.introduce
            // RoundedCorners(100) rounds the corners with a 100-pixel radius; the default avatar
            // shows while loading or when photo is null.
            Glide.with(applicationContext)
                .load(userDetailInfo?.photo)
                .transform(RoundedCorners(100))
                .placeholder(R.drawable.default_profile_avatar)
                .into(binding.headAvatar)
        } else {
            binding.boxSettingUserInfo.visibility = View.GONE
        }
    }

    // Encodes the image at the given path as a Base64 JPEG string, or "" on failure.
    inner class AvatarEncodeTask : AsyncTask<String, Int, String>() {
        /**
         * Runs off the main thread. If the file can't be decoded, decodeFile returns null,
         * compress then throws, and the catch returns "". The JPEG is written at quality 100.
         */
        override fun doInBackground(vararg params: String): String {
            return try {
                val imagePath = params[0]
                val bitmap = BitmapFactory.decodeFile(imagePath)
                val avatarOutputStream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, avatarOutputStream)
                val avatarBytes = avatarOutputStream.toByteArray()
                // Base64.DEFAULT inserts line breaks into the output.
                Base64.encodeToString(avatarBytes, Base64.DEFAULT)
            } catch (e: Exception) {
                ""
            }
        }

        override fun onPostExecute(result: String) {
            super.onPostExecute(result)
            // Runs on the main thread, and updateAvatarBase64 handles the "" failure case.
            updateAvatarBase64(result)
        }
    }
}
