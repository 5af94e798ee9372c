/*
 * Shows the offline video cache screen: on each resume it attaches download callbacks and reloads
 * cached items from cacheManager, then splits them into downloadingItems, summarized in one header
 * row, and completedItems, listed in the RecyclerView. Completed items are grouped by the
 * specialCourseId read from each item's JSON groupName. A group with a non-empty id shows only its
 * first item in displayItems, while ungrouped items are all shown, and the full groups go to the
 * adapter alongside. Download callbacks update the header on the UI thread and move finished items
 * into the completed list. Edit mode, a selection counter and a confirm dialog drive deletion, and
 * a network listener prompts, pauses or resumes downloads when the connection type changes.
 */
package com.quavoria.user.videocache

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.VideoCacheBinding
import college.utils.NetWatchdogHolder
import com.aliyun.utils.NetWatchdog
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.jeffmony.downloader.VideoDownloadManager
import com.jeffmony.downloader.utils.VideoStorageUtils
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.network.data.VideoCacheColumnInfo
import com.quavoria.util.CommonUtils
import com.quavoria.util.DialogUtil
import com.quavoria.util.FixedToastUtils
import videodb.ActivityStateReporter
import model.VideoCacheItem

class VideoCacheActivity : BaseActivity() {
    private lateinit var binding: VideoCacheBinding

    private val adapter: VideoCacheAdapter by lazy {
        VideoCacheAdapter()
    }

    /**
     * URL from the latest progress callback; on4GToWifi resumes only this task, and does nothing
     * while it is still blank.
     */
    private var currentUrl: String = ""

    /**
     * Kept in step with the adapter's selection callbacks, plus one per select and minus one per
     * deselect; it gates the delete dialog and is set back to 0 in confirmDelete.
     */
    private var selectedCount: Int = 0
    private var downloadingItems: ArrayList<VideoCacheItem> = ArrayList()
    private var completedItems: ArrayList<VideoCacheItem> = ArrayList()

    /**
     * Rows the list renders: one item per special-course group plus every ungrouped completed
     * item; regroupItems and loadCacheItems rebuild it.
     */
    private var displayItems: ArrayList<VideoCacheItem> = ArrayList()

    private val cacheManager: ActivityStateReporter by lazy {
        ActivityStateReporter(this)
    }

    /**
     * 课程分组，以特殊课程id为key
     */
    private var courseGroups: Map<String?, List<VideoCacheItem>>? = null

    /**
     * mListener is set as the manager's global listener, and the per-state callbacks come back
     * here; every state except success only rebinds the header through updateItemView.
     */
    private fun registerDownloadListener(){
        VideoDownloadManager.getInstance().setGlobalDownloadListener(mListener)

        setOnVideoCacheDownloadListener(object : BaseActivity.DownloadListener {

            override fun onDownloadStart(item: VideoCacheItem) {
                updateItemView(item)
            }

            override fun onDownloadPending(item: VideoCacheItem) {
                updateItemView(item)
            }

            override fun onDownloadError(item: VideoCacheItem) {
                updateItemView(item)
            }

            override fun onDownloadDefault(item: VideoCacheItem) {
                updateItemView(item)
            }

            override fun onDownloadSpeed(item: VideoCacheItem) {
                updateItemView(item)
            }

            override fun onDownloadPrepare(item: VideoCacheItem) {
                updateItemView(item)
            }

            override fun onDownloadSuccess(item: VideoCacheItem) {
                // Success changes the lists, so it runs on the UI thread: the item leaves
                // downloadingItems, joins completedItems, the header count is recomputed and
                // displayItems is regrouped.
                runOnUiThread {
                    downloadingItems.remove(item)
                    completedItems.add(item)
                    updateListHeader(downloadingItems)
                    regroupItems()
                }
            }

            override fun onDownloadProgress(item: VideoCacheItem) {
                // Progress callbacks keep currentUrl current, so it names the task that reported
                // progress most recently.
                currentUrl = item.url
                updateItemView(item)
            }

            override fun onDownloadPause(item: VideoCacheItem) {
                updateItemView(item)
            }
        })
    }
    private fun deleteSelected() {
        // A selection count equal to the adapter's row count is taken as select-all, so both lists
        // are emptied and the empty view is refreshed before the per-item deletes run; for
        // example, 3 rows with 3 selected clears both lists.
        if (selectedCount == adapter.itemCount) {
            //全选
            completedItems.clear()
            downloadingItems.clear()
            updateEmptyView()
        }
        // Only keys mapped to true are deleted: the task is removed through VideoDownloadManager
        // with the flag true, the item leaves displayItems and completedItems, and the adapter
        // gets the shorter list after each removal.
        for (entry in adapter.selectedItems) {
            if (entry.value) {
                VideoDownloadManager.getInstance().deleteVideoTask(entry.key, true)
                displayItems.remove(entry.key)
                completedItems.remove(entry.key)
                adapter.setItems(displayItems,courseGroups)
            }
        }
    }

