/*
 * Shows a form that creates a new favorite folder, or edits an existing one when an "id" extra was
 * passed. onCreate reads the extras, sets the title and pre-fills the fields in edit mode, then
 * setListener wires the buttons. Confirm checks the name, disables itself and calls createFolder
 * or updateFolder, which send the request through RestClient. On success a toast appears and, 1000
 * ms later, result code 1000 is set and the activity finishes; on failure the button is enabled
 * again.
 */
package com.quavoria.hanukkah.folder

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import app.binding.ActivityCreateFolderBinding
import com.pelrivel.readlaw.App
import com.quavoria.core.BaseActivity
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.ChineseOrEnglishTextWatcher
import com.quavoria.util.FixedToastUtils

class CreateFolderActivity : BaseActivity() {

    /**
     * Both result codes are 1000, the value FavoriteFolderActivity requires as both request and
     * result code before it reloads its list.
     */
    private val createResultCode = 1000
    private val updateResultCode = 1000
    var id: String? = null
    var name: String? = null
    private var initialDescription: String? = null
    private var folderName: String? = null
    var description: String? = null

    private lateinit var binding: ActivityCreateFolderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateFolderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        // A null or empty id selects create mode; any other value selects edit mode and is later
        // sent as the folder id.
        id = intent.getStringExtra("id")
        name = intent.getStringExtra("name")
        initialDescription = intent.getStringExtra("description")
        if (id.isNullOrEmpty()) {
            supportActionBar?.setTitle("新建工作夹")
        } else {
            supportActionBar?.setTitle("编辑工作夹")
            binding.folderNameEdit.setText(name)
            binding.detailEdit.setText(initialDescription)
        }
        setListener()
    }

    fun setListener() {
        // Each field gets its own watcher, with 15 passed for the name and 200 for the detail
        // text.
        binding.folderNameEdit.addTextChangedListener(ChineseOrEnglishTextWatcher(binding.folderNameEdit, 15))
        binding.detailEdit.addTextChangedListener(ChineseOrEnglishTextWatcher(binding.detailEdit, 200))
        binding.cancelText.setOnClickListener {
            finish()
        }
        binding.confirmText.setOnClickListener {
            folderName = binding.folderNameEdit.text.toString()
            description = binding.detailEdit.text.toString()
            // Only an empty name is rejected; a name made of spaces passes and is sent as typed.
            if (folderName.isNullOrEmpty()) {
                FixedToastUtils.show(App.getInstance(), "请填写文件夹名")
                return@setOnClickListener
            }
            // Stays disabled until the request fails, so repeated taps cannot send duplicate
            // requests; on success it stays disabled until finish.
            binding.confirmText.isEnabled = false
            if (id.isNullOrEmpty()) {
                // folderName is non-null here because the empty check above returned early.
                createFolder(folderName!!, description)
            } else {
                updateFolder(id!!, folderName, description)
            }
        }
    }


    private fun createFolder(folderName: String, description: String?) {
        RestClient.get().createFavoriteFolder(folderName, description)
                .subscribe({
                    FixedToastUtils.show(App.getInstance(), "创建成功")
                    val handler = Handler()
                    handler.postDelayed({
                        setResult(createResultCode, Intent(this, FoldersActivity::class.java))
                        finish()
                    }, 1000)
                }, { e ->
                    binding.confirmText.isEnabled = true
                    // Only QuavoRiaThrowable errors show their message; any other error just
                    // re-enables the button with no toast.
                    if (e is QuavoRiaThrowable) {
                        FixedToastUtils.show(App.getInstance(), e.msg)
                    }
                })
    }

    private fun updateFolder(id: String, folderName: String?, description: String?) {
        RestClient.get().updateFavoriteFolder(id, folderName, description)
                .subscribe({
                    FixedToastUtils.show(App.getInstance(), "编辑成功")
                    val handler = Handler()
                    handler.postDelayed({
                        setResult(updateResultCode, Intent(this, FavoriteFolderDetailsActivity::class.java))
                        finish()
                    }, 1000)
                }, { e ->
                    binding.confirmText.isEnabled = true
                    if (e is QuavoRiaThrowable) {
                        FixedToastUtils.show(App.getInstance(), e.msg)
                    }
                })
    }
}
