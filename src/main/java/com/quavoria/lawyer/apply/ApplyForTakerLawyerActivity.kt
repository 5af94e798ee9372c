/*
 * Collects a lawyer's application to take orders. onCreate reads FIRST_APPLY, sets up the view,
 * starts loadLawyerInfo and then attaches the listeners. loadLawyerInfo fills the read-only lawyer
 * fields, builds the two bottom-menu option lists and, when FIRST_APPLY is true, prefills earlier
 * answers. The user then enters a WeChat number, picks a business scope in
 * LineOfBusinessSelectActivity (sent both ways as Gson JSON), a case-handling mode, possibly a
 * team role, and a retrial answer. Each change ends in updateSubmitButtonState, which gates the
 * submit button; a successful submit either finishes the screen or refreshes the identity and
 * opens OrderCommonPortalActivity.
 */
package com.quavoria.lawyer.apply

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import app.binding.ApplyTakerOrderLawyerBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mm.opensdk.utils.Log
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.data.UserIdentityInfo
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.CooperationLawerInfoResponse
import com.quavoria.network.data.CooperationLawyerInfo
import com.quavoria.network.data.SelectedBusinessLabels
import com.quavoria.opportunity.main.OrderCommonPortalActivity
import com.quavoria.util.BottomMenuClickListener
import com.quavoria.util.BottomMenuUtil
import com.quavoria.util.ButtonInfo
import com.quavoria.util.CommonDialogUtils
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.LogUtil
import ui.statusbar.StatusBarUtils as StatusBarUtil
import org.greenrobot.eventbus.EventBus

/**
 * Both option menus report back through onMenuClick, because this activity registers itself with
 * BottomMenuUtil in initView.
 */
class ApplyForTakerLawyerActivity : BaseActivity(), BottomMenuClickListener {

    private lateinit var binding: ApplyTakerOrderLawyerBinding
    private var cooperationLawyerInfo : CooperationLawyerInfo? = null
    /**
     * Set from the FIRST_APPLY extra. It decides whether fillLawyerInfo prefills the form and
     * which path runs after a successful submit.
     */
    private var firstApply = false
    private var wechat : String?= null
    /**
     * These stay null until the user picks or prefill sets them. A null retrialExperience is sent
     * as false.
     */
    private var retrialExperience : Boolean?= null
    private var caseOperationType : Int ?= null
    private var teamRoleType : Int ?= null

    /**
     * Filled only by buildButtonsFromInfo. They stay empty until loadLawyerInfo succeeds, so menu
     * taps do nothing before then.
     */
    private val caseOperationButtons = arrayListOf<ButtonInfo>()
    private val teamRoleButtons = arrayListOf<ButtonInfo>()

    /**
     * Label ids sent with the application. showBusinessLabels rebuilds them from whichever label
     * list was shown last.
     */
    private var selectedLabelIds = arrayListOf<String>()
    private var selectedBusinessLabels : List<SelectedBusinessLabels>?= null