    private fun regroupItems() {
        // Rebuilds displayItems from scratch out of completedItems after a download finishes.
        displayItems.clear()
        // 首先按照specialCourseId对所有内容进行分组
        val groupedById = completedItems.asSequence().groupBy { item ->
            var id: String? = ""
            if (item.groupName != null && item.groupName != "") {
                val columnInfo = Gson().fromJson(item.groupName, VideoCacheColumnInfo::class.java)
                id = columnInfo.specialCourseId
            }
            id
        }

        courseGroups = groupedById

        groupedById.forEach { (courseId, items) ->
            val isSpecialCourse = courseId != null && courseId != ""
            if (isSpecialCourse) {
                // 对于特殊课程，只显示第一个用于显示
                displayItems.add(items.toMutableList()[0])
            } else {
                // 对于非特殊课程，显示所有
                displayItems.addAll(items.toMutableList())
            }
        }
        adapter.setItems(displayItems, courseGroups)
    }

    private fun loadCacheItems() {
        // If getCacheItems returns null, the lists and the screen stay as they were.
        val cacheItems = cacheManager.getCacheItems()?: return
        // 清空之前的列表
        downloadingItems.clear()
        completedItems.clear()
        displayItems.clear()
        // 筛选出正在下载的项
        val currentDownloadingItems = cacheItems.filter { !it.isCompleted }
        // 重新填充列表
        downloadingItems.addAll(currentDownloadingItems)
        // 更新列表视图，确保数据是最新的
        updateListHeader(currentDownloadingItems)

        // The items where isCompleted is true; these end up in completedItems below, not in the
        // downloading list.
        val finishedItems = cacheItems.filter { it.isCompleted }
        // 首先按照specialCourseId对所有内容进行分组
        val groupedById = finishedItems.groupBy { item ->
            var id: String? = ""
            // Uses the same key rule as regroupItems, so a change to the grouping has to be made
            // in both places.
            if (item.groupName != null && item.groupName != "") {
                val columnInfo = Gson().fromJson(item.groupName, VideoCacheColumnInfo::class.java)
                id = columnInfo.specialCourseId
            }
            id
        }

        courseGroups = groupedById

        groupedById.forEach { (courseId, items) ->
            val isSpecialCourse = courseId != null && courseId != ""
            if (isSpecialCourse) {
                // 对于特殊课程，只显示第一个用于显示
                displayItems.add(items.toMutableList()[0])
            } else {
                // 对于非特殊课程，显示所有
                displayItems.addAll(items.toMutableList())
            }
        }
        // completedItems gets every completed item, including all items of each course group.
        // courseGroups also holds the full groups from this load.
        completedItems.addAll(finishedItems)
        // Runs after completedItems is filled, so the empty state reflects this load.
        updateEmptyView()
        // The adapter update is posted to the list view's queue, so it runs on the main thread
        // after loadCacheItems has returned.
        binding.recyclerView.post {
            refreshAdapter()
        }
    }

    private fun refreshAdapter() {
        adapter.setItems(displayItems,courseGroups)
    }

    @SuppressLint("SetTextI18n")
    private fun updateItemView(item: VideoCacheItem){
        // runOnUiThread runs the block at once on the main thread and posts it otherwise, so
        // download callbacks from any thread can call this.
        runOnUiThread {
            bindItemView(item)
        }
    }

    /**
     * The views bound here belong to the single header row, not to list rows, so each call
     * replaces whatever the previous item showed.
     */
    private fun bindItemView(item: VideoCacheItem) {
        // An item with taskState 7 shows the fixed label instead of its speedText.
        if(item.taskState == 7)
        {
            binding.speed.text = "已暂停"
        }
        else
        {
            binding.speed.text = item.speedText
        }
        // toInt drops any fraction of percent, so 42.9 shows as 42.
        binding.progress.progress = item.percent.toInt()
        Glide.with(App.application()).load(CommonUtils.getVideoCacheTitleOrPhoto(item.coverUrl)).placeholder(R.drawable.icon_default_live_item).into(binding.loadingPic)
        binding.loadingTitle.text = CommonUtils.getVideoCacheTitleOrPhoto(item.title)
        binding.cacheSize.text = VideoStorageUtils.getSizeStr((item.totalLength))
    }

