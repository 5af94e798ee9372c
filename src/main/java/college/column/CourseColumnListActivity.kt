/*
 * Shows a paged two-column grid of column courses, with pull-to-refresh and load-more driven by
 * the enclosing NestedScrollView. requestList fetches the current page and size for the current
 * lookList. onResponse replaces the adapter data for page 1 and appends it for later pages. load
 * handles failures. The page, requestPage and response fields are shared state: onLoadMore derives
 * the next page from the last response, and refreshData resets both counters to 1.
 */
package college.column

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.CourseColumnListBinding
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.ColumnListResponse
import com.quavoria.util.FixedToastUtils
import com.quavoria.widget.OnLoadMoreListener
import extension.SwipeRefreshHelper
import extension.setOnLoadMoreListener

class CourseColumnListActivity : BaseActivity(), OnLoadMoreListener {

    companion object {
        /**
         * lookList defaults to 1, which mainInitView treats as the fixed "专栏课程" title. Any other
         * value shows courseTitle, or "精品专栏" when that is blank.
         */
        fun start(context: Context,lookList : Int = 1,courseTitle : String? = ""){
            val intent = Intent(context,CourseColumnListActivity::class.java)
            intent.putExtra("lookList",lookList)
            intent.putExtra("courseTitle",courseTitle)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: CourseColumnListBinding

    /**
     * Last successful response; onLoadMore reads its page and pages to decide what to fetch next.
     */
    private var response: ColumnListResponse? = null

    private val adapter by lazy { CourseColumnAdapter(this) }

    /**
     * page is the page being requested. requestPage is the last non-first page that was
     * requested. Load-more compares the two to avoid fetching the same page twice.
     */
    var page = 1
    var size = 10
    var requestPage = 1

    private var courseTitle = ""

    private var lookList = 1

    override fun mainInitRecyclerView() {
       binding.recyclerView.apply {
            layoutManager = GridLayoutManager(this@CourseColumnListActivity,2)
            adapter = this@CourseColumnListActivity.adapter
       }
    }

    override fun mainInitView() {

        val actionBar = binding.actionBar
        actionBar.barTitleName.visibility = View.VISIBLE

        if (lookList == 1) {
            actionBar.barTitleName.text = "专栏课程"
        }else{
            if (courseTitle.isNotBlank()) {
                actionBar.barTitleName.text = courseTitle
            } else {
                actionBar.barTitleName.text = "精品专栏"
            }
        }

    }

    override fun mainSetListener() {
        SwipeRefreshHelper.setup(binding.swipeRefreshLayout)
        binding.swipeRefreshLayout.setOnRefreshListener { refreshData() }
        binding.nestedScrollView.setOnLoadMoreListener(this)
        // With nested scrolling off, the NestedScrollView does all the scrolling, so its load-more
        // listener sees the bottom being reached.
        binding.recyclerView.isNestedScrollingEnabled = false
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = CourseColumnListBinding.inflate(layoutInflater)

        setContentView(binding.root)


        // Extras must be read before mainInitView, because the title branch depends on lookList
        // and courseTitle.
        lookList = intent?.getIntExtra("lookList",1) ?: 1
        courseTitle = intent.getStringExtra("courseTitle") ?: ""

        setUpActionBar(true)

        mainInitView()
        mainInitRecyclerView()
        mainSetListener()

        requestList()
    }


    private fun requestList(){
        RestClient
            .get()
            .courseColumnList(
                UserSessionCache.getLoginUserInfo()?.hanukkahUserId ?: "",
                page, size,lookList)
            .subscribe({ onResponse(it) },{ load(it) })
    }

    private fun onResponse(response: ColumnListResponse) {
        binding.swipeRefreshLayout.isRefreshing = false
        this.response = response
        // An empty first page clears the adapter and returns early.
        if (page == 1) {
            if (response.list.isNullOrEmpty()) { adapter.updateData(listOf()); return }
            adapter.updateData(response.list ?: listOf())
        } else {
            // Records that this non-first page was actually answered, so onLoadMore will not
            // request it again.
            this.requestPage = this.page
            if (response.list.isNullOrEmpty()) {
                binding.moreData.text = "───── 没有更多了 ─────"
                return
            }
            adapter.appendData(response.list ?: listOf())
        }
    }

    private fun load(e: Throwable){
        binding.swipeRefreshLayout.isRefreshing = false
        // Rolls requestPage back so the failed page can be retried. For example, page 3 fails,
        // requestPage becomes 2, and the next onLoadMore recomputes page 3, which no longer
        // matches.
        if (page > 1 && requestPage == page) requestPage = page - 1
        if (e is QuavoRiaThrowable) FixedToastUtils.show(this, e.msg)
        e.printStackTrace()
    }

    private fun refreshData() {
        // Resetting requestPage too ensures the page-2 guard in onLoadMore cannot block after a
        // refresh.
        page = 1
        requestPage = 1
        requestList()
    }

    override fun onLoadMore() {
        if (page < (response?.pages ?: 1)) {
            binding.moreData.visibility = View.VISIBLE
            binding.moreData.text = "───── 上拉加载更多 ─────"
            // The next page comes from the server's reported page, not from the local counter.
            // With response.page = 2 and pages = 5, this becomes 3.
            page = (response?.page ?: 1) + 1
            // this page has already been requested
            if (page == requestPage) return
            requestPage = page
            requestList()
        } else {
            binding.moreData.text = "───── 没有更多了 ─────"
        }
    }

}
