/*
 * Shows the video cache items that are not yet complete, with controls to start or pause them all,
 * to select and delete items, and reactions to network changes. Item lists arrive through the
 * BaseActivity items callback, which fills downloadingItems and the adapter. Per-item download
 * events reach the adapter through notifyItemUpdated on the UI thread. The text of the playState
 * button is the start/pause state: updateToggleButton writes it, and the click handler and the
 * download callbacks read it. The net-change listener goes on a shared watchdog in setListener and
 * is removed in onDestroy, and the items callback is removed in onPause.
 */
package com.quavoria.user.videocache

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import college.utils.NetWatchdogHolder
import com.aliyun.utils.NetWatchdog
import com.jeffmony.downloader.VideoDownloadManager
import com.jeffmony.downloader.utils.VideoStorageUtils
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.util.CommonUtils
import com.quavoria.util.DialogUtil
import com.quavoria.util.FixedToastUtils
import app.binding.ActivityVideoCacheDownloadingBinding
import model.VideoCacheItem
import videodb.ActivityStateReporter

class VideoCacheDownloadingActivity : BaseActivity() {

    private lateinit var binding: ActivityVideoCacheDownloadingBinding
    /**
     * Count of rows the adapter reports as selected. It is raised and lowered by
     * SelectionListener.onFinished, set back to 0 after a delete, and read by updateDeleteView and
     * the delete click handler.
     */
    private var selectedCount = 0
    /**
     * Last item that reported download progress. on4GToWifi resumes only this item's URL, and does
     * nothing while it is still null.
     */
    private var pendingItem: VideoCacheItem? = null
    /**
     * The adapter is built on first access, and getAdapter returns the same instance every time
     * after that.
     */
    private val adapterLazy = lazy {VideoCacheDownloadingAdapter()}
    /**
     * The activity's own copy of the unfinished items. onProgress indexes it with adapter
     * positions, so its order is expected to match the adapter's rows.
     */
    private val downloadingItems = arrayListOf<VideoCacheItem>()

