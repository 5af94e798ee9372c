/*
 * Adapter that lists ended live courses in a RecyclerView as small cards. Callers either append
 * with addCourses or swap the whole set with replaceCourses, and both redraw every row.
 * onCreateViewHolder inflates a single layout into EndLiveViewHolder. onBindViewHolder then fills
 * in the price or free label, cover, title, time, popularity count and badge, and adds a click
 * that opens course details, sending users who are not logged in to login first.
 */
package college.liveAdapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import college.LiveDetailActivity
import college.utils.NativeRouter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pelrivel.readlaw.R
import com.quavoria.core.UserSessionCache
import com.quavoria.network.data.LiveCourseInfo
import com.quavoria.util.CommonUtils
import com.quavoria.util.DensityUtil
import com.quavoria.util.OnMultiClickListener
import com.quavoria.widget.DeleteLineTextView
import com.quavoria.widget.ScaleImageView

import extension.DateUtils
import extension.formatOneDecimal
import extension.fromHtml

class LiveEndAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


  /**
   * Backing list that every row reads by position. getLiveCourses returns this same object, so a
   * caller's edits change the rows without any notify call.
   */
  private val liveCourses = arrayListOf<LiveCourseInfo>()

  override fun getItemCount(): Int {
    return liveCourses.size
  }

  fun addCourses(list: List<LiveCourseInfo>) {
    liveCourses.addAll(list)
    notifyDataSetChanged()
  }

  fun getLiveCourses(): ArrayList<LiveCourseInfo> {
    return liveCourses
  }

  fun replaceCourses(list: List<LiveCourseInfo>) {
    liveCourses.clear()
    liveCourses.addAll(list)
    notifyDataSetChanged()
  }

  @SuppressLint("SetTextI18n")
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val c = liveCourses[position]
    if (holder is EndLiveViewHolder) {
      // Holders are recycled, so the row is made visible again here. Without this, a row hidden
      // below for an earlier course would stay hidden.
      holder.itemView.visibility = View.VISIBLE
      // Price type 0 takes the paid branch and 1 takes the free branch.
      when (c.priceType) {
        0 -> {
          // Keeps only prices whose purchaseType is 1, and the first of these is the one shown.
          // The result is null when prices is null.
          val filter = c.prices?.asSequence()?.filter { it.purchaseType == 1 }?.toList()

          if (c.havePayed == true) {
            holder.backBuyState.visibility = View.VISIBLE
            holder.backBuyState.setTextColor(ContextCompat.getColor(context, R.color.course_buy_color))
            holder.backBuyState.text = "已购买"
            holder.backLyPrice.visibility = View.GONE
          } else {
            holder.backBuyState.visibility = View.INVISIBLE
            holder.backLyPrice.visibility = View.VISIBLE
            // An unpaid course with no matching price hides its whole row.
            if (filter != null && filter.isNotEmpty()) {
              holder.itemView.visibility = View.VISIBLE
              // A null normalPrice counts as 0. The string is parsed as HTML so the unit label
              // renders at a reduced size.
              val priceStr = "${CommonUtils.formatPrice(
                filter[0].normalPrice ?: 0
              )}<small><small> 无讼币</small></small></font>"
              holder.coursePrice.text = priceStr.fromHtml()
            } else {
              holder.itemView.visibility = View.GONE
            }
            // The line price appears only when it is non-blank.
            if (!c.linePrice.isNullOrBlank()) {
              holder.oldPrice.visibility = View.VISIBLE
              holder.oldPrice.text = c.linePrice.toString()
            } else {
              holder.oldPrice.visibility = View.GONE
            }
          }
        }

        1 -> {
          /**
           * 免费
           */
          holder.backBuyState.visibility = View.VISIBLE
          holder.backLyPrice.visibility = View.GONE
          holder.backBuyState.setTextColor(ContextCompat.getColor(context, R.color.course_item_price_new))
          holder.backBuyState.text = "免费"
        }
      }

      Glide.with(context)
        .load(c.coursePhoto)
        .placeholder(R.drawable.icon_default_live_item)
        .transform(RoundedCorners(DensityUtil.dip2px(context, 4f)))
        .into(holder.endLiveImg)

      holder.endLiveTitle.text = c.courseName

      c.liveTime?.let {
        holder.endLiveDate.text = DateUtils.formatToMinute(it)
      }

      // Null students counts as 0. For example, 9999 shows as 热度9999 and 10000 shows as 热度1.0万.
      // 12345 becomes formatOneDecimal(1.2345) followed by 万.
      if ((c.students ?: 0) < 10000) {
        holder.endPeopleCount.text = "热度" + (c.students ?: 0)
      } else {
        if ((c.students ?: 0) == 10000) {
          holder.endPeopleCount.text = "热度1.0万"
        } else {
          holder.endPeopleCount.text = "热度" + formatOneDecimal((c.students?.toDouble() ?: 0.0) / 10000) + "万"
        }
      }

      // Type 0 shows the backState badge and type 1 hides it.
      when(c.liveBackType){
        0->{
          holder.backState.visibility = View.VISIBLE
        }
        1->{
          holder.backState.visibility = View.GONE
        }
      }

      // The listener captures this row's course. With no logged-in user it opens login and stops.
      // With a null courseId nothing opens.
      holder.itemView.setOnClickListener(object : OnMultiClickListener() {
        override fun onMultiClick(v: View) {
          if (UserSessionCache.getLoginUserInfo() == null) {
            NativeRouter.openLogin(context)
            return
          }
          c.courseId?.let {
            LiveDetailActivity.start(context, it, "", "往期直播课列表")
          }
        }
      })
    }
  }

  /**
   * Every viewType inflates the same layout, so the holder check in onBindViewHolder passes for
   * holders made here.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_live_8_small, parent,
      false)
    return EndLiveViewHolder(view)
  }

  /**
   * Looks up each child view once per inflated row so binding can reuse the references.
   */
  class EndLiveViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var backBuyState: TextView = itemView.findViewById(R.id.backBuyState)
    var backLyPrice: LinearLayout = itemView.findViewById(R.id.backLyPrice)
    var coursePrice: TextView = itemView.findViewById(R.id.coursePrice)
    var oldPrice: DeleteLineTextView = itemView.findViewById(R.id.oldPrice)

    var endLiveImg: ScaleImageView = itemView.findViewById(R.id.endLiveImg)
    var endLiveTitle: TextView = itemView.findViewById(R.id.endLiveTitle)
    var endLiveDate: TextView = itemView.findViewById(R.id.endLiveDate)
    var endPeopleCount: TextView = itemView.findViewById(R.id.endPeopleCount)
    var backState: TextView = itemView.findViewById(R.id.backState)
  }
}
