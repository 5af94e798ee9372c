/*
 * Lists the user's favorite folders and links to favorite articles, folder creation and purchased
 * codes. The activity is the callback for FavoritesFoldersPresenter: onCreate builds the presenter
 * and adapter, then requests folders and purchased codes, and the presenter answers through
 * showFavoritesFolders, purchasedCodeResult, deleteResult and showError. Long-pressing a row asks
 * for confirmation and deletes that folder, after which the list is fetched again. The create and
 * details screens are started with request code 1000, and a returned result code of 1000 reloads
 * the list.
 */
package com.quavoria.hanukkah.folder

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityFavFolderBinding
import com.google.gson.Gson
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.hanukkah.folder.presenter.FavoritesFoldersPresenter
import com.quavoria.network.data.FavoriteFolder
import com.quavoria.network.data.FavoritesFoldersResponse
import com.quavoria.network.data.TiantongCodeInfo
import com.quavoria.user.FavoriteArticleActivity
import com.quavoria.util.FixedToastUtils
import favorite.FavoritesFoldersContract
import kotlin.properties.Delegates

/**
 * 我的工作夹页面
 *
 */

class FavoriteFolderActivity : BaseActivity(), FavoritesFoldersContract.FavoritesCallback {

    private lateinit var binding: ActivityFavFolderBinding
    /**
     * Delegates.notNull makes any read before onCreate assigns the presenter throw
     * IllegalStateException, so no callback or listener may use it earlier.
     */
    var presenter: FavoritesFoldersContract.FavoritesFoldersPresenter by Delegates.notNull()

    override fun showLoadingIndicator(showLoading: Boolean) {
    }

    override fun showError(errorDesc: String) {
        FixedToastUtils.show(App.getInstance(), errorDesc)
    }

    override fun favoriteResult(resultCode: Int) {

    }

    override fun deleteResult() {
        FixedToastUtils.show(App.getInstance(), "删除文件夹成功")
        // A successful delete triggers a fresh load with both arguments null, the same request
        // onCreate makes.
        presenter.getFavoritesFolders(null, null)
    }

    override fun showFavoritesFolders(favoriteFolder: FavoritesFoldersResponse) {
        val latestFavoritesFolders: List<FavoriteFolder>? = favoriteFolder.latestFavoritesFolders
        val existedInFolders: List<FavoriteFolder>? = favoriteFolder.existedInFavoritesFolders
        val favoritesFolders: List<FavoriteFolder>? = favoriteFolder.favoritesFolders
        // The three lists are appended in the order latest, existed-in, then all folders, skipping
        // any that are null or empty, and repeats are kept: latest [A], existed null and folders
        // [A, B] give [A, A, B].
        val folderList: MutableList<FavoriteFolder> = ArrayList()
        if (!latestFavoritesFolders.isNullOrEmpty()) folderList.addAll(latestFavoritesFolders)
        if (!existedInFolders.isNullOrEmpty()) folderList.addAll(existedInFolders)
        if (!favoritesFolders.isNullOrEmpty()) folderList.addAll(favoritesFolders)
        // If initRecyclerView has not yet created the adapter, the ?. call skips the update and
        // this result is dropped.
        adapter?.replaceFolders(folderList)
    }

    var adapter: FavoriteFolderAdapter? = null

    val CREATE_FOLDER_CODE = 1000

    fun initRecyclerView() {
        adapter = FavoriteFolderAdapter()
        val linearLayoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes must be 1000; CreateFolderActivity returns 1000 on success, while its cancel
        // button finishes without setting a result, so the list is left unchanged.
        if (requestCode == CREATE_FOLDER_CODE && resultCode == CREATE_FOLDER_CODE) {
            presenter.getFavoritesFolders(null, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFavFolderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, "我的工作夹(收藏)")
        // Binding and presenter must exist before initRecyclerView and setListener, and the
        // adapter before the first fetch, so that results arriving later reach it.
        presenter = FavoritesFoldersPresenter(this)
        initRecyclerView()
        setListener()
        presenter.getFavoritesFolders(null, null)
        presenter.purchasedCode()
    }


    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    inner class FavoriteFolderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var folders: ArrayList<FavoriteFolder>

        init {
            folders = ArrayList()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_folder, parent, false)
            return FolderViewHolder(v)
        }

        inner class FolderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var titleView = itemView.findViewById<TextView>(R.id.txt_folder_name)
            var checkBox = itemView.findViewById<CheckBox>(R.id.checkBox)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is FolderViewHolder) {
                val folder = folders[position]
                holder.titleView.text = folder.name
                // Returning true consumes the long press, so the row's click listener does not
                // also open the details.
                holder.itemView.setOnLongClickListener {
                    // The confirm button asks the presenter to delete by folder.id; the row
                    // disappears only when deleteResult reloads the list.
                    val dialog = AlertDialog.Builder(holder.itemView.context)
                            .setTitle("提示")
                            .setMessage("取消收藏")
                            .setPositiveButton("确定") { _, _ ->
                                presenter.deleteFavoriteFolder(folder.id)
                            }
                            .setNegativeButton("取消") { dialog, which -> dialog.dismiss() }
                            .create()
                    dialog.show()
                    true
                }
                holder.itemView.setOnClickListener {
                    // The details screen receives the folder's name and id and is started for a
                    // result, so a return code of 1000 reloads this list.
                    val intent = Intent(this@FavoriteFolderActivity, FavoriteFolderDetailsActivity::class.java)
                    intent.putExtra("name", folder.name)
                    intent.putExtra("id", folder.id)
                    startActivityForResult(intent, CREATE_FOLDER_CODE)
                }
            }
        }

        override fun getItemCount(): Int {
            return folders.size
        }

        fun replaceFolders(list: List<FavoriteFolder>) {
            // Copies the given list into the adapter's own list and redraws every row, so the
            // caller's list can change afterwards without affecting what is shown.
            folders.clear()
            folders.addAll(list)
            notifyDataSetChanged()
        }
    }

    fun setListener() {
        binding.lyCreate.setOnClickListener {
            val intent = Intent(this, CreateFolderActivity::class.java)
            startActivityForResult(intent, CREATE_FOLDER_CODE)
        }
        binding.lyArticles.setOnClickListener {
            FavoriteArticleActivity.start(this)
        }
        binding.lyTtCode.setOnClickListener {
            val intent = Intent(this, FavoriteTTCodeActivity::class.java)
            // The codes are passed serialized to JSON with Gson; this is whatever
            // purchasedCodeResult last stored.
            intent.putExtra("ttcode", Gson().toJson(purchasedCodes))
            startActivity(intent)
        }

    }

    private var purchasedCodes: MutableList<TiantongCodeInfo>? = null
    override fun purchasedCodeResult(purchasedCodes: MutableList<TiantongCodeInfo>?) {
        // A null or empty result hides the code section and returns before purchasedCodes is
        // updated, so any previously stored list is kept.
        if (purchasedCodes.isNullOrEmpty()) {
            binding.lyCodeView.visibility = View.GONE
            return
        }
        binding.lyCodeView.visibility = View.VISIBLE
        this.purchasedCodes = purchasedCodes
        // Shows the count in parentheses, e.g. three codes give "(3)".
        binding.txtCodeCount.text = "(${purchasedCodes.size})"
    }

}
