/*
 * Shows a menu of order types in which each button opens its own service screen. Six buttons use a
 * plain startActivity, so this menu stays on the back stack. The archives button instead starts
 * its screen for result with request code 1000. When that screen finishes with result code 1000,
 * onActivityResult closes this menu as well. Any other result, or a result from another request,
 * leaves the menu open.
 */
package com.quavoria.opportunity.main

import android.content.Intent
import android.os.Bundle
import app.binding.CounselOrderTypeBinding
import com.quavoria.core.BaseActivity
import com.quavoria.opportunity.lawyer.archives.ArchivesQueryActivity
import com.quavoria.opportunity.legalcounsel.ConsultServiceActivity
import com.quavoria.opportunity.legalcounsel.ContractServiceActivity
import com.quavoria.opportunity.legalcounsel.LawsuitServiceActivity
import com.quavoria.opportunity.legalcounsel.LawyerLetterActivity
import com.quavoria.opportunity.legalcounsel.NonLawsuitServiceActivity
import com.quavoria.opportunity.legalcounsel.RecruitServiceActivity
import com.quavoria.util.CacheActivity

class MainCounselOrderTypeActivity : BaseActivity() {

    private lateinit var binding: CounselOrderTypeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CounselOrderTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        // The title is applied through supportActionBar after setUpActionBar is called without
        // arguments.
        supportActionBar?.setTitle("发单类型")
        CacheActivity.addActivity(this)
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // CacheActivity.finishActivity is called here with no arguments, unlike the
        // single-activity call used in other screens.
        CacheActivity.finishActivity()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes must be 1000, so backing out of the archives screen without that result keeps
        // this menu open.
        if (requestCode == 1000 && resultCode == 1000) {
            finish()
        }
    }

    fun setListener() {
        binding.txtArchives.setOnClickListener {
            // This is the only option started for a result, which lets onActivityResult close the
            // menu when the archives screen reports 1000.
            startActivityForResult(Intent(this, ArchivesQueryActivity::class.java), 1000)
        }
        binding.txtConsult.setOnClickListener {
            startActivity(Intent(this, ConsultServiceActivity::class.java))
        }
        binding.txtContract.setOnClickListener {
            startActivity(Intent(this, ContractServiceActivity::class.java))
        }
        binding.txtJudgementLetter.setOnClickListener {
            startActivity(Intent(this, LawyerLetterActivity::class.java))
        }
        binding.txtLawsuit.setOnClickListener {
            startActivity(Intent(this, LawsuitServiceActivity::class.java))
        }
        binding.txtNonlawsuit.setOnClickListener {
            startActivity(Intent(this, NonLawsuitServiceActivity::class.java))
        }
        binding.txtRecruit.setOnClickListener {
            startActivity(Intent(this, RecruitServiceActivity::class.java))
        }
    }
}
