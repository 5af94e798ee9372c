/*
 * Lists one category of a user's experience (consultant companies, joined associations or awards),
 * chosen by an integer "type" extra, and lets the user open an entry or add a new one. start puts
 * the type into the intent, and onCreate reads it into the type field that every later when-branch
 * switches on. Each onResume fetches the full user info, saves it to UserSessionCache and rebuilds
 * the list from that cache. Tapping an entry sends it as Gson JSON under "info" to the matching
 * editor activity, while the add button opens the same editor without it.
 */
package com.quavoria.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import app.binding.PersonalExpBinding
import com.google.gson.Gson
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.AcquiredAward
import com.quavoria.data.ConsultantCompanies
import com.quavoria.data.FullUserInfo
import com.quavoria.data.JoinedAssociation
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.FixedToastUtils

class EditPersonalExperienceActivity : BaseActivity() {

    companion object {
        private const val CONSULTANT_TYPE = 1

        private const val ASSOCIATION_TYPE = 2

        private const val AWARD_TYPE = 3

        /**
         * Public read-only accessors let callers outside the class pass a valid type to start
         * while the constants stay private.
         */
        val awardType get() = AWARD_TYPE

        val consultantType get() = CONSULTANT_TYPE

        val associationType get() = ASSOCIATION_TYPE

        /**
         * type should be one of consultantType, associationType or awardType. Any
         * other value leaves the title unset and makes the add button do nothing.
         */
        fun start(context: Context, type: Int) {
            val starter = Intent(context, EditPersonalExperienceActivity::class.java)
            starter.putExtra("type", type)
            context.startActivity(starter)
        }
    }

    private lateinit var binding: PersonalExpBinding
    /**
     * Stays 0 until onCreate reads the "type" extra, which also defaults to 0 when missing; 0
     * matches no branch, so title, add action and list all stay empty.
     */
    var type = 0

    /**
     * Requests the logged-in user's own info, using an empty id when no login info is cached, then
     * saves the result and redraws. updateView reads from the cache, not from the response, so the
     * save must happen before updateView runs.
     */
    private fun refreshUserInfo() {
        RestClient.get()
            .selfUserInfo(UserSessionCache.getLoginUserInfo()?.userId ?: "")
            .subscribe({ data: FullUserInfo ->
                UserSessionCache.saveFullUserInfo(data)
                updateView()
            }) { throwable: Throwable -> showError(throwable) }
    }

    /**
     * Only QuavoRiaThrowable shows a toast; other errors are dropped without feedback.
     */
    private fun showError(throwable: Throwable) {
        if (throwable is QuavoRiaThrowable) {
            FixedToastUtils.show(App.getContext(), throwable.msg)
        }
    }

    /**
     * Opens the editor for the current type with no "info" extra, unlike the open...Detail
     * methods, which pass the tapped entry.
     */
    private fun onAddClicked() {
        when (type) {
            CONSULTANT_TYPE -> {
                val starter = Intent(this, ConsultantCompanyActivity::class.java)
                startActivity(starter)
            }
            ASSOCIATION_TYPE -> {
                val starter2 = Intent(this, JoinOrganizationActivity::class.java)
                startActivity(starter2)
            }
            AWARD_TYPE -> {
                val starter3 = Intent(this, AcquiredAwardActivity::class.java)
                startActivity(starter3)
            }
        }
    }

    /**
     * Sets both the activity title and the add button's label from type. It runs once in onCreate,
     * before any data arrives.
     */
    private fun updateTitle() {
        when (type) {
            CONSULTANT_TYPE -> {
                title = "顾问单位"
                binding.addText.text = "添加顾问单位"
            }
            ASSOCIATION_TYPE -> {
                title = "参与组织"
                binding.addText.text = "添加参与组织"
            }
            AWARD_TYPE -> {
                title = "获奖情况"
                binding.addText.text = "添加获奖情况"
            }
        }
    }

    /**
     * The entry is serialized with Gson and passed as a string extra, so the receiving activity
     * gets JSON text, not the object held in the cache.
     */
    private fun openCompanyDetail(company: ConsultantCompanies) {
        val starter = Intent(this, ConsultantCompanyActivity::class.java)
        starter.putExtra("info", Gson().toJson(company))
        startActivity(starter)
    }

    private fun openAssociationDetail(association: JoinedAssociation) {
        val starter = Intent(this, JoinOrganizationActivity::class.java)
        starter.putExtra("info", Gson().toJson(association))
        startActivity(starter)
    }