    /**
     * 编辑模式
     */
    private fun toggleEditMode(v: View?) {
        // Entering edit mode needs at least one completed item; leaving it always goes through.
        if (!adapter.editMode && completedItems.isEmpty()) return
        if (!adapter.editMode) {
            // 进入编辑模式
            adapter.setEditModeAndRefresh(true)
            // 改变UI以反映编辑模式
            binding.layoutActionbar4VideoCache.videoCacheEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            binding.layoutActionbar4VideoCache.videoCacheEdit.text = "取消"
            binding.bottomSelectLy.visibility = View.VISIBLE
        } else {
            // 退出编辑模式
            adapter.setEditModeAndRefresh(false)
            binding.bottomSelectLy.visibility = View.GONE
            val drawable = ContextCompat.getDrawable(this, R.drawable.icon_video_cache_edit)
            binding.layoutActionbar4VideoCache.videoCacheEdit.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            binding.layoutActionbar4VideoCache.videoCacheEdit.text = ""
            // On exit, the adapter's select flags are turned off and its selection map is emptied.
            adapter.selectAll(false)
            adapter.selectedItems.clear()
        }
    }

    /**
     * 选择所有
     */
    private fun toggleSelectAll(v: View?) {
        // The button's own text holds the toggle state: the select-all label means the next tap
        // selects everything.
        if (binding.selectAll.text.toString() == "全选") {
            binding.selectAll.text = "取消全选"
            adapter.selectAll(true)
        } else {
            binding.selectAll.text = "全选"
            adapter.selectAll(false)
        }
    }

    private fun initRecyclerView() {
        val recyclerView = binding.recyclerView
        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Free space is read once here and shown through getSizeStr formatting.
        val availableSpace = CommonUtils.getFreeSpace(this)
        binding.phoneMemory.text = "可用空间" + VideoStorageUtils.getSizeStr(availableSpace)
    }

    private fun onDeleteClick(v: View?){
        // With nothing selected, Delete just leaves edit mode, restoring the edit icon and hiding
        // the bottom bar, with no dialog.
        if (selectedCount > 0) {
            DialogUtil.createDialog(
                this,
                "提示",
                "确认要删除吗？",
                "确定",
                "取消",
                { di, which -> confirmDelete(di, which) },
                { di, which -> cancelDelete(di, which) }
            )
        } else {
            adapter.setEditModeAndRefresh(false)
            binding.bottomSelectLy.visibility = View.GONE
            val drawable = ContextCompat.getDrawable(this, R.drawable.icon_video_cache_edit)
            binding.layoutActionbar4VideoCache.videoCacheEdit.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            binding.layoutActionbar4VideoCache.videoCacheEdit.text = ""
        }
    }

    private fun confirmDelete(di: DialogInterface, which: Int){
        // deleteSelected reads selectedCount and adapter.selectedItems, so those are reset only
        // after it runs; the delete bar then goes back to its zero state.
        deleteSelected()
        adapter.selectedItems.clear()
        selectedCount = 0
        updateDeleteView()
    }

    private fun cancelDelete(di: DialogInterface, which: Int){
        di.dismiss()
    }


    private fun openSearch(v: View) {
        // Search opens only when at least one completed item exists.
        if (completedItems.isEmpty()) return
        val intent = Intent(this, VideoCacheSearchActivity::class.java)
        startActivity(intent)
    }

    private fun openDownloading(v: View) {
        val intent = Intent(this, VideoCacheDownloadingActivity::class.java)
        startActivity(intent)
    }

    @SuppressLint("SetTextI18n")
    private fun updateListHeader(items: List<VideoCacheItem>) {
        // A non-empty list shows the header with its count and the first item's details; an empty
        // list hides the header.
        if (items.isNotEmpty()) {
            binding.loadingView.visibility = View.VISIBLE
            binding.loadingCount.text = "${items.size}个内容"
            updateItemView(items[0])
            val pausedItems = ArrayList<VideoCacheItem>()
            for (item in items) {
                if (item.taskState == 7) {
                    pausedItems.add(item)
                }
            }
            // This runs after updateItemView(items[0]). On the main thread that call binds at
            // once, so this label overrides the speed text it set when every item has taskState == 7.
            if (pausedItems.size == items.size) {
                binding.speed.text = "已暂停"
            }
        } else {
            binding.loadingView.visibility = View.GONE
        }
    }

