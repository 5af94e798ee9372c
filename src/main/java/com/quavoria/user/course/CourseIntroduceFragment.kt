/*
 * Shows a course's HTML description in a WebView that grows to fit its content, or shows an empty
 * hint when there is no description. onCreate parses the "introduce" argument into a
 * CourseClassroomResponse. afterCreate sets up the WebView with a 500-pixel starting height and a
 * client, then calls renderContent to load the description. When loading finishes, the client
 * re-measures the WebView and sets its height to the measured one. Each link tap goes to
 * MatchUrlUtils instead of navigating inside the WebView.
 */
package com.quavoria.user.course

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import app.binding.CourseIntroduceBinding
import com.google.gson.Gson
import com.quavoria.core.BaseFragment
import com.quavoria.network.data.CourseClassroomResponse
import com.quavoria.util.MatchUrlUtils

class CourseIntroduceFragment : BaseFragment() {


    /**
     * Filled in onCreate and read once by afterCreate through renderContent.
     */
    var response: CourseClassroomResponse? = null
    var contentHeight = 0
    private lateinit var binding: CourseIntroduceBinding

    // Shows the empty view when there is no response or the description is blank.
    private fun renderContent(response: CourseClassroomResponse?) {
        // The text loaded below (the classroom description, else the course description) also
        // decides whether the empty view is shown, so a null or blank one shows the empty view.
        val description = response?.classroomDescription ?: response?.description
        if (description.isNullOrBlank()) {
            binding.webView?.visibility = View.GONE
            binding.emptyView.layout.visibility = View.VISIBLE
        } else {
            binding.webView?.visibility = View.VISIBLE
            binding.emptyView.layout.visibility = View.GONE
            binding.webView?.loadDataWithBaseURL(
                null,
                description,
                "text/html",
                "utf-8",
                null
            )
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun afterCreate(savedInstanceState: Bundle?) {
        binding.emptyView.txtHint.text = "本节课程相关介绍信息暂未上传"
        // Stays visible until the renderContent call at the end of this method picks between the
        // WebView and this view.
        binding.emptyView.layout.visibility = View.VISIBLE
        binding.webView.isHorizontalScrollBarEnabled = false
        binding.webView.isVerticalScrollBarEnabled = false
        binding.webView.settings.javaScriptEnabled = true
        val layoutParams = binding.webView.layoutParams as LinearLayout.LayoutParams
        // Starting height in pixels, kept until onPageFinished swaps in the measured one.
        layoutParams.height = 500
        binding.webView.layoutParams = layoutParams
        binding.webView.webViewClient = object : WebViewClient() {
            // Resizes the WebView to the height of its loaded content.
            override fun onPageFinished(view: WebView?, url: String?) {
                try {
                    // UNSPECIFIED on both axes lets the WebView report its full content height
                    // instead of one capped by its parent.
                    val w = View.MeasureSpec.makeMeasureSpec(
                        0,
                        View.MeasureSpec.UNSPECIFIED
                    )
                    val h = View.MeasureSpec.makeMeasureSpec(
                        0,
                        View.MeasureSpec.UNSPECIFIED
                    )
                    binding.webView.measure(w, h)
                    val params = binding.webView.layoutParams as LinearLayout.LayoutParams
                    params.height = binding.webView.measuredHeight
                    binding.webView.layoutParams = params
                    val contentHeight = binding.webView.measuredHeight
                } catch (ex: Exception) {
                    // A measuring failure is only logged, and the WebView keeps its previous
                    // height.
                    ex.printStackTrace()
                }
            }

            // Returning true keeps every link out of the WebView. The URL goes to MatchUrlUtils
            // with null replaced by an empty string, and nothing happens if the fragment has no
            // activity.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                activity?.let { act ->
                    MatchUrlUtils.matchUrl(act, url ?: "", null, null)
                }
                return true
            }
        }

        // Runs after the client is set, so onPageFinished sees this load and resizes the view.
        renderContent(response)
    }

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = CourseIntroduceBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the "introduce" key, not the "data" key of the file list. A missing value leaves
        // response null, so the empty view stays shown.
        val data = arguments?.getString("introduce")
        response = Gson().fromJson(data, CourseClassroomResponse::class.java)
    }

}
