/*
 * Pages through the user's purchased courses from RestClient.getCoursePaidList and shows them with
 * PurchasedCourseAdapter. afterCreate wires the list and the scroll listener, then loads page 1.
 * filterByCategory restarts at page 1 for a new category. The scroll listener requests the next
 * page when the scroller reaches the bottom and totalPages allows it. loadCourses ignores any
 * result whose page or category no longer matches the current state. isLoading, currentPage and
 * totalPages are shared by the listener and the request callbacks.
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
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.FixedToastUtils

class PurchasedCourseListFragment : BaseFragment() {
    private var categoryId: Int? = null
    private var currentPage = 1
    /**
     * Page count from the last response, defaulting to 1. This way no further page is requested
     * before the first response arrives.
     */
    private var totalPages = 1
    private var isLoading = false
    private lateinit var binding: LearnCourseListBinding
    private val resourceAdapter: PurchasedCourseAdapter by lazy { PurchasedCourseAdapter() }

    /**
     * Restarts at page 1 for the new category. totalPages keeps its old value until the new
     * response sets it.
     */
    fun filterByCategory(id: Int) {
        categoryId = id
        currentPage = 1
        loadCourses()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)

        binding.recyclerView.adapter = resourceAdapter

        binding.scrollerLayout.setOnVerticalScrollChangeListener { _, _, _, _ ->
            // Page further once the scroller reports that its end has been reached
            if (binding.scrollerLayout.isScrollBottom() && !isLoading) {
                if (totalPages > currentPage) {
                    currentPage += 1
                    loadCourses()
                    resourceAdapter.setLoadingMore(true)
                } else if (resourceAdapter.getItemCount() > 5) {
                    resourceAdapter.reachEnd = true
                }
            }
        }
    }

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = LearnCourseListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        setupRecyclerView()
        loadCourses()
    }

    private fun loadCourses() {
        // These values are captured so the callbacks can tell whether the page or category changed
        // while the request was in flight. For example, calling filterByCategory during a page 3
        // request makes that response be dropped.
        val requestedPage = currentPage
        val requestedCategory = categoryId
        isLoading = true
        val observable = RestClient.get().getCoursePaidList(currentPage, categoryId)
        observable.subscribe(
            { response ->
                if (requestedCategory != categoryId || requestedPage != currentPage) return@subscribe
                // isLoading is cleared only by a matching response, so a stale one leaves the
                // newer request's flag in place.
                isLoading = false
                totalPages = (response.pages) ?: 1

                // Page 1 replaces the rows and may show the empty view. Later pages append, hide
                // the loading-more row, and mark the end when the page comes back empty.
                if (currentPage == 1) {
                    resourceAdapter.updateData(response.list ?: emptyList())
                } else {
                    resourceAdapter.appendData(response.list ?: emptyList())
                    resourceAdapter.setLoadingMore(false)

                    if (response.list?.isEmpty() == true) {
                        resourceAdapter.reachEnd = true
                    }
                }
            },
            { throwable ->
                if (requestedCategory == categoryId && requestedPage == currentPage) {
                    isLoading = false
                    if (requestedPage > 1) {
                        // A failed later page rolls currentPage back, so the next bottom scroll
                        // retries the same page. For example, a failed page 4 returns currentPage
                        // to 3.
                        currentPage -= 1
                        resourceAdapter.setLoadingMore(false)
                    }
                }
                // The toast is shown even for a stale request whose page or category no longer
                // matches.
                if (throwable is QuavoRiaThrowable) {
                    // Only QuavoRiaThrowable messages are toasted; other errors show nothing.
                    FixedToastUtils.show(App.context, throwable.msg)
                }
            },
        )
    }

}
