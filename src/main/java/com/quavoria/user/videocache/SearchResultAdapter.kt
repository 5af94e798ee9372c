/*
 * Shows search hits over cached videos in a RecyclerView list. Each row has its title highlighted
 * by the current keyword, a cover, a size and a link to the course. updateData replaces the rows
 * and the keyword together and then redraws, so onBindViewHolder highlights with the keyword of
 * the latest search. Tapping a row opens playback of that cached item, and tapping the course
 * detail view opens the course.
 */
package com.quavoria.user.videocache

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import college.route.CollegeRouter
import com.bumptech.glide.Glide
import com.jeffmony.downloader.utils.VideoStorageUtils
import com.kproduce.roundcorners.RoundImageView
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.pelrivel.readlaw.util.HighlightTextUtil
import com.quavoria.util.CommonUtils
import model.VideoCacheItem

class SearchResultAdapter : RecyclerView.Adapter<SearchResultAdapter.SearchItemViewHolder>() {
    private val dataList = mutableListOf<VideoCacheItem>()
    /**
     * This is a one-slot array because highlightAll takes its keywords as an array; updateData
     * overwrites slot 0 on each search.
     */
    private var keyWords = Array<String?>(1) { "" }

    class SearchItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleView: TextView = itemView.findViewById(R.id.loadingTitle)
        var sizeView: TextView = itemView.findViewById(R.id.cacheSize)
        var coverView: RoundImageView = itemView.findViewById(R.id.loadingPic)
        var courseDetailView: TextView = itemView.findViewById(R.id.courseDetail)
    }

    override fun onBindViewHolder(holder: SearchItemViewHolder, position: Int) {
        val item = dataList[position]
        holder.titleView.text = HighlightTextUtil.highlightAll(
            holder.itemView.context,
            CommonUtils.getVideoCacheTitleOrPhoto(item.title), keyWords, R.color.main_green
        )
        Glide.with(App.getInstance())
            .load(CommonUtils.getVideoCacheTitleOrPhoto(item.coverUrl))
            .placeholder(R.drawable.icon_default_live_item)
            .into(holder.coverView)
        holder.sizeView.text = VideoStorageUtils.getSizeStr(item.totalLength)
        holder.courseDetailView.visibility = View.VISIBLE
        // The course id comes from coverUrl and the second argument from title, each passed
        // through getVideoCacheCourseIdOrCourseType. toInt throws NumberFormatException when the
        // id string is not a decimal integer.
        holder.courseDetailView.setOnClickListener {
            CollegeRouter.openCourse(holder.itemView.context, CommonUtils.getVideoCacheCourseIdOrCourseType(item.coverUrl).toInt(), CommonUtils.getVideoCacheCourseIdOrCourseType(item.title))
        }
        holder.itemView.setOnClickListener {
            VideoCachePlayActivity.start(holder.itemView.context, item)
        }
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchItemViewHolder {
        return SearchItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_video_cache_done, parent, false)
        )
    }

    fun updateData(list: List<VideoCacheItem>, keyWord: String) {
        dataList.clear()
        dataList.addAll(list)
        // The keyword is set before notifyDataSetChanged so that the rebind highlights the new
        // keyword.
        keyWords[0] = keyWord
        notifyDataSetChanged()
    }
}
