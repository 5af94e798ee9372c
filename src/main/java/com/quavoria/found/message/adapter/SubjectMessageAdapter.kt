/*
 * Binds a live Realm list of subject messages into one of four row layouts: a single card, a
 * multi-card list, a text notice, or an image. getItemViewType chooses the layout, and
 * onCreateViewHolder inflates the matching holder. The first bind opens a Realm instance, and it
 * is closed when the adapter is detached. Text-row clicks read that instance to mark the message
 * clicked and update the unread count. Image rows are sized from the w and h query parameters of
 * the image URL, scaled to fit between the minimum and maximum bounds, and then loaded with Glide.
 */
package com.quavoria.found.message.adapter

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.UserSessionCache
import com.quavoria.database.dao.SubjectDao
import com.quavoria.database.model.SubjectMessage
import com.quavoria.home.WSMessageChannelType
import com.quavoria.home.channelTypeOf
import com.quavoria.network.RestClient
import com.quavoria.opportunity.main.OrderCommonPortalActivity
import com.quavoria.service.ws.LeanCloudMessageContent
import com.quavoria.user.LoginActivity
import com.quavoria.user.refactor.CouponDetailActivity
import com.quavoria.util.DensityUtil
import com.quavoria.util.ImageSize
import com.quavoria.util.MatchUrlUtils
import com.quavoria.util.ShowPictureUtil
import com.quavoria.util.clickEvent
import com.quavoria.victory.article.detail.ReadArticleDetailActivity
import extension.formatSmartDate
import extension.formatRelativeTime
import extension.parseDate
import college.route.CollegeRouter
import college.utils.NativeRouter
import io.realm.OrderedRealmCollection
import io.realm.Realm
import io.realm.RealmRecyclerViewAdapter
import java.util.Date
import kotlin.properties.Delegates

/**
 * The third superclass argument turns on auto-update, so changes to the Realm collection are
 * reflected in the list without the caller notifying the adapter.
 */
class SubjectMessageAdapter(val activity: FragmentActivity, data: OrderedRealmCollection<SubjectMessage>) : RealmRecyclerViewAdapter<SubjectMessage, RecyclerView.ViewHolder>(activity, data, true) {
    /**
     * Opened on the first bind, closed when the adapter is detached, and read by the text-row click
     * listeners when they fire. Reading it before the first bind throws IllegalStateException.
     */
    private var realm: Realm by Delegates.notNull()
    /**
     * Tracks whether realm holds an open instance, because a notNull delegate cannot be tested for
     * being unset. Bind and detach both check it so the instance is opened and closed once per
     * attachment.
     */
    private var realmOpened = false

    /**
     * The bounds are in pixels, converted from dp for this activity. The maximum height equals the
     * maximum width, so scaled images fit a 140dp square and are never narrower than 50dp.
     */
    private val maxImageWidth: Int = DensityUtil.dip2px(activity, 140f)
    val minImageWidth: Int = DensityUtil.dip2px(activity, 50f)
    private val maxImageHeight: Int = maxImageWidth

    /**
     * Loaded into the image row's topic avatar on every image-row bind. Setting it does not rebind
     * rows that are already shown.
     */
    var avatarUrl: String? = null

    /**
     * A stored type 3 with a non-empty simpleMessage.imageUrl becomes 4, the image row. Every
     * other message keeps its stored type, and a missing message gives 1. For example, type 3 with
     * imageUrl "" stays 3 (a text row), and type 2 stays 2.
     */
    override fun getItemViewType(position: Int): Int {
        var type = data?.get(position)?.type == 3
        if (type) {
            type = !TextUtils.isEmpty(data?.get(position)?.simpleMessage?.imageUrl)
        }
        return if (type) 4 else data?.get(position)?.type ?: 1
    }