    private fun openAwardDetail(award: AcquiredAward) {
        val starter = Intent(this, AcquiredAwardActivity::class.java)
        starter.putExtra("info", Gson().toJson(award))
        startActivity(starter)
    }

    private fun setListener() {
        binding.addText.setOnClickListener {
            onAddClicked()
        }
    }

    /**
     * Clears the container first, so each call (one per resume) rebuilds the rows instead of
     * adding to them. Each row inflates item_experience with no parent and fills title, date and
     * description from one entry. Ranged dates take the form year.month-year.month: start 2018/3
     * and end 2020/11 give "2018.3-2020.11". Months are printed as stored, with no zero padding.
     */
    private fun updateView() {
        binding.expandLayout.removeAllViews()
        val userInfo = UserSessionCache.getFullUserInfo()
        when (type) {
            CONSULTANT_TYPE -> {
                userInfo?.consultantCompanies!!.let {
                    if (it.isNotEmpty()) {
                        for (company in it) {
                            val resume = LayoutInflater.from(this).inflate(R.layout.item_experience, null)
                            val title = resume.findViewById<TextView>(R.id.tv_title)
                            val date = resume.findViewById<TextView>(R.id.tv_date)
                            val description = resume.findViewById<TextView>(R.id.tv_description)
                            title.text = company.companyName
                            // An end year of 9999 marks an ongoing entry.
                            if (company.endYear == 9999) {
                                date.text = "${company.startYear}.${company.startMonth}-至今"
                            } else {
                                date.text = "${company.startYear}.${company.startMonth}-${company.endYear}.${company.endMonth}"
                            }
                            // For companies, the description line shows the industry category.
                            description.text = company.industryCategory
                            resume.setOnClickListener { openCompanyDetail(company) }
                            binding.expandLayout.addView(resume)
                        }
                    }
                }
            }
            ASSOCIATION_TYPE -> {
                userInfo?.joinedAssociations!!.let {
                    if (it.isNotEmpty()) {
                        for (association in it) {
                            val resume = LayoutInflater.from(this).inflate(R.layout.item_experience, null)
                            val title = resume.findViewById<TextView>(R.id.tv_title)
                            val date = resume.findViewById<TextView>(R.id.tv_date)
                            val description = resume.findViewById<TextView>(R.id.tv_description)
                            title.text = association.associationName
                            // Same rule as the consultant rows: an end year of 9999 replaces the
                            // end date with a fixed suffix.
                            if (association.endYear == 9999) {
                                date.text = "${association.startYear}.${association.startMonth}-至今"
                            } else {
                                date.text = "${association.startYear}.${association.startMonth}-${association.endYear}.${association.endMonth}"
                            }
                            // For associations, the description line shows the entry's title
                            // field.
                            description.text = association.title
                            resume.setOnClickListener { openAssociationDetail(association) }
                            binding.expandLayout.addView(resume)
                        }
                    }
                }
            }
            AWARD_TYPE -> {
                userInfo?.acquiredAwards!!.let {
                    if (it.isNotEmpty()) {
                        for (award in it) {
                            val resume = LayoutInflater.from(this).inflate(R.layout.item_experience, null)
                            val title = resume.findViewById<TextView>(R.id.tv_title)
                            val date = resume.findViewById<TextView>(R.id.tv_date)
                            val description = resume.findViewById<TextView>(R.id.tv_description)
                            title.text = award.awardName
                            // Awards carry a single date, so the text is only year.month; year
                            // 2021 and month 5 give "2021.5".
                            date.text = "${award.year}.${award.month}"
                            description.text = award.organizationName
                            resume.setOnClickListener { openAwardDetail(award) }
                            binding.expandLayout.addView(resume)
                        }
                    }
                }
            }
        }
    }

    /**
     * Order matters here. The binding must be inflated before updateTitle writes to addText, and
     * type must be read before updateTitle switches on it. The list is not drawn here; onResume,
     * which follows onCreate, triggers the first load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PersonalExpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        type = intent.getIntExtra("type", 0)
        updateTitle()
        setListener()
    }

    /**
     * Runs on first show and again on each return from an editor, so every visit costs one network
     * request and a full rebuild of the rows.
     */
    override fun onResume() {
        super.onResume()
        refreshUserInfo()
    }
}
