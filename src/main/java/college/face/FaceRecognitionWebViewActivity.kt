/*
 * Hosts the face-recognition step of an exam in a WebView. It loads the exam attend URL for the
 * given examId and, after each page finishes loading, hands the jsonData extra to the page through
 * window.iOSBridge.onMatchResult. Leaving by back or by the Up button posts a FINISH_ACTIVITY
 * RxBusUpdateResult on EventBus before navigating. The page progress drives a progress bar, and
 * the action bar takes the page title once loading reaches 100.
 */
package college.face

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.app.ActivityCompat
import androidx.core.app.NavUtils
import app.binding.ActivityWebviewBinding
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.util.LogUtil
import com.quavoria.util.OnCustomWebChromeClient
import extension.clearWebView as destroyWebView
import extension.configureWebView as setUpWebView
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference

class FaceRecognitionWebViewActivity : BaseActivity() {

    companion object {

        private const val REQUEST_CODE = 1000

        fun start(context: Context, examId: String, jsonData: String) {
            val intent = Intent(context, FaceRecognitionWebViewActivity::class.java)
            intent.putExtra("examId", examId)
            intent.putExtra("jsonData", jsonData)
            context.startActivity(intent)
        }

        /**
         * Starts with REQUEST_CODE 1000, so the caller's onActivityResult can match this screen.
         */
        fun startForResult(
            activity: Activity,
            examId: String,
            jsonData: String
        ) {
            val intent = Intent(activity, FaceRecognitionWebViewActivity::class.java)
            intent.putExtra("examId", examId)
            intent.putExtra("jsonData", jsonData)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    private lateinit var examId: String
    /**
     * Spliced unescaped into JavaScript, so it must already be a valid JS expression such as a
     * JSON literal. A null value becomes the literal null.
     */
    private var jsonData: String? = null

    private lateinit var binding: ActivityWebviewBinding

    override fun mainInitView() {
        val weakContext = WeakReference(this)
        // The URL is the exam_face_url string resource followed by the attend path. A missing
        // examId yields an empty examPaperId parameter.
        var url = getString(R.string.exam_face_url) + "exam/attend?examPaperId="
        url += "$examId&from=app"
        binding.contentWebView.setUpWebView()
        binding.contentWebView.webChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.progressbar.visibility = View.VISIBLE
                binding.progressbar.progress = newProgress
                if (newProgress == 100) {
                    binding.progressbar.visibility = View.GONE
                    supportActionBar?.setTitle(binding.contentWebView.title)
                }
            }

        }
        weakContext.get()?.let {
            binding.contentWebView.webViewClient = object : OnCustomWebChromeClient(it) {
                // Runs for every finished page load, including redirects, so the match result is
                // injected again each time.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // pass the match result to the page
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // evaluateJavascript exists only from KitKat on; older versions fall back
                        // to a javascript: URL, whose result is not returned.
                        binding.contentWebView.evaluateJavascript("window.iOSBridge.onMatchResult($jsonData)") {
                            JsResult(it)
                        }
                    } else {
                        binding.contentWebView.loadUrl("javascript:window.iOSBridge.onMatchResult($jsonData)")
                    }
                }

                private fun JsResult(s: String) {

                }

            }
        }
        binding.contentWebView.loadUrl(url)
    }

    override fun onBackPressed() {
        EventBus.getDefault().post(RxBusUpdateResult("FINISH_ACTIVITY",null))
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Read before mainInitView, which interpolates examId into the URL.
        examId = intent.getStringExtra("examId") ?: ""
        jsonData = intent.getStringExtra("jsonData")
        LogUtil.d(jsonData.toString())
        setUpActionBar()
        mainInitView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy, while binding still holds the WebView.
        binding.contentWebView.destroyWebView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            // Both branches post the same event. Only the navigation call differs, depending on
            // whether getParentActivityIntent returns null.
            if (NavUtils.getParentActivityIntent(this) != null) {
                EventBus.getDefault().post(RxBusUpdateResult("FINISH_ACTIVITY",null))
                NavUtils.navigateUpFromSameTask(this)
            } else {
                EventBus.getDefault().post(RxBusUpdateResult("FINISH_ACTIVITY",null))
                ActivityCompat.finishAfterTransition(this)
            }
        }
        // Even after handling Up, the result of super is returned rather than true.
        return super.onOptionsItemSelected(item)
    }

}
