/*
 * Shows one favorite folder: its name, a description that can be collapsed to three lines, and a
 * list of saved judgements, regulations and regulation articles. onCreate reads the "id" and
 * "name" extras, builds the presenter and asks it for the folder detail; the presenter answers
 * through showFavoriteDetail, which fills the header and hands the items to the inner adapter. The
 * edit button opens CreateFolderActivity for a result; a matching result reloads the folder and
 * sets folderChanged, so finish reports the change to the caller. The adapter builds each row's
 * icon title and metadata line, opens a detail page on click, and on long press confirms removal
 * through the presenter.
 */
package com.quavoria.hanukkah.folder

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FolderDetailBinding
import college.utils.NativeRouter
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.data.FavoriteLawRegulationArticleInfo
import com.quavoria.data.LawRegulationInfo
import com.quavoria.data.SimpleJudgementInfo
import com.quavoria.hanukkah.folder.presenter.FavoriteFolderPresenter
import com.quavoria.network.data.FavoriteFolder
import com.quavoria.network.data.FavoriteFolderDetailResponse
import com.quavoria.network.data.FavoriteItem
import com.quavoria.util.FixedToastUtils
import com.quavoria.widget.CenteredImageSpan
import favorite.FavoriteDetailContract
import kotlin.properties.Delegates

class FavoriteFolderDetailsActivity : BaseActivity(), FavoriteDetailContract.FavoriteDetailView {

    /**
     * Serves as the request code for the edit screen, as the result code expected back from it,
     * and as the result code this screen sends in finish.
     */
    private val requestCode = 1000
    private lateinit var binding: FolderDetailBinding
    /**
     * notNull throws if read before onCreate assigns it, so onDestroy and every callback depend on
     * onCreate having run.
     */
    var presenter: FavoriteDetailContract.FavoriteDetailPresenter by Delegates.notNull()
    private var adapter: FavoriteItemAdapter? = null
    /**
     * Stays null until the first showFavoriteDetail; pressing edit before then sends null extras.
     */
    private var folder: FavoriteFolder? = null
    /**
     * Copied from the loaded folder's id; the long-press removal does nothing while it is empty.
     */
    var favoritesFolderId: String? = null
    var id: String? = null
    var name: String? = null
    /**
     * Set only after the edit screen returns a matching result; finish reads it to decide whether
     * to set a result.
     */
    private var folderChanged = false
    /**
     * Tracks the description toggle: false means three lines and a down arrow, true means no line
     * limit and an up arrow.
     */
    private var descriptionExpanded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FolderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()

