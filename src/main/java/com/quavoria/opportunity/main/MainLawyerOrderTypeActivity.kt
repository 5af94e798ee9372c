/*
 * A screen for choosing which kind of order to publish. Each option opens its own sub-screen for a
 * result under a fixed request code. onActivityResult looks for a sub-screen that returns a result
 * code equal to the code it was started with. In that case it posts an EventBus event asking
 * listeners to refresh the order list, then closes. A tips dialog is kept in a field so that
 * onTipsClick can dismiss it.
 */
package com.quavoria.opportunity.main

import android.content.Intent
import android.os.Bundle
import app.binding.LawyerOrderTypeBinding
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.opportunity.lawyer.archives.ArchivesQueryActivity
import com.quavoria.opportunity.lawyer.caseagency.CaseAgencyActivity
import com.quavoria.opportunity.lawyer.otherorder.OtherOrderActivity
import com.quavoria.util.ShowTipsDialog
import org.greenrobot.eventbus.EventBus

class MainLawyerOrderTypeActivity : BaseActivity(), TipsDialogFragment.TipsOnclickListener {

    private lateinit var binding: LawyerOrderTypeBinding
    /**
     * Stays null until the tips text is tapped; onTipsClick uses a safe call, so it does nothing
     * while this is null.
     */
    var dialog: TipsDialogFragment ?= null
    fun setListener() {
        binding.txtArchivesQuery.setOnClickListener {
            // The request code only matters if the child sets the same number as its result code.
            // For example, starting with 1000 and getting 1000 back closes this screen.
            startActivityForResult(
                Intent(
                    this,
                    ArchivesQueryActivity::class.java
                ), 1000
            )
        }

        binding.caseTeam.setOnClickListener {
            startActivityForResult(Intent(this, OtherOrderActivity::class.java), 1003)
        }

        binding.txtJudgementAgency.setOnClickListener {
            startActivityForResult(Intent(this, CaseAgencyActivity::class.java), 1002)
        }

        binding.txtTips.setOnClickListener {
            val content = resources.getString(R.string.tips2)
            dialog = ShowTipsDialog.show(this, null, "操作提示", content, true)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A child that finishes with RESULT_OK (-1) or is cancelled (0) matches none of these
        // pairs, so this screen stays open.
        if ((requestCode == 1000 && resultCode == 1000) ||
            (requestCode == 1001 && resultCode == 1001) ||
            (requestCode == 1002 && resultCode == 1002)||
            (requestCode==1003&&resultCode==1003)
            ) {
            EventBus.getDefault().post(RxBusUpdateResult("order_publish_success_refresh_list",null))
            finish()
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LawyerOrderTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setActionBar4Cooperation("发单类型")
        // Must run after binding is assigned, because the listeners read the lateinit binding and
        // would otherwise throw.
        setListener()
    }

    /**
     * Callback from the tips dialog.
     */
    override fun onTipsClick() {
        dialog?.dismiss()
    }
}
