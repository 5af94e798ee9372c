/*
 * Adapter for a RecyclerView that lists course search results. Each row shows the cover, the name
 * with the search keyword highlighted, a price or purchase state, a popularity count and a type
 * icon. Results come in through addCourses, which appends, or replaceCourses, which resets the
 * list. Both store the keyword and then rebind every row. A tap checks for a logged-in user and
 * then opens a screen chosen by courseType.
 */
package college.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import college.LiveDetailActivity
import college.audio.CourseAudioActivity
import college.column.CourseColumnDetailActivity
import college.utils.NativeRouter
import college.video.CourseVideoDetailActivity
import college.web.CollegeCommonWebViewActivity
import com.bumptech.glide.Glide
import com.kproduce.roundcorners.RoundImageView
import com.pelrivel.readlaw.R
import com.pelrivel.readlaw.util.HighlightTextUtil
import com.quavoria.core.UrlConstant
import com.quavoria.core.UserSessionCache
import com.quavoria.network.data.CoursePrice
import com.quavoria.network.data.CourseSearchResult
import com.quavoria.util.CommonUtils
import com.quavoria.widget.DeleteLineTextView
import extension.fromHtml
import extension.formatOneDecimal

class CourseSearchAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val courses = ArrayList<CourseSearchResult>()
    var context: Context
    /**
     * A one-slot array because HighlightTextUtil.highlightAll takes an array of keywords. Slot 0
     * is overwritten on every add or replace, and a null keyword is stored as an empty string.
     */
    private var keywords: Array<String?>
    private var sourceTag: String?

    override fun getItemCount(): Int {
        return courses.size
    }

    init {
        this.context = context
        keywords = Array(1) { "" }
        this.sourceTag = ""
    }

    /**
     * Appends a page of results. The keyword is replaced too, so after the full rebind, rows
     * already shown are highlighted with the newest keyword.
     */
    fun addCourses(list: List<CourseSearchResult>, keywords: String? = null) {
        this.courses.addAll(list)
        this.keywords[0] = keywords ?: ""
        notifyDataSetChanged()
    }

    /**
     * Clears the old rows before adding new ones. sourceTag is stored exactly as passed, null
     * included.
     */
    fun replaceCourses(list: List<CourseSearchResult>, keywords: String? = null, sourceTag: String? = "") {
        this.courses.clear()
        this.courses.addAll(list)
        this.keywords[0] = keywords ?: ""
        this.sourceTag = sourceTag
        notifyDataSetChanged()
    }

    /**
     * onCreateViewHolder only ever builds CourseViewHolder, so the early return below is a type
     * guard for the smart cast.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val course = courses[position]
        if (holder !is CourseViewHolder) {
            return
        }
        Glide.with(context).load(course.coursePhoto).placeholder(R.drawable.icon_default_live_item).into(holder.imageView)
        val spannable = HighlightTextUtil.highlightAll(context, course.courseName, keywords, R.color.main_green)
        holder.nameView.text = spannable
        // Only prices with purchaseType 1 are kept, and the first of them is the one displayed.
        val prices = course?.prices?.asSequence()?.filter {
            it.purchaseType == 1
        }?.toList()
        // priceType 0 is paid: it shows a purchased label or the price. 1 shows the free label.
        // Any other value hides both views. Every branch sets both views' visibility because
        // recycled holders keep their old state.
        when (course.priceType) {
            0 -> {
                if (true == course.havePayed) {
                    holder.priceLayout.visibility = View.GONE
                    holder.buyStateView.visibility = View.VISIBLE
                    holder.buyStateView.setTextColor(ContextCompat.getColor(context, R.color.course_buy_color))
                    holder.buyStateView.text = "已购买"
                } else {
                    // INVISIBLE keeps the label's space in the layout, while GONE on priceLayout
                    // removes it.
                    holder.buyStateView.visibility = View.INVISIBLE
                    holder.priceLayout.visibility = View.VISIBLE
                    if (prices != null && prices.isNotEmpty()) {
                        val prodPrice = prices[0].normalPrice
                        // A null normalPrice is formatted as 0, and the HTML suffix shrinks the
                        // unit text after the number.
                        val priceTxt = CommonUtils.formatPrice(prodPrice ?: 0) + "<small><small> 课程币</small></small></font>"
                        holder.livePriceView.text = priceTxt.fromHtml()
                    } else {
                        holder.livePriceView.text = ""
                    }
                    // The struck-through original price falls back to empty text when linePrice is
                    // null.
                    holder.liveOriginalPriceView.text = course?.linePrice ?: ""
                }
            }
            1 -> {
                holder.priceLayout.visibility = View.GONE
                holder.buyStateView.visibility = View.VISIBLE
                holder.buyStateView.setTextColor(ContextCompat.getColor(context, R.color.main_green))
                holder.buyStateView.text = "免费"
            }
            else -> {
                holder.priceLayout.visibility = View.GONE
                holder.buyStateView.visibility = View.INVISIBLE
            }
        }
        // courseType 1 hides the count. The elvis binds tighter than the comparison, so a null
        // students value counts as 0. For example, 9999 shows as is, 10000 is special-cased to
        // 1.0, and 25000 becomes 25000 / 10000 = 2.5 with the ten-thousand unit.
        if(course?.courseType != 1) {
            holder.peopleCountView.visibility = View.VISIBLE
            // From 10000 students upward the count is shown in units of ten thousand
            holder.peopleCountView.text = if (course?.students ?: 0 < 10000) "热度" + (course?.students ?: 0) else
                if (course?.students ?: 0 == 10000) "热度1.0万" else "热度" + formatOneDecimal((course?.students?.toDouble() ?: 0.0) / 10000) + "万"
        } else {
            holder.peopleCountView.visibility = View.GONE
        }

        // Picks the gray type icon for types 0 to 5. Any other value sets no icon here.
        when(course?.courseType) {
            0 -> holder.labelView.setImageResource(R.drawable.icon_label_course_column_gray)
            1 -> holder.labelView.setImageResource(R.drawable.icon_label_course_face_gray)
            2 -> holder.labelView.setImageResource(R.drawable.icon_label_course_audio_gray)
            3 -> holder.labelView.setImageResource(R.drawable.icon_label_course_video_gray)
            4 -> holder.labelView.setImageResource(R.drawable.icon_label_course_live_gray)
            5 -> holder.labelView.setImageResource(R.drawable.icon_label_course_collection_gray)
        }

        // The listener captures this position's course object, so rebinding a recycled holder
        // replaces it.
        holder.itemView.setOnClickListener {
            onCourseClick(course, it)
        }
    }

    /**
     * Looks up all child views once per inflated row, so binding does not repeat findViewById.
     */
    class CourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameView: TextView = itemView.findViewById<View>(R.id.courseName) as TextView
        var imageView: RoundImageView = itemView.findViewById<View>(R.id.courseImg) as RoundImageView
        var priceLayout: LinearLayout = itemView.findViewById(R.id.lyPrice)
        var buyStateView: TextView = itemView.findViewById<View>(R.id.buyState) as TextView
        var peopleCountView: TextView = itemView.findViewById(R.id.peopleCount)
        var labelView: ImageView = itemView.findViewById(R.id.courseLabel)
        var livePriceView: TextView = itemView.findViewById(R.id.liveCoursePrice)
        var liveOriginalPriceView: DeleteLineTextView = itemView.findViewById(R.id.liveOriginalPrice)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing false lets the RecyclerView attach the row itself while still applying the
        // parent's layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_topic_cuorse, parent, false)
        return CourseViewHolder(view)
    }

    /**
     * A user who is not logged in is sent to login and the click ends there. Otherwise the
     * courseType picks the detail screen, and a missing courseId is passed as an empty string.
     */
    private fun onCourseClick(courseInfo: CourseSearchResult, view: View) {
        if (UserSessionCache.instance.getLoginUserInfo() == null) {
            NativeRouter.openLogin(context)
            return
        }
        when (courseInfo.courseType) {
            0 -> {
                CourseColumnDetailActivity.start(context, courseInfo.courseId ?: "", "课程搜索页")
            }
            1 -> {
                CourseFaceDetailActivity.start(context, courseInfo.courseId ?: "", "课程搜索页")
            }
            2 -> {
                CourseAudioActivity.start(context, courseInfo.courseId ?: "", "课程搜索页")
            }
            3 -> {
                CourseVideoDetailActivity.launch(context, courseInfo.courseId ?: "", "", 0, false, "课程搜索页")
            }
            4 -> {
                LiveDetailActivity.startSpecialLive(context, courseInfo.courseId ?: "", "", "课程搜索页")
            }
            5 -> {
                // Type 5 has no native screen here: its detail page is a web URL built from the
                // courseId.
                val url = UrlConstant.getCollectionDetailUrl(courseInfo.courseId ?: "")
                CollegeCommonWebViewActivity.launch(context, url, "", true)
            }
        }
    }
}
