/*
 * Shows one of three settings panels, chosen by the int extra that start puts under "setting", and
 * keeps each panel's switch in step with the server through RestClient. Value 2 loads a push
 * preference into a checkbox and writes taps back with updateRequirements. Value 1 wires rows that
 * open other activities or confirm and dial a phone number. Any other value loads subscribed order
 * types and cities through getStatus, and its checkbox adds or removes type 3 before re-sending
 * both lists. settingType must be read in onCreate before setListener runs, because setListener
 * branches on it.
 */
package com.quavoria.opportunity.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import app.binding.OpportunitySettingBinding
import com.pelrivel.readlaw.App
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.City
import com.quavoria.lawyer.apply.ApplyForTakerLawyerActivity
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.user.setting.TaxAgreementActivity
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils
import rx.Subscription

class MainOpportunitySettingActivity : BaseActivity() {
    private lateinit var binding: OpportunitySettingBinding

    /**
     * Read from the "setting" extra in onCreate, defaulting to 1. It selects both the title and
     * the panel.
     */
    private var settingType: Int = 0
    /**
     * Order types currently subscribed. getStatus fills it, the checkbox edits it, and
     * updateSubscribe sends it whole.
     */
    private var orderTypes = arrayListOf<Int>()
    /**
     * Cities returned by getStatus. They are sent back unchanged with every updateSubscribe call.
     */
    var mCityList = arrayListOf<City>()
    /**
     * Kept so that onDestroy can cancel the status load. The other requests are not stored.
     */
    private var statusRequest: Subscription? = null

    companion object {
        const val OPPORTUNITY = 1  //接案设置
        /**
         * Puts settingType under the "setting" key, which onCreate reads back.
         */
        fun start(context: Context, settingType: Int) {
            val intent = Intent(context, MainOpportunitySettingActivity::class.java)
            intent.putExtra("setting", settingType)
            context.startActivity(intent)
        }

        /**
         * The literals 1, 2 and the else branch in onCreate and setListener line up with
         * OPPORTUNITY, PROFILE and ASSISTANT.
         */
        const val PROFILE = 2
        const val ASSISTANT = 3
    }

    @SuppressLint("CheckResult")
    private fun getStatus(box: CheckBox) {
        // The box stays disabled until the saved types and cities are loaded.
        box.isEnabled = false
        statusRequest = RestClient.get().getSubscribeStatus()
            .subscribe({
                // Order type 3 is the one this screen's checkbox controls. A null subscribe leaves the
                // box unchecked.
                it.orderTypeDatas?.forEach { item ->
                    if (item.orderType != null && item.orderType == 3) {
                        box.isChecked = item.subscribe ?: false
                    }
                }
                // Both lists are appended to, never cleared. For example, if types 1 and 3 are
                // subscribed, orderTypes becomes [1, 3].
                it.orderTypeDatas?.forEach { item ->
                    if (item.subscribe == true && item.orderType != null) {
                        orderTypes.add(item.orderType!!)
                    }
                }
                it.cityDatas?.let { item ->
                    mCityList.addAll(item)
                }
                // Only the success path re-enables the box, so after an error it stays disabled.
                box.isEnabled = true
            }, {
                (it as? QuavoRiaThrowable)?.printStackTrace()
            })
    }

    override fun onDestroy() {
        // Cancelling here stops a late response from touching the checkbox after the activity is
        // gone.
        statusRequest?.unsubscribe()
        statusRequest = null
        super.onDestroy()
    }


    private fun lawyerRequirements() {
        // An empty id is sent when no user is logged in.
        RestClient.get().seekingLawyerRequirements(
            UserSessionCache.loginUserInfo?.hanukkahUserId ?: ""
        )
            .subscribe({
                // This is a programmatic change, so the view is not pressed and the listener at
                // 144 does not send an update back.
                binding.archivesType.checkBox.isChecked = it
            }, {
                // Only QuavoRiaThrowable errors show a toast. Any other failure is dropped without
                // notice.
                if (it is QuavoRiaThrowable) {
                    FixedToastUtils.show(App.appContext, it.msg)
                }
            })
    }

