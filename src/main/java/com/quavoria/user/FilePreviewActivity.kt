/*
 * Shows the name of a file passed in the "fileName" extra. When the open button is tapped, it
 * hands that file from the app's external storage directory to another app through an ACTION_VIEW
 * intent. WsFileUtil supplies the URI and MIME type, and a toast tells the user when no installed
 * app can handle the file.
 */
package com.quavoria.user

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.view.View
import androidx.annotation.RequiresApi
import app.binding.ActivityFilePreviewBinding
import com.pelrivel.readlaw.App
import com.quavoria.core.BaseActivity
import com.quavoria.core.WSConstant
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.WsFileUtil
import java.io.File

@RequiresApi(Build.VERSION_CODES.KITKAT)
class FilePreviewActivity : BaseActivity() {
    private lateinit var binding: ActivityFilePreviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFilePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        setListener()
    }

    fun setListener() {
        // A missing extra becomes an empty name, and the path then points at the storage directory
        // itself.
        val fileName = intent.getStringExtra("fileName") ?: ""
        val actionBar = supportActionBar
        actionBar?.setTitle(fileName)
        binding.txtFileType.text = fileName
        binding.btnOpen.setOnClickListener { view ->
            openFile(fileName, view)
        }
    }

    private fun openFile(fileName: String, view: View) {
        // From Android N on, this replaces the process VM policy with an empty one, so StrictMode
        // VM checks set before this no longer apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val builder = StrictMode.VmPolicy.Builder()
            StrictMode.setVmPolicy(builder.build())
        }
        val filePath = "${WSConstant.externalStorageDir}/$fileName"
        val file = File(filePath)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setDataAndType(
            WsFileUtil.getUri(this, intent, file),
            WsFileUtil.getMIMEType(file)
        )
        // startActivity throws ActivityNotFoundException when no app matches the URI and type. The
        // catch turns that into a toast.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            FixedToastUtils.show(App.instance, "手机里没有程序可以打开此文件")
        }
    }
}
