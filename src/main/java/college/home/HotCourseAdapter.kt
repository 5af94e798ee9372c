/*
 * Shows a ranked list of courses in a RecyclerView and opens the matching detail screen when a row
 * is tapped. updateData replaces the whole list and redraws it, so a course's position in that
 * list is its rank. onBindViewHolder fills each row with a rank badge for the first three
 * positions, the cover image, a price or purchase state chosen by priceType, a popularity count
 * and a type icon. A tap goes through openCourse, which sends the user to login when no session
 * user exists and otherwise picks a screen by courseType.
 */
package college.home

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.TopicCourseBinding
import com.bumptech.glide.Glide
import com.pelrivel.readlaw.R
import com.quavoria.core.UrlConstant
import com.quavoria.core.UserSessionCache
import com.quavoria.network.data.CourseSearchResult
import com.quavoria.util.CommonUtils
import college.LiveDetailActivity
import college.audio.CourseAudioActivity
import college.column.CourseColumnDetailActivity
import college.utils.NativeRouter
import college.video.CourseVideoDetailActivity
import college.web.CollegeCommonWebViewActivity
import extension.formatOneDecimal
import extension.fromHtml as toHtmlText

/**
 * The activity serves as the Glide context, the source of colors and the layout inflater, and the
 * launch context for every detail screen.
 */
