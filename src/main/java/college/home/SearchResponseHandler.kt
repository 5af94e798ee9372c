/*
 * Applies one search response to the search screen, chosen by mode: mode 1 rebuilds the labels and
 * replaces the result list, and any other mode appends a further page. In both cases it restores
 * the keyword in the search box, counts the search, stores the response on the activity and ends
 * the list's loading state.
 */
package college.home

import android.view.View
import com.quavoria.network.data.CollegeSearchResponse
import app.binding.CourseSearchActivityBinding
import org.json.JSONObject

class SearchResponseHandler(
    val binding: CourseSearchActivityBinding,
    val keyWord: String,
    val activity: CourseSearchActivity,
    val mode: Int,
    val labelIndex: Int
) : (CollegeSearchResponse) -> Unit {
    override fun invoke(result: CollegeSearchResponse) {
        binding.searchKey.setText(keyWord)
        activity.searchCount++
        activity.searchResponse = result
        binding.courseList.refreshComplete(activity.size)
        if (mode == 1) {
            // Collects event fields for this search; isSearchResult_var is set only when courses
            // or groups exist.
            var jsonObject = JSONObject()
            jsonObject.put("searchEnter_var", "学院页面右上角")
            jsonObject.put("searchFrom_var", activity.searchSource)
            jsonObject.put("searchType_var", "课程")
            jsonObject.put("searchWord_var", keyWord)

//            课程列表
            activity.showCourseLabels(result.courseGroup, labelIndex)
            activity.courseAdapter.notifyDataSetChanged()
            // A null list or group does not count as empty here, so all layouts are hidden only
            // when both are non-null and empty.
            if (result.list?.isEmpty() == true && result.courseGroup?.isEmpty() == true) {
                binding.defaultSearchLayout.visibility = View.GONE
                binding.searchResultLayout.visibility = View.GONE
                binding.historyLayout.visibility = View.GONE
            } else {
                binding.defaultSearchLayout.visibility = View.GONE
                binding.historyLayout.visibility = View.GONE
                binding.emptyView.emptyLayout.visibility = View.GONE
                binding.searchResultLayout.visibility = View.VISIBLE
                activity.resultAdapter.replaceCourses(result.list ?: listOf(), keyWord, activity.searchSource)
                jsonObject.put("isSearchResult_var", "是")
                // Groups without courses still show the result layout, with the empty notice
                // inside it.
                if (result.list?.isEmpty() == true) {
                    binding.emptyView.emptyLayout.visibility = View.VISIBLE
                    binding.emptyView.emptyTitle.visibility = View.GONE
                    binding.emptyView.emptyText.text = "未搜索到相关内容，换个条件试试吧~"
                    jsonObject.put("isSearchResult_var", "否")
                }

            }
        } else {
            // An empty later page stops further loading; a null list instead appends nothing.
            if (result.list?.isEmpty() == true) {
                binding.courseList.setNoMore(true)
            } else {
                activity.resultAdapter.addCourses(result.list ?: listOf(), keyWord)
            }
        }

    }
}
