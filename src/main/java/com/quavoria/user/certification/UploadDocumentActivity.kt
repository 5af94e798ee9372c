/*
 * Lets the user pick certification images, shows them as thumbnails, starts an upload for each new
 * local path, and then sends the collected file results as an update or as a new certification.
 * The selection lives in CacheStore.imageList: onActivityResult fills it, and onResume reads it
 * back and rebuilds the thumbnail row each time. Upload results are tracked in the companion's
 * fileResultMap, keyed by image path, and in fileResultList, which is the list actually sent. Both
 * are static and are cleared in onDestroy. The Next button submits only once the result count has
 * caught up with the image count.
 */
package com.quavoria.user.certification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.binding.UploadPhotoBinding
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.MainActivity
import com.pelrivel.readlaw.util.DensityUtil2
import com.quavoria.core.BaseActivity
import com.quavoria.core.WSConstant
import com.quavoria.data.CertificationFileResultInfo
import com.quavoria.data.GeneralCertificationFileInfo
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.CacheActivity
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.PhotoGalleryUtil
import com.quavoria.util.ProgressUploadFile
import com.quavoria.victory.knowledge.advice.AdviceOrderDetailActivity
import com.quavoria.widget.ProcessImageView
import extension.toArrayList
import org.greenrobot.eventbus.EventBus
import rx.Subscription
import cache.CacheStore

class UploadDocumentActivity : BaseActivity() {
    private lateinit var binding: UploadPhotoBinding
    private var certificationTypeId: String? = null
    private var statusId: String? = null
    var cityId: String? = null
    var provinceId: String? = null
    var email: String? = null
    var realName: String? = null
    var company: String? = null
    var customizedCertificationJobName:String? = null
    private var uploadType:String? = null
    /**
     * Parsed in initData from the JSON string in the "fileInfo" extra; used only to seed the
     * result collections in update mode.
     */
    private var fileInfoList: ArrayList<GeneralCertificationFileInfo>? = null

    /**
     * Every request started from the Next button is kept here so onDestroy can unsubscribe it and
     * its callbacks stop once the activity is gone.
     */
    private val subscriptions = ArrayList<Subscription>()

    companion object {
        // Static, so entries persist across onResume calls. Each value is also an element of
        // fileResultList, which lets a removal by key be mirrored in the list.
        var fileResultMap: HashMap<String, CertificationFileResultInfo>? = HashMap()
        var fileResultList: ArrayList<CertificationFileResultInfo>? = ArrayList()
    }

    private fun initData() {
        realName = intent.getStringExtra("realName")
        certificationTypeId = intent.getStringExtra("certificationTypeId")
        statusId = intent.getStringExtra("statusId")
        provinceId = intent.getStringExtra("provinceId")
        cityId = intent.getStringExtra("cityId")
        email = intent.getStringExtra("email")
        company = intent.getStringExtra("company")
        customizedCertificationJobName = intent.getStringExtra("customizedCertificationJobName")
        val fileInfoStr = intent.getStringExtra("fileInfo")
        // An anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // GeneralCertificationFileInfo objects rather than plain maps.
        val type = object : TypeToken<List<GeneralCertificationFileInfo>>() {}.type
        fileInfoList = Gson().fromJson(fileInfoStr, type)
        uploadType = intent.getStringExtra("uploadType")
        // Kotlin's nullable String.equals returns false when uploadType is null, so a missing
        // extra falls through to the new-certification behaviour.
        if (uploadType.equals(WSConstant.updateCertificationKey)) {
            if ((fileInfoList?.size ?: 0) > 0) {
                fileInfoList?.forEach {
                    val certificationFileResultInfo = CertificationFileResultInfo()
                    certificationFileResultInfo.fileName = it.fileName
                    certificationFileResultInfo.extensionName = it.extensionName
                    fileResultList?.add(certificationFileResultInfo)
                    // Keying existing files by their url makes them count as already uploaded, and
                    // onResume then skips them. The !! throws if a file has no url.
                    fileResultMap?.put(it.url!!, certificationFileResultInfo)
                }
            }
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            if (requestCode == 1001) {
                if (resultCode == Activity.RESULT_OK) {
                    // The returned "result" list replaces the whole selection instead of adding to
                    // it; onResume then reconciles the results against it.
                    CacheStore.imageList = data.getStringArrayListExtra("result").orEmpty().toArrayList()
                }
            }
        }
        // Runs even when data is null or the request code is not 1001, so the fragment tagged
        // "dialog" sees every result.
        supportFragmentManager.findFragmentByTag("dialog")?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UploadPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        supportActionBar?.setTitle("认证图片")
        CacheActivity.addActivity(this)
        // initData must run before setListener, because the Next handler reads uploadType and the
        // intent fields it sets.
        initData()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The selection and results are static, so clearing them here keeps the next launch of
        // this screen from inheriting stale images.
        CacheStore.imageList.clear()
        fileResultMap?.clear()
        fileResultList?.clear()
        subscriptions.forEach {
            it.unsubscribe()
        }
        CacheActivity.finishSingleActivity(this@UploadDocumentActivity)
    }

