/*
 * Lists video cache downloads that are not finished in a RecyclerView and turns row taps into
 * download-manager calls. updateData replaces the whole list, and updateItem refreshes or drops
 * single entries as their download state changes. Each bind draws the cover, title, size and
 * progress, and sets a status label through updateStatus. A tap starts, pauses or resumes the item
 * depending on its state, and asks first before using a 4G connection. In select mode a check box
 * on each row edits selectedItems and reports every change to listener, while the adapter-wide
 * errorCount drives a retry dialog.
 */
package com.quavoria.user.videocache

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.utils.NetWatchdog
import com.bumptech.glide.Glide
import com.jeffmony.downloader.VideoDownloadManager
import com.jeffmony.downloader.utils.VideoStorageUtils
import com.kproduce.roundcorners.RoundImageView
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.UserSessionCache
import com.quavoria.network.RestClient
import com.quavoria.util.CommonUtils
import com.quavoria.util.DialogUtil
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.VideoUrlMd5
import model.VideoCacheItem

class VideoCacheDownloadingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val videoCacheList = ArrayList<VideoCacheItem>()
    /**
     * Receives onFinished(true) or onFinished(false) once per row whose selection changes, whether
     * from its check box or from selectAll.
     */
    var listener: SelectionListener? = null
    /**
     * Keys compare by VideoCacheItem's own equality. A missing key and a false value both read as
     * unselected, because unchecking a box removes the key while selectAll stores false.
     */
    var selectedItems = HashMap<VideoCacheItem, Boolean>()
    var selectMode = false
    /**
     * One counter for every row, not one per item. Each bind of a status-6 item adds one and each
     * bind of a status 2 or 3 item sets it to zero, so rebinding the same failed row also counts.
     */
    private var errorCount = 0


    fun selectAll(selected: Boolean) {
        videoCacheList.forEach {
            // Only items currently in the list get an entry, and deselecting stores false rather
            // than removing keys. Each item whose state changes is reported, as a tap on it would.
            if ((selectedItems[it] ?: false) != selected) listener?.onFinished(selected)
            selectedItems[it] = selected
        }
        // A full refresh is needed because every row's check box state may have changed.
        notifyDataSetChanged()
    }

    /**
     * Only shows or hides the check boxes on the next bind; selectedItems is left as it is.
     */
    fun refreshSelectMode(selectMode: Boolean) {
        this.selectMode = selectMode
        notifyDataSetChanged()
    }

    class VideoCacheViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var selectBox: CheckBox = itemView.findViewById(R.id.selectedBox)
        var titleView: TextView = itemView.findViewById(R.id.loadingTitle)
        var sizeView: TextView = itemView.findViewById(R.id.cacheSize)
        var coverView: RoundImageView = itemView.findViewById(R.id.loadingPic)
        var speedView: TextView = itemView.findViewById(R.id.speed)
        var progressBar: ProgressBar = itemView.findViewById(R.id.progress)
    }

    override fun getItemCount(): Int {
        return videoCacheList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = videoCacheList[position]

        if (holder is VideoCacheViewHolder) {
            if (selectMode) {
                holder.selectBox.visibility = View.VISIBLE
            } else {
                holder.selectBox.visibility = View.GONE
            }
            // A recycled holder still carries the listener of the item it showed before. Clearing
            // it keeps the next line from writing that old item into selectedItems or calling
            // listener.
            holder.selectBox.setOnCheckedChangeListener(null)
            // A key that was never set counts as unchecked.
            holder.selectBox.isChecked = selectedItems[item] ?: false
            val requestManager = Glide.with(App.context)
            requestManager.load(CommonUtils.getVideoCacheTitleOrPhoto(item.coverUrl))
                .placeholder(R.drawable.icon_default_live_item)
                .dontAnimate().into(holder.coverView)
            holder.titleView.text = CommonUtils.getVideoCacheTitleOrPhoto(item.title)
            // This runs on every bind, so a status-6 item's bind can change errorCount and open a
            // dialog.
            updateStatus(holder.speedView, holder.progressBar, item)
            holder.sizeView.text = (VideoStorageUtils.getSizeStr(item.size))
            holder.itemView.setOnClickListener {
                // Items never started always check for a network first. On a 4G connection
                // startDownload runs only after the user confirms; on other networks it runs at once.
                if (item.isInitialTask) {
                    if (!NetWatchdog.hasNet(holder.itemView.context)) {
                        FixedToastUtils.show(App.context, "当前没有网络，请在网络环境下缓存")
                        return@setOnClickListener
                    }
                    if (NetWatchdog.is4GConnected(holder.itemView.context)) {
                        DialogUtil.createDialog(
                            holder.itemView.context,
                            "提示",
                            "否使用移动数据下载",
                            "确认",
                            "拒绝",
                            { _, _ ->
                                VideoDownloadManager.getInstance().startDownload(item)
                                // The toast shows right after startDownload is called, without
                                // waiting for the download to begin.
                                FixedToastUtils.show(App.context, "正在使用移动网络进行缓存")
                            },
                            { dialog, _ ->
                                dialog.dismiss()
                            })
                    } else {
                        VideoDownloadManager.getInstance().startDownload(item)
                    }
                } else {
                    // Running items, status 3 among them, are paused.
                    if (item.isRunningTask || item.status == 3) {
                        VideoDownloadManager.getInstance().pauseDownloadTask(item.url)
                    } else if (item.isPaused) {
                        if (!NetWatchdog.hasNet(holder.itemView.context)) {
                            FixedToastUtils.show(App.context, "当前没有网络，请在网络环境下缓存")
                            return@setOnClickListener
                        }
                        if (NetWatchdog.is4GConnected(holder.itemView.context)) {
                            DialogUtil.createDialog(
                                holder.itemView.context,
                                "提示",
                                "正在使用移动网络进行缓存",
                                "确认",
                                "拒绝",
                                { _, _ ->
                                    VideoDownloadManager.getInstance().resumeDownload(item.url)
                                },
                                { dialog, _ ->
                                    dialog.dismiss()
                                })
                        } else {
                            VideoDownloadManager.getInstance().resumeDownload(item.url)
                        }
                    } else {
                        // Items that are neither running, in status 3, nor paused are resumed
                        // without a network check.
                        item.resume()
                    }
                }
            }
            // Attached only after isChecked has been set, so binding a row reports nothing and
            // only user toggles reach listener.
            holder.selectBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    selectedItems[item] = isChecked
                } else {
                    selectedItems.remove(item)
                }
                listener?.onFinished(isChecked)
            }
        }
    }

    /**
     * Every row uses the same layout and holder, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_video_cache_downloading, parent, false)
        return VideoCacheViewHolder(view)
    }

    /**
     * The adapter keeps its own ArrayList and copies the entries in, so it never holds on to the
     * caller's list object.
     */
    fun updateData(list: List<VideoCacheItem>) {
        videoCacheList.clear()
        videoCacheList.addAll(list)
        notifyDataSetChanged()
    }

    fun updateItem(item: VideoCacheItem) {
        // A status-5 item is removed by equality and the whole list is redrawn, since later
        // positions shift. An item that is not in the list changes nothing.
        if (item.status == 5) {
            videoCacheList.remove(item)
            notifyDataSetChanged()
        } else {
            // Replacing by index changes no sizes, so the loop can safely write into the list it
            // walks. Each equal entry gets the new object and only its own row is redrawn.
            videoCacheList.forEachIndexed { index, videoCacheItem ->
                if (videoCacheItem == item) {
                    videoCacheList[index] = item
                    notifyItemChanged(index)
                }
            }
        }
    }

    private fun updateStatus(statusView: TextView, cacheBar: ProgressBar, item: VideoCacheItem) {
        // Progress is written before the status branch, so every status, error included, shows the
        // item's latest progress.
        cacheBar.progress = item.progress.toInt()
        when (item.status) {
            -1, 1 -> {
                statusView.text = "等待缓存..."
            }
            2, 3 -> {
                // A running item ends the error streak, so the retry dialog needs three failing
                // binds with no running bind in between.
                errorCount = 0
                statusView.text = item.speedText
            }
            5 -> {
                statusView.text = "下载完成"
            }
            7 -> {
                statusView.text = "已暂停"
            }
            6 -> {
                statusView.text = "下载错误"
                // Without a network the error is labelled the same way as a pause, but errorCount
                // still goes up.
                if (!NetWatchdog.hasNet(statusView.context)) {
                    statusView.text = "已暂停"
                }
                errorCount++
                // after the third error in a row, offer to restart the download with a fresh auth key
                if (errorCount == 3) {
                    // Opens only when the count is exactly three. Later error binds skip it until
                    // a status 2 or 3 bind sets the count back to zero.
                    DialogUtil.createDialog(
                        statusView.context,
                        "提示",
                        "下载出错是否重新下载",
                        "确定",
                        "取消",
                        { dialog, _ ->
                            RestClient.get().playParams.subscribe({ playAuthParams ->
                                UserSessionCache.setPlayAuthParams(playAuthParams)
                                // New play-auth params are fetched and stored before the URL is
                                // rebuilt. The part before the first "?auth_key=" is kept:
                                // "a.mp4?auth_key=k" gives "a.mp4", and a URL without that marker
                                // is kept whole.
                                val videoUrls = item.url.split("?auth_key=")
                                if (videoUrls.isNotEmpty()) {
                                    val newVideoUrl = VideoUrlMd5.createVideoUrl(videoUrls[0])
                                    // The new item takes the old cover, title and id but uses the
                                    // rebuilt URL.
                                    val videoCacheItem = VideoCacheItem(
                                        newVideoUrl,
                                        item.coverUrl,
                                        item.title,
                                        item.id
                                    )
                                    // The old task is deleted before the new one starts, and true
                                    // is passed along with the delete.
                                    VideoDownloadManager.getInstance()
                                        .deleteVideoTask(item, true)
                                    VideoDownloadManager.getInstance().startDownload(videoCacheItem)
                                    // The old entry is removed by equality and the new one is
                                    // added at the end of the list, so the row moves to the
                                    // bottom.
                                    videoCacheList.remove(item)
                                    videoCacheList.add(videoCacheItem)
                                    notifyDataSetChanged()
                                }
                            }, { _ ->
                                FixedToastUtils.show(App.context, "下载错误")

                            })
                        },
                        { dialog, _ ->
                            dialog.dismiss()
                        })
                }
            }
            else -> {
                // Any status not handled above, 4 among them, is shown as not downloaded.
                statusView.text = "未下载"
            }
        }
    }

}
