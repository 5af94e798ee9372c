/*
 * Shows a list of cached videos that arrives as a JSON string, and lets the user switch into an
 * edit mode, select rows one by one or all at once, and delete the selected downloads. onCreate
 * parses the extra, hands the list to the nested adapter, and wires the edit toggle, select-all
 * and delete controls. Selection state is kept twice: in the adapter's selectedMap and in the
 * activity's selectedCount. The SelectionListener callback and explicit resets keep the two in
 * step, and updateDeleteView renders the count.
 */
package com.quavoria.user.videocache

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityVideoCacheDownloadingBinding
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeffmony.downloader.VideoDownloadManager
import com.jeffmony.downloader.utils.VideoStorageUtils
import com.kproduce.roundcorners.RoundImageView
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.util.CommonUtils
import com.quavoria.util.DialogUtil
import model.VideoCacheItem

class VideoCache4ColumnActivity : BaseActivity() {
    private val adapter: VideoCacheAdapter by lazy { VideoCacheAdapter() }
    private lateinit var binding: ActivityVideoCacheDownloadingBinding
    /**
     * Nullable because Gson returns null for a null or empty JSON string; each use goes through
     * orEmpty or a safe cast.
     */
    private var taskList: List<VideoCacheItem>? = emptyList()

    /**
     * Not derived from selectedMap: the checkbox callback moves it up or down, and select-all or
     * resets set it directly.
     */
    private var selectedCount = 0

    companion object {
        /**
         * taskList must be a JSON array of VideoCacheItem; the extra keys here must match the ones
         * read in onCreate.
         */
        fun start(context: Context, title: String, taskList: String) {
            context.startActivity(
                Intent(context, VideoCache4ColumnActivity::class.java).apply {
                    putExtra("courseTitle", title)
                    putExtra("video_cache_in_column_list", taskList)
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoCacheDownloadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val title = intent.getStringExtra("courseTitle")
        val taskList = intent.getStringExtra("video_cache_in_column_list")
        // The anonymous TypeToken keeps the element type, so Gson builds VideoCacheItem objects
        // and returns an ArrayList, which the delete handler can later cast and shrink.
        this.taskList = Gson().fromJson(taskList, object : TypeToken<List<VideoCacheItem>>() {}.type)
        setUpActionBar(true, title)
        // taskList must already be parsed here, because initRecycler passes it to the adapter.
        initView()
        initRecycler()
        setListener()
    }

    private fun initView() {
        binding.actionBar.imgMore.setVisibility(View.INVISIBLE)
        binding.playBtnLayout.setVisibility(View.GONE)
        binding.phoneMemory.setVisibility(View.GONE)
    }


    private fun initRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.updateData(taskList.orEmpty())
    }

    private fun setListener() {
        binding.run {
            // Entering edit mode shows the checkboxes and the edit bar, and replaces the icon with
            // a text label. Leaving restores the icon and clears all selection state, so rows are
            // not still checked on the next entry.
            actionBar.videoCacheEdit.setOnClickListener {
                // 点击编辑
                if (!adapter.isEditMode) {
                    adapter.setEditModeAndNotify(true)
                    actionBar.videoCacheEdit.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )
                    actionBar.videoCacheEdit.text = "取消"
                    editLayout.setVisibility(View.VISIBLE)
                } else {
                    adapter.setEditModeAndNotify(false)
                    editLayout.setVisibility(View.GONE)
                    val drawable =
                        ContextCompat.getDrawable(this@VideoCache4ColumnActivity, R.drawable.icon_video_cache_edit)
                    actionBar.videoCacheEdit.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    actionBar.videoCacheEdit.text = ""
                    // selectAll(false) first writes false for every row and rebinds; clear then
                    // drops those entries, and the count is zeroed by hand because rebinding fires
                    // no callbacks.
                    adapter.selectAll(false)
                    adapter.selectedMap.clear()
                    selectedCount = 0
                    updateDeleteView()
                }
            }

            selectAll.setOnClickListener {
                // The button's label doubles as its state: the select-all text means the next tap
                // selects every row.
                if (selectAll.text.toString() == "全选") {
                    selectAll.text = "取消全选"
                    adapter.selectAll(true)
                    // Set directly because selectAll rebinds rows with their checkbox listeners
                    // detached, so no onFinished calls arrive to count them.
                    selectedCount = adapter.itemCount
                    updateDeleteView()
                } else {
                    selectAll.text = "全选"
                    adapter.selectAll(false)
                    selectedCount = 0
                    updateDeleteView()
                }
            }

            // With a selection, this asks for confirmation and then deletes. With none, the button
            // reads 取消 (set by updateDeleteView) and only leaves edit mode.
            deleteLayout.setOnClickListener {
                if (selectedCount > 0) {
                    DialogUtil.createDialog(this@VideoCache4ColumnActivity,
                        "提示",
                        "确认要删除吗？",
                        "确定",
                        "取消",
                        { dialog, which ->
                            adapter.selectedMap.forEach { item ->
                                if (item.value) {
                                    VideoDownloadManager.getInstance().deleteVideoTask(item.key, true)
                                    (taskList as? ArrayList)?.remove(item.key)
                                    adapter.updateData(taskList.orEmpty())
                                }
                            }
                            adapter.selectedMap.clear()
                            selectedCount = 0
                            updateDeleteView()
                        },
                        { dialog, which ->
                            dialog.dismiss()
                        })
                } else {
                    adapter.setEditModeAndNotify(false)
                    editLayout.visibility = View.GONE
                    val drawable =
                        ContextCompat.getDrawable(this@VideoCache4ColumnActivity, R.drawable.icon_video_cache_edit)
                    actionBar.videoCacheEdit.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    actionBar.videoCacheEdit.text = ""
                }
            }
        }
        // The adapter calls onFinished with each checkbox's new checked state, whether the user
        // checked or unchecked it.
        adapter.setSelectListener(object : SelectionListener {
            override fun onProgress(current: Int, totalCount: Int) {

            }

            override fun onFinished(finished: Boolean) {
                if (finished) {
                    selectedCount++
                } else {
                    selectedCount--
                    binding.selectAll.text = "全选"
                }
                updateDeleteView()
            }

        })
    }

    /**
     * Has two visual states. A positive count shows the badge, a tinted background and the delete
     * label. Zero hides the badge and shows 取消, which matches the delete handler's leave-edit-mode
     * branch.
     */
    private fun updateDeleteView() {
        if (selectedCount > 0) {
            binding.run {
                selectCount.text = selectedCount.toString()
                selectCount.visibility = View.VISIBLE
                deleteLayout.setBackgroundColor(Color.parseColor("#1AF45814"))
                deleteText.text = "删除"
                deleteText.setTextColor(ContextCompat.getColor(this@VideoCache4ColumnActivity, R.color.course_item_price_new))
            }
        } else {
            binding.run {
                selectCount.text = "0"
                selectCount.visibility = View.GONE
                deleteLayout.setBackgroundColor(ContextCompat.getColor(this@VideoCache4ColumnActivity, R.color.face_load_mask))
                deleteText.text = "取消"
                deleteText.setTextColor(ContextCompat.getColor(this@VideoCache4ColumnActivity, R.color.color_shenhui))
            }
        }
    }

    /**
     * Keeps its own copy of the items and tracks selection in selectedMap keyed by VideoCacheItem,
     * so lookups depend on that type's equals and hashCode; equal items share one entry.
     */
    class VideoCacheAdapter : RecyclerView.Adapter<VideoCacheAdapter.VideoCacheViewHolder>() {

        private val taskItems: ArrayList<VideoCacheItem> = ArrayList()
        private var editMode = false
        private var listener: SelectionListener? = null

        /**
         * Public so the activity can iterate and clear it. Checking a row stores true, unchecking
         * removes the key, and selectAll stores true or false for every row.
         */
        var selectedMap: HashMap<VideoCacheItem, Boolean> = HashMap()

        /**
         * Changes the flag without notifying, so visible rows keep their old checkbox visibility
         * until they are next rebound.
         */
        fun setEditMode(editMode: Boolean) {
            this.editMode = editMode
        }

        val isEditMode: Boolean
            get() = editMode

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoCacheViewHolder {
            return VideoCacheViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_video_cache_done, parent, false)
            )
        }

