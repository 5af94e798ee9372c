/*
 * Shows college home labels in a RecyclerView, each row with an icon, a name and an optional
 * badge. updateData refills the list in place and refreshes all rows. A tap hands the bound item
 * and a fixed page tag to CommonClickEvent, which decides what happens. The companion also builds
 * a CollegeHomeFragment.
 */
package college.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.kproduce.roundcorners.RoundTextView
import com.pelrivel.readlaw.R
import com.quavoria.network.data.CollegeItemInfo
import college.utils.CommonClickEvent

class CollegeLabelAdapter(var context: Context):RecyclerView.Adapter<RecyclerView.ViewHolder>(){


    /**
     * This list is public and reassignable. If code changes it directly instead of calling
     * updateData, it must notify the adapter itself.
     */
    var items = ArrayList<CollegeItemInfo>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position]
        if(holder is CollegeLabelViewHolder){
            Glide.with(context).load(data.icon).into(holder.iconView)
            holder.nameView.text = data.name
            // The badge is shown only for non-empty text. Null or "" hides it, but a single space
            // is still shown.
            if(data.iconText!=null&&""!=data.iconText){
                holder.msgView.text = data.iconText
                holder.msgView.visibility = View.VISIBLE
            }else{
                holder.msgView.visibility = View.GONE
            }

            holder.itemView.setOnClickListener(object :View.OnClickListener{
                override fun onClick(view: View?) {
                    CommonClickEvent.handleCollegeItemClick(context,data,"无讼学院页")
                }

            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_home_college_label, parent, false)
        return CollegeLabelViewHolder(view)
    }


    class CollegeLabelViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        var nameView:TextView = itemView.findViewById(R.id.labelName)
        var msgView:RoundTextView = itemView.findViewById(R.id.newMsg)
        var iconView:ImageView = itemView.findViewById(R.id.collegeLabelIcon)
    }

    fun updateData(list:List<CollegeItemInfo>){
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    companion object {

        /**
         * Returns a new CollegeHomeFragment whose arguments are an empty Bundle, so the fragment
         * gets no values from here.
         */
        fun newInstance(): CollegeHomeFragment {
            val args = Bundle()
            return CollegeHomeFragment().apply {
                arguments = args
            }
        }
    }
}
