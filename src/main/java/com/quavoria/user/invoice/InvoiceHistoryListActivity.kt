/*
 * Shows the user's past invoices page by page, with pull-to-refresh and load-more. The presenter
 * loads a page number and calls back showInvoiceHistory with that page, which replaces the list
 * for page 1 and appends to it otherwise; currentPage and totalPages track where paging stands
 * between those calls. The inner adapter is wrapped in LuRecyclerViewAdapter, which supplies the
 * load-more footer, so the wrapper is notified after each change.
 */
package com.quavoria.user.invoice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.InvoiceHistoryListBinding
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter
import com.quavoria.core.BaseActivity
import com.quavoria.core.PageView
import com.quavoria.network.data.InvoiceHistoryResponse
import com.quavoria.util.FixedToastUtils
import extension.setLoadMoreTexts
import extension.applyDefaultColors as setUpStyle

/**
 * 开票历史列表
 */
class InvoiceHistoryListActivity : BaseActivity(), PageView, InvoiceHistoryContract.InvoiceHistoryView {
    private var currentPage: Int = 1
    /**
     * Stays 0 until the first response arrives, so a load-more before then only marks the list as
     * having no more pages.
     */
    private var totalPages: Int = 0

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, InvoiceHistoryListActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val adapter: InvoiceHistoryAdapter by lazy { InvoiceHistoryAdapter(this) }
    private val wrappedAdapter: LuRecyclerViewAdapter by lazy { LuRecyclerViewAdapter(adapter) }
    private lateinit var binding: InvoiceHistoryListBinding

    private val presenter: InvoiceHistoryContract.InvoiceHistoryPresenter by lazy { InvoiceHistoryPresenterImpl(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InvoiceHistoryListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true)
        initView()
        initRecyclerView()
        startLoadData()
        setListener()
    }

    override fun initView() {
        binding.layoutActionbarNoShadow.barTitleName.visibility = View.VISIBLE
        binding.layoutActionbarNoShadow.barTitleName.text = "开票历史"
        binding.swipeRefresh.setUpStyle()
    }

    override fun initRecyclerView() {
        binding.historyRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.historyRecyclerView.adapter = wrappedAdapter
        binding.historyRecyclerView.setHasFixedSize(true)

        binding.historyRecyclerView.setLoadMoreTexts()
        binding.historyRecyclerView.setOnLoadMoreListener {
            // Example: after page 2 of 3 is shown, currentPage becomes 3 and page 3 is requested;
            // on the next load-more the check 3 < 3 fails and the footer switches to no more.
            if (currentPage < totalPages) {
                currentPage += 1
                presenter.loadInvoiceHistory(currentPage)
            } else {
                binding.historyRecyclerView.setNoMore(true)
            }
        }



    }

    override fun setListener() {
        binding.swipeRefresh.setOnRefreshListener {
            // Only the page counter resets here; old rows stay until page 1 comes back and
            // replaces them.
            currentPage = 1
            presenter.loadInvoiceHistory(currentPage)
        }
    }

    override fun startLoadData() {
        presenter.loadInvoiceHistory(currentPage)
    }

    override fun initWebView() {
    }

    override fun showError(error: String) {
        FixedToastUtils.show(this, error)
        // A failed refresh or first load (page 1) only shows the toast; the footer is left as it
        // is.
        if (currentPage > 1) {
            // A failed load-more goes back to the last loaded page and closes the footer.
            currentPage -= 1
            binding.historyRecyclerView.refreshComplete(10)
        }
    }

    override fun showLoadingIndicator(visible: Boolean) {
        binding.swipeRefresh.setRefreshing(visible)
    }

    override fun showInvoiceHistory(invoice: InvoiceHistoryResponse, page: Int) {
        // Updated on every response, so the load-more check uses the latest page count; a missing
        // count makes it 0.
        totalPages = invoice.pages ?: 0

        if (page == 1) {
            if (invoice.list?.isEmpty() == true) {
                binding.layoutEmptyCustomView.emptyLayout.visibility = View.VISIBLE
                binding.layoutEmptyCustomView.emptyText.setText("暂无历史开票记录")
                adapter.updateData(listOf())
            } else {
                binding.layoutEmptyCustomView.emptyLayout.visibility = View.GONE
                adapter.updateData(invoice.list ?: listOf())
            }
            // Reopens load-more after a refresh, undoing an earlier setNoMore(true).
            binding.historyRecyclerView.setNoMore(false)
        } else {
            adapter.appendData(invoice.list ?: listOf())
        }


        // Ends the footer's loading state, passing the page size, or 10 when the response has
        // none.
        binding.historyRecyclerView.refreshComplete(invoice.size ?: 10)
        wrappedAdapter.notifyDataSetChanged()
    }
}
