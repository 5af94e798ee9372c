/*
 * Shows an AI chat thread as a RecyclerView list backed by a live Realm collection of
 * SubjectMessage, and the base adapter keeps the list in step with database changes because its
 * third constructor argument turns automatic updates on. getItemViewType picks a layout for each
 * message from its type and sender flag, and onCreateViewHolder inflates that layout.
 * onBindViewHolder then fills in the date, the HTML body with tappable links, and an avatar. Both
 * layouts use MessageViewHolder, so binding is the same for each side and only the layout differs.
 */
package com.quavoria.found.ai

import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelrivel.readlaw.R
import com.pelrivel.readlaw.util.CustomLinkMovementMethod
import com.pelrivel.readlaw.util.URLSpanNoUnderline
import com.quavoria.core.UserSessionCache
import com.quavoria.database.model.SubjectMessage
import com.quavoria.found.message.adapter.SubjectMessageAdapter
import com.quavoria.util.MatchUrlUtils
import extension.DateUtils2
import io.realm.OrderedRealmCollection
import io.realm.RealmRecyclerViewAdapter

class AiMessageAdapter(val activity: FragmentActivity, data: OrderedRealmCollection<SubjectMessage>)
    : RealmRecyclerViewAdapter<SubjectMessage, RecyclerView.ViewHolder>(activity, data, true) {

    class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtDate = itemView.findViewById(R.id.txt_date) as TextView
        val txtContent = itemView.findViewById(R.id.txt_content) as TextView
        val imageTopic = itemView.findViewById(R.id.image_topic) as ImageView
    }

    /**
     * Type-3 messages with a simpleMessage whose from is 1 get view type 1, the
     * item_found_message_text layout. Other type-3 messages with a simpleMessage get type 2, the
     * user layout. Everything else falls back to 1, including messages with no simpleMessage. For
     * example, type 3 with from 0 yields 2, while type 2 with from 0 yields 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            data!![position].type == 3 && ( data!![position].simpleMessage != null && data!![position].simpleMessage!!.from == 1 ) -> 1
            data!![position].type == 3 && data!![position].simpleMessage != null -> 2
            else -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_found_message_text, parent, false)
                MessageViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_found_message_text_user, parent, false)
                MessageViewHolder(view)
            }
            else ->{
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_found_message_text, parent, false)
                SubjectMessageAdapter.TextViewHolder(view)
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MessageViewHolder) {
            val message = data!![position]
            // The date text is set to null when publishDate is null, which clears any date left
            // over from a recycled row.
            holder.txtDate.text = message.publishDate?.let { DateUtils2.parseDate(it) }?.let { DateUtils2.formatDate(it) }
            // Visibility is reset because a recycled holder may still be GONE from an earlier
            // message with empty content.
            holder.txtContent.visibility = View.VISIBLE
            val simpleMessage  = message.simpleMessage
            val content = simpleMessage?.content
            if (!TextUtils.isEmpty(content)) {
                // Newlines become <br> before HTML parsing, because Html.fromHtml treats plain
                // line breaks as whitespace.
                val texContent = content?.replace("\n", "<br>")
                // The overload that takes flags exists from API 24 on, so older releases use the
                // single-argument form.
                if (Build.VERSION.SDK_INT >= 24) {
                    holder.txtContent.text = Html.fromHtml(texContent, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    holder.txtContent.text = Html.fromHtml(texContent)
                }
                // The parsed text is copied into a SpannableString so that each URLSpan can be
                // swapped for a URLSpanNoUnderline over the same start and end. This keeps each
                // link target and changes only how the link is drawn.
                val spannable = SpannableString(holder.txtContent.text)
                val spans: Array<URLSpan> = spannable.getSpans(0, spannable.length, URLSpan::class.java)
                for (span in spans) {
                    val start = spannable.getSpanStart(span)
                    val end = spannable.getSpanEnd(span)
                    spannable.removeSpan(span)
                    val span2 = URLSpanNoUnderline(span.url)
                    spannable.setSpan(span2, start, end, 0)
                }
                holder.txtContent.text = spannable
                // Link taps pass the tapped url to MatchUrlUtils.urlRouter, together with the
                // activity and the WUSONGAI constant.
                holder.txtContent.movementMethod = CustomLinkMovementMethod { url ->
                    val urlRouter = MatchUrlUtils
                    urlRouter.urlRouter(activity,url, urlRouter.WUSONGAI,"法小淘")
                }
            } else {
                holder.txtContent.visibility = View.GONE
            }

            // Messages with from equal to 1 show the fixed AI icon. All other messages load the
            // logged-in user's avatarUrl with Glide and show the default avatar placeholder while
            // the image loads.
            if (simpleMessage != null && simpleMessage.from ==1){
                holder.imageTopic.setImageResource(R.drawable.icon_wu_ai)
            }else{
                Glide.with(activity)
                    .load(UserSessionCache.getLoginUserInfo()?.avatarUrl)
                    .placeholder(R.drawable.default_profile_avatar)
                    .into(holder.imageTopic)
            }

        }
    }
}
