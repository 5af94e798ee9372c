package com.quavoria.user

import extension.addLoadMoreListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import android.text.TextUtils
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.core.WSConstant
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.user.adapter.MessageAdapter
import com.quavoria.util.PreferencesUtils
import com.quavoria.widget.OnLoadMoreListener as LoadMoreListener
import kotlinx.android.synthetic.main.activity_recyle_view.*
import org.jetbrains.anko.toast
import rx.Subscription

class MessageActivity : BaseActivity(), LoadMoreListener {

    private val COUNT = 20
    var adapter: MessageAdapter? = null
    var sub: Subscription? = null
    private var linearLayoutManager: LinearLayoutManager? = null


    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MessageActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recyle_view)
        setUpToolbar()
        supportActionBar?.title = "我的动态"

        setUpAdapter()
        getMessageInfo(null)
    }

    override fun onResume() {
        super.onResume()
        // Opening this screen counts as reading, so the stored unread count is cleared.
        PreferencesUtils.setPreference(this, WSConstant.MESSAGE_COUNT, 0)
    }

    fun setUpAdapter() {

        adapter = MessageAdapter(this)

        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(this, R.color.main_item))

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.main_green))

        // Posted so the spinner is set once the layout has been attached.
        swipeRefreshLayout.post {
            swipeRefreshLayout.isRefreshing = true
        }

        swipeRefreshLayout.setOnRefreshListener { getMessageInfo("") }

        linearLayoutManager = LinearLayoutManager(this)

        recycler_view.layoutManager = linearLayoutManager
        recycler_view.adapter = adapter
        recycler_view.addLoadMoreListener(this)

    }

    override fun onLoadMore() {
        // Load-more is skipped while refreshing so an old page is not appended onto a list about
        // to be replaced.
        if (!swipeRefreshLayout.isRefreshing) {
            getMessageInfo(adapter?.getLastDate() as String)
            adapter?.setLoading(true)
        }
    }

    private fun getMessageInfo(date: String?) {
        val userInfo = UserSessionCache.getLoginUserInfo()
        if (userInfo != null) {
            // Only one request is kept at a time, so a refresh cancels a pending load-more and the
            // reverse.
            sub?.unsubscribe()
            sub = RestClient.get().message(userInfo.userId!!, userInfo.userId!!, COUNT, date)
                    .subscribe({ messages ->
                        swipeRefreshLayout?.isRefreshing = false
                        // TextUtils.isEmpty treats both null (first load) and "" (pull-to-refresh)
                        // as a refresh: the list is replaced and the unread count cleared, while a
                        // date appends an older page.
                        if (TextUtils.isEmpty(date)) {
                            adapter?.setData(messages)
                            PreferencesUtils.setPreference(this@MessageActivity, WSConstant.MESSAGE_COUNT, 0)
                        } else {
                            adapter?.addData(messages)
                        }
                        adapter?.setLoading(false)
                        // An empty page marks the end, so later scrolling stops asking for more.
                        if (messages.isEmpty()) {
                            adapter?.setNoMore(true)
                        }
                    }) { throwable ->
                        swipeRefreshLayout?.isRefreshing = false
                        if (throwable is QuavoRiaThrowable) {
                            toast(throwable.msg)
                        }
                    }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        sub?.unsubscribe()

    }
}
