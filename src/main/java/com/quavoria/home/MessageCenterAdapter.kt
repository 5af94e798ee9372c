package com.quavoria.home

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pelrivel.readlaw.R
import com.quavoria.database.model.SubjectRealm
import com.quavoria.found.message.MessageListActivity

import io.realm.OrderedRealmCollection
import io.realm.Realm
import io.realm.RealmRecyclerViewAdapter

/**
 * autoUpdate is true, so the rows follow changes to the Realm results without manual notify calls.
 */
class MessageCenterAdapter(context: Context,
                           val realm: Realm,
                           data: OrderedRealmCollection<SubjectRealm>)
    : RealmRecyclerViewAdapter<SubjectRealm, MessageCenterAdapter.MessageViewHolder>(context, data, true) {

    class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleView: TextView = itemView.findViewById(R.id.msgTitle)
        var unreadCountView: TextView = itemView.findViewById(R.id.unReadCount)
        var iconView: ImageView = itemView.findViewById(R.id.msgIcon)
    }

    /**
     * The list screen receives the subject id as "topicId" and its type as "topicType".
     */
    private fun openMessageList(holder: MessageViewHolder, realm: SubjectRealm, view: View) {
        val intent = Intent(holder.itemView.context, MessageListActivity::class.java)
        intent.putExtra("topicId", realm.subjectId)
        intent.putExtra("topicType", realm.type)
        holder.itemView.context?.startActivity(intent)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, i: Int) {
        val data = data ?: return
        // Rows whose object has been deleted from Realm are skipped before any field is read.
        if (!data[i].isValid) return
        val realm = data[i]
        holder.titleView.text = realm.name
        // Zero or a negative count hides the badge entirely.
        if (realm.unReadMessageCount > 0) {
            holder.unreadCountView.visibility = View.VISIBLE
            holder.unreadCountView.text = realm.unReadMessageCount.toString()
        } else {
            holder.unreadCountView.visibility = View.GONE
        }
        try {
            // The icon depends on row position, not on the subject: the first five rows get fixed
            // icons and every later row gets the default.
            val drawable = when (i) {
                0 -> ContextCompat.getDrawable(holder.itemView.context, R.drawable.icon_msg_center_judgement)
                1 -> ContextCompat.getDrawable(holder.itemView.context, R.drawable.icon_msg_center_cooperation)
                2 -> ContextCompat.getDrawable(holder.itemView.context, R.drawable.icon_msg_center_college)
                3 -> ContextCompat.getDrawable(holder.itemView.context, R.drawable.icon_msg_center_coupon)
                4 -> ContextCompat.getDrawable(holder.itemView.context, R.drawable.icon_msg_center_system)
                else -> ContextCompat.getDrawable(holder.itemView.context, R.drawable.default_1)
            }
            Glide.with(holder.itemView.context).load(drawable).into(holder.iconView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Set on every bind so a recycled holder opens the subject it now shows.
        holder.itemView.setOnClickListener { openMessageList(holder, realm, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): MessageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_message_center, parent, false)
        return MessageViewHolder(view)
    }
}
