/*
 * Lets the user choose favorites folders for one regulation or judgement, which is passed in as a
 * JSON intent extra. The presenter is asked for folders for that item. `showFavoritesFolders`
 * merges the three returned lists into `FolderAdapter`, which keeps each checkbox state in a map
 * keyed by folder id. Confirm collects the checked ids and submits them through the presenter.
 * `favoriteResult` then sets a result and finishes. Creating a folder starts
 * `CreateFolderActivity` with request 1000, and a result of 1000 reloads the folder list.
 */
package com.quavoria.hanukkah.folder

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityFolderBinding
import com.google.gson.Gson
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.data.FavoritesType
import com.quavoria.data.JudgementInfo
import com.quavoria.data.LawRegulationInfo
import com.quavoria.hanukkah.folder.presenter.FavoritesFoldersPresenter
import com.quavoria.hanukkah.judgement.detail.JudgementDetailWebActivity
import com.quavoria.hanukkah.regulation.detail.RegulationDetailWebActivity
import com.quavoria.network.data.FavoriteFolder
import com.quavoria.network.data.FavoritesFoldersResponse
import com.quavoria.network.data.TiantongCodeInfo
import com.quavoria.util.FixedToastUtils
import favorite.FavoritesFoldersContract
import kotlin.properties.Delegates

class FoldersActivity : BaseActivity(), FavoritesFoldersContract.FavoritesCallback {

    private lateinit var binding: ActivityFolderBinding

    /**
     * `Delegates.notNull` throws if the presenter is read before `onCreate` assigns it.
     * `refreshFavoriteState` and `onDestroy` both depend on that assignment having run.
     */
    var presenter: FavoritesFoldersContract.FavoritesFoldersPresenter by Delegates.notNull()
    var adapter: FolderAdapter? = null

    /**
     * Both items are parsed, but a regulation always takes precedence over a judgement when
     * choosing what to load and submit.
     */
    private var regulationInfo: LawRegulationInfo? = null
    var judgementInfo: JudgementInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFolderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The bottom-in enter animation pairs with the exit animation applied in `finish`.
        overridePendingTransition(R.anim.push_bottom_in, R.anim.keep)

        setUpActionBar()
        val regulationDetailStr = intent.getStringExtra("regulationDetail")
        val judgementInfoStr = intent.getStringExtra("judgementInfo")
        regulationInfo = Gson().fromJson<LawRegulationInfo>(regulationDetailStr, LawRegulationInfo::class.java)
        judgementInfo = Gson().fromJson<JudgementInfo>(judgementInfoStr, JudgementInfo::class.java)

        // The presenter must exist before `refreshFavoriteState` below, which calls it.
        presenter = FavoritesFoldersPresenter(this)

        refreshFavoriteState()

