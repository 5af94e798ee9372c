/*
 * Runs a timed face capture for one exam and uploads the photo. The button starts a countdown, the
 * countdown's end asks the CameraController to take a picture, and the saved file path comes back
 * as an EventBus event. That path and the examId from the launching Intent are sent to the server,
 * and the response opens a web page for the result. An upload failure returns the screen to live
 * preview so the user can try again. The camera, timer, upload subscription and EventBus
 * registration all end in onDestroy.
 */
package college.face

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.FaceRecognitionBinding
import com.google.gson.Gson
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.CalculatorUtil
import com.quavoria.util.FixedToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.Subscription

class FaceRecognitionActivity : BaseActivity() {

    private lateinit var binding: FaceRecognitionBinding

    /**
     * Read from the launching Intent; if it is null, both the title request and the upload are
     * skipped.
     */
    private var examId: String? = null
    private var faceFilePath: String? = null
    private var cameraController: CameraController? = null
    private var countdownTimer: CalculatorUtil? = null
    private var uploadSubscription: Subscription? = null
    private var recognitionDone = false

    private val countdownSeconds = 5

    private fun startCountdown() {
        countdownTimer = CalculatorUtil(this, countdownSeconds, object : CalculatorUtil.OnOverListener {
            override fun onTick(seconds: Int) {
                // Shows one more than the value passed to onTick, so a tick of 0 displays 1.
                binding.countDown.text = (seconds + 1).toString()
            }

            override fun onOver() {
                binding.autoTakePic.visibility = View.INVISIBLE
                // The photo is not returned here; its path arrives later in takePicSuccess as a
                // POST_FACE_FILE_PATH event.
                cameraController?.takePicture()
            }
        })
        countdownTimer?.startTimer()
    }

    override fun mainInitView() {
        binding.layoutActionbarNoShadow.barTitleName.visibility = View.VISIBLE
        initCamera()
    }

    override fun mainSetListener() {
        binding.takePic.setOnClickListener {
            restartRecognition()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After a successful return for request code 1000, the old camera is released and a new
        // controller is built on the same TextureView before preview restarts.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            // 重新初始化相机
            releaseCamera()
            cameraController = CameraController(this, binding.textureView)
            resetToPreview()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lateinit binding must be assigned before mainInitView, mainSetListener or any
        // callback touches it.
        binding = FaceRecognitionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true)

        examId = intent.getStringExtra("examId")
        loadExamTitle()

        mainInitView()
        mainSetListener()
        // Registered after the views are ready, so event handlers can update them; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        faceFilePath = null
        // The timer and the pending upload are stopped, so their callbacks do not run on a
        // destroyed screen.
        countdownTimer?.stopTimer()
        uploadSubscription?.unsubscribe()
        releaseCamera()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun takePicSuccess(event: RxBusUpdateResult) {
        when (event.updateType) {
            "POST_FACE_FILE_PATH" -> {
                // If obj is not a String, the path becomes null and uploadFace stops before
                // sending a request.
                faceFilePath = event.obj as? String
                binding.border.setImageResource(R.drawable.icon_face_recognition_border_success)
                uploadFace()
            }
            "FINISH_ACTIVITY" -> {
                finish()
            }
        }
    }

    // region Camera management

    private fun initCamera() {
        cameraController = CameraController(this, binding.textureView)
    }

    /**
     * The camera is closed before its background thread stops, then the field is cleared so later
     * calls on it do nothing.
     */
    private fun releaseCamera() {
        cameraController?.closeCamera()
        cameraController?.stopBackgroundThread()
        cameraController = null
    }

    // endregion

    // region Exam title

    private fun loadExamTitle() {
        examId?.let { id ->
            RestClient.get().examTitle(id).subscribe(
                { title ->
                    binding.layoutActionbarNoShadow.barTitleName.text = title ?: "考试"
                },
                { e -> showExamTitleError(e) }
            )
        }
    }

    private fun showExamTitleError(e: Throwable) {
        binding.layoutActionbarNoShadow.barTitleName.text = "考试"
        e.printStackTrace()
    }

    // endregion

    // region Recognition flow

    private fun restartRecognition() {
        binding.centerTips.visibility = View.GONE
        binding.topTips.visibility = View.GONE
        binding.autoTakePic.visibility = View.VISIBLE
        // The button stays hidden while the countdown runs, so it cannot start a second timer.
        binding.takePic.visibility = View.GONE
        startCountdown()
    }

    /**
     * Puts back the tips, the capture button and the normal border, hides the loading mask, and
     * resumes live preview.
     */
    private fun resetToPreview() {
        binding.autoTakePic.visibility = View.GONE
        binding.topTips.visibility = View.VISIBLE
        binding.centerTips.visibility = View.VISIBLE
        binding.bottomTips.visibility = View.VISIBLE
        binding.takePic.visibility = View.VISIBLE
        binding.bottomTips.visibility = View.VISIBLE
        binding.loadMask.visibility = View.GONE
        binding.border.setImageResource(R.drawable.icon_face_recognition_border_normal)
        cameraController?.startPreview()
    }

    private fun uploadFace() {
        binding.bottomTips.visibility = View.GONE
        binding.loadMask.visibility = View.VISIBLE

        // Copied into a local value so the null check also applies to the request below.
        val path = faceFilePath
        if (path.isNullOrBlank()) return
        val id = examId ?: return

        uploadSubscription = RestClient.get().faceRecognition(id, path ?: "").subscribe(
            { response ->
                binding.loadMask.visibility = View.GONE
                // The whole response is passed on as a JSON string, and examId was already checked
                // above.
                FaceRecognitionWebViewActivity.startForResult(this, examId!!, Gson().toJson(response))
                cameraController?.onFaceUploaded()
            },
            { e -> onRecognitionError(e) }
        )
    }

    private fun onRecognitionError(e: Throwable) {
        // Going back to preview shows takePic again so the user can retry. Only a QuavoRiaThrowable
        // message is shown to the user.
        resetToPreview()
        // Any other error is only printed to the log, not shown to the user.
        if (e is QuavoRiaThrowable) {
            FixedToastUtils.show(this, e.msg)
        }
        e.printStackTrace()
    }

    companion object {
        /**
         * Writes the extra that onCreate reads under the same "examId" key.
         */
        fun launch(context: Context, examId: String) {
            val intent = Intent(context, FaceRecognitionActivity::class.java)
            intent.putExtra("examId", examId)
            context.startActivity(intent)
        }
    }

    // endregion
}