        // The extra's name is shown at once, before the detail arrives and replaces it with the
        // folder's own name.
        name = intent.getStringExtra("name")
        setTitle(name)
        id = intent.getStringExtra("id")
        presenter = FavoriteFolderPresenter(this)
        // Without an "id" extra no request is made and the list stays empty.
        id?.let { id ->
            presenter.getFolderDetail(id)
        }
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    /**
     * Runs after getFolderDetail is issued, so the adapter exists only from here on;
     * showFavoriteDetail reaches it through a safe call.
     */
    fun initView() {
        binding.actionBar.txtEdit.visibility = View.VISIBLE
        adapter = FavoriteItemAdapter()
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.actionBar.txtEdit.setOnClickListener {
            val intent = Intent(this, CreateFolderActivity::class.java)
            intent.putExtra("id", folder?.id)
            intent.putExtra("name", folder?.name)
            intent.putExtra("description", folder?.description)
            // The answer arrives in onActivityResult with the same request code.
            startActivityForResult(intent, requestCode)
        }

        // 添加展开/收起功能
        binding.imgArrow.setOnClickListener {
            // Each tap flips between the two states, switching maxLines and the arrow icon
            // together.
            if (descriptionExpanded) {
                // 收起
                binding.txtFolderContent.maxLines = 3
                binding.imgArrow.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_text_down))
                descriptionExpanded = false
            } else {
                // 展开
                binding.txtFolderContent.maxLines = Integer.MAX_VALUE
                binding.imgArrow.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_text_up))
                descriptionExpanded = true
            }
        }
    }

    /**
     * Left empty, so loading state has no visible effect.
     */
    override fun showLoadingIndicator(isLoading: Boolean) {

    }

    override fun showError(errorDesc: String) {
        FixedToastUtils.show(App.context, errorDesc)
    }

    /**
     * Called by the presenter with a loaded folder, both on first load and on every reload after
     * an edit.
     */
    override fun showFavoriteDetail(folderDetails: FavoriteFolderDetailResponse) {
        folder = folderDetails.folderInfo
        val items = folderDetails.items
        favoritesFolderId = folder?.id
        setTitle(folder?.name)
        if (isEmpty(folder?.description)) {
            binding.txtFolderContent.visibility = View.GONE
        } else {
            binding.txtFolderContent.visibility = View.VISIBLE
            binding.txtFolderContent.text = folder?.description
        }
        
        // 检查文字行数，决定是否显示箭头
        binding.txtFolderContent.post {
            updateDescriptionToggleVisibility()
        }
        
        // Only a null list shows the empty view; an empty but non-null list goes to setItems and
        // leaves txtEmpty as it was.
        if (items != null) {
            adapter?.setItems(items)
        } else {
            binding.txtEmpty.visibility = View.VISIBLE
        }

    }

    override fun deleteFavoriteResult() {
        FixedToastUtils.show(App.context, "取消收藏")
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes must equal 1000, the value the edit screen is expected to return on success.
        if (requestCode == this.requestCode && resultCode == this.requestCode) {
            folderChanged = true
            // Reuses the id from the launching intent; if that extra was missing, the forced
            // unwrap throws here.
            presenter.getFolderDetail(id!!)
        }
    }

    override fun finish() {
        // The result code is requestCode, so the caller must compare against 1000; with no change,
        // no result is set.
        if (folderChanged) {
            setResult(requestCode, Intent(this, FavoriteFolderActivity::class.java))
        }
        super.finish()
    }

    inner class FavoriteItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Backing list for the rows; replaced as a whole by setItems.
         */
        private val items = ArrayList<FavoriteItem>()

        inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            private val titleView = itemView.findViewById<TextView>(R.id.tv_title)

            private val courtView: TextView = itemView.findViewById(R.id.tv_court)

            fun getTitleView(): TextView {
                return titleView
            }

            fun getCourtView(): TextView {
                return courtView
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val itemView = inflater.inflate(R.layout.item_folder_detail, parent, false)
            return ItemViewHolder(itemView)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ItemViewHolder) {
                // The first non-null of judgement, lawRegulation and lawRegulationArticle decides
                // the row type and which branch of the when runs.
                val any = items[position].judgement ?: items[position].lawRegulation ?: items[position].lawRegulationArticle
                var  judgementId: String? = null
                var  regulationId: String? = null
                var  articleId: String? = null
                var titleText = ""
                var iconResId: Int? = null
                var court: String? = null
                when (any) {
                    is SimpleJudgementInfo -> {
                        // Each non-empty field is appended with " | " after it, so the line keeps
                        // a trailing separator; court "A" and caseNumber "B" give "A | B | ".
                        val buffer = StringBuffer()
                        if(!TextUtils.isEmpty(any.court)){
                            buffer.append(any.court)
                            buffer.append(" | ")
                        }
                        if(!TextUtils.isEmpty(any.caseNumber)){
                            buffer.append(any.caseNumber)
                            buffer.append(" | ")
                        }
                        if(!TextUtils.isEmpty(any.judgementDate)){
                            buffer.append(any.judgementDate)
                            buffer.append(" | ")
                        }
                        if(!TextUtils.isEmpty(any.trialRound)){
                            buffer.append(any.trialRound)
                            buffer.append(" | ")
                        }
                        if(!TextUtils.isEmpty(any.caseType)){
                            buffer.append(any.caseType)
                            buffer.append(" | ")
                        }
                        court = buffer.toString()
                        titleText = "案例 " + any.title
                        iconResId = R.drawable.icon_judgement_label
                        judgementId = any.judgementId
                    }
                    is LawRegulationInfo -> {
                        val buffer = StringBuffer()
                        if(!TextUtils.isEmpty(any.effectiveLevelName)){
                            buffer.append(any.effectiveLevelName)
                            buffer.append(" | ")
                        }
                        if(!TextUtils.isEmpty(any.publishDepartment)){
                            buffer.append(any.publishDepartment)
                            buffer.append(" | ")
                        }
                        if(!TextUtils.isEmpty(any.announcementNumber)){
                            buffer.append(any.announcementNumber)
                            buffer.append(" | ")
                        }

                        // The publish date gets a suffix word and a separator, and the effective
                        // date comes last with only its suffix, so a regulation with both dates
                        // ends without a trailing separator.
                        if(!TextUtils.isEmpty(any.publishDate)){
                            buffer.append(any.publishDate)
                            buffer.append(" 发布")
                            buffer.append(" | ")
                        }

                        if(!TextUtils.isEmpty(any.effectiveDate)){
                            buffer.append(any.effectiveDate)
                            buffer.append(" 实施")

                        }
                        court = buffer.toString()
                        titleText = "法规 " + any.title

                        iconResId = R.drawable.icon_regulation_detail_label
                        regulationId = any.lawRegulationId
                    }
                    is FavoriteLawRegulationArticleInfo -> {
                        // Article rows show the article content in the second line instead of
                        // joined metadata.
                        court = any.content
                        titleText = "法条 " + any.lawRegulationTitle

                        iconResId = R.drawable.icon_regulation_label
                        regulationId = any.lawRegulationId
                        articleId = any.lawRegulationArticleId
                    }
                }
                // Each title starts with a two-character label and a space, so the span over
                // characters 0 to 2 draws the icon in place of the label.
                val title = SpannableString(titleText)
                val drawable = CenteredImageSpan(this@FavoriteFolderDetailsActivity, iconResId!!)
                title.setSpan(
                    drawable,
                    0,
                    2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                holder.getTitleView().text = title
                holder.getCourtView().text = court


                // Ids are tried in order: judgementId, then regulationId, then articleId; article
                // rows also set regulationId, so they take the regulation branch.
                holder.itemView.setOnClickListener { view: View ->
                    if (!isEmpty(judgementId)) {
                        NativeRouter.openJudgementDetailPage(this@FavoriteFolderDetailsActivity, judgementId!!)
                    } else if (!isEmpty(regulationId)) {
                        NativeRouter.openRegulationDetailPage(this@FavoriteFolderDetailsActivity, regulationId)
                    } else if (!isEmpty(articleId)) {
                        NativeRouter.openRegulationDetailPage(this@FavoriteFolderDetailsActivity, regulationId)
                    }
                }
                // Returning true at the end consumes the long press, so the click listener does
                // not fire as well.
                holder.itemView.setOnLongClickListener { view: View ->
                    val builder = AlertDialog.Builder(holder.itemView.context)
                    builder.setTitle("提示")
                    builder.setMessage("取消收藏")
                    builder.setPositiveButton(
                        "确定"
                    ) { dialog: DialogInterface, which: Int ->
                        if (isEmpty(favoritesFolderId)) {
                            return@setPositiveButton
                        }
                        when {
                            !judgementId.isNullOrBlank() -> {
                                presenter.updateNote(favoritesFolderId!!, judgementId)
                            }
                            !regulationId.isNullOrBlank() -> {
                                presenter.renameFolder(favoritesFolderId!!, regulationId)
                            }
                            !articleId.isNullOrBlank() -> {
                                presenter.moveFavorite(favoritesFolderId!!, regulationId!!, articleId)
                            }
                        }
                        items.remove(any)
                        items.removeAt(position)
                        // Refreshes every row, not only the removed position.
                        notifyDataSetChanged()
                    }
                    builder.setNegativeButton(
                        "取消"
                    ) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
                        .create().show()
                    true
                }
            }
        }

        /**
         * Replaces all rows with the new list and redraws; passing an empty list clears the
         * screen.
         */
        fun setItems(newItems: List<FavoriteItem>) {
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
        }
    }

    /**
     * The arrow appears only when the description's laid-out line count exceeds 3; a five-line
     * description shows it, a two-line one hides it.
     */
    private fun updateDescriptionToggleVisibility() {
        // 检查文字行数，决定是否显示箭头
        if (binding.txtFolderContent.lineCount > 3) {
            binding.imgArrow.visibility = View.VISIBLE
        } else {
            binding.imgArrow.visibility = View.GONE
        }
    }
}
