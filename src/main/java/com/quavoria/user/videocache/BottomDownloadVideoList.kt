/*
 * Shows a bottom list of courses the user can cache, with a free-space label and a pending-task
 * count, and starts downloads through VideoDownloadManager for one course or for all of them.
 * showVideoList builds the view and fills the shared DownloadAdapter. It marks each course with
 * the cache state of matching stored items. When the context is a BaseActivity, it installs
 * download callbacks that keep the count and the row icons current. The dialog and the adapter are
 * kept in this object between calls; dismissal clears the dialog reference and the network
 * listener, so a later call builds fresh ones.
 */
package com.quavoria.user.videocache

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import college.utils.NetWatchdogHolder
import college.widget.CourseListAdapter
import com.aliyun.utils.NetWatchdog
import com.google.gson.Gson
import com.jeffmony.downloader.VideoDownloadManager
import com.jeffmony.downloader.utils.VideoStorageUtils
import com.kproduce.roundcorners.RoundButton
import com.kproduce.roundcorners.RoundLinearLayout
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.network.data.CacheCourse
import com.quavoria.network.data.VideoCacheColumnInfo
import com.quavoria.util.CommonUtils
import com.quavoria.util.DensityUtil
import com.quavoria.util.DialogUtil
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.OnMultiClickListener
import com.quavoria.util.VideoUrlMd5
import videodb.ActivityStateReporter
import model.VideoCacheItem

object BottomDownloadVideoList {

    /**
     * Reused while non-null and set back to null only in onDialogDismiss, so a dismissed dialog is
     * rebuilt on the next showVideoList call.
     */
    private var dialog: CourseListAdapter? = null
    /**
     * One adapter for the object's lifetime: its rows and column info stay until the next
     * updateData or updateColumnInfo call replaces them.
     */
    private val adapter by lazy { DownloadAdapter() }

    /**
     * Each course in liveInfo becomes a row and has its videoCacheState overwritten in place from
     * stored items. When info is given, it is serialized with Gson into every item that this
     * dialog starts.
     */
    @SuppressLint("SetTextI18n")
    fun showVideoList(
        context: Context,
        liveInfo: List<CacheCourse>,
        info: VideoCacheColumnInfo? = null
    ) {
        // Both sizes are converted from dp to pixels for the current density before construction.
        if (dialog == null) {
            val ht = DensityUtil.dip2px(context, 400f)
            val wt = DensityUtil.dip2px(context, 500f)
            dialog = CourseListAdapter(context, ht, wt)
        }
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.dialog_bottomsheet_video_download_list, null)
        // Read once per call; the download-all check compares against this value rather than
        // reading it again at click time.
        val freeSpace = CommonUtils.getFreeSpace(context)
        val freeSpaceView = inflate.findViewById<TextView>(R.id.freeSpace)
        val countTx = inflate.findViewById<TextView>(R.id.selectCount)
        val close = inflate.findViewById<ImageView>(R.id.close)
        val downloadAll = inflate.findViewById<RoundButton>(R.id.downloadAll)
        val checkCache = inflate.findViewById<RoundLinearLayout>(R.id.checkCache)
        val recyclerView = inflate.findViewById<RecyclerView>(R.id.recyclerView)
        freeSpaceView.text = "可用空间" + VideoStorageUtils.getSizeStr(freeSpace)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // Rows first show the states that liveInfo already carries; they are redrawn below if
        // stored items are found.
        adapter.updateData(liveInfo)
        ActivityStateReporter(context).getCacheItems()?.let { items ->
            // Unfinished tasks are shown as the pending count
            val nItems = items.toMutableList().apply { removeIf { it.isCompleted } }
            if (nItems.isNotEmpty()) {
                countTx.visibility = View.VISIBLE
                countTx.text = "${nItems.size}"
            } else {
                countTx.visibility = View.GONE
            }
            // Courses are matched to stored items by the id taken from courseKey. When several
            // stored items map to one course, the last one in items wins.
            items.forEach {
                liveInfo.forEach { itt ->
                    if (itt.courseId.equals(
                            CommonUtils.getVideoCacheCourseIdOrCourseType(it.courseKey))
                    ) {
                        itt.videoCacheState = it.cacheState
                    }
                }
            }
            // Redraws the rows so the states just written onto the course objects appear.
            adapter.updateData(liveInfo)
        }