    private fun updateRequirements(type: Boolean) {
        // Sends the new checkbox state. On failure the box is not reverted, so it may not match
        // the server.
        RestClient.get().updateSeekingLawyerRequirements(
            UserSessionCache.loginUserInfo?.hanukkahUserId ?: "",
            type
        )
            .subscribe({
                FixedToastUtils.show(App.appContext,"成功")
            }, {
                if (it is QuavoRiaThrowable) {
                    FixedToastUtils.show(App.appContext, it.msg)
                }
            })
    }

    private fun updateSubscribe() {
        // Sends the full lists rather than only the changed type.
        RestClient.get().updateSubscribeStatus(orderTypes, mCityList)
            .subscribe({
                FixedToastUtils.show(App.appContext, "设置成功")
            }, {
                (it as? QuavoRiaThrowable)?.printStackTrace()
            })
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OpportunitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        settingType = intent.getIntExtra("setting", 1)
        setUpActionBar(
            true, when (settingType) {
                1 -> "协作设置"
                2 -> "名片设置"
                else -> "请教设置"
            }
        )
        // Must run after settingType is set above.
        setListener()
    }

    @SuppressLint("CheckResult")
    fun setListener() {
        when (settingType) {
            2 -> {//名片设置
                binding.opportunityLayout.visibility = View.GONE
                binding.profileSettingLayout.visibility = View.VISIBLE
                binding.assistantLayout.visibility = View.GONE
                binding.applyLayout.visibility = View.GONE
                binding.archivesType.txtTitle.text = "是否愿意接受推送"
                binding.archivesType.checkBox.visibility = View.VISIBLE
                lawyerRequirements()
                binding.archivesType.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (buttonView.isPressed) {
                        updateRequirements(isChecked)
                    }
                }
            }
            1 -> {
                binding.opportunityLayout.visibility = View.VISIBLE
                binding.profileSettingLayout.visibility = View.GONE
                binding.assistantLayout.visibility = View.GONE
                // The apply row is shown only for a cooperation lawyer whose authentication state
                // is 3. Otherwise it keeps the visibility it was inflated with.
                if (UserSessionCache.userIdentity?.isCooperationLawyer == true && UserSessionCache.authenticationCenterInfo?.state == 3) {
                    binding.applyLayout.visibility = View.VISIBLE
                }
                binding.receiveSettingLayout.setOnClickListener {
                    startActivity(
                        Intent(
                            this,
                            OpportunityReceiveSettingActivity::class.java
                        )
                    )
                }
                binding.identitySettingLayout.setOnClickListener {
                    startActivity(
                        Intent(
                            this,
                            OpportunityIdentitySettingActivity::class.java
                        )
                    )
                }
                binding.contactSecretaryLayout.setOnClickListener {
                    // A dialog asks for confirmation before CommonUtils.callToSb dials the number.
                    AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("确定要拨打律师协作小助手电话：400-000-0000转2吗？")
                        .setPositiveButton("确定") { _, _ ->
                            CommonUtils.callToSb(this, "400-000-0000")
                        }.create().show()
                }
                binding.taxAgreementLayout.setOnClickListener {
                    startActivity(Intent(this,TaxAgreementActivity::class.java))
                }
                binding.applyLayout.setOnClickListener {
                    val intent = Intent(this, ApplyForTakerLawyerActivity::class.java)
                    intent.putExtra("FIRST_APPLY", true)
                    startActivity(intent)
                }
            }
            else -> {
                binding.opportunityLayout.visibility = View.GONE
                binding.profileSettingLayout.visibility = View.GONE
                binding.assistantLayout.visibility = View.VISIBLE
                binding.applyLayout.visibility = View.GONE
                binding.titleText.text = "是否愿意接受推送"
                // Starts the async load first. Its result arrives after the listener below is
                // attached, and the isPressed check keeps that load from triggering an update.
                getStatus(binding.checkBox)
                binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (buttonView.isPressed && isChecked) {
                        orderTypes.add(3)
                        updateSubscribe()
                    } else if (buttonView.isPressed && !isChecked) {
                        // remove(3) removes the value 3, not index 3, because Kotlin uses removeAt
                        // for removal by index.
                        orderTypes.remove(3)
                        updateSubscribe()
                    }

                }
                binding.contactText.setOnClickListener {
                    AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("确定拨打云帆电话：400-000-0000 转 2？")
                        .setPositiveButton("确定") { _, _ ->
                            CommonUtils.callToSb(this, "400-000-0000")
                        }.create().show()
                }
            }
        }
    }
}
