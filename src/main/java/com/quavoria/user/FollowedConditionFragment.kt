/*
 * Shows the list of watched conditions fetched from the REST client in a pull-to-refresh list.
 * afterCreate parses the user JSON passed in the arguments, then builds the views and starts the
 * first load, and swiping down runs the same load again. Every load replaces the single
 * Subscription field, and onDestroy cancels it, so only the newest request can update the adapter
 * and none updates it after destruction. Both success and failure stop the spinner.
 */
package com.quavoria.user

import android.os.Bundle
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
import com.quavoria.data.FullUserInfo
import com.quavoria.data.WatchedConditionMessage
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.user.adapter.WatchedConditionAdapter
import com.quavoria.util.FixedToastUtils
import rx.Subscription

class FollowedConditionFragment : BaseFragment() {
    private var adapter: WatchedConditionAdapter? = null

    private var layoutManager: LinearLayoutManager? = null

    private var subscription: Subscription? = null
    private lateinit var binding: RecycleViewBinding

    private var conditions: List<WatchedConditionMessage>? = null
    private var userInfo: FullUserInfo? = null

    private fun loadConditions() {
        // Cancels any earlier request first, so a slow older response cannot overwrite the list
        // from a newer one after a quick second swipe.
        subscription?.unsubscribe()
        subscription = RestClient.get()
            .watchConditionList()
            .subscribe({
                val list = it
                binding.swipeRefresh.isRefreshing = false
                conditions = list
                // The adapter gets a fresh ArrayList copy rather than the response list itself. If
                // the adapter is null, nothing is shown, but conditions still holds the data.
                adapter?.list = ArrayList(list)
            }, { e ->
                handleLoadError(e)
            })
    }

    private fun handleLoadError(e: Throwable) {
        binding.swipeRefresh.isRefreshing = false
        // Only QuavoRiaThrowable shows a toast with its message. Other errors just stop the spinner.
        if (e is QuavoRiaThrowable) {
            FixedToastUtils.show(App.getContext(), e.msg)
        }
    }

    private fun initViews() {
        // Posted rather than set directly, so the spinner turns on from the view's message queue
        // after this setup has returned.
        binding.swipeRefresh.post { showRefreshing(binding) }

        val activity = activity

        activity?.let {
            // With no attached activity, the adapter stays null and the RecyclerView below is
            // given a null adapter, so no rows are shown.
            adapter = WatchedConditionAdapter(it)
            binding.swipeRefresh.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(it, R.color.main_item))
            binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(it, R.color.main_green))
        }

        layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { refreshConditions() }
    }

    private fun showRefreshing(binding: RecycleViewBinding) {
        binding.swipeRefresh.isRefreshing = true
    }

    private fun refreshConditions() {
        loadConditions()
    }

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = RecycleViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Cancels an in-flight request so its callbacks do not touch binding after the fragment is
        // gone.
        subscription?.unsubscribe()
        subscription = null
        super.onDestroy()
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // Views and loading start only when a non-blank userInfo string is passed. A missing or
        // blank argument leaves the fragment with no adapter and no request.
        arguments?.getString("userInfo")?.let {
            if (it.isNotBlank()) {
                userInfo = Gson().fromJson(it, FullUserInfo::class.java)
                initViews()
                loadConditions()
            }
        }
    }
}
