/*
 * Collects a star rating, optional text and tags for one course, then posts them and closes the
 * screen. The course id, name, photo and type arrive as intent extras set by start. onCreate reads
 * them, fills the header, fetches the tag list and default star count, and wires up the controls.
 * Tapped tags are tracked both in selectedLabelIds and on each EvaluateInfo's isSelected flag, and
 * submit sends the deduplicated ids with the anonymous flag. A successful post shows a dialog for
 * 1500 ms before the screen finishes, and onDestroy dismisses the dialog if it is still open.
 */
package college.home

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.CourseEvaluateActivityBinding
import com.bumptech.glide.Glide
import com.kproduce.roundcorners.RoundTextView
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.EvaluateInfo
import com.quavoria.network.data.EvaluateInfoResponse
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.DensityUtil

class CourseEvaluateActivity : BaseActivity() {

    private lateinit var binding: CourseEvaluateActivityBinding
    /**
     * Read from the intent in onCreate; a null id is sent as an empty string on submit.
     */
    var courseId: String? = ""
    private var courseType: Int? = null
    private var courseName = ""
    private var coursePhoto = ""
    private var successDialog: Dialog? = null
    /**
     * Ids of tapped tags in tap order; a tag whose id is null is stored as an empty string.
     */
    private val selectedLabelIds = mutableListOf<String>()
    /**
     * 1 means anonymous and 0 means named, matching the checkbox, which starts checked.
     */
    private var anonymous = 1

