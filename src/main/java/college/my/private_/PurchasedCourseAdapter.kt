/*
 * Shows purchased courses (MyPaidCourseInfo) in the same item_my_course layout. It uses view type
 * 2 for positions inside list and leaves every other position to BaseRecyclerAdapter. updateData
 * replaces the rows and sets showEmptyView when the input is empty. appendData adds a further page
 * after the existing rows, and both methods call notifyDataSetChanged. Binding loads imgUrl with
 * Glide, shows the title, hides the duration and learn button, and picks a label icon from
 * resourceType.
 */
package college.my.private_

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.kproduce.roundcorners.RoundImageView
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseRecyclerAdapter
import com.quavoria.network.data.MyPaidCourseInfo
import extension.TextStyler

/**
 * 我的已购课程列表适配器
 */
class PurchasedCourseAdapter() : BaseRecyclerAdapter<MyPaidCourseInfo>() {
    /**
     * View type for purchased-course rows. Any other value is created and bound by the base
     * adapter.
     */
    private val viewType = 2


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == this.viewType) {
            val fileView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_my_course, parent, false)
            return PurchasedCourseViewHolder(fileView)
        }
        return super.onCreateViewHolder(parent, viewType)
    }


    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is PurchasedCourseViewHolder) {
            val info = list[position]
            val requestOptions = Glide.with(App.context)
                .load(info.imgUrl)
                .placeholder(R.drawable.icon_default_live_item)
            requestOptions
                .into((holder as PurchasedCourseViewHolder).picture)
            TextStyler.style(holder.title)
            holder.title.text = info.title

            // Purchased rows never show study time or a learn button, and these three visibilities
            // are set on every bind.
            holder.duration.visibility = View.GONE
            holder.learnButton.visibility = View.GONE
            holder.label.visibility = View.VISIBLE

            // Each resourceType from 0 to 5 picks one label icon. A null value or any other
            // number, such as 7, sets no image, so the label keeps whatever image the holder last
            // showed.
            when (info.resourceType) {
                0 -> {
                    holder.label.setImageResource(R.drawable.icon_label_course_column_gray)
                }
                1 -> {
                    holder.label.setImageResource(R.drawable.icon_label_course_face_gray)
                }
                2 -> {
                    holder.label.setImageResource(R.drawable.icon_label_course_audio_gray)
                }
                3 -> {
                    holder.label.setImageResource(R.drawable.icon_label_course_video_gray)
                }
                4 -> {
                    holder.label.setImageResource(R.drawable.icon_label_course_live_gray)
                }
                5 -> {
                    holder.label.setImageResource(R.drawable.icon_label_course_collection_gray)
                }
            }

            holder.itemView.setOnClickListener {
                // When resourceId is null, taps are ignored. A null resourceType is passed on as
                // -1.
                info.resourceId?.let {
                    openCourseDetail(
                        holder.itemView.context,
                        info.resourceType ?: -1,
                        it,
                        "课程学习页"
                    )
                }
            }
        } else {
            super.onBindViewHolder(holder, position)
        }

    }

    override fun getItemViewType(position: Int): Int {
        // Only positions from 0 until list.size are course rows. Every other position goes to the
        // base adapter.
        if (position < list.size && position >= 0) {
            return viewType
        }

        return super.getItemViewType(position)
    }

    fun updateData(dataList: List<MyPaidCourseInfo>) {
        showEmptyView = false
        if (dataList.isEmpty()) {
            list.clear()
            showEmptyView = true
        } else {
            list.clear()
            list.addAll(dataList)
        }
        notifyDataSetChanged()
    }

    fun appendData(courseList: List<MyPaidCourseInfo>) {
        // Adds rows after the existing ones without clearing them or touching showEmptyView. An
        // empty page still triggers a full redraw.
        list.addAll(courseList)

        notifyDataSetChanged()
    }

    class PurchasedCourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.txtCourseTitle)
        var duration: TextView = itemView.findViewById(R.id.txtStudyDuration)
        var label: ImageView = itemView.findViewById(R.id.courseLabel)
        var picture: RoundImageView = itemView.findViewById(R.id.imgCoursePic)
        var learnButton: TextView = itemView.findViewById(R.id.txtLearnCourse)
    }

}
