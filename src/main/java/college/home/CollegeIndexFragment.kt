/*
 * Builds the college index screen: a tab strip tied to a view pager. Its first tab is always
 * CollegeHomeFragment, followed by one partner tab for each entry the tab request returns.
 * afterCreate starts that request and wires the search button. A failed request still calls
 * populateTabs with null, so only the home tab appears.
 */
package college.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.CollegeIndexBinding
import app.binding.FragmentHomeCollegeBinding
import college.aliyun.utils.NetworkMonitor
import com.quavoria.core.BaseFragment
import com.quavoria.core.UrlConstant
import com.quavoria.core.UserSessionCache
import com.quavoria.network.RestClient
import com.quavoria.network.data.CollegeIndexTabResponse
import com.quavoria.util.PreferencesUtils
import pager.FragmentTabAdapter

class CollegeIndexFragment : BaseFragment() {

    private lateinit var binding: CollegeIndexBinding

    private var networkHelper: NetworkMonitor? = null

    private fun loadTabs() {
        val homeBinding = FragmentHomeCollegeBinding.inflate(layoutInflater)
        RestClient.get().getCollegeIndexTab().subscribe(
                { responses ->
                    responses?.apply { populateTabs(this) }
                    homeBinding.refreshLayout.isRefreshing = false
                },
                {
                    populateTabs(null)
                    homeBinding.refreshLayout.isRefreshing = false
                }
        )
    }

    private fun setupSearch() {
        binding.search.setOnClickListener {
            activity?.apply { CourseSearchActivity.start(this) }
        }
    }

    /**
     * Each partner URL gets the stored college token and the user id appended: "page?a=1" becomes
     * "page?a=1&token=T&userId=U", and "page" becomes "page?token=T&userId=U". A missing token or
     * user leaves that value empty, a missing url falls back to UrlConstant.getPartnerCourseUrl(),
     * and a missing name uses the fixed default title.
     */
    private fun populateTabs(responses: Array<CollegeIndexTabResponse>?) {
        val collegeToken = activity?.let {
            PreferencesUtils.getStringPreference(it.applicationContext, "collegeToken")
        }
        // With no activity the adapter is null and the pager stays empty.
        val adapter = activity?.let { FragmentTabAdapter(childFragmentManager) }
        adapter?.apply {
            addFragment(CollegeHomeFragment(), "示例研究院")
            responses?.apply {
                forEach {
                    val url = it.url ?: UrlConstant.getPartnerCourseUrl()
                    val separator = if (url.contains("?")) "&" else "?"
                    addFragment(CollegePartnerFragment(url + separator + "token=" + (collegeToken ?: "") + "&userId=" + (UserSessionCache.getLoginUserInfo()?.userId ?: "")), it.sourceName ?: "合作精选")
                }
            }
            binding.viewPager.adapter = this
            binding.tabLayout.setupWithViewPager(binding.viewPager)
        }
    }

    override fun afterCreate(bundle: Bundle?) {
        loadTabs()
        setupSearch()
    }

    override fun getLayoutView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = CollegeIndexBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        networkHelper?.stop()
    }
}