    private var teamCount : Int ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ApplyTakerOrderLawyerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This is read before loadLawyerInfo runs because fillLawyerInfo checks it.
        firstApply = intent.getBooleanExtra("FIRST_APPLY", false)
        initView()
        loadLawyerInfo()
        setListener()
    }

    private fun initView(){
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.main_green))
        binding.layoutActionbar4course.container.setBackgroundColor(ContextCompat.getColor(this,R.color.main_green))

        BottomMenuUtil.setBottomMenuListener(this)

        binding.layoutActionbar4course.courseTitleText.setText("申请接单")
        // orderId and orderType are only forwarded to the portal screen after submit. A missing
        // orderType becomes 0.
        orderId = intent.getStringExtra("orderId")
        orderType = intent.getIntExtra("orderType", 0)
    }

    private fun onPicDialogClick(activity: ApplyForTakerLawyerActivity, view: View) {
        CommonDialogUtils.showPicDialog(activity)
    }

    private fun onBusinessScopeClick(activity: ApplyForTakerLawyerActivity, view: View) {
        val tempBusinessLabels = activity.cooperationLawyerInfo?.businessScopeLabel
        val intentLineOfBusiness = Intent(activity,LineOfBusinessSelectActivity::class.java)
        // The lawyer's current label set is handed to the selector as JSON under labelsKey.
        val temp = Gson().toJson(tempBusinessLabels)
        intentLineOfBusiness.putExtra("labelsKey", temp)
        activity.startActivityForResult(intentLineOfBusiness, LawyerApplyConstants.REQUEST_CODE_APPLY)
    }

    private fun onRetrialChanged(activity: ApplyForTakerLawyerActivity, group: RadioGroup, checkedId: Int) {
        // Any other checked id leaves retrialExperience unchanged, but the button state is still
        // recomputed.
        when (checkedId) {
            R.id.yes -> activity.retrialExperience = true
            R.id.no -> activity.retrialExperience = false
        }
        activity.updateSubmitButtonState()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == LawyerApplyConstants.REQUEST_CODE_APPLY && resultCode == Activity.RESULT_OK){
            val tempLabels = data?.getStringExtra("selectedBusinessLabels")
            // If the extra is absent, Gson returns null for a null string. selectedBusinessLabels
            // then becomes null, and the let block below leaves the shown labels and ids
            // untouched.
            selectedBusinessLabels  = Gson().fromJson(tempLabels, object : TypeToken<List<SelectedBusinessLabels>>() {}.type)
            LogUtil.d(selectedBusinessLabels.toString(), this)
            // 调用 showBusinessLabels 更新UI
            selectedBusinessLabels?.let {
                showBusinessLabels(it)
                updateSubmitButtonState()
            }
        }
    }


    private fun showBusinessLabels(list: List<SelectedBusinessLabels>?) {
        // The list is cleared first, so a new selection replaces the old ids instead of adding to
        // them.
        selectedLabelIds.clear()
        val tempStringBuilder = StringBuilder()
        list?.forEach {
            // A missing id is kept as an empty string. For labels A and B the field shows "A  B
            // ", each name followed by two spaces, and the id list holds two entries.
            selectedLabelIds.add(it.businessLabelId ?: "")
            tempStringBuilder.append("${it.businessLabelName}  ")
        }
        binding.businessRange.setText(tempStringBuilder.toString())
    }

    private fun onBackClick(activity: ApplyForTakerLawyerActivity, view: View) {
        activity.finish()
    }

    private fun onSubmitClick(activity: ApplyForTakerLawyerActivity, view: View) {
        // The text is trimmed before the length check. A 101-character entry is rejected with a
        // toast that reports 101, and no request is sent.
        activity.wechat = activity.binding.weChatNum.text.toString().trim()
        if(wechat.orEmpty().length>100){
            FixedToastUtils.show(App.instanceDelegate, "微信号信息请控制在100个字以内，当前为${wechat?.length?:0}个字")
            return
        }
        // The button is disabled while the request is pending so a second tap cannot submit twice.
        // Both callbacks enable it again.
        activity.binding.submit.isEnabled = false
        RestClient.get().applyForCooperationLawyer(
            activity.firstApply,
            activity.wechat,
            activity.retrialExperience ?: false,
            activity.caseOperationType,
            activity.teamRoleType,
            activity.selectedLabelIds)
            .subscribe(
            {
                activity.binding.submit.isEnabled = true
                FixedToastUtils.show(App.instanceDelegate, "提交成功")
                // On a first application the screen just closes. Otherwise the identity is
                // refreshed before the portal opens.
                if (!activity.firstApply) {
                    activity.loadIdentityAndOpenPortal()
                } else {
                    activity.finish()
                }
            },
            {
                activity.binding.submit.isEnabled = true
                if (it is QuavoRiaThrowable) {
                    FixedToastUtils.show(App.instanceDelegate, it.msg)
                } else {
                    FixedToastUtils.show(App.instanceDelegate, it.message ?: "")
                }
                it.printStackTrace()
            })
    }

    /**
     * The identity is cached before the portal opens. FINISH_ACTIVITY is posted so screens
     * listening on EventBus can close too. Errors other than QuavoRiaThrowable show no toast.
     */
    private fun loadIdentityAndOpenPortal() {
        RestClient.get().getNewUserIdentity().subscribe({ result: UserIdentityInfo ->
            UserSessionCache.setUserIdentity(result)
            // adapterType 1 and the literal "orderList" are passed along with the order id and
            // type read in initView.
            val intent = Intent(this, OrderCommonPortalActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("orderType", orderType)
            intent.putExtra("adapterType", 1)
            intent.putExtra("from", "orderList")
            startActivity(intent)
            EventBus.getDefault().post(RxBusUpdateResult("FINISH_ACTIVITY", null))
            finish()
        }, {
            if (it is QuavoRiaThrowable) {
                FixedToastUtils.show(App.instanceDelegate, it.msg)
            }
            it.printStackTrace()
        })
    }

    private fun setListener(){
        // Only afterTextChanged reacts, so every edit of the WeChat field re-evaluates the submit
        // button.
        val editTextWatcher = object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitButtonState()
            }

        }

        binding.currentStatus.setOnClickListener {
            // This guard keeps an empty menu from opening while the lawyer info has not loaded.
            if(caseOperationButtons.isNotEmpty()) {
                BottomMenuUtil.showMenu(caseOperationButtons, this)
            }
        }

        binding.teamRoleTypeBtn.setOnClickListener {
            if (teamRoleButtons.isNotEmpty()){
                BottomMenuUtil.showMenu(teamRoleButtons, this)
            }
        }

        binding.weChatHint.setOnClickListener {
            onPicDialogClick(this, it)
        }

        binding.weChatNum.addTextChangedListener(editTextWatcher)

        binding.businessRange.setOnClickListener {
            onBusinessScopeClick(this, it)
        }

        binding.agencyBtn.setOnCheckedChangeListener { group, checkedId ->
            onRetrialChanged(this, group, checkedId)
        }

        binding.layoutActionbar4course.backIcon.setOnClickListener {
            onBackClick(this, it)
        }

        binding.submit.setOnClickListener {
            onSubmitClick(this, it)
        }
    }

    override fun onMenuClick(btnInf: ButtonInfo) {
        // from 0 marks a case-operation option and from 1 a team-role option, as set in
        // buildButtonsFromInfo.
        if (btnInf.from == 0) {
            binding.currentStatus.setText(btnInf.btnText)
            caseOperationType = btnInf.type
            // Case type 2 shows the team section. Any other type clears teamRoleType and its text,
            // so a role picked earlier is not submitted.
            if (btnInf.type == 2){
                binding.layoutTeam.visibility = View.VISIBLE
            } else {
                teamRoleType = null
                binding.teamRoleTypeBtn.text = ""
                binding.layoutTeam.visibility = View.GONE
            }
        } else {
            binding.teamRoleTypeBtn.setText(btnInf.btnText)
            teamRoleType = btnInf.type
        }
        updateSubmitButtonState()
    }

    private fun updateSubmitButtonState(){
        // The checks read the widgets rather than the fields because prefill and menu picks write
        // text directly. If every field is filled but neither radio is checked, the button stays
        // disabled with the other drawable.
        val wxWritten = binding.weChatNum.text.toString().trim().isNotBlank()
        val businessRangeWritten = binding.businessRange.text.toString().trim().isNotBlank()
        val statusWritten = binding.currentStatus.text.toString().trim().isNotBlank()
        val radioClicked = binding.yes.isChecked || binding.no.isChecked

        if(wxWritten  && businessRangeWritten && statusWritten && radioClicked){
            binding.submit.background = ContextCompat.getDrawable(this, R.drawable.shape_round_btn_green)
            binding.submit.isEnabled = true
        } else{
            binding.submit.background = ContextCompat.getDrawable(this, R.drawable.shape_round_btn_green_enable)
            binding.submit.isEnabled = false
        }
    }

    private fun loadLawyerInfo(){
        // The response carries both the base profile shown read-only and the cooperation data used
        // for the menus and prefill.
        RestClient.get().cooperationLawerInfo().subscribe({result: CooperationLawerInfoResponse->
            Log.d("g_test", result.lawyerBaseInfo.toString())
            val lawyerBaseInfo = result.lawyerBaseInfo
            cooperationLawyerInfo = result.cooperationLawyer
            binding.realName.setText(lawyerBaseInfo?.name)
            binding.job.setText(lawyerBaseInfo?.position)
            binding.lawFirm.setText(lawyerBaseInfo?.firmName)
            binding.licenseNum.setText(lawyerBaseInfo?.license)
            // The menus are built before prefill. Both read the cooperationLawyerInfo field
            // assigned just above.
            buildButtonsFromInfo()
            fillLawyerInfo(cooperationLawyerInfo)
        },{
            if (it is QuavoRiaThrowable) {
                FixedToastUtils.show(App.instanceDelegate, it.msg)
            }
            it.printStackTrace()
        })
    }

    /**
     * 根据律师信息来创建当前状态和团队成员选项内容
     */
    private fun buildButtonsFromInfo(){
        val cases = cooperationLawyerInfo?.caseOperationTypes
        val teamRoles = cooperationLawyerInfo?.teamRoleTypes
        // Each button records its list position. A missing type defaults to 1 and a missing name
        // to an empty label.
        cases?.forEachIndexed {
                index, CaseOperationTypes->
            caseOperationButtons.add(
                ButtonInfo().apply {
                    this.btnText = CaseOperationTypes.name?:""
                    this.index = index
                    this.type = CaseOperationTypes.type?:1
                    this.from = 0
                }
            )
        }
        // These entries use from 1, so onMenuClick routes them to the team-role field.
        teamRoles?.forEachIndexed {
            index, teamRoleTypes ->
            teamRoleButtons.add(
                ButtonInfo().apply {
                    this.btnText = teamRoleTypes.name?:""
                    this.index = index
                    this.type = teamRoleTypes.type?:1
                    this.from = 1
                }
            )
        }
    }

    private fun fillLawyerInfo(cooperationLawyerInfo: CooperationLawyerInfo?) {
        // Prefill happens only when FIRST_APPLY was true and the server returned cooperation data.
        if (firstApply.not() || cooperationLawyerInfo == null) {
            return
        }
        // setText here goes through the WeChat TextWatcher if setListener has already run, so the
        // button state updates with it.
        binding.weChatNum.setText(cooperationLawyerInfo.wechat)

        val labels = cooperationLawyerInfo.businessScopeLabel?.selectedBusinessLabels ?: emptyList()
        showBusinessLabels(labels)

        caseOperationType = cooperationLawyerInfo.caseOperationType
        // Type 1 gets the first label. Any other value, including null, gets the team label.
        binding.currentStatus.setText(if (caseOperationType == 1) "独立办案" else "团队办案")

        if(caseOperationType != 2){
            binding.layoutTeam.visibility = View.GONE
        } else{
            binding.layoutTeam.visibility = View.VISIBLE
            teamRoleType = cooperationLawyerInfo.teamRoleType

            // Role values other than 1 to 3 leave the role text blank, even though teamRoleType
            // keeps the value.
            when (teamRoleType) {
                1 -> binding.teamRoleTypeBtn.setText("团度负责人")
                2 -> binding.teamRoleTypeBtn.setText("办案律师")
                3 -> binding.teamRoleTypeBtn.setText("律师助理")
            }
        }

        // A null or false answer checks "no". Checking a button inside the RadioGroup fires its
        // check-change listener once it is attached, and that sets retrialExperience.
        if(cooperationLawyerInfo.retrialExperience == true){
            binding.yes.isChecked = true
        } else {
            binding.no.isChecked = true
        }
    }

    /**
     * These are assigned in initView from the launching intent.
     */
    var orderId: String? = ""
    var orderType: Int? = null
    var from: String? = "orderList"

}
