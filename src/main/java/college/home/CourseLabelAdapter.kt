/*
 * Binds course search results into RecyclerView rows and sends a tap on a row to the detail screen
 * for that course's kind. Each bind fills the title, the cover (loaded with Glide), a price line
 * chosen by priceType, a popularity line and a kind icon chosen by courseType. The same courseType
 * then picks the screen in openCourseDetail. The sourcePage value is appended to the origin label
 * that each detail screen receives.
 */
package college.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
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
import com.quavoria.core.DataListAdapter
import com.quavoria.core.UrlConstant
import com.quavoria.core.UserSessionCache
import com.quavoria.network.data.CourseSearchResult
import com.quavoria.util.CommonUtils
import extension.formatOneDecimal
import extension.fromHtml

class CourseLabelAdapter(var context: Context) : DataListAdapter<CourseSearchResult>() {

    /**
     * Read when a row is tapped, not when it is bound, so a later setSourcePage call also affects
     * rows already shown; a null value is concatenated as the text null.
     */
    private var sourcePage: String? = ""

    fun setSourcePage(sourcePage: String? = "") {
        this.sourcePage = sourcePage
    }

    /**
     * Looks up the row's child views once per inflated row, so binding does not repeat
     * findViewById.
     */
    class CourseLabelViewHolder(itemView : View) :  RecyclerView.ViewHolder(itemView) {
        var nameView : TextView = itemView.findViewById(R.id.recordName)
        var coverImage : RoundImageView = itemView.findViewById(R.id.consumption)
        var priceView : TextView = itemView.findViewById(R.id.paymentPrice)
        var studentsView : TextView = itemView.findViewById(R.id.endPeopleCount)
        var countView : TextView = itemView.findViewById(R.id.count)
        var labelIcon : ImageView = itemView.findViewById(R.id.courseLabel)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = this.list[position]
        if (holder is CourseLabelViewHolder) {
            holder.nameView.text = data.courseName
            Glide.with(context)
                .load(data.coursePhoto)
                .into(holder.coverImage)
            // Reset on every bind because a recycled holder may still be GONE from an earlier row
            // whose priceType was outside 0 and 1.
            holder.priceView.visibility = View.VISIBLE
            when (data.priceType) {
                0 -> {
                    // Comparing with true treats a null havePayed as not purchased, so the price
                    // path is taken.
                    if (data.havePayed == true) {
                        holder.priceView.setTextColor(ContextCompat.getColor(context, R.color.course_buy_color))
                        holder.priceView.text = "已购买"
                    } else {
                        // Only prices with purchaseType 1 are shown; a null prices list leaves
                        // priceList null, which the check below treats like an empty list and
                        // blanks the text.
                        val priceList = data.prices?.asSequence()
                                ?.filter { it.purchaseType == 1 }
                                ?.toList()

                        holder.priceView.setTextColor(ContextCompat.getColor(context, R.color.course_item_price_new))
                        if (priceList?.isEmpty() == false) {
                            // Uses the first matching entry, with a null normalPrice formatted as
                            // 0; fromHtml renders the suffix so the currency word appears smaller.
                            val heldStr = priceList[0].normalPrice.run {
                                CommonUtils.formatPrice(this?:0)
                            } + "<small><small> 课程币</small></small></font>"
                            holder.priceView.text = heldStr.fromHtml()
                        } else {
                            holder.priceView.text = ""
                        }
                    }
                }
                1 -> {
                    holder.priceView.setTextColor(ContextCompat.getColor(context, R.color.course_item_price_new))
                    holder.priceView.text = "免费"
                }
                else -> {
                    holder.priceView.visibility = View.GONE
                }
            }

            // A null count is treated as 0. Counts below 10000 are shown raw, so 9999 gives
            // 热度9999. Exactly 10000 is written as 1.0万. Larger counts are divided by 10000.0 and
            // formatted with 万, so 25000 becomes 2.5 before formatOneDecimal.
            holder.studentsView.text =  if ((data.students?:0) < 10000) {
                "热度" + (data.students?:0).toString()
            } else {
                if ((data.students?:0) == 10000) {
                    "热度1.0" + "万"
                } else {
                    "热度" + ((data.students?:0)/10000.0).formatOneDecimal() + "万"
                }
            }

            // Every branch sets both visibility flags, so recycled rows never keep a prior row's
            // state. The popularity text is visible only for kinds 3 and 4. Only kind 0 shows the
            // period count, with null periods shown as 0. Other kinds hide both views and keep the
            // holder's previous icon.
            when (data.courseType) {
                0 -> {
                    holder.countView.visibility = View.VISIBLE
                    holder.studentsView.visibility = View.GONE
                    holder.countView.text = "已更新" + (data.periods?:0) + "期"
                    holder.labelIcon.setImageResource(R.drawable.icon_label_course_column_gray)
                }
                1 -> {
                    holder.countView.visibility = View.GONE
                    holder.studentsView.visibility = View.GONE
                    holder.labelIcon.setImageResource(R.drawable.icon_label_course_face_gray)
                }
                2 -> {
                    holder.countView.visibility = View.GONE
                    holder.studentsView.visibility = View.GONE
                    holder.labelIcon.setImageResource(R.drawable.icon_label_course_audio_gray)
                }
                3 -> {
                    holder.countView.visibility = View.GONE
                    holder.studentsView.visibility = View.VISIBLE
                    holder.labelIcon.setImageResource(R.drawable.icon_label_course_video_gray)
                }
                4 -> {
                    holder.countView.visibility = View.GONE
                    holder.studentsView.visibility = View.VISIBLE
                    holder.labelIcon.setImageResource(R.drawable.icon_label_course_live_gray)
                }
                else -> {
                    holder.countView.visibility = View.GONE
                    holder.studentsView.visibility = View.GONE
                }
            }

            // The listener captures this row's data object, so each bind replaces the listener a
            // recycled holder had.
            holder.itemView.setOnClickListener {
                openCourseDetail(this, data, it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_label_list, parent, false)
        return CourseLabelViewHolder(view)
    }

    /**
     * Kinds 0, 1, 3 and 4 replace a missing courseId with an empty string, while the audio screen
     * receives courseId as is. Kind 5 opens the collection URL in a web view, and any other kind
     * does nothing.
     */
    private fun openCourseDetail(adapter: CourseLabelAdapter, info: CourseSearchResult, view: View) {
        // Without a cached logged-in user, the tap only opens login and no detail screen is shown.
        if (UserSessionCache.getLoginUserInfo() == null) {
            NativeRouter.openLogin(adapter.context)
            return
        }

        when (info.courseType) {
            0 -> {
                CourseColumnDetailActivity.start(adapter.context, info.courseId?: "", "标签课程列表页-" + sourcePage)
            }
            1 -> {
                CourseFaceDetailActivity.start(adapter.context, info.courseId?: "", "标签课程列表页-" + sourcePage)
            }
            2 -> {
                CourseAudioActivity.start(
                    adapter.context,
                    info.courseId,
                    "",
                    "标签课程列表页-" + sourcePage
                )
            }
            3 -> {
                CourseVideoDetailActivity.launch(
                    adapter.context,
                    info.courseId?: "",
                    "",
                    0,
                    false,
                    "标签课程列表页-" + sourcePage
                )
            }
            4 -> {
                LiveDetailActivity.startSpecialLive(
                    adapter.context,
                    info.courseId?: "",
                    "",
                    "标签课程列表页-" + sourcePage
                )
            }
            5 -> {
                var url = UrlConstant.getCollectionDetailUrl(info.courseId?: "")
                CollegeCommonWebViewActivity.launch(adapter.context, url, "", true)
            }
        }
    }
}
