/*
 * Shows all of one user's courses from a single request, with no paging. afterCreate reads the
 * user id, attaches the adapter and calls loadCourses. On success the list size goes to the
 * hosting activity when it implements UserPageCountListener, and the adapter gets the whole list
 * and is marked as ended. On failure showError runs.
 */
package com.quavoria.user.refactor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CommonRecyclerView4UserPageBinding
import com.pelrivel.readlaw.App
import com.quavoria.core.BaseFragment
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.FixedToastUtils

/**
 * 个人主页：课程
 */
class UserPageCourseFragment : BaseFragment() {

    private var listener: UserPageCountListener? = null
    private lateinit var binding: CommonRecyclerView4UserPageBinding
    private lateinit var mUserId: String

    private val adapter: MyLearningCourseAdapter by lazy {
        MyLearningCourseAdapter()
    }

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = CommonRecyclerView4UserPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // A missing argument gives an empty id, which is still used for the request.
        mUserId = arguments?.getString("user_id") ?: ""
        setupRecyclerView()
        loadCourses()
    }

    private fun loadCourses() {
        RestClient.get()
                .courseList4UserPage(mUserId)
                .subscribe({
                    listener?.sendCourseCount(it.size)
                    adapter.updateData(it ?: emptyList())
                    // The whole list comes in one response, so there is never a further page to
                    // load.
                    adapter.reachEnd = true
                }, this::showError)
    }

    private fun showError(throwable: Throwable) {
        // Only QuavoRiaThrowable errors reach the user as a toast. Others are dropped.
        if (throwable is QuavoRiaThrowable) {
            FixedToastUtils.show(App.getAppContext(), throwable.msg)
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapter
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is null when the activity does not implement UserPageCountListener, and
        // then no count is sent.
        listener = activity as? UserPageCountListener
    }
}