    override fun onResume() {
        super.onResume()
        var hasPic = false
        if (CacheStore.imageList.isNotEmpty()) {
            hasPic = true
        }
        if (hasPic) {
            // 对比结果，筛选出来已删除的图片,从resultList中移除
            val deleteList = fileResultMap?.keys!!.filter { !CacheStore.imageList.contains(it) }
            deleteList.forEach {
                fileResultList?.let { list ->
                    list.remove(fileResultMap?.remove(it))
                }
            }

            val util = DensityUtil2.instance
            // A single LayoutParams object is shared by every thumbnail. That works only because
            // each loop pass sets the same size and margins.
            val layout: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                (util.dpToPx(this, 60.0f)),
                (util.dpToPx(this, 60.0f)))
            binding.addPhoto.removeAllViews()

            // The add button is hidden only at exactly five images.
            if (CacheStore.imageList.size == 5) {
                binding.imgAdd.visibility = View.GONE
            } else {
                binding.imgAdd.visibility = View.VISIBLE
            }

            for ((position, path) in CacheStore.imageList.withIndex()) {

                val iv = ProcessImageView(this)
                iv.scaleType = ImageView.ScaleType.CENTER_CROP
                layout.setMargins(0, 0, 25, 0)
                iv.layoutParams = layout
                Glide.with(this).load(path).into(iv)
                binding.addPhoto.addView(iv)

                // The index captured here lets the gallery open at the tapped image.
                iv.setOnClickListener {
                    PhotoGalleryUtil.start(this@UploadDocumentActivity, CacheStore.imageList, position, null)
                }
                // 判断下fileResultMap是否包含path，如果包含就不再进行上传操作
                if (!fileResultMap!!.containsKey(path) && !CommonUtils.isUrl(path)) {
                    ProgressUploadFile.uploadPhoto(this, path, iv)
                }
            }
        } else {
            // An empty selection also drops every stored result, so Next reports that no image has
            // been uploaded.
            binding.imgAdd.visibility = View.VISIBLE
            binding.addPhoto.removeAllViews()
            fileResultMap?.clear()
            fileResultList?.clear()
        }
    }

    fun setListener() {
        binding.imgAdd.setOnClickListener {
            CommonUtils.imgSelectConfig(this, true)
        }
        binding.btnNext.setOnClickListener {
            if (fileResultList.isNullOrEmpty()) {
                FixedToastUtils.show(App.appContext, "至少上传一张图片")
            } else if ((fileResultList?.size ?: 0) < CacheStore.imageList.size) {
                FixedToastUtils.show(App.appContext, "证件信息上传中，请稍后再试")
            } else {
                if (uploadType.equals(WSConstant.updateCertificationKey)) {
                    val subscription =
                        RestClient.get().updateGeneralCertification(null, null, null, null, null, null, fileResultList)
                            .subscribe({
                                FixedToastUtils.show(App.appContext, "修改成功")
                                startActivity(Intent(this, MainActivity::class.java))
                                finish()
                            }, {
                                // A message is shown only for QuavoRiaThrowable. Other errors show
                                // nothing, and the user stays on this screen.
                                if (it is QuavoRiaThrowable) {
                                    FixedToastUtils.show(App.appContext, it.msg)
                                }
                            })
                    subscriptions.add(subscription)

                } else {
                    val subscription =
                        RestClient.get().newGeneralCertification(realName, email, cityId, provinceId, certificationTypeId
                            , statusId, customizedCertificationJobName, company, fileResultList)
                            .subscribe({
                                FixedToastUtils.show(App.appContext, "认证成功")
                                // When the flag is set, it is reset, a "message_login" event is
                                // posted and CacheActivity.finishActivity runs instead of
                                // MainActivity being opened. Either way this activity finishes.
                                if(AdviceOrderDetailActivity.certificationChosen) {
                                    AdviceOrderDetailActivity.certificationChosen = false
                                    EventBus.getDefault().post(
                                        RxBusUpdateResult(
                                            "message_login",
                                            null
                                        )
                                    )
                                    CacheActivity.finishActivity()
                                } else {
                                    startActivity(Intent(this, MainActivity::class.java))
                                }
                                finish()
                            }, {
                                if (it is QuavoRiaThrowable) {
                                    FixedToastUtils.show(App.appContext, it.msg)
                                }
                            })
                    subscriptions.add(subscription)
                }
            }
        }
    }
}
