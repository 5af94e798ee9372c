/*
 * Builds a group-buying invitation view off-screen and turns laid-out views into bitmaps for
 * sharing. createInvitationView inflates the layout and fills the cover, price, title, deadline
 * and member slots from the response. It then makes the QR code on a worker thread. Only when that
 * work returns on the UI thread is the whole view measured and laid out at screen width. Until
 * then the view has zero size, so captureBitmap must wait for that pass, since Bitmap.createBitmap
 * rejects a zero width or height; with a null response nothing is filled or laid out at all.
 */
package college.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.kproduce.roundcorners.RoundImageView
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.pelrivel.readlaw.util.DensityUtil2
import com.quavoria.core.UrlConstant
import com.quavoria.core.UserSessionCache
import com.quavoria.network.data.GroupBuyResponse
import com.quavoria.network.data.GroupPurchaseMember
import com.quavoria.util.CommonUtils
import com.quavoria.util.QRCodeUtils
import extension.DateUtils
import extension.appendSmallColoredText as highlight
import extension.KeyboardUtils
import extension.fromHtml as toHtml
import org.apmem.tools.layouts.FlowLayout
import java.util.concurrent.TimeUnit

object ShareImageUtils {
    /**
     * Lays the view out twice. The first pass gives it a provisional frame. It is then measured at
     * exactly the given width, with its height free up to 10000 px, and the second layout uses the
     * measured size. So the height argument only affects the first pass, and the final height
     * follows the content.
     */
    private fun layoutAndMeasure(view: View, width: Int, height: Int) {
        view.layout(0, 0, width, height)
        view.measure(
            View.MeasureSpec.makeMeasureSpec(
                width,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                10000,
                View.MeasureSpec.AT_MOST
            )
        )
        view.layout(
            0,
            0,
            view.measuredWidth,
            view.measuredHeight
        )
    }

    //    res/layout/activity_groupbuying_invitation.xml
    @SuppressLint("SetTextI18n")
    fun createInvitationView(activity: Activity, response: GroupBuyResponse? = null): View {
        val invitationView =
            LayoutInflater.from(activity).inflate(R.layout.activity_groupbuying_invitation, null)
        val qrCode = invitationView.findViewById<ImageView>(R.id.qrCode)
        val addMember = invitationView.findViewById<FlowLayout>(R.id.addMember)
        val price = invitationView.findViewById<TextView>(R.id.price)
        val endDate = invitationView.findViewById<TextView>(R.id.endDate)
        val linePrice = invitationView.findViewById<TextView>(R.id.linePrice)
        val shareTitle = invitationView.findViewById<TextView>(R.id.shareTitle)
        val shareImg = invitationView.findViewById<ImageView>(R.id.shareImg)
        if (response != null) {
            Glide.with(activity)
                .load(response.photo)
                .override(400)
                .placeholder(R.drawable.bg_course_detail_placeholder).into(shareImg)
            // A null activityPrice is formatted as 0, and the 学习币 label is appended in white
            // through the aliased extension.
            price.text = CommonUtils.formatPrice(response.activityPrice ?: 0)?.highlight("学习币", "#ffffffff")
            linePrice.text = response.linePrice
            shareTitle.text = response.courseName
            // 结束时间
            val endTime =
                (TimeUnit.SECONDS.toMillis(response.expireTime ?: 1000L)
                        + (response.createTime?.let { DateUtils.parseLiveTime(it) } ?: 1000L))
            // endTime above is the expiry duration, converted from seconds to milliseconds, plus
            // the parsed creation time; each falls back to 1000 when null. For example, expireTime
            // 86400 adds 86,400,000 ms, one day, to the creation instant.
            val endDateTime = DateUtils.formatDateTime(endTime)
            // The open slot count is wrapped in a font tag, so it renders blue once converted to
            // styled text.
            endDate.text = "仅限<font color=#4187F2> ${response.subMembers} </font>个名额  ${endDateTime}结束".toHtml()

            response.memberList?.apply {
                forEachIndexed { index, any ->
                    val member = any as GroupPurchaseMember
                    //加载队员
                    val memberView =
                        LayoutInflater.from(activity).inflate(R.layout.add_groupbuying_member, null)
                    val captainLabel = memberView.findViewById<ImageView>(R.id.captainLabel)
                    val memberAvatar = memberView.findViewById<RoundImageView>(R.id.memberAvatar)
                    Glide.with(App.context2).load(member.userPhoto)
                        .placeholder(R.drawable.icon_groupbuying_member_default)
                        .into(memberAvatar)
                    // The first member in the list is treated as the captain and gets the label;
                    // every other member hides it.
                    if (index == 0) {
                        captainLabel.visibility = View.VISIBLE
                    } else {
                        captainLabel.visibility = View.GONE
                    }

                    // Gives the logged-in user's own avatar a coloured stroke so it stands out
                    // among the members.
                    if (member.userId.equals(UserSessionCache.getLoginUserInfo()?.userId)) {
                        memberAvatar.setStrokeColor(Color.parseColor("#AB67A7FC"))
                    }
                    addMember.addView(memberView)
                }
            }
            //加载占位用户
            for (placeholder in 0 until response.subMembers) {
                val memberView =
                    LayoutInflater.from(activity).inflate(R.layout.add_groupbuying_member, null)
                // One empty member view is appended per open slot after the real members, so the
                // row shows subMembers extra placeholder avatars.
                addMember.addView(memberView)
            }
            //异步加载二维码
            kotlin.concurrent.thread {
                // QR generation runs on a new background thread; the 90 dp square image encodes
                // the group-buying detail link for this course and group order.
                val url = UrlConstant.getGroupBuyingDetailUrl(
                    response.courseId,
                    response.courseType,
                    response.groupOrderId
                )
                val bitmap = QRCodeUtils.createQRImage(
                    url,
                    DensityUtil2.dpToPx(activity, 90F),
                    DensityUtil2.dpToPx(activity, 90F),
                    null,
                    null
                )
                activity.runOnUiThread {
                    // The activity may have been destroyed while the QR code was generated.
                    // Returning here also skips the layout pass, which leaves the view unmeasured.
                    if (activity.isDestroyed) return@runOnUiThread
                    Glide.with(activity).load(bitmap).into(qrCode)
                    //二维码加载完成测量宽高
                    layoutAndMeasure(
                        invitationView,
                        KeyboardUtils.screenWidth(activity),
                        KeyboardUtils.getScreenHeight(activity)
                    )
                }
            }


        }

        return invitationView
    }

    /**
     * Draws the view onto a white-filled ARGB_8888 bitmap of its current size, so transparent
     * areas come out white. The view must already have a non-zero size, as given by
     * layoutAndMeasure.
     */
    fun captureBitmap(v: View): Bitmap? {
        val width = v.width
        val hight = v.height
        val bitmap = Bitmap.createBitmap(width, hight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        v.layout(0, 0, width, hight)
        v.draw(canvas)

        return bitmap
    }

}
