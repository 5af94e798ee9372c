/*
 * Lists the user's favorited judgements page by page in a swipe-to-refresh recycler view. The user
 * comes from a JSON argument, and each request asks RestClient for pageSize items for that user. A
 * page-1 response replaces the adapter's list and a later page is appended. Setup, onResume and
 * pull-to-refresh all reload page 1, while scrolling to the end calls onLoadMore, which advances
 * currentPage. Each new load unsubscribes the previous subscription first, and currentPage is
 * shared between onLoadMore and the failure handler that steps it back.
 */
package com.quavoria.user

import extension.addLoadMoreListener
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseFragment
import com.quavoria.data.FullJudgementInfo
import com.quavoria.data.FullUserInfo
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.RestClient
import com.quavoria.network.data.WatchedJudgementInfoResponse
import com.quavoria.user.adapter.FavoriteJudgementAdapter
import com.quavoria.util.FixedToastUtils
import com.quavoria.widget.OnLoadMoreListener as LoadMoreListener
import rx.Subscription
import rx.functions.Action1

class FavoriteJudgementFragment : BaseFragment(), LoadMoreListener {


    private var favAdapter: FavoriteJudgementAdapter? = null
    private var subscription: Subscription? = null

    private var fullUserInfo: FullUserInfo? = null

    private val pageSize = 20
    /**
     * 1-based number of the last page requested; any page-1 load resets it to 1.
     */
    private var currentPage = 1

    /**
     * Holds only the last response's items, so after page 3 loads it has page 3's items, not the
     * whole list.
     */
    var judgementInfos: List<FullJudgementInfo>? = null

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.recyleview_view, container, false)
    }


    override fun afterCreate(savedInstanceState: Bundle?) {
        // If the userInfo argument is absent, Gson yields null, fullUserInfo stays null and the !!
        // in getFavJudgement throws on the first load.
        val userInfo = requireArguments().getString("userInfo")
        fullUserInfo = Gson().fromJson(userInfo, FullUserInfo::class.java)


        // Both calls use requireView, so the layout view must already exist.
        setUpAdapter()
        setListener()

        getFavJudgement(1)

    }

    override fun onResume() {
        super.onResume()

        // Every return to the fragment reloads page 1, dropping any later pages shown; a load
        // still in flight is cancelled by getFavJudgement.
        getFavJudgement(1)

    }

    fun setUpAdapter() {
        val context: Activity = requireActivity()
        favAdapter = FavoriteJudgementAdapter(context)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setProgressBackgroundColorSchemeColor(
                ContextCompat.getColor(context, R.color.main_item))
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setColorSchemeColors(
                ContextCompat.getColor(context, R.color.main_green))
        val layoutManager = LinearLayoutManager(context)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = favAdapter

        // Registers this fragment so scrolling to the end can trigger onLoadMore.
        recyclerView.addLoadMoreListener(this)

    }

    fun setListener() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            getFavJudgement(1)

        }
    }

    override fun onLoadMore() {
        // The counter is raised before the request so the failure handler can step it back: from 2
        // it requests page 3 and returns to 2 on failure.
        currentPage += 1
        getFavJudgement(currentPage)
        favAdapter?.setLoadingMore(true)
    }



    fun getFavJudgement(page: Int) {
        // Cancelling the earlier request keeps a slow response, such as page 2 arriving after a
        // refresh, from overwriting newer data.
        subscription?.unsubscribe()
        if (page == 1) {
            currentPage = 1
        }
        subscription = RestClient.get()
                .favJudgementInfoList(fullUserInfo?.userId!!, pageSize, page)
                .subscribe(
                        Action1<WatchedJudgementInfoResponse> { response ->
                            view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = false

                            if (page == 1) {
                                favAdapter?.setJudgements(response.watchedJudgements)
                            } else {
                                favAdapter?.addJudgements(response.watchedJudgements)
                            }
                            judgementInfos = response.watchedJudgements
                            favAdapter?.setLoadingMore(false)

                            // Elvis binds tighter than ==, so a null or empty list counts as size
                            // 0 and marks the end, which stops further load-more requests.
                            if (response.watchedJudgements?.size ?: 0 == 0) {
                                favAdapter?.reachEnd = true
                            }

                        },
                        // On a load error, loading stops, the page counter steps back and a message is shown.
                        Action1<Throwable> { throwable ->
                            view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = false
                            favAdapter?.setLoadingMore(false)
                            // Only later pages roll back, because a page-1 load already set the
                            // counter to 1.
                            if (page > 1) {
                                currentPage = page - 1
                            }
                            // Shows the server message when the error is a QuavoRiaThrowable that
                            // carries one, otherwise a generic retry message.
                            FixedToastUtils.show(App.getContext(), (throwable as? QuavoRiaThrowable)?.msg ?: "加载失败，请稍后重试")
                        }
                )
    }

}
