/*
 * Lists the users that one user follows, loaded page by page from the REST client with a date
 * cursor and shown through AuthorListAdapter. afterCreate resolves the user from the arguments or
 * the session cache and builds the views. onResume, pull-to-refresh and the scroll listener all go
 * through loadUsers. An empty cursor requests the first page and replaces the list, while the
 * adapter's last date fetches the next page and appends it. Because there is one shared
 * Subscription, each new request cancels the pending one.
 */
package com.quavoria.user

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecycleViewBinding
import com.google.gson.Gson
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseFragment
import com.quavoria.core.UserSessionCache
import com.quavoria.data.FullUserInfo
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.user.adapter.AuthorListAdapter
import com.quavoria.util.FixedToastUtils
import com.quavoria.widget.OnLoadMoreListener
import extension.addLoadMoreListener
import rx.Subscription

class FollowedUserFragment : BaseFragment(), OnLoadMoreListener {

    private lateinit var binding: RecycleViewBinding
    private var userInfo: FullUserInfo? = null
    private var adapter: AuthorListAdapter? = null

    private var layoutManager: LinearLayoutManager? = null

    var subscription: Subscription? = null

    /**
     * Sent with every request. A page with fewer than 20 users does not end paging; only an empty
     * page sets reachEnd.
     */
    private val pageSize = 20


    /**
     * 加载用户数据
     */
    private fun loadUsers(lastDate: String) {
        // Only a blank userId stops the load. A null userInfo makes this test null == true, which
        // is false, so the request goes out with an empty userId.
        if (userInfo?.userId?.isBlank() == true) {
            return
        }

        subscription?.unsubscribe()
        subscription = RestClient.get()
            .getFollowing(userInfo?.userId ?: "", lastDate, pageSize)
            .subscribe({
                val userInfos = it.userInfos
                binding.swipeRefresh.isRefreshing = false
                // An empty lastDate means a first-page load: the result replaces the list, and a
                // null result leaves the current list unchanged.
                if (TextUtils.isEmpty(lastDate)) {
                    userInfos?.let {
                        this.adapter?.replaceList(it)
                    }
                } else {
                    this.adapter?.appendList(userInfos)
                }
                this.adapter?.setLoadingMore(false)
                // An empty page marks the end. A null userInfos leaves reachEnd unchanged, because
                // the elvis operator yields false.
                if (userInfos?.isEmpty() ?: false) {
                    this.adapter?.reachEnd = true
                }
            }, {
                binding.swipeRefresh.isRefreshing = false
                if (it is QuavoRiaThrowable) {
                    FixedToastUtils.show(App.getContext(), it.msg)
                }
            })
    }

    private fun initViews() {
        val activity = activity

        activity?.let {
            this.adapter = AuthorListAdapter(it, 0)
            binding.swipeRefresh.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(it, R.color.main_item))
            binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(it, R.color.main_green))
        }

        binding.swipeRefresh.post { showRefreshing(binding) }

        layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = this.adapter

        binding.recyclerView.addLoadMoreListener(this)

        binding.swipeRefresh.setOnRefreshListener { refreshUsers() }
    }


    private fun showRefreshing(binding: RecycleViewBinding) {
        binding.swipeRefresh.isRefreshing = true
    }

    private fun refreshUsers() {
        loadUsers("")
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        try {
            arguments?.getString("userInfo")?.let {
                if (it.isNotBlank()) {
                    userInfo = Gson().fromJson(it, FullUserInfo::class.java)
                }
            }
        } catch (e: Exception) {
            // Any exception while reading or parsing the argument falls back to the cached session
            // user. initViews below runs in every case, but loading waits for onResume.
            userInfo = UserSessionCache.getFullUserInfo()
        }
        initViews()
    }

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = RecycleViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.unsubscribe()
    }

    override fun onLoadMore() {
        // The adapter's last date is the cursor for the next page. Starting this request cancels
        // any refresh that is still pending.
        loadUsers(this.adapter?.getLastDate() as String)
        this.adapter?.setLoadingMore(true)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the first page each time the fragment resumes, including the first time, so
        // returning to it shows the list from the start.
        loadUsers("")
    }
}
