/*
 * Shows the courses the user has studied, fetched from the server with the current sort type and
 * category, both null until chosen. changeSortType and filterByCategory store their value and
 * fetch again. afterCreate attaches the adapter and makes the first fetch.
 */
package college.my.private_

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.LearnCourseListBinding
import com.pelrivel.readlaw.App
import com.quavoria.core.BaseFragment
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.RestClient
import com.quavoria.util.FixedToastUtils

/**
 * The "learning" tab of the learning summary: the courses studied, with the time spent on each,
 * in the chosen order (changeSortType) and of the chosen kind (filterByCategory).
 */
class LearningCourseListFragment : BaseFragment() {

    private var sortType: Int? = null
    private var categoryId: Int? = null
    private lateinit var binding: LearnCourseListBinding
    private val courseAdapter: LearningCourseAdapter by lazy { LearningCourseAdapter() }

    fun changeSortType(type: Int?) {
        sortType = type
        loadCourses()
    }

    fun filterByCategory(id: Int) {
        categoryId = id
        loadCourses()
    }

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = LearnCourseListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = courseAdapter
        loadCourses()
    }

    private fun loadCourses() {
        // A sort or filter chosen before the view is created only stores its value, and the first
        // fetch in afterCreate then uses it.
        if (!this::binding.isInitialized) return
        // A null course list from the server clears the adapter by showing an empty list.
        RestClient.get().getLearningCourse(sortType, categoryId).subscribe({ courses ->
            courseAdapter.updateData(courses ?: emptyList())
        }, { throwable ->
            if (throwable is QuavoRiaThrowable) {
                // Only errors of type QuavoRiaThrowable show a toast with their message; any other
                // error is ignored.
                FixedToastUtils.show(App.context, throwable.msg)
            }
        })
    }
}
