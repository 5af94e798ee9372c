/*
 * Handles choices from the share dialog. Options 1 and 2 send a link share with that value as the
 * platform, 3 copies the detail URL, and 4 captures the team view as an image and shares it; other
 * values do nothing.
 */
package college.grouppurchase

import college.utils.ShareImageUtils

import com.quavoria.core.UrlConstant
import com.quavoria.util.CommonUtils
import com.quavoria.util.OnShareClickListener
import com.quavoria.util.WeChatSharedUtils

internal class ShareClickListener(private val activity: GroupPurchaseTeamActivity) : OnShareClickListener {

    override fun onShareListener(which: Int) {
        when (which) {
            1 -> {
                activity.shareGroupBuy(which)
            }
            2 -> {
                activity.shareGroupBuy(which)
            }
            3 -> {
                CommonUtils.clipboard(UrlConstant.getGroupBuyingDetailUrl(activity.groupBuyResponse?.courseId,activity.groupBuyResponse?.courseType,activity.groupBuyResponse?.groupOrderId))
            }
            4 -> {
                Thread(Runnable {
                    loadBitmapAndShare(activity)
                }).start()
            }
        }
    }

    private fun loadBitmapAndShare(activity: GroupPurchaseTeamActivity) {
        // Runs off the main thread. The bitmap is stored on the activity so onDestroy can recycle
        // it, and it stays null when there is no team view.
        activity.shareBitmap = activity.teamView?.let { ShareImageUtils.captureBitmap(it) }
        activity.runOnUiThread {
            sharePicture(activity)
        }
    }

    private fun sharePicture(activity: GroupPurchaseTeamActivity) {
        activity.shareBitmap?.let {
            WeChatSharedUtils.sharePic(1, it)
        }
    }
}
