/*
 * Shows a web page whose url comes from the fragment arguments, and hands every link the page
 * tries to open to CommonClickEvent4Web instead of loading it in the WebView. getLayoutView
 * inflates the binding, and afterCreate then configures the WebView and loads the page, so the
 * lateinit binding has to exist before afterCreate runs. onDestroyView clears and destroys the
 * WebView.
 */
package college.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.quavoria.core.BaseFragment
import com.quavoria.util.CommonClickEvent4Web
import com.quavoria.util.WebJavascriptInterface
import rx.Subscription
import app.binding.FragmentPartnerCollegeBinding
import extension.configureWebView as setupWebView

class CollegePartnerFragment() : BaseFragment() {
    // The url rides in the arguments, so a fragment that the framework restores keeps its page.
    constructor(webUrl: String) : this() { arguments = Bundle().apply { putString("webUrl", webUrl) } }
    /**
     * Falls back to an empty string when there are no arguments or no "webUrl" entry.
     */
    private val webUrl: String get() = arguments?.getString("webUrl") ?: ""
    private lateinit var binding: FragmentPartnerCollegeBinding
    private var subscription: Subscription? = null

    private fun initWebView() {
        binding.collegeTabWebView.setupWebView(activity)
        binding.collegeTabWebView.addJavascriptInterface(WebJavascriptInterface(), WebJavascriptInterface.jsName)
        binding.collegeTabWebView.settings?.domStorageEnabled = true
        // The client has to be set before loadUrl so that links in the first page are intercepted.
        binding.collegeTabWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                activity?.let {
                    // A null url is passed on as an empty string, tagged with the fixed label
                    // string.
                    CommonClickEvent4Web.clickEvent(it, url ?: "", "合作精选")
                }
                // Returning true stops the WebView from loading the link itself, so navigation
                // only happens through the click handler.
                return true
            }
        }

        binding.collegeTabWebView.loadUrl(webUrl)
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        initWebView()
    }

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentPartnerCollegeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        subscription?.unsubscribe()
        // Cache and history are cleared before destroy, because the WebView can't be used once it
        // is destroyed.
        binding.collegeTabWebView.clearCache(true)
        binding.collegeTabWebView.clearHistory()
        binding.collegeTabWebView.destroy()
    }

}