        // Set before any click, so downloads started from rows carry this info; passing null
        // clears the info left by a previous call.
        adapter.updateColumnInfo(info)
        val mContext = context
        if (mContext is BaseActivity) {
            // Only the prepare, error and success callbacks below have bodies. Each one posts its
            // work to the UI thread because it touches views.
            VideoDownloadManager.getInstance().setGlobalDownloadListener(mContext.mListener)
            mContext.setOnVideoCacheDownloadListener(object :BaseActivity.DownloadListener{
                override fun onDownloadDefault(model: VideoCacheItem) {
                }

                override fun onDownloadPending(model: VideoCacheItem) {
                }

                override fun onDownloadPrepare(model: VideoCacheItem) {
                    mContext.runOnUiThread {
                        incrementTaskCount(countTx, model)
                    }
                }

                override fun onDownloadProgress(model: VideoCacheItem) {
                }

                override fun onDownloadSpeed(model: VideoCacheItem) {
                }

                override fun onDownloadPause(model: VideoCacheItem) {
                }

                override fun onDownloadError(model: VideoCacheItem) {
                    mContext.runOnUiThread {
                       showDownloadError()
                    }
                }

                override fun onDownloadSuccess(model: VideoCacheItem) {
                    mContext.runOnUiThread {
                        decrementTaskCount(countTx, model)
                    }
                }

                override fun onDownloadStart(model: VideoCacheItem) {
                }

                private fun showDownloadError() {
                    FixedToastUtils.show(App.getContext2(), "下载出错")
                }

                // A blank count is read as 1, so the first success shows 0; for example, "3"
                // becomes "2". The text must hold an integer, or toInt throws.
                private fun decrementTaskCount(countTx: TextView, model: VideoCacheItem) {
                    val count = if (countTx.text.trim().isBlank()) "1" else countTx.text.trim()
                        .toString()
                    val countN = count.toInt()
                    countTx.text = "${countN - 1}"
                    adapter.updateCourseState(model)
                }

                // Makes the count visible and adds one, treating blank as 0: blank becomes "1" and
                // "2" becomes "3".
                private fun incrementTaskCount(countTx: TextView, model: VideoCacheItem) {
                    countTx.visibility = View.VISIBLE
                    if (countTx.text.trim().toString().isBlank()) {
                        countTx.text = "1"
                    } else {
                        val countN = countTx.text.trim().toString().toInt()
                        countTx.text = "${countN + 1}"
                    }
                    adapter.updateCourseState(model)
                }

            })
        }

        // On a switch from Wi-Fi to mobile data, asks before acting; confirming calls resumeDownload with
        // every course url.
        NetWatchdogHolder.netWatchdog.setNetChangeListener(object :
            NetWatchdog.NetChangeListener {
            override fun onWifiTo4G() {
                // Returns without a dialog when the context is a finishing or destroyed activity;
                // a context that is not an Activity goes on to the dialog.
                if ((context as? Activity)?.let { it.isFinishing || it.isDestroyed } == true) return
                DialogUtil.createDialog(
                    context,
                    "提示",
                    "是否使用移动数据下载",
                    "确认",
                    "拒绝",
                    positiveListener = { dialog, _ ->
                        liveInfo.forEach { videoItem ->
                            VideoDownloadManager.getInstance().resumeDownload(videoItem.url)
                        }
                    },
                    negativeListener = { dialog, _ ->
                        dialog.dismiss()
                    })
            }

            // Only shows a toast; downloads are left as they are.
            override fun onNetDisconnected() {
                FixedToastUtils.show(App.getContext2(), "请检查网络")
            }

            override fun on4GToWifi() {

            }

        })

