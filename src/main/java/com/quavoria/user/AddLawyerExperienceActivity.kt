/*
 * Lists a user's education or work history, chosen by the "type" extra that start puts in the
 * intent, and opens EditExpInfoActivity to add or edit an entry. onCreate sets the title and the
 * add-button label, and it seeds the matching list from the cached full user info. Each onResume
 * draws that list at once and then asks the server for fresh user info; on success both lists are
 * replaced and redrawn. Coming back from the edit screen therefore runs onResume again and
 * reloads. The single subscription field is cancelled before each new request and in onDestroy.
 */
package com.quavoria.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import app.binding.ExperienceBinding
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.EduExperience
import com.quavoria.data.WorkExperience
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.FixedToastUtils
import rx.Subscription

class AddLawyerExperienceActivity : BaseActivity() {

    private lateinit var binding: ExperienceBinding

    /**
     * Holds EDUCATION_TYPE (1) or WORK_TYPE (2); a missing extra gives 0, which matches neither,
     * so no list is drawn and no title or button text is set.
     */
    private var experienceType: Int = 0

    private var educationList: List<EduExperience>? = null
    private var workList: List<WorkExperience>? = null
    private var subscription: Subscription? = null

    /**
     * Rebuilds the container on every call by removing all rows and inflating one item_experience
     * view per entry; a null or empty list leaves it empty.
     */
    private fun refreshExperienceViews() {
        binding.lyAddexperience.removeAllViews()
        if (experienceType == EDUCATION_TYPE) {
            educationList?.takeIf { it.size > 0 }?.forEach { eduExperience ->
                val view = LayoutInflater.from(this).inflate(R.layout.item_experience, null)
                val tvTitle: TextView = view.findViewById(R.id.tv_title)
                val tvDate: TextView = view.findViewById(R.id.tv_date)
                val tvDescription: TextView = view.findViewById(R.id.tv_description)
                tvTitle.text = eduExperience.schoolName
                // An endYear of 9999 marks an entry still ongoing: start 2018, 9 renders
                // "2018.9——至今", while an end of 2022, 6 would render "2018.9——2022.6", with months
                // unpadded.
                if (eduExperience.endYear == 9999) {
                    tvDate.text = "${eduExperience.startYear}.${eduExperience.startMonth}——至今"
                } else {
                    tvDate.text = "${eduExperience.startYear}.${eduExperience.startMonth}——${eduExperience.endYear}.${eduExperience.endMonth}"
                }
                tvDescription.text = eduExperience.education()

                view.setOnClickListener {
                    // The editor gets the education entry and a null work entry; the work branch
                    // passes the reverse, and the add button passes both as null.
                    EditExpInfoActivity.start(this, experienceType, eduExperience, null)
                }
                binding.lyAddexperience.addView(view)
            }
        } else if (experienceType == WORK_TYPE) {
            workList?.takeIf { it.size > 0 }?.forEach { workExperience ->
                val view = LayoutInflater.from(this).inflate(R.layout.item_experience, null)
                val tvTitle: TextView = view.findViewById(R.id.tv_title)
                val tvDate: TextView = view.findViewById(R.id.tv_date)
                val tvDescription: TextView = view.findViewById(R.id.tv_description)
                tvTitle.text = workExperience.companyName
                if (workExperience.endYear == 9999) {
                    tvDate.text = "${workExperience.startYear}.${workExperience.startMonth}——至今"
                } else {
                    tvDate.text = "${workExperience.startYear}.${workExperience.startMonth}——${workExperience.endYear}.${workExperience.endMonth}"
                }
                tvDescription.text = workExperience.position

                view.setOnClickListener {
                    EditExpInfoActivity.start(this, experienceType, null, workExperience)
                }
                binding.lyAddexperience.addView(view)
            }
        }
    }

    private fun loadExperiences() {
        subscription?.unsubscribe()
        // The !! throws before any request if no login user is cached; errors other than
        // QuavoRiaThrowable are dropped without a message.
        subscription = RestClient.get().selfUserInfo(UserSessionCache.getLoginUserInfo()?.userId!!).subscribe({ userInfo ->
            educationList = userInfo.educationExperiences
            workList = userInfo.workExperiences
            refreshExperienceViews()
        }, { throwable ->
            if (throwable is QuavoRiaThrowable) {
                FixedToastUtils.show(App.appContext(), throwable.msg)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExperienceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        experienceType = intent.getIntExtra("type", 0)
        val info = UserSessionCache.getFullUserInfo()
        setUpActionBar()

        // Only the list for the current type is seeded from the cache; the other stays null until
        // loadExperiences fills both.
        when (experienceType) {
            EDUCATION_TYPE -> {
                supportActionBar?.setTitle(getString(R.string.settings_education))
                educationList = info?.educationExperiences
                binding.tvAdd.text = getString(R.string.settings_addeducation)
            }
            WORK_TYPE -> {
                supportActionBar?.setTitle(getString(R.string.settings_workexp))
                workList = info?.workExperiences
                binding.tvAdd.text = getString(R.string.settings_addworkexp)
            }
        }

        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.unsubscribe()
    }

    override fun onResume() {
        super.onResume()
        // The current list is drawn before the request returns, and loadExperiences draws again
        // when the server answers.
        refreshExperienceViews()
        loadExperiences()
    }

    fun setListener() {
        binding.tvAdd.setOnClickListener { _ -> EditExpInfoActivity.start(this, experienceType, null, null) }
    }

    companion object {

        /**
         * Exposes the private type codes 1 and 2 for use as the type argument to start.
         */
        val educationType: Int
            get() = EDUCATION_TYPE

        val workType: Int
            get() = WORK_TYPE

        private val EDUCATION_TYPE = 1

        private val WORK_TYPE = 2

        fun start(context: Context, type: Int) {
            val intent = Intent(context, AddLawyerExperienceActivity::class.java)
            // onCreate reads this same "type" key, falling back to 0.
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
