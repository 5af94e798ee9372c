/*
 * Draws one advice topic's messages in a RecyclerView and chooses each row's layout from the
 * message's stored type. It extends RealmRecyclerViewAdapter with auto-update on, so changes to
 * the Realm results passed in refresh the list without manual notify calls. Text messages are
 * parsed from HTML and get clickable links without underlines, plus the topic avatar. Order
 * messages show a card, and tapping it opens the order detail screen with the order id. The owning
 * activity sets avatarUrl after it builds the adapter.
 */
package com.quavoria.opportunity.advice.adapter

import android.content.Intent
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
import com.quavoria.database.model.SubjectMessage
import com.quavoria.opportunity.adapter.OpportunityAdapter
import com.quavoria.util.MatchUrlUtils
import com.quavoria.victory.knowledge.advice.AdviceOrderDetailActivity
import extension.DateUtils
import extension.formatDate
import extension.parseDate
import io.realm.OrderedRealmCollection
import io.realm.Realm
import io.realm.RealmRecyclerViewAdapter
import kotlin.properties.Delegates

class AdviceSubjectAdapter(
    var activity: FragmentActivity,
    data: OrderedRealmCollection<SubjectMessage>,
) : RealmRecyclerViewAdapter<SubjectMessage, RecyclerView.ViewHolder>(activity, data, true) {
    /**
     * Read on every text-row bind; it stays null when the topic has no stored subject row.
     */
    var avatarUrl: String? = null
    private var realm: Realm by Delegates.notNull()

    /**
     * The stored type goes to onCreateViewHolder, where 5 selects the order card and every other
     * value selects the text layout.
     */
    override fun getItemViewType(position: Int): Int {
        return getData()!![position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each bind gets one default Realm reference and closes it at the end, so the references
        // opened here stay balanced.
        realm = Realm.getDefaultInstance()
        val message = getData()!![position]
        if (holder is TextMessageViewHolder) {
            // The stored date string is parsed and then reformatted; a null receiveDate leaves the
            // date view empty.
            holder.txtDate.setText(message.receiveDate?.parseDate()?.formatDate())
            val simpleMessage = message.simpleMessage
            // Empty or missing content hides the text view and also skips the avatar load, because
            // that load sits in the else branch.
            if (TextUtils.isEmpty(simpleMessage?.content)) {
                holder.txtContent.setVisibility(View.GONE)
            } else {
                holder.txtContent.setVisibility(View.VISIBLE)
                simpleMessage?.content?.let {
                    // Line breaks written as "<br>" are left for Html.fromHtml to render as
                    // newlines.
                    val s = it
                    holder.txtContent.setText(s)
                    // The overload that takes flags exists from API 24 on; older versions use the
                    // single-argument form.
                    if (Build.VERSION.SDK_INT >= 24) {
                        holder.txtContent.setText(
                            Html.fromHtml(
                                s,
                                Html.FROM_HTML_MODE_LEGACY
                            )
                        ) //第一个参数:代表要转换的文本.  第二个参数:代表使用什么样的模式,这里全部使用默认即可.
                    } else {
                        holder.txtContent.setText(Html.fromHtml(s))
                    }
                    // Copied into a SpannableString so that the link spans produced by parsing can
                    // be removed and replaced.
                    val spannable = SpannableString(holder.txtContent.getText())

                    val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
                    // Each URLSpan gives way to a URLSpanNoUnderline with the same url over the
                    // same start and end, so links keep their target but lose the underline.
                    for (span in spans) {
                        //get原有span的起始和终止位置
                        val start = spannable.getSpanStart(span)
                        val end = spannable.getSpanEnd(span)
                        //remove原有span
                        spannable.removeSpan(span)
                        //把新的无下划线span重新设置
                        spannable.setSpan(URLSpanNoUnderline(span.url), start, end, 0)
                    }
                    holder.txtContent.setText(spannable)
                    // Without a movement method the spans would not respond to taps; each tap is
                    // passed to MatchUrlUtils.matchUrl together with this activity.
                    holder.txtContent.setMovementMethod(CustomLinkMovementMethod { MatchUrlUtils.matchUrl(activity, it, null, "") })
                }

                Glide.with(activity).load(avatarUrl).placeholder(R.drawable.default_1).into(holder.imageTopic)
            }
        } else if (holder is OrderMessageViewHolder) {
            val cardHolder = holder
            val cooperationOrderMessage =
                message.cooperationOrderMessage
            holder.txtTitle.setText(cooperationOrderMessage?.title)
            cooperationOrderMessage?.content?.let {
                // Order content is shown as plain text, so "<br>" is turned into newlines by hand:
                // "a<br>b" becomes two lines, and any other tag stays as written.
                val content = it.replace("<br>", "\n")
                holder.txtContent.setText(content)
            }

            // Order cards format the date with DateUtils.formatIsoDefault, while text rows use
            // parseDate and formatDate.
            holder.txtDate.setText(DateUtils.formatIsoDefault(activity, message.receiveDate))
            // The order id is read when the card is tapped, not at bind time, and it is null if
            // the message has no order part.
            cardHolder.itemView.setOnClickListener { v: View? ->
                val orderId = message.cooperationOrderMessage?.orderId
                val intent = Intent(activity, AdviceOrderDetailActivity::class.java)
                intent.putExtra("orderId", orderId)
                activity.startActivity(intent)
            }
        }
        realm.close()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
// Type 5 returns the order card at once; type 3 and any type not listed reach the text layout.
5
                    ->{val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_opportunity_card, parent, false)
                        holder = OrderMessageViewHolder(view)
                        return holder
            }
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_found_message_text, parent, false)
                return TextMessageViewHolder(view)
            }
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_found_message_text, parent, false)
        return TextMessageViewHolder(view)
    }

    /**
     * Views are looked up once for each holder, so rebinding only sets values on them.
     */
    class TextMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageTopic: ImageView
        val txtContent: TextView
        val txtDate: TextView

        init {
            imageTopic = itemView.findViewById<View>(R.id.image_topic) as ImageView
            txtContent = itemView.findViewById<View>(R.id.txt_content) as TextView
            txtDate = itemView.findViewById<View>(R.id.txt_date) as TextView
        }
    }

    /**
     * Holds only a title, date and content, with no avatar view, so order rows never load an
     * image.
     */
    class OrderMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtTitle: TextView


        val txtDate: TextView

        val txtContent: TextView

        init {
            txtTitle = itemView.findViewById<View>(R.id.txt_title) as TextView
            txtDate = itemView.findViewById<View>(R.id.txt_date) as TextView
            txtContent = itemView.findViewById<View>(R.id.txt_content) as TextView
        }
    }


}