        initRecyclerView()
        setListener()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.keep, R.anim.push_bottom_out)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter release whatever it holds for this activity once the activity is
        // gone.
        presenter.onDestroy()
        regulationInfo = null
        judgementInfo = null
    }

    fun initRecyclerView() {
        adapter = FolderAdapter()
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.adapter = adapter
    }

    fun setListener() {
        binding.createLayout.setOnClickListener { openCreateFolder(it) }
        binding.confirmText.setOnClickListener { onFavoriteClick(it) }
        binding.cancelText.setOnClickListener { onCloseClick(it) }
    }

    /**
     * If neither item was parsed, no request is made and the list stays empty.
     */
    private fun refreshFavoriteState() {
        if (regulationInfo != null) {
            presenter.getFavoritesFolders(regulationInfo?.id, FavoritesType.REGULATION)
        } else if (judgementInfo != null) {
            presenter.getFavoritesFolders(judgementInfo?.id, FavoritesType.JUDGEMENT)
        }
    }

    private fun openCreateFolder(v: View?) {
        val intent = Intent(this, CreateFolderActivity::class.java)
        // Request code 1000 is matched in `onActivityResult`.
        startActivityForResult(intent, 1000)
    }

    private fun onFavoriteClick(v: View?) {
        if (regulationInfo != null) {
            submitRegulationFavorite()
        } else if (judgementInfo != null) {
            submitJudgementFavorite()
        }
    }

    private fun onCloseClick(v: View?) {
        finish()
    }

    private fun submitJudgementFavorite() {
        // Only ids whose map value is true are kept. Example: {a: true, b: false} gives [a].
        val checkedStates = adapter?.checkedStates

        val folderIds = ArrayList<String>()
        checkedStates?.let {
            for ((key, value) in it.entries) {
                if (value) {
                    folderIds.add(key)
                }
            }
        }

        // With no folder checked, a toast is shown and nothing is sent to the presenter.
        if (folderIds.isEmpty()) {
            FixedToastUtils.show(App.instance, "请选择文件夹")
            return
        }
        presenter.favoritesFolderJudgement(
            folderIds,
            judgementInfo?.id,
            judgementInfo?.title,
            judgementInfo?.court,
            judgementInfo?.caseNumber,
            judgementInfo?.trialRound,
            judgementInfo?.caseType,
            judgementInfo?.judgementDate,
            3
        )
    }

    private fun submitRegulationFavorite() {

        val checkedStates = adapter?.checkedStates

        val folderIds = ArrayList<String>()
        checkedStates?.let {
            for ((key, value) in it.entries) {
                if (value) {
                    folderIds.add(key)
                }
            }
        }

        if (folderIds.isEmpty()) {
            FixedToastUtils.show(App.instance, "请选择文件夹")
            return
        }

        presenter.favoritesFolderLawRegulation(
            folderIds,
            regulationInfo?.id,
            regulationInfo?.title,
            regulationInfo?.effectiveLevel,
            regulationInfo?.publishDepartment,
            regulationInfo?.publishDate,
            regulationInfo?.effectiveDate,
            3
        )
    }

    class FolderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Rows in display order. Ids can repeat across the three merged lists.
         */
        private val folders: ArrayList<FavoriteFolder> = ArrayList()

        /**
         * Checkbox state lives here rather than in the views, so it survives view recycling.
         * Duplicate ids share one entry.
         */
        val checkedStates = HashMap<String, Boolean>()

        private fun initCheckedStates() {
            for (folder in folders) {
                // `put` overwrites, so for a repeated id the last occurrence's `checked` flag
                // wins. Example: "x" checked in the existed list but unchecked in the full list
                // ends as false.
                checkedStates[folder.id] = folder.checked
            }
        }

        override fun getItemCount(): Int {
            return folders.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return FolderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_folder, parent, false)
            )
        }

        fun setFolders(list: List<FavoriteFolder>) {
            folders.clear()
            folders.addAll(list)
            // Every id in the new list is reset to the server's flag. `notifyDataSetChanged` then
            // rebinds all rows.
            initCheckedStates()
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            if (holder is FolderViewHolder) {
                val folderInfo = folders.get(position)
                holder.checkBox.visibility = View.VISIBLE
                holder.nameView.text = folderInfo.name
                // The listener is replaced before `isChecked` is set. A recycled holder's old
                // listener would otherwise write into the previous folder's entry. Setting
                // `isChecked` fires the new listener, which only stores the same value again.
                holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                    onFolderCheckedChanged(folderInfo, buttonView, isChecked)
                }
                // Covers an id that has no entry yet, seeding it from the folder's own flag.
                if (checkedStates[folderInfo.id] == null) {
                    checkedStates[folderInfo.id] = folderInfo.checked
                }
                holder.checkBox.isChecked = checkedStates[folderInfo.id] ?: false

                holder.itemView.setOnClickListener {
                    onItemClick(it)
                }
            }
        }

        private fun onItemClick(v: View?) {}

        private fun onFolderCheckedChanged(
            folderInfo: FavoriteFolder,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            checkedStates[folderInfo.id] = isChecked
        }

        inner class FolderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var nameView: TextView = itemView.findViewById<TextView>(R.id.txt_folder_name)
            var checkBox: CheckBox = itemView.findViewById<CheckBox>(R.id.checkBox)
        }

    }

    override fun showLoadingIndicator(show: Boolean) {

    }

    override fun showError(errorDesc: String) {
        FixedToastUtils.show(App.instance, errorDesc)
    }

    /**
     * Type 0 returns result 2000 for a regulation and type 1 for a judgement. Any other type sets
     * no result, but the activity still finishes.
     */
    override fun favoriteResult(type: Int) {
        FixedToastUtils.show(App.instance, "收藏成功")
        when (type) {
            0 -> setResult(2000, Intent(this, RegulationDetailWebActivity::class.java))
            1 -> setResult(2000, Intent(this, JudgementDetailWebActivity::class.java))
            else -> {

            }
        }

        finish()
    }

    override fun deleteResult() {

    }

    override fun purchasedCodeResult(list: List<TiantongCodeInfo>?) {

    }

    /**
     * The lists are concatenated in order: latest, then existed, then all. Null or empty lists are
     * skipped. A folder appearing in several lists shows as several rows bound to one checkbox
     * state.
     */
    override fun showFavoritesFolders(favoriteFolder: FavoritesFoldersResponse) {

        val lastFolders = favoriteFolder.latestFavoritesFolders
        val existFolders = favoriteFolder.existedInFavoritesFolders
        val allFolders = favoriteFolder.favoritesFolders

        val list = ArrayList<FavoriteFolder>()
        if (lastFolders != null && !lastFolders.isEmpty()) {
            list.addAll(lastFolders)
        }

        if (existFolders != null && !existFolders.isEmpty()) {
            list.addAll(existFolders)
        }

        if (allFolders != null && !allFolders.isEmpty()) {
            list.addAll(allFolders)
        }

        adapter?.setFolders(list)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the request code and the result code must be 1000. Any other combination leaves the
        // list as it was.
        if (requestCode == 1000 && resultCode == 1000) {
            refreshFavoriteState()
        }
    }

}