        close.setOnClickListener {
            onCloseClick(it)
        }
        // The checks run in order: with no network it stops with a toast, on mobile data it asks
        // for confirmation first, and otherwise caching starts at once.
        downloadAll.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                if (!NetWatchdog.hasNet(context)) {
                    FixedToastUtils.show(App.getContext2(), "当前没有网络，请在网络环境下缓存")
                    return
                }
                if (NetWatchdog.is4GConnected(context)) {
                    val alertDialog = AlertDialog.Builder(context)
                    alertDialog.setTitle("提示")
                    alertDialog.setMessage("是否使用移动数据下载")
                    alertDialog.setPositiveButton("确认") { dialog, _ ->
                        startCaching(liveInfo, freeSpace, info)

                    }
                    alertDialog.setNegativeButton("拒绝") { dialog, _ ->
                        dialog.dismiss()
                    }
                    val create = alertDialog.create()
                    create.show()
                } else {
                    startCaching(liveInfo, freeSpace, info)
                }
            }

            // Adds up sizes in list order, counting a null size as 0, and stops at the first
            // course that pushes the running total past freeSpace. With freeSpace 700 and sizes
            // 300 then 500, the first course is started, the total reaches 800 at the second, and
            // the method returns with a toast. Only courses whose state is 0 are started, but
            // every course's size counts toward the total.
            private fun startCaching(
                liveInfo: List<CacheCourse>,
                freeSpace: Long,
                info: VideoCacheColumnInfo?
            ) {
                var sizeSum = 0L
                liveInfo.forEach {
                    sizeSum += (it.size ?: 0L)
                    if (sizeSum > freeSpace) {
                        FixedToastUtils.show(App.getContext2(), "空间不足，无法缓存")
                        return
                    }
                    if (it.videoCacheState == 0) {
                        // A null url is passed to createVideoUrl as an empty string.
                        val url = VideoUrlMd5.createVideoUrl(it.url ?: "")
                        // Cover and title carry the course type and id after a "&=&" separator, as
                        // in the row download path.
                        val videoCacheItem = if (info != null) {
                            VideoCacheItem(
                                url, "${it.photo}&=&${it.courseType}",
                                "${it.courseName}&=&${it.courseId}", Gson().toJson(info)
                            )
                        } else {
                            VideoCacheItem(
                                url, "${it.photo}&=&${it.courseType}",
                                "${it.courseName}&=&${it.courseId}", ""
                            )
                        }
                        VideoDownloadManager.getInstance()
                            .startDownload(videoCacheItem)
                    }
                }
            }

        })
        checkCache.setOnClickListener { view -> onCheckCacheClick(context, view) }
        // Every way of closing the dialog, whether close, check-cache, dismissDialog or a system
        // dismissal, ends in onDialogDismiss.
        dialog?.setOnDismissListener { dialog -> onDialogDismiss(dialog) }
        // When the dialog is reused, the view inflated on this call replaces the earlier content.
        dialog?.setContentView(inflate)
        dialog?.show()
    }

    /**
     * Dismissing runs onDialogDismiss, which clears the field.
     */
    private fun onCloseClick(view: View) {
        dialog?.dismiss()
    }

    /**
     * Opens VideoCacheActivity with the context given to showVideoList, then closes the dialog.
     */
    private fun onCheckCacheClick(context: Context, view: View) {
        context.startActivity(Intent(context, VideoCacheActivity::class.java))
        dialog?.dismiss()
    }

    /**
     * Drops the dialog so the next show builds a new one, and removes the network listener, whose
     * callbacks hold this call's context and course list.
     */
    private fun onDialogDismiss(dialog: DialogInterface) {
        this.dialog = null
        NetWatchdogHolder.netWatchdog.setNetChangeListener(null)
    }

    /**
     * Keeps its own list, but the CacheCourse objects in it are shared with the caller, so state
     * written here is also seen through liveInfo.
     */
    class DownloadAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var columnInfo: VideoCacheColumnInfo? = null
        private val dataList = ArrayList<CacheCourse>()

        fun updateColumnInfo(info: VideoCacheColumnInfo? = null) {
            columnInfo = info
        }

        /**
         * Updates every row whose courseId equals the id taken from the item's courseKey, then
         * redraws the whole list. When nothing matches, no row changes but the list is still
         * redrawn.
         */
        fun updateCourseState(model: VideoCacheItem) {
            dataList.forEach {
                if (it.courseId.equals(
                        CommonUtils.getVideoCacheCourseIdOrCourseType(model.courseKey)
                    )
                ) {
                    it.videoCacheState = model.cacheState
                }
            }
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_download_video, parent, false)

            return DownloadViewHolder(view)
        }

        /**
         * A state of 0 hides the icon; 5 shows the complete drawable, and any other value shows
         * the in-progress drawable.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val course = dataList[position]
            if (holder is DownloadViewHolder) {
                holder.titleView.text = course.courseName
                if (course.videoCacheState != 0) {
                    holder.stateView.visibility = View.VISIBLE
                    if (course.videoCacheState == 5) {
                        holder.stateView.setImageResource(R.drawable.icon_video_download_state_complete)
                    } else {
                        holder.stateView.setImageResource(R.drawable.icon_video_download_state_going)
                    }
                } else {
                    holder.stateView.visibility = View.GONE
                }
                // A new listener is attached on each bind and holds this row's course. Its checks
                // run in order: network, then a blank url, then confirmation on mobile data.
                holder.itemView.setOnClickListener(object : OnMultiClickListener() {
                    override fun onMultiClick(v: View) {
                        if (!NetWatchdog.hasNet(App.getContext2())) {
                            FixedToastUtils.show(App.getContext2(), "当前没有网络，请在网络环境下缓存")
                            return
                        }
                        if (course.url.isNullOrBlank()) {
                            FixedToastUtils.show(App.getContext2(), "下载地址异常")
                            return
                        }
                        if (NetWatchdog.is4GConnected(App.getContext2())) {
                            val alertDialog = AlertDialog.Builder(holder.itemView.context)
                            alertDialog.setTitle("提示")
                            alertDialog.setMessage("是否使用移动数据下载")
                            alertDialog.setPositiveButton("确认") { dialog, _ ->
                                downloadCourse(course, holder, this@DownloadAdapter)
                            }
                            alertDialog.setNegativeButton("拒绝") { _, _ ->
                            }
                            val create = alertDialog.create()
                            create.show()
                        } else {
                            downloadCourse(course, holder, this@DownloadAdapter)
                        }
                    }

                    // Space is checked for this course alone, against free space read at click
                    // time. A course whose state is not 0 is not started again; state 5 and other
                    // values give different toasts.
                    private fun downloadCourse(
                        course: CacheCourse,
                        holder: RecyclerView.ViewHolder,
                        downloadAdapter: DownloadAdapter
                    ) {
                        val size = (course.size ?: 0L)
                        val freeSpace = CommonUtils.getFreeSpace(holder.itemView.context)
                        if (size > freeSpace) {
                            FixedToastUtils.show(App.getContext2(), "空间不足，无法缓存")
                            return
                        }
                        if (course.videoCacheState != 0) {
                            if (course.videoCacheState == 5) {
                                FixedToastUtils.show(App.getContext2(), "该视频已完成缓存")
                            } else {
                                FixedToastUtils.show(App.getContext2(), "该视频已加入缓存列表")
                            }
                            return
                        }
                        val url = VideoUrlMd5.createVideoUrl(course.url ?: "")
                        // Cover and title carry the course type and id joined by "&=&"
                        val videoCacheItem = if (downloadAdapter.columnInfo != null) {
                            VideoCacheItem(
                                url, "${course.photo}&=&${course.courseType}",
                                "${course.courseName}&=&${course.courseId}", Gson().toJson(
                                    downloadAdapter.columnInfo
                                )
                            )
                        } else {
                            VideoCacheItem(
                                url, "${course.photo}&=&${course.courseType}",
                                "${course.courseName}&=&${course.courseId}", ""
                            )
                        }
                        // State 3 is set on both the item and the course before starting, so a
                        // second click on this row returns early. The row icon is not redrawn
                        // here.
                        videoCacheItem.cacheState = 3
                        course.videoCacheState = 3
                        VideoDownloadManager.getInstance().startDownload(videoCacheItem)
                    }

                })

            }
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        /**
         * Clears the list, copies in the references and redraws all rows; an empty list leaves the
         * view with no rows.
         */
        fun updateData(liveInfo: List<CacheCourse>) {
            dataList.clear()
            dataList.addAll(liveInfo)
            notifyDataSetChanged()
        }

        /**
         * Looks up both views once per holder, so binding only sets text, image and visibility.
         */
        class DownloadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var titleView: TextView = itemView.findViewById(R.id.downloadTitle)
            var stateView: ImageView = itemView.findViewById(R.id.downloadState)
        }
    }


    /**
     * Does nothing when no dialog is held; otherwise dismissal runs onDialogDismiss.
     */
    fun dismissDialog() {
        dialog?.dismiss()
    }
}