    companion object {

        /**
         * Starts the screen with the same extra keys that onCreate reads back.
         */
        fun start(
            context: Context,
            courseId: String?,
            courseName: String,
            coursePhoto: String,
            courseType: Int?
        ) {
            val intent = Intent(context, CourseEvaluateActivity::class.java)
            intent.putExtra("courseId", courseId)
            intent.putExtra("courseName", courseName)
            intent.putExtra("coursePhoto", coursePhoto)
            intent.putExtra("courseType", courseType)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CourseEvaluateActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        courseId = intent.getStringExtra("courseId")
        courseName = intent.getStringExtra("courseName") ?: ""
        coursePhoto = intent.getStringExtra("coursePhoto") ?: ""
        // When the extra is absent, 4 is used, which picks the live label icon in mainInitView.
        courseType = intent.getIntExtra("courseType", 4)

        setUpActionBar(true)
        mainInitView()
        loadEvaluateInfo()
        mainSetListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        successDialog?.dismiss()
        successDialog = null
    }

    override fun mainInitView() {
        binding.actionBar.barTitleName.visibility = View.VISIBLE
        binding.actionBar.barTitleName.text = "发表评价"

        Glide.with(this)
            .load(coursePhoto)
            .placeholder(R.drawable.icon_placeholder_recharge)
            .into(binding.consumptionImage)
        binding.recordNameText.text = courseName
        // Types outside 0 to 4 leave the label image as the layout set it.
        when (courseType) {
            0 -> binding.courseLabelImage.setImageResource(R.drawable.icon_label_course_column)
            1 -> binding.courseLabelImage.setImageResource(R.drawable.icon_label_course_face)
            2 -> binding.courseLabelImage.setImageResource(R.drawable.icon_label_course_audio)
            3 -> binding.courseLabelImage.setImageResource(R.drawable.icon_label_course_video)
            4 -> binding.courseLabelImage.setImageResource(R.drawable.icon_label_course_live)
        }
    }

    override fun mainSetListener() {
        // Checked before the listener is attached, so anonymous keeps its initial value of 1
        // without a callback.
        binding.checkBox.isChecked = true
        binding.checkBox.setOnCheckedChangeListener { _, h ->
            anonymous = if (h) 1 else 0
        }
        binding.evaluateEdit.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Counter text, e.g. 12 characters gives "12/30"; null text counts as 0.
                binding.inputLengthText.text = "${s?.length ?: 0}/30"
                s?.let {
                    // Warns only when the length is exactly 30; this code does not itself cut
                    // longer text.
                    if (it.length == 30) {
                        FixedToastUtils.show(this@CourseEvaluateActivity, "最多输入30个字")
                    }
                }
            }
        })
        binding.submitButton.setOnClickListener {
            val star = binding.ratingBar.rating
            // A zero rating blocks submit, though showLabels may already have preset the bar from
            // the server.
            if (star == 0f) {
                FixedToastUtils.show(this, "你还没有为此课程评星呢~")
                return@setOnClickListener
            }
            val evaluateText = binding.evaluateEdit.text
            // The HashSet drops repeated ids, so the list sent no longer follows tap order.
            val newList = HashSet(selectedLabelIds).toMutableList()
            // Disabled so repeated taps can't send the review twice while the request runs; the
            // error branch turns it back on.
            binding.submitButton.isEnabled = false
            // The rating is truncated to a whole star, e.g. 3.5 is sent as 3.
            RestClient.get().courseEvaluateSave(
                courseId ?: "",
                if (binding.ratingBar.rating == 0f) 1 else binding.ratingBar.rating.toInt(),
                evaluateText?.toString() ?: "",
                anonymous,
                newList.toList()
            ).subscribe({
                showSuccessDialog()
                // Keeps the success dialog up for 1500 ms before the screen closes.
                Handler().postDelayed({ dismissAndFinish() }, 1500)
            }, {
                binding.submitButton.isEnabled = true
                // Only QuavoRiaThrowable errors show a message. Other failures are silent.
                when (it) {
                    is QuavoRiaThrowable -> FixedToastUtils.show(this, it.msg)
                }
            })
        }
    }

    /**
     * Fetches the tag choices and the default star count; a null response adds nothing.
     */
    private fun loadEvaluateInfo() {
        RestClient.get().evaluateInfo().subscribe({
            it?.let { info -> showLabels(info) }
        }, {
            when (it) {
                is QuavoRiaThrowable -> FixedToastUtils.show(this, it.msg)
            }
        })
    }

    private fun showLabels(evaluateInfoResponse: EvaluateInfoResponse) {
        // Presets the bar with the server's star value, so a user may submit without touching it.
        binding.ratingBar.rating = evaluateInfoResponse.star.toFloat()
        // Each tag gets its own inflated view in flowLayout; a null label list adds none.
        for (evaluateInfo in evaluateInfoResponse.labels ?: listOf()) {
            val labelInflater = LayoutInflater.from(this)
            val labelView =
                labelInflater.inflate(R.layout.item_evaluate_label, binding.flowLayout, false)
            val evaluateLabel = labelView.findViewById<RoundTextView>(R.id.evaluateLabel)
            evaluateLabel.text = evaluateInfo.name
            // The closure holds this tag's EvaluateInfo, whose isSelected flag remembers the state
            // between taps.
            labelView.setOnClickListener {
                toggleLabel(evaluateInfo, evaluateLabel)
            }
            binding.flowLayout.addView(labelView)
        }
    }

    /**
     * Flips one tag between selected (green text and border, id added) and unselected (gray text,
     * border color restored, id removed); the id list and isSelected change together so they stay
     * in step.
     */
    private fun toggleLabel(item: EvaluateInfo, evaluateLabel: RoundTextView?) {
        if (item.isSelected) {
            evaluateLabel?.setTextColor(ContextCompat.getColor(this, R.color.gray_normal))
            evaluateLabel?.setStrokeColor(ContextCompat.getColor(this, R.color.main_border))
            selectedLabelIds.remove(item.id ?: "")
            item.isSelected = false
        } else {
            evaluateLabel?.setTextColor(ContextCompat.getColor(this, R.color.main_green))
            evaluateLabel?.setStrokeColor(ContextCompat.getColor(this, R.color.main_green))
            selectedLabelIds.add(item.id ?: "")
            item.isSelected = true
        }
    }

    private fun resetLabelColors() {
        for (flowLayoutIndex in 0 until binding.flowLayout.childCount) {
            binding.flowLayout.getChildAt(flowLayoutIndex).let {
                val evaluateLabel = it as? RoundTextView
                evaluateLabel?.setTextColor(ContextCompat.getColor(this, R.color.gray_normal))
                evaluateLabel?.setStrokeColor(ContextCompat.getColor(this, R.color.main_border))
            }
        }
    }

    /**
     * Runs from the delayed post after a successful submit.
     */
    private fun dismissAndFinish() {
        successDialog?.dismiss()
        finish()
    }

    private fun showSuccessDialog() {
        val root =
            LayoutInflater.from(this).inflate(R.layout.dialog_evaluate_success, null, false)
        val builder = AlertDialog.Builder(this, R.style.TransparentDialog)
        builder.setView(root)
        successDialog = builder.create()
        successDialog?.show()
        // Width is 270dp converted to pixels and is set after show() so it applies to the created
        // window; height wraps the content.
        successDialog?.window?.setLayout(DensityUtil.dip2px(this, 270f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
