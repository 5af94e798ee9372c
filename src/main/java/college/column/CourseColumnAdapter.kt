/*
 * Lists course columns in a RecyclerView, with one card per CourseColumnInfo. updateData replaces
 * the list and appendData adds to it for later pages. Both refresh every row. Binding fills the
 * title, cover and period count, then puts the card in one of three states: the free label, the
 * bought label, or the price block with a strike-through price. Tapping a card opens the column
 * detail page, or the login screen when no user is logged in.
 */
package college.column

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.kproduce.roundcorners.RoundTextView
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.UserSessionCache
import com.quavoria.network.data.CourseColumnInfo
import com.quavoria.util.CommonUtils
import com.quavoria.util.OnMultiClickListener
import com.quavoria.widget.DeleteLineTextView
import com.quavoria.widget.ScaleImageView
import college.utils.NativeRouter
import extension.fromHtml as toHtml

class CourseColumnAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val data: MutableList<CourseColumnInfo> = mutableListOf()
    /**
     * Used for the state text colours and as the starting context for login and detail navigation.
     */
    var context: Context = context


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_course_column, parent, false)
        return CourseColumnViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is read before the holder type check; this adapter only creates
        // CourseColumnViewHolder.
        val c = data.get(position)
        if (holder is CourseColumnViewHolder) {
            holder.titleView.text = c.courseName
            Glide.with(App.instance)
                .load(c.photo)
                .placeholder(R.drawable.icon_default_live_item)
                .into(holder.coverImage)
            // A null period count is shown as 0.
            holder.periodsView.text = "更新${c.periods ?: 0}期"
            // Any priceType other than 0, null included, counts as free. For example, priceType 1
            // shows the free label and hides the price block, whatever havePayed is.
            if (c.priceType == null || c.priceType != 0) {
                holder.priceLayout.visibility = View.GONE
                holder.stateView.visibility = View.VISIBLE
                holder.stateView.text="免费"
                holder.stateView.setTextColor(ContextCompat.getColor(context, R.color.course_item_price_new))
            } else if (c.havePayed == true) {
                holder.stateView.visibility = View.VISIBLE
                holder.stateView.text = "已购买"
                holder.stateView.setTextColor(ContextCompat.getColor(context, R.color.course_buy_color))
                holder.priceLayout.visibility = View.GONE
            } else {
                holder.stateView.visibility = View.GONE
                holder.priceLayout.visibility = View.VISIBLE
                // Only the first price entry is shown, with a null normalPrice formatted as 0.
                // With null or empty prices the price text is cleared.
                holder.priceView.text = ""
                c.prices?.let {
                    if (it.isNotEmpty()) {
                        val priceStr =
                            "${CommonUtils.formatPrice(it[0].normalPrice ?: 0)}<small><small> 无讼币</small></small></font>"
                        holder.priceView.text = priceStr.toHtml()
                    }
                }
                // A blank linePrice clears the strike-through text.
                holder.linePriceView.text = if (c.linePrice.isNullOrBlank()) "" else c.linePrice
            }

            // The listener is set again on every bind, so a recycled view always captures the item
            // it currently shows.
            holder.itemView.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    // Login is checked at click time, so a user who logs in after the list was
                    // bound goes straight to the detail page.
                    if (UserSessionCache.loginUserInfo == null) {
                        NativeRouter.openLogin(context)
                        return
                    }
                    // A null courseId is passed as an empty string, and the third argument is a
                    // fixed label naming this list page.
                    CourseColumnDetailActivity.start(context, c.courseId?:"","精品专栏列表页")
                }})
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Each child view is looked up once, when the holder is created, and reused on every bind.
     */
    class CourseColumnViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleView: TextView = itemView.findViewById(R.id.columnTitle)
        var periodsView: RoundTextView = itemView.findViewById(R.id.periods)
        var coverImage: ScaleImageView = itemView.findViewById(R.id.columnImg)
        var stateView: TextView = itemView.findViewById(R.id.courseState)
        var priceLayout: LinearLayout = itemView.findViewById(R.id.priceLy)
        var priceView: TextView = itemView.findViewById(R.id.columnPrice)
        var linePriceView: DeleteLineTextView = itemView.findViewById(R.id.linePrice)
    }

    fun appendData(list: List<CourseColumnInfo>) {
        data.addAll(list)
        // A full refresh rebinds rows that did not change as well; no range insert is reported.
        notifyDataSetChanged()
    }

    fun updateData(list: List<CourseColumnInfo>) {
        // The old items are cleared before the new ones are added, so an empty list leaves the
        // adapter empty.
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }
}
