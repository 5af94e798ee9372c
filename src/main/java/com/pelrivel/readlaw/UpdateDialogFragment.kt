/*
 * Offers a new app version and downloads it. newInstance packs the version, version code, notes
 * and mandatory flag into the fragment's arguments, and onCreate reads them back. Pressing update
 * hides the notes and buttons and shows a progress view fed by the update library's callbacks. A
 * finished download goes to the installer. A failed or cancelled download brings the notes and
 * buttons back through showButtonsAgain.
 */
package com.pelrivel.readlaw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.UpdateAppBinding
import com.maning.updatelibrary.InstallUtils
import com.quavoria.util.FixedToastUtils
import java.io.File

/**
 * The new-version dialog MainActivity.checkAppVersion opens (layout fragment_update_app): the version and its
 * notes, "update" downloads the package through the update library with its progress shown, then hands it to
 * the installer. A mandatory update has no cancel button and cannot be dismissed.
 */
class UpdateDialogFragment : DialogFragment() {

    private lateinit var binding: UpdateAppBinding
    private var version: String = ""
    private var versionCode: Int = 0
    private var info: String = ""
    private var mandatory = false

    companion object {
        /**
         * The values travel as fragment arguments, so the fragment can read them again when the
         * system recreates it.
         */
        fun newInstance(version: String, versionCode: Int, info: String, mandatory: Boolean): UpdateDialogFragment {
            val fragment = UpdateDialogFragment()
            fragment.arguments = Bundle().apply {
                putString("version", version)
                putInt("versionCode", versionCode)
                putString("info", info)
                putBoolean("mandatory", mandatory)
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            version = it.getString("version") ?: ""
            versionCode = it.getInt("versionCode")
            info = it.getString("info") ?: ""
            mandatory = it.getBoolean("mandatory")
        }
        setStyle(STYLE_NORMAL, R.style.myDialog)
        // For a mandatory update, the back key and taps outside the dialog do not close it.
        isCancelable = !mandatory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UpdateAppBinding.inflate(inflater, container, false)
        binding.messageText.text = "发现新版本 $version"
        binding.notesText.text = info
        binding.loadingLayout.visibility = View.GONE
        binding.cancelButton.visibility = if (mandatory) View.GONE else View.VISIBLE
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.okButton.text = "立即更新"
        binding.okButton.setOnClickListener { download() }
        return binding.root
    }

    private fun download() {
        val context = requireContext()
        // Uses the app's cache directory when external storage is not available.
        val dir = context.getExternalFilesDir("apk") ?: context.cacheDir
        // The file is named after the version code, so version code 57 downloads to app-57.apk in
        // the chosen directory.
        val path = File(dir, "app-$versionCode.apk").absolutePath
        binding.contentLayout.visibility = View.GONE
        binding.okButton.visibility = View.GONE
        binding.cancelButton.visibility = View.GONE
        binding.loadingLayout.visibility = View.VISIBLE
        binding.loadHint.text = "正在下载新版本…"
        InstallUtils.with(context)
            .setApkUrl(getString(R.string.apk_download_url))
            .setApkPath(path)
            .setCallBack(object : InstallUtils.DownloadCallBack {
                override fun onStart() {
                    binding.loadProgress.progress = 0
                    binding.percent.text = "0%"
                }

                override fun onComplete(apkPath: String) {
                    binding.loadHint.text = "下载完成"
                    // The installer starts only while the fragment has an activity. A mandatory
                    // update keeps the dialog open on its loading view.
                    activity?.let { InstallUtils.installAPK(it, apkPath, installCallBack) }
                    if (!mandatory) dismissAllowingStateLoss()
                }

                override fun onLoading(total: Long, current: Long) {
                    // For example, 5,000,000 of 20,000,000 bytes gives 25. A total of zero or
                    // below shows 0 rather than dividing by zero.
                    val percent = if (total > 0) (current * 100 / total).toInt() else 0
                    binding.loadProgress.progress = percent
                    binding.percent.text = "$percent%"
                    // Dividing by 1048576 gives megabytes, so 5,242,880 of 20,971,520 bytes reads
                    // "5.0M/20.0M".
                    binding.loadSize.text = String.format("%.1fM/%.1fM", current / 1048576f, total / 1048576f)
                }

                override fun onFail(e: Exception) {
                    showButtonsAgain("下载失败，请重试")
                }

                override fun cancle() {
                    showButtonsAgain("已取消下载")
                }
            })
            .startDownload()
    }

    private val installCallBack = object : InstallUtils.InstallCallBack {
        override fun onSuccess() {
        }

        override fun onFail(e: Exception) {
            FixedToastUtils.show(App.getContext(), "安装失败")
        }
    }

    private fun showButtonsAgain(message: String) {
        // Once the dialog is no longer attached, a failure or cancellation changes nothing and
        // shows no toast.
        if (!isAdded) return
        FixedToastUtils.show(App.getContext(), message)
        binding.loadingLayout.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
        binding.okButton.visibility = View.VISIBLE
        // The cancel button stays hidden for a mandatory update, as it was before the download.
        binding.cancelButton.visibility = if (mandatory) View.GONE else View.VISIBLE
    }
}
