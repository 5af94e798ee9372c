/*
 * Shows a paged list of the users who follow the user named by the "userId" extra, with the
 * "realName" extra in the action bar title. The RecyclerView is backed by AuthorListAdapter.
 * Pull-to-refresh and the first load request a page with an empty cursor and replace the list. The
 * load-more listener calls onLoadMore, which requests the page after the adapter's last date and
 * appends it. Both successful results and errors turn the refresh spinner off.
 */
package com.quavoria.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyleViewBinding as FansBinding
import app.binding.RecycleViewBinding
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.UserInfoListResponse
import com.quavoria.user.adapter.AuthorListAdapter
import com.quavoria.util.FixedToastUtils
import com.quavoria.widget.OnLoadMoreListener
import extension.addLoadMoreListener as addOnLoadMoreListener

class FansActivity : BaseActivity(), OnLoadMoreListener {

    companion object {
        fun start(context: Context, realName: String?, userId: String?) {
            val i = Intent(context, FansActivity::class.java)
            i.putExtra("realName", realName)
            i.putExtra("userId", userId)
            context.startActivity(i)
        }
    }

    private lateinit var binding: FansBinding
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: AuthorListAdapter? = null

    private val PAGE_SIZE = 20

    var userId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FansBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        userId = intent.getStringExtra("userId")
        val username = intent.getStringExtra("realName")

        if (TextUtils.isEmpty(userId)) {
            Log.e("quavoria", "userId should not be empty!")
            finish()
        }
        setupRecyclerView()
        loadFollowers("")
        supportActionBar?.title = "${username}粉丝"
    }

    private fun setupRecyclerView() {
        val cell = binding.layoutRecyleviewView
        adapter = AuthorListAdapter(this,1)
        cell.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.main_green))
        // Posted to the view's message queue, so the spinner is switched on after layout and shows
        // the initial load as in progress.
        cell.swipeRefresh.post { startRefreshing(cell) }
        layoutManager = LinearLayoutManager(this)
        cell.recyclerView.layoutManager = layoutManager
        cell.recyclerView.adapter = adapter
        cell.recyclerView.addOnLoadMoreListener(this@FansActivity)
        // A pull reloads from an empty cursor, which replaces the list rather than appending to
        // it.
        cell.swipeRefresh.setOnRefreshListener { loadFollowers("") }
    }

    private fun startRefreshing(cell: RecycleViewBinding) {
        cell.swipeRefresh.isRefreshing = true
    }

    /**
     * Paging uses a date cursor: the adapter's last date is passed to getFollowers as lastDate for
     * the next page.
     */
    override fun onLoadMore() {
        // Once the end is marked, no further page is requested until a refresh replaces the list.
        if (adapter?.reachEnd == true) return
        loadFollowers(adapter?.getLastDate() as String)
    }

    // An empty lastDate loads the first page and replaces the list; otherwise the page is appended.
    private fun loadFollowers(lastDate: String) {
        if (!isEmpty(userId)) {
            RestClient.get()
                .getFollowers(userId!!, lastDate, PAGE_SIZE)
                .subscribe({ response: UserInfoListResponse ->
                    binding.layoutRecyleviewView.swipeRefresh.isRefreshing = false
                    val list = response.userInfos
                    if (TextUtils.isEmpty(lastDate)) {
                        list?.let { adapter?.replaceList(it) }
                    } else {
                        adapter?.appendList(list)
                    }
                    // Clears the adapter's loading-more state after every successful response,
                    // whether the page replaced or extended the list.
                    adapter?.setLoadingMore(false)
                    // A null or empty list marks the end. A short page does not.
                    if (list.isNullOrEmpty()) {
                        adapter?.reachEnd = true
                    }
                }
                ) { throwable: Throwable -> showError(throwable) }
        }
    }

    /**
     * Stops the refresh spinner on any failure. Only QuavoRiaThrowable produces a toast; other
     * errors end silently.
     */
    private fun showError(throwable: Throwable) {
        binding.layoutRecyleviewView.swipeRefresh.isRefreshing = false
        if (throwable is QuavoRiaThrowable) {
            FixedToastUtils.show(App.getContext(), throwable.msg)
        }
    }
}