    private fun getAdapter() = adapterLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoCacheDownloadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, "正在缓存")

        initRecyclerView()
        initView()
        setListener()
    }

    override fun onPause() {
        super.onPause()
        // Unregisters the info callback that is held in mInfosCallback, so list updates stop
        // reaching this activity once it leaves the foreground.
        VideoDownloadManager.getInstance().removeDownloadInfosCallback(mInfosCallback)
        ActivityStateReporter(this).report()
    }

    override fun onDestroy() {
        NetWatchdogHolder.netWatchdog.setNetChangeListener(null)
        super.onDestroy()
    }

    private fun initRecyclerView() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(this@VideoCacheDownloadingActivity)

            (itemAnimator as SimpleItemAnimator).run {
                // With change animations off, the frequent updateItem calls made for speed and
                // progress redraw a row in place instead of cross-fading it.
                supportsChangeAnimations = false
            }
            setHasFixedSize(true)
            adapter = getAdapter()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding.actionBar.imgMore.visibility = View.INVISIBLE
        val freeSpace = CommonUtils.getFreeSpace(this)
        binding.phoneMemory.text = "可用空间" + VideoStorageUtils.getSizeStr(freeSpace)
        fetchTask()

        setOnIDownloadInfoCallbackListener(object : BaseActivity.CallBackListener {
            override fun onItemsLoaded(itemList: List<VideoCacheItem>) {
                // Clearing first means a repeated load replaces the list instead of appending
                // duplicates. Completed items are filtered out before the count and the adapter
                // see them.
                downloadingItems.clear()
                val result = arrayListOf<VideoCacheItem>()
                itemList.forEach {
                    if (!it.isCompleted()) {
                        result.add(it)
                    }
                }
                downloadingItems.addAll(result)
                binding.videoCount.text = "共" + result.size + "个内容"

                // Only the last item's state decides the toggle button.
                var resumeDownloadBtnStatus = true
                result.forEach {
                    // For example, states [7, 3] end at false, so the button shows "全部暂停". An
                    // empty list leaves the value true, so the button shows "全部开始".
                    resumeDownloadBtnStatus = it.getTaskState() == 7
                }
                updateToggleButton(resumeDownloadBtnStatus)

                // post queues the update on the view's message queue, so the adapter changes on
                // the main thread even if this callback runs elsewhere.
                binding.recyclerView.post { getAdapter().updateData(result) }
            }
        })
    }

    private fun setListener(){
        VideoDownloadManager.getInstance().setGlobalDownloadListener(mListener)
        binding.playState.setOnClickListener { view ->
            when (binding.playState.text.toString()) {
                "全部开始" -> {
                    if (!NetWatchdog.hasNet(this)) {
                        FixedToastUtils.show(App.APP, "当前没有网络，请在网络环境下缓存")
                        return@setOnClickListener
                    }
                    // On mobile data, startDownload runs only if the user confirms. The button still switches
                    // to 全部暂停 at once, whatever the answer.
                    if (NetWatchdog.is4GConnected(this)) {
                        DialogUtil.createDialog(this, "提示", "是否使用移动数据下载", "确认", "拒绝",
                                DialogInterface.OnClickListener { _, _ ->
                                    downloadingItems.forEach { VideoDownloadManager.getInstance().startDownload(it) }
                                },
                                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                        )
                    } else {
                        downloadingItems.forEach { VideoDownloadManager.getInstance().startDownload(it) }
                    }
                    updateToggleButton(false)
                }
                "全部暂停" -> {
                    VideoDownloadManager.getInstance().pauseAllDownloadTasks()
                    updateToggleButton(true)
                }
            }
        }

        // Toggles selection mode. Leaving it also deselects every row and empties the adapter's
        // selection map, so no stale choice survives into the next edit.
        binding.actionBar.videoCacheEdit.setOnClickListener { view ->
            if (!getAdapter().selectMode) {
                getAdapter().refreshSelectMode(true)
                binding.actionBar.videoCacheEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                binding.actionBar.videoCacheEdit.setText("取消")
                binding.editLayout.visibility = View.VISIBLE
            } else {
                getAdapter().refreshSelectMode(false)
                binding.editLayout.visibility = View.GONE
                val icon = ContextCompat.getDrawable(this, R.drawable.icon_video_cache_edit)
                binding.actionBar.videoCacheEdit.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
                binding.actionBar.videoCacheEdit.setText("")

                getAdapter().selectAll(false)
                getAdapter().selectedItems.clear()
            }
        }
        getAdapter().listener = object :SelectionListener{
            override fun onProgress(index: Int, progress: Int) {
                if (downloadingItems.size > 0) {
                    // The guard checks only that the list is not empty. The index comes from the
                    // adapter, and the item at that position takes the reported state.
                    downloadingItems[index].setTaskState(progress)

                    // Only the last item's state decides the toggle button.
                    var resumeDownloadBtnStatus = true
                    downloadingItems.forEach {
                        resumeDownloadBtnStatus = it.getTaskState() == 7
                    }
                    updateToggleButton(resumeDownloadBtnStatus)
                }
            }

            override fun onFinished(selected: Boolean) {
                // After any deselection not every row can be selected, so the select-all label
                // goes back to "全选".
                if (selected) {
                    selectedCount++
                } else {
                    selectedCount--
                    binding.selectAll.text = "全选"
                }
                updateDeleteView()
            }
        }
        binding.selectAll.setOnClickListener { view ->
            if (binding.selectAll.text.toString().equals("全选")) {
                binding.selectAll.text = "取消全选"
                getAdapter().selectAll(true)
            } else {
                binding.selectAll.text = "全选"
                getAdapter().selectAll(false)
            }
        }
        binding.deleteLayout.setOnClickListener { view ->
            if (selectedCount > 0) {
                DialogUtil.createDialog(this, "提示", "确认要删除吗？", "确定", "取消",
                        DialogInterface.OnClickListener { _, _ ->
                            if (selectedCount == getAdapter().itemCount) {
                                showEmptyState()
                                VideoDownloadManager.getInstance().pauseAllDownloadTasks()
                            }
                            // selectedItems maps items to flags, and only entries flagged true are
                            // deleted. For each of them, the item is removed from downloadingItems
                            // and the adapter is given the shortened list again.
                            getAdapter().selectedItems.forEach {
                                if (it.value) {
                                    VideoDownloadManager.getInstance().deleteVideoTask(it.key, true)
                                    downloadingItems.remove(it.key)
                                    getAdapter().updateData(downloadingItems)
                                }
                            }
                            getAdapter().selectedItems.clear()
                            selectedCount = 0
                            updateDeleteView()
                        },
                        DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                )
            } else {
                getAdapter().refreshSelectMode(false)
                binding.editLayout.visibility = View.GONE
                val icon = ContextCompat.getDrawable(this, R.drawable.icon_video_cache_edit)
                binding.actionBar.videoCacheEdit.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
                binding.actionBar.videoCacheEdit.setText("")
            }
        }

        // Every state change except progress, success, error and pause only redraws the affected
        // row.
        setOnVideoCacheDownloadListener(object : BaseActivity.DownloadListener {
            override fun onDownloadDefault(item: VideoCacheItem) {
                notifyItemUpdated(item)
            }

            override fun onDownloadPending(item: VideoCacheItem) {
                notifyItemUpdated(item)
            }

            override fun onDownloadPrepare(item: VideoCacheItem) {
                notifyItemUpdated(item)
            }

            override fun onDownloadStart(item: VideoCacheItem) {
                notifyItemUpdated(item)
            }

            override fun onDownloadSpeed(item: VideoCacheItem) {
                notifyItemUpdated(item)
            }

            override fun onDownloadProgress(item: VideoCacheItem) {
                // A progress event means something is downloading, so a button still showing
                // "全部开始" switches to "全部暂停".
                runOnUiThread {
                    if (binding.playState.text.toString() == "全部开始") {
                        updateToggleButton(false)
                    }
                }
                pendingItem = item
                notifyItemUpdated(item)
            }

            @SuppressLint("SetTextI18n")
            override fun onDownloadSuccess(item: VideoCacheItem) {
                // State 5 is set before the row is redrawn. The item then leaves downloadingItems
                // on the UI thread, the count is rewritten, and the empty state appears once the
                // list runs out.
                item.setTaskState(5)
                notifyItemUpdated(item)
                runOnUiThread {
                    downloadingItems.remove(item)
                    binding.videoCount.text = "共" + downloadingItems.size + "个内容"
                    if (downloadingItems.isEmpty())
                        showEmptyState()
                }
            }

            override fun onDownloadError(item: VideoCacheItem) {
                notifyItemUpdated(item)
                // An error on any single item pauses every task of the manager.
                VideoDownloadManager.getInstance().pauseAllDownloadTasks()
            }

            override fun onDownloadPause(item: VideoCacheItem) {
                // The mirror of onDownloadProgress: a pause turns a "全部暂停" button back to "全部开始".
                runOnUiThread {
                    if (binding.playState.text.toString() == "全部暂停") {
                        updateToggleButton(true)
                    }
                }
                notifyItemUpdated(item)
            }
        })

        // The watchdog comes from a shared holder, so its listener is cleared in onDestroy.
        val netWatchdog = NetWatchdogHolder.netWatchdog
        netWatchdog.setNetChangeListener(object : NetWatchdog.NetChangeListener {
            override fun on4GToWifi() {
                // Everything is paused first, then only the last item that reported progress is
                // resumed by URL. The button is set to "全部开始" in the same step.
                pendingItem?.let {
                    updateToggleButton(true)
                    VideoDownloadManager.getInstance().pauseAllDownloadTasks()
                    VideoDownloadManager.getInstance().resumeDownload(it.getUrl())
                }
            }

            override fun onNetDisconnected() {
                FixedToastUtils.show(App.APP, "当前没有网络，请在网络环境下缓存")
            }

            override fun onWifiTo4G() {
                // A dialog cannot be shown over a destroyed activity, so a network change that
                // arrives late is ignored.
                if (isDestroyed)
                    return
                DialogUtil.createDialog(this@VideoCacheDownloadingActivity, "提示", "正在使用移动网络进行缓存", "确认", "拒绝",
                        DialogInterface.OnClickListener { dialog, which ->
                            downloadingItems.forEach {
                                VideoDownloadManager.getInstance().resumeDownload(it.getUrl()) }
                        },
                        DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() }
                )
            }
        })
    }

    /**
     * true shows the "全部开始" label with the continue icon, and false shows "全部暂停" with the pause
     * icon. The next click on playState then acts on this label.
     */
    private fun updateToggleButton(enable: Boolean){
        if (enable) {
            binding.playState.text = "全部开始"
            val icon = ContextCompat.getDrawable(this, R.drawable.icon_video_cache_download_continue)
            binding.playState.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        } else {
            binding.playState.text = "全部暂停"
            val icon = ContextCompat.getDrawable(this, R.drawable.icon_video_cache_download_pause)
            binding.playState.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        }
    }

    private fun notifyItemUpdated(item: VideoCacheItem) {
        // Download callbacks may arrive off the main thread, so every row refresh is moved onto
        // the UI thread before the adapter is touched.
        runOnUiThread { refreshItemOnUi(item) }
    }

    private fun showEmptyState() {
        binding.emptyLayout.container.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }

    private fun refreshItemOnUi(item: VideoCacheItem) {
        getAdapter().updateItem(item)
    }

    fun updateDeleteView() {
        // A positive count shows the count badge and highlighted delete colours. Zero or less
        // hides the badge, sets its text to "0" and greys out the delete bar.
        if (selectedCount > 0) {
            binding.selectCount.text = selectedCount.toString()
            binding.selectCount.visibility = View.VISIBLE
            binding.deleteLayout.setBackgroundColor(Color.parseColor("#1AF45814"))
            binding.deleteText.text = "删除"
            binding.deleteText.setTextColor(ContextCompat.getColor(this, R.color.course_item_price_new))
        } else {
            binding.selectCount.text = "0"
            binding.selectCount.visibility = View.GONE
            binding.deleteLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.face_load_mask))
            binding.deleteText.text = "删除"
            binding.deleteText.setTextColor(ContextCompat.getColor(this, R.color.color_shenhui))
        }
        // The total is taken from the adapter's itemCount rather than downloadingItems, so it
        // matches the rows on screen.
        binding.videoCount.text = "共" + getAdapter().itemCount + "个内容"
    }
}