    private fun updateEmptyView() {
        // The empty state needs both lists empty, so an active download alone keeps contentView
        // visible.
        val isEmpty = completedItems.isEmpty()
        if (isEmpty && downloadingItems.isEmpty()) {
            binding.layoutIncludeEmpty4All.container.visibility = View.VISIBLE
            binding.contentView.visibility = View.GONE
        } else {
            binding.layoutIncludeEmpty4All.container.visibility = View.GONE
            binding.contentView.visibility = View.VISIBLE
        }
    }

    private fun setListener() {
        binding.loadingView.setOnClickListener { v -> openDownloading(v) }

        binding.layoutActionbar4VideoCache.videoCacheEdit.setOnClickListener { v -> toggleEditMode(v) }

        // onProgress is ignored; onFinished adjusts selectedCount, and on a deselect it also
        // resets the select-all label.
        adapter.setOnSelectionChangedListener(object : SelectionListener {
            override fun onProgress(index: Int, progress: Int) {
            }

            override fun onFinished(isSelected: Boolean) {
                if (isSelected) {
                    selectedCount ++
                } else {
                    selectedCount --
                    binding.selectAll.text = "全选"
                }
                updateDeleteView()
            }
        })

        binding.selectAll.setOnClickListener { v -> toggleSelectAll(v) }

        binding.deleteLy.setOnClickListener { v -> onDeleteClick(v) }

        NetWatchdogHolder.netWatchdog.setNetChangeListener(object : NetWatchdog.NetChangeListener{
            override fun onWifiTo4G() {
                // The mobile-network prompt appears only while downloadingItems has entries.
                if(downloadingItems.isNotEmpty()){
                    DialogUtil.createDialog(
                        this@VideoCacheActivity,
                        "提示",
                        "正在使用移动网络进行缓存",
                        "确认",
                        "拒绝",
                        {_,_ ->
                            downloadingItems.forEach {
                                // Only on confirmation is resumeDownload called for every item still
                                // downloading. Rejecting just dismisses the dialog.
                                VideoDownloadManager.getInstance().resumeDownload(it.url)
                            }
                        },
                        {di,_ -> di.dismiss()}
                    )
                }

            }

            override fun onNetDisconnected() {
                FixedToastUtils.show(App.application(),"当前没有网络，请在网络环境下缓存")
            }

            override fun on4GToWifi() {
                // On a switch to Wi-Fi, every task is paused and only currentUrl is resumed.
                if(currentUrl.isNotBlank()){
                    VideoDownloadManager.getInstance().pauseAllDownloadTasks()
                    VideoDownloadManager.getInstance().resumeDownload(currentUrl)
                }
            }
        })

        binding.layoutActionbar4VideoCache.imgMore.setOnClickListener { v ->
            openSearch(v)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VideoCacheBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Views, listeners and the list are set up here, while data loads in onResume, so the list
        // refreshes each time the screen returns.
        setUpActionBar(true,"离线缓存")
        initView()
        setListener()
        initRecyclerView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the listener on the shared NetWatchdogHolder, so network changes no longer call
        // into this destroyed activity.
        NetWatchdogHolder.netWatchdog.setNetChangeListener(null)
        completedItems.clear()
        downloadingItems.clear()
        displayItems.clear()
    }

    override fun onResume() {
        super.onResume()
        // Callbacks are attached before loading, so the fresh lists are in place when later
        // callbacks change them.
        registerDownloadListener()
        loadCacheItems()
    }

    /**
     * Called after each selection change and after a delete; a positive count shows the badge and
     * the highlighted delete colors, and zero hides the badge and dims the bar.
     */
    fun updateDeleteView() {
        if (selectedCount > 0) {
            binding.selectCount.visibility = View.VISIBLE
            binding.selectCount.text = selectedCount.toString()
            binding.deleteLy.setBackgroundColor(Color.parseColor("#1AF45814"))
            binding.deleteTxt.text = "删除"
            binding.deleteTxt.setTextColor(ContextCompat.getColor(this, R.color.course_item_price_new))
        } else {
            binding.selectCount.text = "0"
            binding.selectCount.visibility = View.INVISIBLE
            binding.deleteLy.setBackgroundColor(ContextCompat.getColor(this, R.color.face_load_mask))
            binding.deleteTxt.text = "删除"
            binding.deleteTxt.setTextColor(ContextCompat.getColor(this, R.color.color_shenhui))
        }
    }
}