    /**
     * Types 1 to 4 map to their own layouts, and any other value falls back to the single-card
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> SingleCardViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_found_message_single_card, parent, false))
            2 -> MultiCardViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_found_message_multi_card, parent, false))
            3 -> TextViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_found_message_text, parent, false))
            4 -> ImageViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_found_message_image, parent, false))
            else -> SingleCardViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_found_message_single_card, parent, false))
        }
    }

    /**
     * Closes the instance opened in onBindViewHolder and clears the flag, so a later bind after
     * reattaching opens a fresh one.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        if (realmOpened) {
            realm.close()
            realmOpened = false
        }
    }

    /**
     * The Realm is opened lazily here because the text-row click listeners set below need it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (!realmOpened) {
            realm = Realm.getDefaultInstance()
            realmOpened = true
        }
        // If the data or the item is null, nothing is bound and the recycled view keeps its
        // previous contents.
        val message = data?.get(position)
        if (message != null) {
            when (holder) {
                is SingleCardViewHolder -> {
                    // publishDate is parsed from its stored form and then formatted. When the date
                    // is null, the text is set to null.
                    holder.txtDate.text = message.publishDate?.let { parseDate(it) }?.formatSmartDate()
                    holder.txtTitle.text = message.singleCard?.title
                    // Each optional field is hidden when it is empty, so the card collapses around
                    // it. VISIBLE is set again in the other branch because holders are recycled
                    // from rows that may have hidden it.
                    if (TextUtils.isEmpty(message.singleCard?.subtitle)) {
                        holder.txtSubtitle.visibility = View.GONE
                    } else {
                        holder.txtSubtitle.visibility = View.VISIBLE
                        holder.txtSubtitle.text = message.singleCard?.subtitle
                    }
                    if (TextUtils.isEmpty(message.singleCard?.description)) {
                        holder.txtDescription.visibility = View.GONE
                    } else {
                        holder.txtDescription.visibility = View.VISIBLE
                        holder.txtDescription.text = message.singleCard?.description
                    }
                    if (TextUtils.isEmpty(message.singleCard?.imageUrl)) {
                        holder.imageCover.visibility = View.GONE
                    } else {
                        holder.imageCover.visibility = View.VISIBLE
                        Glide.with(activity)
                                .load(message.singleCard?.imageUrl)
                                .placeholder(R.drawable.default_3)
                                .into(holder.imageCover)
                    }
                    holder.txtButton.text = message.singleCard?.buttonTxt
                    // The button area and the whole card behave the same way. Each click is
                    // tracked first, and then the card URL is opened through MatchUrlUtils. A card
                    // with no URL is only tracked.
                    holder.showDetailView.setOnClickListener {
                        trackCardClick(message.id)
                        if (message.singleCard != null && message.singleCard?.url != null) {
                            MatchUrlUtils.matchUrl(activity, message.singleCard?.url!!, "Message", "FOUNDCARD")
                        }
                    }
                    holder.cardView.setOnClickListener {
                        trackCardClick(message.id)
                        if (message.singleCard != null && message.singleCard?.url != null) {
                            MatchUrlUtils.matchUrl(activity, message.singleCard?.url!!, "Message", "FOUNDCARD")
                        }
                    }
                }
                is MultiCardViewHolder -> {
                    holder.txtDate.text = message.publishDate?.let { parseDate(it) }?.formatSmartDate()
                    if (TextUtils.isEmpty(message.multiCard?.title)) {
                        holder.txtTitle.visibility = View.GONE
                        holder.divider.visibility = View.GONE
                    } else {
                        holder.divider.visibility = View.VISIBLE
                        holder.txtTitle.visibility = View.VISIBLE
                        holder.txtTitle.text = message.multiCard?.title
                    }
                    // Clears the rows added by an earlier bind of this recycled holder before
                    // adding this message's cards.
                    holder.cardList.removeAllViews()
                    var index = 0
                    // A null multiCard or card list throws a NullPointerException here.
                    message.multiCard?.cards!!.forEach {
                        index++
                        val view = LayoutInflater.from(activity).inflate(R.layout.item_found_message_multi_card_single, null)
                        view.findViewById<TextView>(R.id.txt_title).text = it.title
                        val txtSubtitle = view.findViewById<TextView>(R.id.txt_subtitle)
                        if (TextUtils.isEmpty(it.subtitle)) {
                            txtSubtitle.visibility = View.GONE
                        } else {
                            txtSubtitle.visibility = View.VISIBLE
                            txtSubtitle.text = it.subtitle
                        }
                        val imageCover = view.findViewById<ImageView>(R.id.image_cover)
                        if (!TextUtils.isEmpty(it.imageUrl)) {
                            Glide.with(activity)
                                    .load(it.imageUrl)
                                    .placeholder(R.drawable.default_1)
                                    .into(imageCover)
                            imageCover.visibility = View.VISIBLE
                        } else {
                            imageCover.visibility = View.GONE
                        }
                        holder.cardList.addView(view)
                        // index runs from 1 to the number of cards, so a divider follows every
                        // card except the last. With 3 cards the order is card, divider, card,
                        // divider, card.
                        if (index < message.multiCard?.cards?.size!!) {
                            holder.cardList.addView(createDividerView())
                        }
                        // The listener's own argument is ignored. Inside it, it still refers to
                        // the card from the enclosing forEach, so each row opens its own URL.
                        view.setOnClickListener { _ ->
                            trackCardClick(message.id)
                            if (it?.url != null) {
                                MatchUrlUtils.matchUrl(activity, it.url!!, "Message", "FOUNDCARD")
                            }
                        }
                    }
                }
                is TextViewHolder -> {
                    // The message content is stored as JSON and is parsed again on every bind.
                    val body = Gson().fromJson(message.simpleMessage?.content, LeanCloudMessageContent::class.java)
                    // Date(long) takes epoch milliseconds, so sendTime is read as milliseconds.
                    holder.txtDate.text = formatRelativeTime(Date(body.sendTime.toLong()), "yyyy-MM-dd HH:mm")
                    holder.txtContent.text = body.description
                    holder.txtTitle2.text = body.title
                    // The new-message icon stays until the click handler below sets
                    // messageClicked.
                    if (message.messageClicked) {
                        holder.newMsgIcon.visibility = View.GONE
                    } else {
                        holder.newMsgIcon.visibility = View.VISIBLE
                    }
                    // The click routes on the channel type derived from subjectId. It then marks
                    // the message clicked, updates the unread count and reports the click. The
                    // logged-out branches return before any of those steps.
                    holder.itemView.setOnClickListener {
                        // Only the College branch uses refType, so the starting value of 1 is
                        // always overwritten before it is read.
                        var refType = 1
                        when (channelTypeOf(message.subjectId)) {
                            WSMessageChannelType.Team -> {
                                // A Team message opens an article only when refType is 1. Other
                                // values navigate nowhere but still fall through to the marking
                                // below.
                                when (body.refType) {
                                    1 -> {
                                        ReadArticleDetailActivity.start(holder.itemView.context, body.refId)
                                    }
                                }
                            }
                            WSMessageChannelType.LawCooperation -> {
                                // Opens the order portal with refId as the order ID, businessType
                                // as the order type, and adapterType 2.
                                val intent = Intent(holder.itemView.context, OrderCommonPortalActivity::class.java)
                                intent.putExtra("orderId", body.refId)
                                intent.putExtra("orderType", body.businessType)
                                intent.putExtra("adapterType", 2)
                                holder.itemView.context.startActivity(intent)
                            }
                            WSMessageChannelType.CaseRetrieval -> {
                                // Case and coupon messages require a session. When the user is
                                // logged out, the login screen opens and the early return leaves
                                // the message unclicked and the unread count unchanged.
                                if (UserSessionCache.isLoggedOut()) {
                                    LoginActivity.launch(holder.itemView.context)
                                    return@setOnClickListener
                                }
                                // A null refId is passed as an empty string.
                                NativeRouter.openJudgementDetailPage(holder.itemView.context, body.refId ?: "")
                            }
                            WSMessageChannelType.Coupon -> {
                                if (UserSessionCache.isLoggedOut()) {
                                    LoginActivity.launch(holder.itemView.context)
                                    return@setOnClickListener
                                }
                                CouponDetailActivity.start(holder.itemView.context, body.refId ?: "")
                            }
                            WSMessageChannelType.College -> {
                                // Only refType 13 opens a course. businessType maps 1 to 4, 2 to
                                // 0, 3 to 3 and 4 to 1, and anything else maps to 4. For example,
                                // businessType 2 calls openCourse with 0.
                                when (body.refType) {
                                    13 -> {
                                        when (body.businessType) {
                                            1 -> {
                                                refType = 4
                                            }
                                            2 -> {
                                                refType = 0
                                            }
                                            3 -> {
                                                refType = 3
                                            }
                                            4 -> {
                                                refType = 1
                                            }
                                            else -> {
                                                refType = 4
                                            }
                                        }
                                        CollegeRouter.openCourse(holder.itemView.context, refType, body.refId ?: "")
                                    }
                                }
                            }
                            // Unknown channels navigate nowhere, but the message is still marked
                            // clicked and counted below.
                            WSMessageChannelType.Unknow -> {
                            }
                        }
                        // message is a managed Realm object, so writing to it needs a transaction
                        // on an open instance. The auto-updating adapter then rebinds the row
                        // without the new-message icon.
                        realm.executeTransaction {
                            message.messageClicked = true
                        }
                        // Runs after the transaction on the same instance, on every click that
                        // reaches this point, whether or not the message had already been clicked.
                        SubjectDao.updateUnreadCount(realm, message.subjectId, 2)
                        body.messageId?.let {
                            // The click is reported only when the body carries a messageId. A
                            // successful result is ignored, and an error is only printed.
                            RestClient.get().clickLaunchAd(it)
                                    .subscribe({

                                    }, {
                                        it.printStackTrace()
                                    })
                        }
                    }
                }
                is ImageViewHolder -> {
                    // The image row shows the date, the photo sized from its URL, and the avatar
                    // from avatarUrl.
                    holder.txtDate.text = message.publishDate?.let { parseDate(it) }?.formatSmartDate()
                    if (!TextUtils.isEmpty(message.simpleMessage?.imageUrl)) {
                        holder.imagePhoto.visibility = View.VISIBLE
                        message.simpleMessage?.imageUrl?.let { Log.d("Message", it) }
                        // Returns null when the URL has no query or the query cannot be parsed. In
                        // that case the else branch below gives a fixed square.
                        val imageSize = parseImageSize(message.simpleMessage?.imageUrl)
                        Log.d("Message", "width=" + imageSize?.width + ",height=" + imageSize?.height)
                        Log.d("Message", "maxWidth=" + maxImageWidth + ",maxHeight=" + maxImageHeight)

                        if (imageSize != null) {
                            var imageWidth = imageSize.width
                            var imageHeight = imageSize.height

                            // Scale the image into the bounds, but keep it at least minImageWidth wide
                            if (imageWidth < minImageWidth) {
                                // A narrow image is widened to minImageWidth and its height scaled
                                // to match, up to the maximum. ImageSize(0, 0), from a query
                                // without w and h, also takes this branch and gets the full height.
                                imageHeight = if (imageWidth > 0 && imageHeight > 0) {
                                    // For example, with minImageWidth 150 and maxImageHeight 420,
                                    // an image of 100x200 becomes 150 wide and 200*150/100 = 300
                                    // high.
                                    minOf(maxImageHeight, imageHeight * minImageWidth / imageWidth)
                                } else {
                                    maxImageHeight
                                }
                                imageWidth = minImageWidth
                            } else if (imageWidth > maxImageWidth || imageHeight > maxImageHeight) {
                                var scale: Float = if (imageWidth > imageHeight) {
                                    1f * maxImageWidth / (1f * imageWidth)
                                } else {
                                    1f * maxImageHeight / (1f * imageHeight)
                                }
                                if (imageWidth * scale < minImageWidth) {
                                    scale = 1f * minImageWidth / (1f * imageWidth)
                                }
                                imageWidth = (imageWidth * scale).toInt()
                                imageHeight = (imageHeight * scale).toInt()
                                if (imageHeight > maxImageHeight) {
                                    imageHeight = maxImageHeight
                                }
                            }
                            // The existing layout params are changed in place, so requestLayout is
                            // needed for the new size to take effect before Glide loads into the
                            // view.
                            holder.imagePhoto.layoutParams.height = imageHeight
                            holder.imagePhoto.layoutParams.width = imageWidth
                            holder.imagePhoto.requestLayout()
                            holder.itemView.requestLayout()
                        } else {
                            // Without a parsed size, the photo gets a square of the maximum side.
                            // Width and height are equal, so assigning them crosswise changes
                            // nothing.
                            holder.imagePhoto.layoutParams.height = maxImageWidth
                            holder.imagePhoto.layoutParams.width = maxImageHeight
                            holder.imagePhoto.requestLayout()
                            holder.itemView.requestLayout()
                        }
                        Glide.with(activity)
                                .load(message.simpleMessage?.imageUrl)
                                .into(holder.imagePhoto)
                        // Tapping the photo opens the full-size picture with a shared-element
                        // transition from this view.
                        holder.imagePhoto.setOnClickListener {
                            val imageView = (holder as ImageViewHolder).imagePhoto
                            val url = message.simpleMessage?.imageUrl
                            showFullImage(imageView, url!!)
                        }
                    }
                    // The avatar is loaded on every image-row bind, even when the message has no
                    // image URL.
                    Glide.with(activity)
                            .load(avatarUrl)
                            .placeholder(R.drawable.default_1)
                            .into(holder.imageTopic)
                }
            }
        }
    }

    /**
     * Looks up the card views once per holder, so binds only set their contents.
     */
    class SingleCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtDate: TextView = itemView.findViewById(R.id.txt_date)
        val txtTitle: TextView = itemView.findViewById(R.id.txt_title)
        val txtSubtitle: TextView = itemView.findViewById(R.id.txt_subtitle)
        val imageCover: ImageView = itemView.findViewById(R.id.image_cover)
        val txtDescription: TextView = itemView.findViewById(R.id.txt_description)
        val txtButton: TextView = itemView.findViewById(R.id.txt_btn)
        val showDetailView: View = itemView.findViewById(R.id.showDetail)
        val cardView: LinearLayout = itemView.findViewById(R.id.cardView)
    }

    /**
     * cardList is the container that onBindViewHolder refills with one inflated row per card, with
     * dividers between them.
     */
    class MultiCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtDate: TextView = itemView.findViewById(R.id.txt_date)
        val txtTitle: TextView = itemView.findViewById(R.id.txt_title)
        val divider: View = itemView.findViewById(R.id.view_divider)
        val cardList: LinearLayout = itemView.findViewById(R.id.ll_list)
    }

    /**
     * txtTitle2 is bound to the body title, txtContent to the description, and newMsgIcon to the
     * clicked state.
     */
    class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtDate: TextView = itemView.findViewById(R.id.txt_date)
        val txtContent: TextView = itemView.findViewById(R.id.txt_content)
        val txtTitle2: TextView = itemView.findViewById(R.id.title)
        val imageTopic: ImageView = itemView.findViewById(R.id.image_topic)
        val newMsgIcon: ImageView = itemView.findViewById(R.id.newMsg)
    }

    /**
     * imagePhoto is resized on each bind, and imageTopic shows avatarUrl.
     */
    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtDate: TextView = itemView.findViewById(R.id.txt_date)
        val imageTopic: ImageView = itemView.findViewById(R.id.image_topic)
        val imagePhoto: ImageView = itemView.findViewById(R.id.image_photo)
    }

    /**
     * Drops the whole query string, including w and h, and asks for the original. For example,
     * a.jpg?w=300&h=200 becomes a.jpg?type=original. The transition name is read from a string
     * resource.
     */
    private fun showFullImage(view: ImageView, url: String) {
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, activity.getString(R.string.transition_search_box)).toBundle()
        val url1 = url.split("?")[0]
        ShowPictureUtil.start(activity, "$url1?type=original", options)
    }

    /**
     * Every card click is recorded under the same event name, with the message id and a label from
     * string resources. The other fields are null.
     */
    private fun trackCardClick(id: String?) {
        clickEvent("openFoundCard", null, null, null, id, activity.getString(R.string.openArticleFromFound))
    }

    private fun createDividerView(): View {
        val view = View(App.getInstance())
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(activity, 0.5f))
        view.setBackgroundColor(ContextCompat.getColor(activity, R.color.main_border))
        return view
    }

    // Reads the image size from the "w" and "h" query parameters of the URL
    private fun parseImageSize(url: String?): ImageSize? {
        if (url == null) {
            return null
        }
        try {
            val subIndex = url.indexOf("?")
            if (subIndex >= 0) {
                val query = url.substring(subIndex + 1)
                val items = query.split("&")
                var w = 0
                var h = 0
                for (item in items) {
                    Log.d("Message", item)
                    val key = item.split("=")[0]
                    val value = item.split("=")[1]
                    if ("w" == key) {
                        w = value.toInt()
                    }
                    if ("h" == key) {
                        h = value.toInt()
                    }
                }
                return ImageSize(w, h)
            }
        } catch (ex: Exception) {
        }
        return null
    }
}