class HotCourseAdapter(context: CourseHotTopicActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var activity: CourseHotTopicActivity = context

    /**
     * Changed only by updateData; list index doubles as rank position.
     */
    var items: ArrayList<CourseSearchResult> = arrayListOf()

    class HotCourseViewHolder(itemBinding: TopicCourseBinding, itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: TopicCourseBinding = itemBinding
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * onCreateViewHolder only returns HotCourseViewHolder, so the type check always passes for
     * holders this adapter made.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val courseInfo = items[position]
        if (holder is HotCourseViewHolder) {
            // Rows are recycled, so the else branch must hide the badge; without it a row reused
            // at position 5 could keep a badge from position 0.
            when (position) {
                0 -> {
                    holder.binding.ranking.visibility = View.VISIBLE
                    holder.binding.ranking.text = "第1名"
                    holder.binding.ranking.setBackgroundColor(Color.parseColor("#F45814"))
                }
                1 -> {
                    holder.binding.ranking.visibility = View.VISIBLE
                    holder.binding.ranking.text = "第2名"
                    holder.binding.ranking.setBackgroundColor(Color.parseColor("#F58202"))
                }
                2 -> {
                    holder.binding.ranking.visibility = View.VISIBLE
                    holder.binding.ranking.text = "第3名"
                    holder.binding.ranking.setBackgroundColor(Color.parseColor("#F8AC05"))
                }
                else -> {
                    holder.binding.ranking.visibility = View.GONE
                }
            }

            Glide.with(activity).load(courseInfo.coursePhoto).placeholder(R.drawable.icon_default_live_item).into(holder.binding.courseImg)
            holder.binding.courseName.text = courseInfo.courseName

            // Keeps only prices whose purchaseType is 1; the result is null when prices is null.
            val priceList1 = courseInfo.prices?.asSequence()?.filter {
                it.purchaseType == 1
            }?.toList()
            // 课程的价格显示
            if (courseInfo.priceType == 0) {
                // A null havePayed counts as not bought, so the price block is shown instead of
                // the bought label.
                if (courseInfo.havePayed == true) {
                    holder.binding.buyState.visibility = View.VISIBLE
                    holder.binding.buyState.setTextColor(ContextCompat.getColor(activity, R.color.course_buy_color))
                    holder.binding.buyState.text = "已购买"
                    holder.binding.lyPrice.visibility = View.GONE
                } else {
                    // INVISIBLE keeps the label's space in the layout, unlike the GONE used in the
                    // other branches.
                    holder.binding.buyState.visibility = View.INVISIBLE
                    holder.binding.lyPrice.visibility = View.VISIBLE
                    if (priceList1 != null && priceList1.isNotEmpty()) {
                        // Takes the first matching price, using 0 when normalPrice is null,
                        // formats it with CommonUtils.formatPrice, appends HTML size tags and
                        // later renders the string through fromHtml.
                        val price = CommonUtils.formatPrice(priceList1[0].normalPrice ?: 0) + "<small><small> 无讼币</small></small></font>"
                        holder.binding.liveCoursePrice.text = price.toHtmlText()
                        holder.binding.liveOriginalPrice.text = courseInfo.linePrice ?: ""
                    } else {
                        // Both texts are cleared so a recycled row does not show the previous
                        // course's price.
                        holder.binding.liveCoursePrice.text = ""
                        holder.binding.liveOriginalPrice.text = ""
                    }
                }
            } else if (courseInfo.priceType == 1) {
                holder.binding.lyPrice.visibility = View.GONE
                holder.binding.buyState.visibility = View.VISIBLE
                holder.binding.buyState.setTextColor(ContextCompat.getColor(activity, R.color.course_item_price_new))
                holder.binding.buyState.text = "免费"
            } else {
                holder.binding.lyPrice.visibility = View.GONE
                holder.binding.buyState.visibility = View.GONE
            }

            // 人气
            holder.binding.peopleCount.text = if ((courseInfo.students ?: 0) < 10000) {
                "热度${courseInfo.students ?: 0}"
            } else {
                // A null students counts as 0. Counts below 10000 are shown as is, exactly 10000
                // gets a fixed string, and larger counts are divided by 10000. For example, 25300
                // becomes 2.53, which is passed to formatOneDecimal before the unit suffix.
                if (courseInfo.students ?: 0 == 10000) {
                    "热度1.0万"
                } else {
                    "热度${((courseInfo.students?.toDouble() ?: 0.0) / 10000).formatOneDecimal()}万"
                }
            }

            // 课程的标签显示
            when (courseInfo.courseType) {
                // Only types 0 to 5 set an icon; any other value, including null, skips
                // setImageResource.
                0 -> {
                    holder.binding.courseLabel.setImageResource(R.drawable.icon_label_course_column_gray)
                }
                1 -> {
                    holder.binding.courseLabel.setImageResource(R.drawable.icon_label_course_face_gray)
                }
                2 -> {
                    holder.binding.courseLabel.setImageResource(R.drawable.icon_label_course_audio_gray)
                }
                3 -> {
                    holder.binding.courseLabel.setImageResource(R.drawable.icon_label_course_video_gray)
                }
                4 -> {
                    holder.binding.courseLabel.setImageResource(R.drawable.icon_label_course_live_gray)
                }
                5 -> {
                    holder.binding.courseLabel.setImageResource(R.drawable.icon_label_course_collection_gray)
                }
            }

            // 单击跳转课程详情
            holder.itemView.setOnClickListener {
                // The listener is set again on every bind, so it captures the course for the row's
                // current position.
                openCourse(courseInfo, it)
            }
        }
    }

    /**
     * A session user is required before any navigation. Each branch passes courseId, or an empty
     * string when it is null, plus the same source label. Type 5 opens a built URL in a web view,
     * and any other type does nothing.
     */
    private fun openCourse(info: CourseSearchResult, view: View) {
        if (UserSessionCache.getLoginUserInfo() == null) {
            NativeRouter.openLogin(activity)
        } else {
            when (info.courseType) {
                0 -> {
                    CourseColumnDetailActivity.start(activity, info.courseId ?: "", "热门课程榜页")
                }
                1 -> {
                    CourseFaceDetailActivity.start(activity, info.courseId ?: "", "热门课程榜页")
                }
                // 音频
                2 -> {
                    CourseAudioActivity.start(activity, info.courseId ?: "", "", "热门课程榜页")
                }
                // 视频
                3 -> {
                    CourseVideoDetailActivity.launch(activity, info.courseId ?: "", "", 0, false, "热门课程榜页")
                }
                4 -> {
                    LiveDetailActivity.startSpecialLive(activity, info.courseId ?: "", "", courseDisplayFrom = "热门课程榜页")
                }
                5 -> {
                    // 文集课程
                    val url = UrlConstant.getCollectionDetailUrl(info.courseId ?: "")
                    CollegeCommonWebViewActivity.launch(activity, url, "", true)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = TopicCourseBinding.inflate(activity.layoutInflater, parent, false)
        return HotCourseViewHolder(binding, binding.root)
    }

    /**
     * The list is cleared and refilled rather than reassigned, and notifyDataSetChanged rebinds
     * every row so the rank badges follow the new order.
     */
    fun updateData(list: List<CourseSearchResult>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }
}
