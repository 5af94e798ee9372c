/*
 * Lists cached videos in a RecyclerView, where an entry is either a single video or a column that
 * stands for a group of videos. setItems supplies both the visible entries and a map from a
 * column's specialCourseId to its videos. Column entries carry their VideoCacheColumnInfo as JSON
 * in groupName, and the bind, click and check handlers each parse it to look up the group. In edit
 * mode a checkbox shows, and checking a column entry marks every video of its group in
 * selectedItems; selectAll does the same across all entries, and changes are reported through
 * SelectionListener.onFinished.
 */
package com.quavoria.user.videocache

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.jeffmony.downloader.utils.VideoStorageUtils
import com.kproduce.roundcorners.RoundImageView
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.network.data.VideoCacheColumnInfo
import com.quavoria.util.CommonUtils
import model.VideoCacheItem

class VideoCacheAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val videoItemInfoList = mutableListOf<VideoCacheItem>()
    /**
     * The map is keyed by specialCourseId and is null until setItems runs. While it is null,
     * column entries show size 0 and "0P", and tapping one opens an empty list.
     */
    private var groupedItems: Map<String?, List<VideoCacheItem>>? = null
    var editMode = false
    /**
     * Holds the selection state for whole videos. An absent key reads as unchecked, and unchecking
     * removes the key rather than storing false.
     */
    var selectedItems = HashMap<VideoCacheItem, Boolean>()
    private var selectionListener: SelectionListener? = null

    override fun getItemCount(): Int = videoItemInfoList.size

    class VideoCacheItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var checkBox: CheckBox = itemView.findViewById(R.id.selectedBox)
        var titleView: TextView = itemView.findViewById(R.id.loadingTitle)
        var sizeView: TextView = itemView.findViewById(R.id.cacheSize)
        var coverView: RoundImageView = itemView.findViewById(R.id.loadingPic)
        var columnLabelView: TextView = itemView.findViewById(R.id.columnLabel)
        var playIcon: ImageView = itemView.findViewById(R.id.iconPlay)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VideoCacheItemViewHolder) {
            val item = videoItemInfoList[position]
            if (editMode) {
                holder.checkBox.visibility = View.VISIBLE
            } else {
                holder.checkBox.visibility = View.GONE
            }

            // The listener is detached before isChecked is set. A recycled holder still carries
            // the listener of its last item, and that listener would otherwise fire and change the
            // other item's selection.
            holder.checkBox.setOnCheckedChangeListener(null)
            holder.checkBox.isChecked = selectedItems[item] == true

            if (item.groupName.isNotBlank()) {
                // Column entry: size and count are summed over the videos of the group
                val courseInfo = Gson().fromJson(item.groupName, VideoCacheColumnInfo::class.java)
                var groupSize = 0L
                val groupVideos = groupedItems?.get(courseInfo.specialCourseId)
                groupVideos?.apply {
                    // For example, group lengths of 100 and 250 sum to 350, which getSizeStr then
                    // formats.
                    groupSize = map { it.totalLength }.reduce { acc, size -> acc + size }
                }
                holder.sizeView.text = VideoStorageUtils.getSizeStr(groupSize)
                holder.columnLabelView.visibility = View.VISIBLE
                holder.playIcon.visibility = View.GONE
                // The label is the group's video count with a P suffix, so three videos give "3P".
                holder.columnLabelView.text = "${groupedItems?.get(courseInfo.specialCourseId)?.size ?: 0}P"
                holder.titleView.text = courseInfo.specialCourseName
                Glide.with(App.getInstance())
                    .load(courseInfo.specialPhoto)
                    .placeholder(R.drawable.icon_default_live_item)
                    .into(holder.coverView)
            } else {
                holder.columnLabelView.visibility = View.GONE
                holder.playIcon.visibility = View.VISIBLE
                holder.titleView.text = CommonUtils.getVideoCacheTitleOrPhoto(item.title)
                Glide.with(App.getInstance())
                    .load(CommonUtils.getVideoCacheTitleOrPhoto(item.coverUrl))
                    .placeholder(R.drawable.icon_default_live_item)
                    .into(holder.coverView)
                holder.sizeView.text = VideoStorageUtils.getSizeStr(item.totalLength)
            }

            holder.itemView.setOnClickListener {
                // A checked row ignores taps, even when its checkbox is hidden outside edit mode,
                // because isChecked is restored from selectedItems in either mode.
                if (holder.checkBox.isChecked) {
                    return@setOnClickListener
                }
                if (item.groupName.isNotBlank()) {
                    val courseInfo = Gson().fromJson(item.groupName, VideoCacheColumnInfo::class.java)
                    val targetItems = groupedItems?.get(courseInfo.specialCourseId) ?: emptyList()
                    // The group's videos are passed to the column page as a JSON array, which is
                    // empty when the group is not found.
                    VideoCache4ColumnActivity.start(
                        holder.itemView.context,
                        courseInfo.specialCourseName ?: "",
                        Gson().toJson(targetItems)
                    )
                } else {
                    VideoCachePlayActivity.start(holder.itemView.context, item)
                }
            }


            // Checking stores true for every video of a column's group, or for the single video.
            // Unchecking removes the same keys. After either change, the new state is reported
            // once.
            holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    if (item.groupName != null && item.groupName != "") {
                        val courseInfo = Gson().fromJson(item.groupName, VideoCacheColumnInfo::class.java)
                        val targetItems = groupedItems?.get(courseInfo.specialCourseId)
                        targetItems?.also {
                            it.forEach { item ->
                                selectedItems[item] = isChecked
                            }
                        }
                    } else {
                        selectedItems[item] = isChecked
                    }
                } else {
                    if (item.groupName != null && item.groupName != "") {
                        val courseInfo = Gson().fromJson(item.groupName, VideoCacheColumnInfo::class.java)
                        val targetItems = groupedItems?.get(courseInfo.specialCourseId)
                        targetItems?.also {
                            it.forEach { item ->
                                selectedItems.remove(item)
                            }
                        }
                    } else {
                        selectedItems.remove(item)
                    }
                }
                selectionListener?.onFinished(isChecked)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_video_cache_done, parent, false)
        return VideoCacheItemViewHolder(view)
    }

    /**
     * Marks the entries in this list and a column's group videos, and reports each entry whose
     * state changes, as a tap on it would.
     */
    fun selectAll(isSelected: Boolean) {
        videoItemInfoList.forEach {
            if ((selectedItems[it] == true) != isSelected) selectionListener?.onFinished(isSelected)
            // A column entry expands to its group's videos. A single video, or a column whose
            // group is missing from the map, falls back to the entry itself. Gson throws if
            // groupName is not valid JSON.
            val group = if (it.groupName.isNotBlank()) groupedItems?.get(Gson().fromJson(it.groupName, VideoCacheColumnInfo::class.java).specialCourseId) else null
            (group ?: listOf(it)).forEach { v -> selectedItems[v] = isSelected }
        }
        notifyDataSetChanged()
    }

    /**
     * This only redraws; selectedItems is kept when leaving edit mode.
     */
    fun setEditModeAndRefresh(isInEditMode: Boolean) {
        editMode = isInEditMode
        notifyDataSetChanged()
    }

    /**
     * Replaces the entries and the groups together, then redraws; selectedItems is left as it is.
     */
    fun setItems(items: List<VideoCacheItem>, groupVideos: Map<String?, List<VideoCacheItem>>?) {
        videoItemInfoList.clear()
        videoItemInfoList.addAll(items)
        groupedItems = groupVideos
        notifyDataSetChanged()
    }

    fun setOnSelectionChangedListener(listener: SelectionListener?) {
        selectionListener = listener
    }
}
