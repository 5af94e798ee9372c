/*
 * Binds live-course items into a RecyclerView, one card layout per entry, showing cover, title,
 * purchase or free state, price, and either a start countdown or a heat figure for live sessions.
 * setCourses replaces the backing list and redraws everything. A Timer created at construction
 * fires every second and, on the UI thread, rebinds only items whose isShowTime is set, so the
 * countdown text refreshes. stopTimer must be called to end those ticks. Tapping a card opens
 * login when no user is cached, otherwise the live detail screen.
 */
package college.liveAdapter

import android.annotation.SuppressLint
import android.app.Activity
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
import com.kproduce.roundcorners.RoundTextView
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
import extension.fromHtml as parseHtml
import java.util.Timer
import java.util.TimerTask

class LiveCourseAdapter(var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created in init and cleared by stopTimer; both fields are null after stopping.
     */
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null

    /**
     * Backing list owned by the adapter; callers' lists are copied in by setCourses, not kept.
     */
    private val liveList = arrayListOf<LiveCourseInfo>()

    init {
        timer = Timer()
        scheduleRefresh()
    }

    private fun scheduleRefresh() {
        val task = object : TimerTask() {
            override fun run() {
                (context as Activity).runOnUiThread {
                    // Rebinds only flagged rows instead of the whole list, so onBindViewHolder
                    // recomputes the countdown from the current time.
                    liveList.asSequence().forEachIndexed { index, item ->
                        if(item.isShowTime){
                            notifyItemChanged(index)
                        }
                    }
                }
            }
        }
        timerTask = task
        // Zero delay, then a period of 1000 ms.
        timer?.schedule(task, 0, 1000)
    }

    override fun getItemCount(): Int {
        return liveList.size
    }

    /**
     * Cancels both the Timer and its task; no further ticks are scheduled afterwards.
     */
    fun stopTimer() {
        timer?.cancel()
        timer = null
        timerTask?.cancel()
        timerTask = null
    }

    fun setCourses(list: List<LiveCourseInfo>) {
        liveList.clear()
        liveList.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Views not assigned below keep whatever a recycled holder last showed, e.g. when
        // priceType is neither 0 nor 1 or liveState is neither 0 nor 1.
        val liveCourseInfo = liveList[position]
        if (holder is LiveCourseViewHolder) {
            Glide.with(context)
                .load(liveCourseInfo.coursePhoto)
                .placeholder(R.drawable.icon_default_live_item)
                .dontAnimate()
                .transform(RoundedCorners(DensityUtil.dip2px(context, 4f)))
                .into(holder.liveImage)
            holder.liveTitle.text = liveCourseInfo.courseName
            //普通课
            if (liveCourseInfo.priceType == 0) {
                // Keeps only prices whose purchaseType is 1; the first of them is the one
                // displayed. Null prices gives a null list.
                val coursePrices = liveCourseInfo.prices?.asSequence()
                    ?.filter { it.purchaseType != null && it.purchaseType == 1 }?.toList()
                when {
                    liveCourseInfo.havePayed == true -> {
                        holder.buyStateText.visibility = View.VISIBLE
                        holder.buyStateText.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.course_buy_color
                            )
                        )
                        holder.buyStateText.text = "已购买"
                        holder.priceLayout.visibility = View.GONE
                    }
                    else -> {
                        holder.buyStateText.visibility = View.GONE
                        holder.priceLayout.visibility = View.VISIBLE
                        // When coursePrices is null this test is false, so the price view becomes
                        // visible but its text is not set here.
                        if (coursePrices?.isEmpty() == true) {
                            holder.coursePrice.visibility = View.GONE
                        } else {
                            holder.coursePrice.visibility = View.VISIBLE
                            if (coursePrices?.isNotEmpty() == true) {
                                //设置默认购买价格
                                val courseNotPayString =
                                    "${CommonUtils.formatPrice(coursePrices[0].normalPrice ?: 0)}" +
                                            "<small><small> 无讼币</small></small></font>"
                                holder.coursePrice.text = courseNotPayString.parseHtml()
                            }
                        }

                        //课程显示划线价
                        if (!liveCourseInfo.linePrice.isNullOrBlank()) {
                            holder.originalPrice.visibility = View.VISIBLE
                            holder.originalPrice.text = liveCourseInfo.linePrice.toString()
                        } else {
                            holder.originalPrice.visibility = View.GONE
                        }
                    }
                }
            } else if (liveCourseInfo.priceType == 1) {
                holder.buyStateText.visibility = View.VISIBLE
                holder.priceLayout.visibility = View.GONE
                holder.buyStateText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.course_item_price_new
                    )
                )
                holder.buyStateText.text = "免费"
            }
            //直播课
            //直播状态
            when (liveCourseInfo.liveState) {
                //即将开始
                0 -> {
                    holder.liveState.setBackgroundResource(R.drawable.icon_state_will_live)
                    holder.liveState.text = "即将开始"
                    // The start time is parsed from liveTime, with a fixed fallback string when it
                    // is null.
                    val startTime = DateUtils.parseLiveTime(liveCourseInfo.liveTime ?: "1000")
                    //比较直播时间和现在的时间  如果距离开播不足一秒就不显示倒计时
                    if (startTime - System.currentTimeMillis() < 1000) {
                        holder.peopleCount.visibility = View.INVISIBLE
                        holder.countDownLayout.visibility = View.GONE
                    } else {
                        holder.peopleCount.visibility = View.INVISIBLE
                        holder.countDownLayout.visibility = View.VISIBLE
                        // Remaining milliseconds until start, e.g. 5000 ms ahead passes the check
                        // above and is formatted as a countdown; 800 ms ahead hides it.
                        val timeString = startTime - System.currentTimeMillis()
                        holder.countDown.text = DateUtils.formatDuration(timeString)
                    }
                }
                1 -> {
                    holder.liveState.setBackgroundResource(R.drawable.icon_state_living)
                    holder.liveState.text = "进行中"
                    holder.peopleCount.visibility = View.VISIBLE
                    // students is read as 0 when null; the elvis binds tighter than the
                    // comparison, so the null default is what gets compared.
                    val stringNumber = when {
                        liveCourseInfo.students ?: 0 < 10000 -> {
                            "热度" + (liveCourseInfo.students ?: 0)
                        }
                        // Exactly 10000 gets a fixed label rather than going through the division
                        // below.
                        liveCourseInfo.students ?: 0 == 10000 -> {
                            "热度1.0万"
                        }
                        else -> {
                            //热度超过一万时以万为单位显示
                            val number = liveCourseInfo.students ?: 0
                            // e.g. 15000 students gives 1.5, shown as 热度1.5万.
                            val numberString = (number.toDouble() / 10000).formatOneDecimal()
                            "热度${numberString}万"
                        }
                    }
                    holder.peopleCount.text = stringNumber
                    holder.countDownLayout.visibility = View.INVISIBLE
                }


            }

            // Set on every bind so the listener captures the item now at this position, not one
            // from an earlier bind.
            holder.itemView.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    // No cached login user sends the tap to the login screen instead of the detail
                    // page.
                    if (UserSessionCache.getLoginUserInfo() == null) {
                        NativeRouter.openLogin(context)
                    } else {
                        // Items without a courseId do nothing on tap.
                        liveCourseInfo.courseId?.let {
                            LiveDetailActivity.start(context, it, "", "直播晚8点列表")
                        }
                    }
                }
            })


        }
    }

    /**
     * Only one view type exists, so viewType is ignored and every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LiveCourseViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_live_8_big,
                    parent,
                    false
                )
        )
    }

    /**
     * Looks up each child view once per holder; onBindViewHolder only sets their content and
     * visibility.
     */
    class LiveCourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var buyStateText: TextView = itemView.findViewById(R.id.buyState)
        var liveTitle: TextView = itemView.findViewById(R.id.liveTitle)
        var priceLayout: LinearLayout = itemView.findViewById(R.id.lyPrice)

        //课程无讼币价格
        var coursePrice: TextView = itemView.findViewById(R.id.liveCoursePrice)
        var originalPrice: DeleteLineTextView = itemView.findViewById(R.id.liveOriginalPrice)

        var liveState: TextView = itemView.findViewById(R.id.liveState)
        var countDownLayout: LinearLayout = itemView.findViewById(R.id.lyCountDown)
        var peopleCount: TextView = itemView.findViewById(R.id.peopleCount)
        var countDown: RoundTextView = itemView.findViewById(R.id.countDown)
        var liveImage: ScaleImageView = itemView.findViewById(R.id.liveImg)
    }
}
