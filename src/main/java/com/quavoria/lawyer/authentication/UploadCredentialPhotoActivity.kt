/*
 * Lets the user pick a credential photo, uploads it, and returns the upload result. Both buttons
 * ask for storage and camera permissions through Acp, and the image picker opens only when they
 * are granted. onActivityResult keeps the first picked path and relabels the upload button so that
 * its next tap uploads. An EventBus UPLOAD_PIC_SUCCESS event then adds the result to uploadPaths
 * and finishes with RESULT_OK.
 */
package com.quavoria.lawyer.authentication

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.binding.UploadCredentialPhotoBinding
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.mylhyl.acp.Acp
import com.mylhyl.acp.AcpListener
import com.mylhyl.acp.AcpOptions
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.data.CertificationFileResultInfo
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.ProgressUploadFile
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import cache.CacheStore

class UploadCredentialPhotoActivity : BaseActivity() {
    private lateinit var binding: UploadCredentialPhotoBinding
    /**
     * This is set only from a picker result. A photo previewed from the "path" extra leaves it
     * null.
     */
    private var localPath: String? = null
    /**
     * returnResult runs right after each add, so the returned JSON array holds what was added up
     * to that point.
     */
    private val uploadPaths: ArrayList<CertificationFileResultInfo> = arrayListOf()
    fun requestPermissionsAndPickImage() {
        Acp.getInstance(this).request(AcpOptions.Builder()
            .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE).build(),
            object : AcpListener {
                override fun onGranted() {
                    CommonUtils.imgSelectConfig(this@UploadCredentialPhotoActivity)
                }

                override fun onDenied(permissions: MutableList<String>?) {
                    FixedToastUtils.show(App.appContext(), "请打开相机权限，避免不法上传头像")
                }
            })
    }

    /**
     * Puts uploadPaths as JSON under "uploadPath" and the local path under "localPath", sets
     * RESULT_OK, and closes.
     */
    private fun returnResult() {
        val intent = Intent(this, CommonIdentityAuthenticationActivity::class.java)
        intent.putExtra("uploadPath", Gson().toJson(uploadPaths))
        intent.putExtra("localPath", localPath)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun setListener() {
        val path = intent.getStringExtra("path")
        if (!path.isNullOrBlank()) {
            Glide.with(this).load(intent.getStringExtra("path")).into(binding.photo)
            binding.uploadAgain.visibility = View.VISIBLE
        }
        binding.upload.setOnClickListener {
            // The button label works as state: "确定" after a pick means upload the chosen file,
            // "上传证件照" means pick one first, and any other label does nothing.
            if (binding.upload.text == "确定") {
                if (localPath?.isBlank() == true) {
                    FixedToastUtils.show(App.appContext(), "请上传上传照片")
                    return@setOnClickListener
                }
                ProgressUploadFile.uploadPhoto(this, localPath, binding.photo)
            } else {
                if (binding.upload.text == "上传证件照") {
                    requestPermissionsAndPickImage()
                }
            }
        }
        binding.uploadAgain.setOnClickListener {
            requestPermissionsAndPickImage()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            try {
                if (requestCode == CommonUtils.NEW_IMAGE_SELECT && resultCode == RESULT_OK) {
                    // Only the first selected path is used. An empty list resets the button to the
                    // pick label and hides uploadAgain.
                    val result = data.getStringArrayListExtra("result") ?: listOf()
                    if (result.isNotEmpty()) {
                        localPath = result[0]
                        Glide.with(applicationContext).load(result[0])
                            .placeholder(R.drawable.default_profile_avatar)
                            .into(binding.photo)
                        binding.upload.text = "确定"
                        binding.uploadAgain.visibility = View.VISIBLE
                    } else {
                        binding.upload.text = "上传证件照"
                        binding.uploadAgain.visibility = View.GONE
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Every result, including those with null data or other request codes, is also passed on
        // to an attached fragment tagged "dialog".
        val fragment: Fragment? = supportFragmentManager.findFragmentByTag("dialog")
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding  = UploadCredentialPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        title = "上传证件照片"
        setListener()
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        CacheStore.clear()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread. It ignores other update types and events whose obj is null, and
     * casts obj to CertificationFileResultInfo without checking its type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun uploadPicSuccess(rxBusUpdateResult: RxBusUpdateResult) {
        if (rxBusUpdateResult.updateType == "UPLOAD_PIC_SUCCESS" && rxBusUpdateResult.obj != null) {
            uploadPaths.add(rxBusUpdateResult.obj as CertificationFileResultInfo)
            returnResult()
        }
    }
}
