/*
 * Shows a paged list of advice orders loaded from RestClient, with pull-to-refresh,
 * scroll-to-load-more, and a redraw every five seconds while the fragment is visible. afterCreate
 * sets up the RecyclerView and listeners before the first load, so the adapter exists when results
 * arrive. pageNo holds the last page requested: a refresh resets it to 0, onLoadMore raises it,
 * and a failed load-more rolls it back. loadingMore blocks overlapping load-more requests until a
 * success or error handler clears it. AutoRefreshTimer restarts itself through startTimer, and
 * setUserVisibleHint and onDestroyView stop it.
 */
package com.quavoria.victory.knowledge.advice

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ConsultBinding
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseFragment
import com.quavoria.core.UserSessionCache
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.opportunity.lawyer.ask.AskQuestionActivity
import com.quavoria.util.FixedToastUtils
import com.quavoria.victory.knowledge.adapter.AdviceListAdapter
import com.quavoria.widget.OnLoadMoreListener
import college.utils.NativeRouter
import extension.SwipeRefreshHelper
import extension.setOnLoadMoreListener
import java.util.concurrent.atomic.AtomicBoolean

class MainAdviceFragment : BaseFragment(), OnLoadMoreListener {

    private lateinit var binding: ConsultBinding

    /**
     * Null when the fragment has no activity at initRecyclerView time. Every use goes through ?.,
     * so list updates are then skipped.
     */
    var adviceAdapter: AdviceListAdapter? = null

    /**
     * Zero-based index of the last page requested. The error handler reads it to decide whether to
     * roll back.
     */
    var pageNo: Int = 0

    private var countDownTimer: CountDownTimer? = null

    private var loadingMore = AtomicBoolean(false)

    private fun loadAdviceOrders(keyword: String?, currentPageNo: Int) {
        RestClient.get().adviceOrders(keyword, currentPageNo).subscribe({ res ->
            binding.swipeRefreshLayout?.isRefreshing = false
            loadingMore.set(false)
            // Page 0 comes from the first load or a refresh and replaces the list. Later pages are
            // appended.
            if (currentPageNo == 0) {
                adviceAdapter?.replaceItems(res)
            } else {
                adviceAdapter?.appendList(res)
            }
            adviceAdapter?.setLoadingMore(false)
            // An empty page marks the adapter as having reached the end, and this includes an
            // empty page 0.
            if (res.isEmpty()) {
                adviceAdapter?.reachEnd = true
            }
        }, { e ->
            if (currentPageNo > 0 && currentPageNo == pageNo) {
                pageNo--
            }
            onLoadError(e)
        })
    }

    /**
     * Only QuavoRiaThrowable carries a message to show. Other errors just stop the spinners.
     */
    private fun onLoadError(e: Throwable) {
        binding.swipeRefreshLayout?.isRefreshing = false
        loadingMore.set(false)
        adviceAdapter?.setLoadingMore(false)
        if (e is QuavoRiaThrowable) {
            FixedToastUtils.show(App.getAppContext(), e.msg)
        }
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(activity)
        adviceAdapter = activity?.let { AdviceListAdapter(it) }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adviceAdapter
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.nestedScrollView.setOnLoadMoreListener(this)
    }

    private fun bindListeners() {
        binding.swipeRefreshLayout?.let { SwipeRefreshHelper.setup(it) }
        binding.swipeRefreshLayout?.setOnRefreshListener {
            pageNo = 0
            loadAdviceOrders(null, 0)
        }
        // Shows the spinner for the initial load, which afterCreate starts right after this
        // method.
        binding.swipeRefreshLayout?.isRefreshing = true
        binding.btnPublish.setOnClickListener {
            // Without a logged-in user, shows a prompt and opens the login screen instead of the
            // ask screen.
            if (UserSessionCache.getLoginUserInfo() == null) {
                FixedToastUtils.show(App.getAppContext(), getString(R.string.after_login_order))
                activity?.let { NativeRouter.openLogin(it) }
                return@setOnClickListener
            } else {
                activity?.let {
                    it.startActivity(Intent(it, AskQuestionActivity::class.java))
                }
            }
        }
        binding.orderRank.setOnClickListener {
            activity?.let {
                it.startActivity(Intent(it, AdviceOrderRankActivity::class.java))
            }
        }
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun startTimer(delay: Long) {
        // Cancels any running timer first, so at most one countdown is active.
        countDownTimer?.cancel()
        countDownTimer = AutoRefreshTimer(delay, this)
        countDownTimer?.start()
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        initRecyclerView()
        bindListeners()
        loadAdviceOrders(null, pageNo)
    }

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = ConsultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cancelTimer()
    }

    override fun onLoadMore() {
        // This ignores load-more while a page request is still pending. The success and error
        // handlers clear the flag.
        if (loadingMore.get()) return
        loadingMore.set(true)
        // Increments pageNo before the request so the error handler can compare it with the page
        // that failed.
        loadAdviceOrders(null, ++pageNo)
        adviceAdapter?.setLoadingMore(true)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Starts the five-second redraw loop only while the fragment is visible to the user.
            startTimer(5000L)
        } else {
            cancelTimer()
        }
    }

    // Redraws the list when the countdown ends and then starts over.
    class AutoRefreshTimer(delay: Long, private val fragment: MainAdviceFragment) : CountDownTimer(delay, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            fragment.adviceAdapter?.notifyDataSetChanged()
            // Restarting from onFinish makes the redraw repeat every 5000 ms until cancelTimer
            // runs.
            fragment.startTimer(5000L)
        }
    }

}
