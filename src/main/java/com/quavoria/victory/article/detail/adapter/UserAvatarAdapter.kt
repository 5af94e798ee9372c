/*
 * Adapts a list of LikeUserInfo into avatar rows for a RecyclerView. replaceAll swaps in a new
 * list and redraws all rows. Each bound row loads its avatarUrl with Glide and opens
 * CommonUtils.identityByUserId for that user when tapped.
 */
package com.quavoria.victory.article.detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelrivel.readlaw.R
import com.quavoria.data.LikeUserInfo
import com.quavoria.util.CommonUtils

class UserAvatarAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning or changing this list directly does not notify the RecyclerView. replaceAll does.
     */
    var list: ArrayList<LikeUserInfo> = ArrayList()

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): UserViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_user, parent, false)
        return UserViewHolder(view)

    }

    /**
     * Copies the entries into the adapter's own list and rebinds every row.
     */
    fun replaceAll(userInfos: List<LikeUserInfo>) {
        list.clear()
        list.addAll(userInfos)
        notifyDataSetChanged()
    }

    /**
     * Holders of any other type are left unbound. The click listener is set again on every bind,
     * so a recycled row opens the user it now shows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is UserViewHolder) {
            val userInfo = list[i]
            // The default avatar is shown while the image loads and again if the load fails.
            Glide.with(context).load(userInfo.avatarUrl).placeholder(R.drawable.default_profile_avatar).error(R.drawable.default_profile_avatar).into(holder.imageView)
            holder.itemView.setOnClickListener {
                CommonUtils.identityByUserId(context, userInfo.userId)
            }
        }
    }

    class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.image_avatar) as ImageView
        val nicknameView: TextView = itemView.findViewById(R.id.tv_user_nickname) as TextView
    }

}
