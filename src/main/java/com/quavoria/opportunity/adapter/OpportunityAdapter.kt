/*
 * Shows a live Realm collection of SubjectMessage records as either plain text cards or order
 * cards, chosen per row by the message's type. getItemViewType passes that type to
 * onCreateViewHolder, which inflates the matching layout, and onBindViewHolder fills whichever
 * holder it receives. Text messages are rendered from HTML, with their links redrawn without
 * underline and routed through MatchUrlUtils. Order messages show a title and body and open
 * OrderCommonPortalActivity when tapped.
 */
package com.quavoria.opportunity.adapter

import android.content.Intent
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.pelrivel.readlaw.R
import com.pelrivel.readlaw.util.CustomLinkMovementMethod
import com.pelrivel.readlaw.util.URLSpanNoUnderline
import com.quavoria.database.model.SubjectMessage
import com.quavoria.opportunity.main.OrderCommonPortalActivity
import com.quavoria.util.MatchUrlUtils

import extension.DateUtils
import extension.DateUtils2

import io.realm.OrderedRealmCollection
import io.realm.Realm
import io.realm.RealmRecyclerViewAdapter

import kotlin.properties.Delegates

/**
 * The true flag lets the base adapter refresh rows by itself when the Realm results change.
 */
class OpportunityAdapter(
    activity: FragmentActivity,
    data: OrderedRealmCollection<SubjectMessage>
) : RealmRecyclerViewAdapter<SubjectMessage, RecyclerView.ViewHolder>(activity, data, true) {
    var activity = activity
    /**
     * Delegates.notNull throws if this is read before the first bind assigns it.
     */
    private var realm: Realm by Delegates.notNull()

    override fun getItemViewType(position: Int): Int {
        return data!![position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every bind obtains a default Realm instance here and closes it at its end, so each open
        // is paired with a close within the same call.
        realm = Realm.getDefaultInstance()
        val message = data!![position]
        if (holder is TextMessageViewHolder) {
            holder.txtDate.text =
                message.receiveDate?.let { DateUtils2.parseDate(it) }?.let { DateUtils2.formatDate(it) }
            // TextUtils.isEmpty treats both null and empty content as empty, so either case hides
            // the content view.
            if (TextUtils.isEmpty(message.simpleMessage?.content)) {
                holder.txtContent.visibility = View.GONE
            } else {
                holder.txtContent.visibility = View.VISIBLE
                message.simpleMessage?.content?.apply {
                    // From API 24 the overload that takes a mode is used with legacy mode; older
                    // releases only have the single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        holder.txtContent.text = Html.fromHtml(
                            this,
                            Html.FROM_HTML_MODE_LEGACY
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        holder.txtContent.text = Html.fromHtml(this)
                    }
                    // Replace link spans with ones drawn without underline
                    val style = SpannableString(holder.txtContent.text)
                    val spans: Array<URLSpan> =
                        style.getSpans(0, style.length, URLSpan::class.java)
                    for (span in spans) {
                        // Start and end are read before the span is removed, because a removed
                        // span no longer reports its position. The replacement keeps the same url
                        // over the same range, with flags 0.
                        val start: Int = style.getSpanStart(span)
                        val end: Int = style.getSpanEnd(span)
                        style.removeSpan(span)
                        val cSpan = URLSpanNoUnderline(
                            span.url
                        )
                        style.setSpan(cSpan, start, end, 0)
                    }
                    holder.txtContent.text = style
                    // The lambda's parameter is also named holder and hides the view holder inside
                    // the block. That value is passed to MatchUrlUtils.matchUrl together with the
                    // activity, null and an empty string.
                    holder.txtContent.movementMethod =
                        CustomLinkMovementMethod { holder ->
                            MatchUrlUtils.matchUrl(
                                activity,
                                holder,
                                null,
                                ""
                            )
                        }
                }
            }

        } else if (holder is OrderMessageViewHolder) {


            holder.txtTitle.text = message.cooperationOrderMessage?.title
            // Each literal "<br>" becomes a newline. A null title clears the title text, while
            // null content leaves txtContent unchanged.
            message.cooperationOrderMessage?.content?.replace("<br>", "\n")
                ?.let { holder.txtContent.text = it }

            holder.txtDate.text =
                DateUtils.formatIsoDefault(
                    activity, message.receiveDate
                )
            holder.itemView.setOnClickListener {
                val id = message.cooperationOrderMessage?.orderId
                val type = message.cooperationOrderMessage?.orderType
                // No adapterType extra is sent here, and from carries subjectList rather than the
                // orderList used by BaseOrderAdapter.
                val intent = Intent(activity, OrderCommonPortalActivity::class.java)
                intent.putExtra("orderId", id)
                intent.putExtra("orderType", type)
                intent.putExtra("from", "subjectList")
                activity.startActivity(intent)
            }
        }
        realm.close()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 3 and any unlisted type both use the simple text card; only type 5 gets the order
        // card.
        return when (viewType) {
            3 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_opportunity_simplecard, parent, false)
                TextMessageViewHolder(
                    view
                )
            }
            5 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_opportunity_card, parent, false)
                OrderMessageViewHolder(
                    view
                )
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_opportunity_simplecard, parent, false)
                TextMessageViewHolder(
                    view
                )
            }
        }
    }

    class TextMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        val txtContent: TextView = itemView.findViewById(R.id.txt_content)
        val txtDate: TextView = itemView.findViewById(R.id.txt_date)
    }

    class OrderMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        val txtTitle: TextView = itemView.findViewById(R.id.txt_title)
        val txtDate: TextView = itemView.findViewById(R.id.txt_date)
        val txtContent: TextView = itemView.findViewById(R.id.txt_content)

    }
}
