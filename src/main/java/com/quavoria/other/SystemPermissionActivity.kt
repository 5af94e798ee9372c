/*
 * Lists which permissions from a fixed set the app currently holds, each with a short description,
 * and offers a button that opens the system settings page for this app. onCreate inflates the
 * layout and then calls addPermissionItems, which checks each permission and collects granted ones
 * into a map from display title to description. It then inflates one row per map entry into
 * binding.list. setListener wires the settings button to openAppSettings.
 */
package com.quavoria.other

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.SystemPermissionBinding
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity

/**
 * 系统权限查看activity
 */
class SystemPermissionActivity : BaseActivity() {
    private lateinit var binding: SystemPermissionBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SystemPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, "系统权限管理")
        addPermissionItems()
        setListener()
    }


    private fun addPermissionItems() {
        val permissionList = arrayListOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.CAMERA, android.Manifest.permission.SYSTEM_ALERT_WINDOW, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        // Keyed by title, so duplicate titles collapse to one row, and a HashMap does not keep the
        // order of permissionList.
        val map = HashMap<String, String>()
        permissionList.forEach {
            // From API 23, overlay access is read from Settings.canDrawOverlays; on older versions
            // it goes through checkSelfPermission like the others.
            val granted = if (it == android.Manifest.permission.SYSTEM_ALERT_WINDOW && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Settings.canDrawOverlays(this)
            } else {
                ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
            }
            if (granted) {
                // Both storage permissions write the same key, so holding either or both yields a
                // single storage row.
                if (it == android.Manifest.permission.WRITE_EXTERNAL_STORAGE || it == android.Manifest.permission.READ_EXTERNAL_STORAGE) {
                    map["储存"] = "读取或存储照片、媒体内容和文件等功能。"
                }
                if (it == android.Manifest.permission.READ_PHONE_STATE) {
                    map["电话"] = "允许查看电话设备信息。"
                }
                if (it == android.Manifest.permission.CAMERA) {
                    map["相机"] = "拍摄后上传图片等功能。"
                }
                if (it == android.Manifest.permission.SYSTEM_ALERT_WINDOW) {
                    map["悬浮窗"] = "使用视频播放最小化等功能。"
                }
                if (it == android.Manifest.permission.ACCESS_COARSE_LOCATION) {
                    map["位置信息"] = "提供与位置相关的功能。"
                }
            }
        }
        // Only granted permissions get rows; if none are granted, the list stays empty.
        if (map.isNotEmpty()) {
            for ((key, value) in map) {
                val permissionItemView =
                    LayoutInflater.from(this).inflate(R.layout.item_system_permission, null)
                val permissionTitle = permissionItemView.findViewById<TextView>(R.id.title)
                val permissionTips = permissionItemView.findViewById<TextView>(R.id.tips)
                permissionTitle.text = key
                permissionTips.text = value
                binding.list.addView(permissionItemView)
            }
        }
    }

    private fun setListener() {
        binding.settingPage.setOnClickListener { openAppSettings() }
    }

    /**
     * 跳转系统设置权限页面
     */
    private fun openAppSettings() {
        startActivity(Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package: URI with this app's package name opens the details screen for this app.
            data = Uri.parse("package:" + packageName)
        })
    }
}
