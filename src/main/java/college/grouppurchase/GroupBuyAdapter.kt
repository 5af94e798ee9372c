/*
 * Shows group-buy courses as a RecyclerView list and opens the matching course screen when a row
 * is tapped. updateData swaps the whole backing list and redraws every row. onBindViewHolder fills
 * each row's cover image, title, price, crossed-out price and type label from one
 * GroupBuyResponse. On a tap, logged-out users are sent to login, and the course type decides
 * which detail screen opens.
 */
package college.grouppurchase

import android.content.Context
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
import com.quavoria.core.UrlConstant
import com.quavoria.core.UserSessionCache
import com.quavoria.network.data.GroupBuyResponse
import com.quavoria.util.CommonUtils
import com.quavoria.widget.DeleteLineTextView
import college.LiveDetailActivity
import college.audio.CourseAudioActivity
import college.column.CourseColumnDetailActivity
import college.home.CourseFaceDetailActivity
import college.utils.NativeRouter
import college.video.CourseVideoDetailActivity
import college.web.CollegeCommonWebViewActivity
import extension.appendSmallColoredText as toPriceText

class GroupBuyAdapter(var context: Context):RecyclerView.Adapter<RecyclerView.ViewHolder>(){



    /**
     * Only updateData changes this list, and it always notifies the adapter afterwards, so the row
     * count and the bound data stay in step.
     */
    private val dataList = ArrayList<GroupBuyResponse>()

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]
        if(holder is GroupBuyViewHolder){
            Glide.with(App.instance).load(data.photo).placeholder(R.drawable.icon_default_live_item).into(holder.imageView)
            holder.titleView.text = data.courseName
            // A null activityPrice is formatted as 0. The result then goes through the aliased
            // extension with a suffix text and a hex colour, so the call on the formatted string
            // returns null if formatPrice does.
            holder.priceView.text = CommonUtils.formatPrice(data.activityPrice?:0)?.toPriceText("无讼币","#F45814")
            // Only a non-null blank string hides the crossed-out price. For example, "  " is
            // hidden, while null falls to the else branch and shows an empty view.
            if(data.linePrice?.isBlank() == true){
                holder.linePriceView.visibility = View.GONE
            }else{
                holder.linePriceView.visibility = View.VISIBLE
                holder.linePriceView.text = data.linePrice?:""
            }
            holder.labelView.setImageResource(data.getLabelByCourseType())
            // The listener captures this position's data, and each rebind replaces it, so recycled
            // rows never open a stale course.
            holder.itemView.setOnClickListener { view->
                if (UserSessionCache.isLoggedOut()){
                    NativeRouter.openLogin(context)
                    return@setOnClickListener
                }

                // This when has no else, so a courseType outside 0–5, or a null one, ignores the
                // tap. A null courseId is passed on as an empty string.
                when(data.courseType){
                    0->{
                        CourseColumnDetailActivity.start(context, data.courseId?:"","拼团课程列表页")
                    }
                    3->{
                        CourseVideoDetailActivity.launch(context, data.courseId?:"","",0,false,"拼团课程列表页")
                    }
                    2->{
                        CourseAudioActivity.start(context,data.courseId?:"","","拼团课程列表页")
                    }
                    5->{
                        CollegeCommonWebViewActivity.launch(context, UrlConstant.getCollectionDetailUrl(data.courseId?:""),"",true)
                    }
                    4->{
                        LiveDetailActivity.startSpecialLive(context, data.courseId?:"","","拼团课程列表页")
                    }
                    1->{
                        CourseFaceDetailActivity.start(context, data.courseId?:"","拼团课程列表页")
                    }

                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_group_buying_list, parent, false)
        return GroupBuyViewHolder(view)
    }


    /**
     * Looks up each child view once when the row is inflated, so binding does not repeat
     * findViewById.
     */
    class GroupBuyViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        var titleView:TextView = itemView.findViewById(R.id.itemTitle)
        var priceView:TextView = itemView.findViewById(R.id.realPirce)
        var linePriceView: DeleteLineTextView = itemView.findViewById(R.id.linePrice)
        var labelView:ImageView = itemView.findViewById(R.id.courseLabel)
        var imageView: RoundImageView = itemView.findViewById(R.id.itemImg)
    }

    /**
     * The list is copied into dataList rather than kept, so later changes to the caller's list
     * have no effect. notifyDataSetChanged rebinds every visible row.
     */
    fun updateData(list:List<GroupBuyResponse>){
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }
}