        fun setSelectListener(listener: SelectionListener?) {
            this.listener = listener
        }

        override fun onBindViewHolder(holder: VideoCacheViewHolder, position: Int) {
            val taskInfo = taskItems[position]
            if (editMode) {
                holder.checkBox.visibility = View.VISIBLE
            } else {
                holder.checkBox.visibility = View.GONE
            }
            // A recycled holder still carries the previous row's listener. Setting isChecked
            // without detaching it first would write the old item into selectedMap and fire
            // onFinished.
            holder.checkBox.setOnCheckedChangeListener(null)
            holder.checkBox.isChecked = selectedMap[taskInfo] == true
            holder.titleView.text = CommonUtils.getVideoCacheTitleOrPhoto(taskInfo.title)
            holder.sizeView.text = VideoStorageUtils.getSizeStr(taskInfo.totalSize)

            // Glide is given the application instance, so the load follows the application's
            // lifecycle rather than the activity's.
            Glide.with(App.getInstance())
                .load(CommonUtils.getVideoCacheTitleOrPhoto(taskInfo.coverUrl)) // 设置图片资源
                .placeholder(R.drawable.icon_default_live_item) // 设置占位图
                .into(holder.coverView) // 将图片加载到ImageView中

            holder.itemView.setOnClickListener {
                // 打开播放界面
                VideoCachePlayActivity.start(holder.itemView.context, taskInfo)
            }
            // The new listener captures this row's taskInfo, so only user taps after binding
            // update the selection and the activity's count.
            holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    selectedMap[taskInfo] = isChecked
                } else {
                    selectedMap.remove(taskInfo)
                }
                listener?.onFinished(isChecked)
            }
        }

        override fun getItemCount() = taskItems.size

        /**
         * The list is copied, so later changes to the caller's list show up only on the next
         * updateData; notifyDataSetChanged then rebinds every row.
         */
        fun updateData(list: List<VideoCacheItem>) {
            taskItems.clear()
            taskItems.addAll(list)
            notifyDataSetChanged()
        }

        fun setEditModeAndNotify(editMode: Boolean) {
            this.editMode = editMode
            notifyDataSetChanged()
        }

        /**
         * Writes an entry for each current item and rebinds. Rebinding sets the checkboxes with
         * listeners detached, so the caller must update its own count.
         */
        fun selectAll(select: Boolean) {
            taskItems.forEach {
                selectedMap[it] = select
            }
            notifyDataSetChanged()
        }

        /**
         * Looks up the row views once per holder; each id must exist in item_video_cache_done or
         * findViewById fails.
         */
        class VideoCacheViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var checkBox: CheckBox = itemView.findViewById<CheckBox>(R.id.selectedBox)
            var titleView: TextView = itemView.findViewById<TextView>(R.id.loadingTitle)
            var sizeView: TextView = itemView.findViewById<TextView>(R.id.cacheSize)
            var coverView: RoundImageView = itemView.findViewById<RoundImageView>(R.id.loadingPic)

        }
    }
}
