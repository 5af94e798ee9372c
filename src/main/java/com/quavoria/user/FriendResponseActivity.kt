/*
 * Shows a paged list of friend requests for the logged-in user, with pull-to-refresh and loading
 * on scroll. onCreate builds the adapter and list, then asks for the first page with an empty
 * date. A refresh repeats that, and onLoadMore passes the adapter's last date as a cursor for the
 * next page. getFriendResponse keeps a single RestClient subscription, cancelling the old one
 * before it starts a new one, and onDestroy cancels whatever is still running.
 */
package com.quavoria.user

import extension.addLoadMoreListener
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.recyclerview.widget.LinearLayoutManager
import android.text.TextUtils
import com.pelrivel.readlaw.R
import com.quavoria.core.AppConfig
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.LoginUserInfo
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.user.adapter.FriendResponseAdapter
import com.quavoria.util.PreferencesUtils
import com.quavoria.widget.DividerItemDecoration
import com.quavoria.widget.OnLoadMoreListener as LoadMoreListener
import kotlinx.android.synthetic.main.friendresponse_view.*
import org.jetbrains.anko.toast
import rx.Subscription

class FriendResponseActivity : BaseActivity(), LoadMoreListener {

    private var userInfo: LoginUserInfo? = null
    /**
     * Called when the list scrolls near its end. The adapter's last date becomes the cursor for
     * the next page, and the loading flag stays set until either response callback clears it.
     */
    override fun onLoadMore() {
        getFriendResponse(friendResponseAdapter?.getLastDate() as String)
        friendResponseAdapter?.setLoading(true)
    }


    /**
     * Created in setUpadapter, so before that point every adapter call here passes through the
     * safe calls as a no-op.
     */
    private var friendResponseAdapter: FriendResponseAdapter? = null
    /**
     * Number of messages asked for per request, also used as the page size for load-more.
     */
    private val pageSize: Int = 20

    /**
     * The request in flight, kept so that a newer request or onDestroy can cancel it.
     */
    private var subscription: Subscription? = null

    private var savedValue: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.friendresponse_view)
        initToolbar()
        getSupportActionBar()?.setTitle(getString(R.string.add_newfriend))
        userInfo = UserSessionCache.getLoginUserInfo()
        savedValue = PreferencesUtils.getPreferenceInt(this@FriendResponseActivity, AppConfig.PermissionCodes.getRequestCountKey(), 0)
        // The adapter must exist before the first request, because the response callbacks write
        // into it.
        setUpadapter()
        getFriendResponse("")
    }


    fun setUpadapter() {
        friendResponseAdapter = FriendResponseAdapter(this@FriendResponseActivity)
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(this@FriendResponseActivity, R.color.main_item))
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this@FriendResponseActivity, R.color.main_green))

        // Posted to the view's queue so the spinner is switched on after the current layout pass,
        // covering the first load.
        swipeRefreshLayout.post {
            swipeRefreshLayout.setRefreshing(true)
        }
        swipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {

            override fun onRefresh() {
                getFriendResponse("")
            }
        })

        val linearLayoutManager = LinearLayoutManager(this@FriendResponseActivity)
        recycler_view.setLayoutManager(linearLayoutManager)
        recycler_view.setAdapter(friendResponseAdapter)
        recycler_view.addItemDecoration(DividerItemDecoration(this@FriendResponseActivity))
        recycler_view.addLoadMoreListener(this@FriendResponseActivity)
    }


    fun getFriendResponse(date: String) {
        // Cancelling first means a refresh during a pending load-more, or the reverse, cannot
        // deliver an older result into the adapter after the newer one.
        subscription?.unsubscribe()
        subscription = RestClient.Companion.get()
                .friendRequestMessages(userInfo?.userId!!, pageSize, date).map { it.messageInfos }.subscribe({
                    swipeRefreshLayout?.setRefreshing(false)
                    // An empty date means a fresh first page
                    if (TextUtils.isEmpty(date)) {
                        friendResponseAdapter?.setData(it)
                    } else {
                        friendResponseAdapter?.addData(it)

                    }
                    friendResponseAdapter?.setLoading(false)
                    // An empty page marks the end of the data. A page that is full to exactly 20
                    // items still allows one more request, which then comes back empty.
                    if (it.size == 0) friendResponseAdapter?.setNoMoreData(true)
                }, {
                    swipeRefreshLayout?.setRefreshing(false)
                    friendResponseAdapter?.setLoading(false)
                    // Only QuavoRiaThrowable carries a message to show. Other errors just stop the
                    // spinner.
                    if (it is QuavoRiaThrowable) {
                        this@FriendResponseActivity.toast(it.msg)
                    }

                })
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the callbacks from touching the views after the activity is gone.
        subscription?.unsubscribe()
    }


}
