/*
 * Shows the account's phone, email, password and WeChat bindings and lets the user change or
 * unbind them. onCreate wires the click handlers and registers with EventBus. onResume reloads the
 * cached FullUserInfo into the phone and email rows, then asks the server for the WeChat bind
 * state. hasBoundWeChat is set by that query and by a successful unbind, and it decides whether
 * tapping the WeChat row offers to unbind or starts authorization. After authorization, an
 * EventBus event calls WxLoginHelper.authorize and schedules a delayed re-query.
 */
package com.quavoria.user

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.ActivityAccountBinding
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.FullUserInfo
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.user.refactor.WxLoginHelper
import com.quavoria.user.setting.CancellationOfAccountActivity
import com.quavoria.util.DialogUtil
import com.quavoria.util.FixedToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.regex.Pattern

class AccountSettingsActivity : BaseActivity() {

    private lateinit var binding: ActivityAccountBinding

    /**
     * Refreshed from UserSessionCache in every onResume. changePassword and gotoBingEmail read it
     * and treat null as having no phone and no verified email.
     */
    var fullUserInfo: FullUserInfo? = null

    /**
     * Starts false, so until the first wxBindState response arrives, a tap on the WeChat row
     * starts authorization instead of offering to unbind.
     */
    private var hasBoundWeChat = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = ActivityAccountBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        setUpActionBar(true, "账号设置")
        // Needed for weChatLogin to receive events. onDestroy unregisters, so the two calls stay
        // paired over the activity's lifetime.
        EventBus.getDefault().register(this)
        binding.accountDestroy.setOnClickListener {  CancellationOfAccountActivity.start(this) }

        binding.boxSettingUser.setOnClickListener{
            if (hasBoundWeChat) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle("提示")
                builder.setMessage("是否确定解除微信绑定？")
                // Only the positive button calls unbindWeChat. The negative button's empty lambda
                // just lets the dialog close.
                builder.setPositiveButton("确定", { dialog: DialogInterface, which: Int -> unbindWeChat() })
                builder.setNegativeButton("取消", { dialog: DialogInterface, which: Int ->
                })
                val dialog: AlertDialog = builder.create()
                dialog.show()
            } else {
                WxLoginHelper.startWxAuth()
            }
        }

        // Matches an 11-digit number: '1', one of the listed two-digit prefixes, then eight
        // digits. For example, "13812345678" matches, while "12012345678" fails because 2 is not
        // an allowed second digit.
        val phoneRule =
            "^1(3[0-9]|4[01456879]|5[0-35-9]|6[2567]|7[0-8]|8[0-9]|9[0-35-9])\\d{8}$"
        val compile = Pattern.compile(phoneRule)
        val loginUserInfo = UserSessionCache.getLoginUserInfo()
        // When there is no login user or no phone, the phone-change row keeps whatever visibility
        // the layout gives it.
        loginUserInfo?.phone?.let {
            val matcher = compile.matcher(it)
            // Because the pattern is anchored with ^ and $, find() succeeds only when the whole
            // phone string matches.
            if(matcher.find()){
                binding.bingPhoneLy.visibility = View.VISIBLE
            }else{
                binding.bingPhoneLy.visibility = View.GONE
            }
        }


        binding.bingPhoneLy.setOnClickListener { startActivity(Intent(this, ChangePhoneActivity::class.java)) }
    }







    /**
     * Shows a toast instead of opening the password screen until the user info has a non-empty
     * phone.
     */
    fun changePassword(view: View) {
        if (fullUserInfo == null || TextUtils.isEmpty(fullUserInfo!!.phone)) {
            FixedToastUtils.show(App.instance, R.string.toast_change_password)
        } else {
            startActivity(Intent(this, ChangePassWordActivity::class.java))
        }
    }

    /**
     * An unknown or unverified email opens verification. A verified email can't be changed here,
     * so a dialog points the user elsewhere and its OK button does nothing more.
     */
    fun gotoBingEmail(view: View) {
        if (fullUserInfo == null || !fullUserInfo!!.emailVerified) {
            startActivity(Intent(this, EmailVerifyActivity::class.java))
        } else {
            val ok = getString(R.string.ok)
            DialogUtil.createDialog(this, "提示", "请登陆示例官网http://www.portal.example进入“我的设置”进行修改", ok, DialogInterface.OnClickListener { dialog, which -> })

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Reread on every resume, so changes made in ChangePhoneActivity or EmailVerifyActivity
        // appear when the user comes back.
        fullUserInfo = UserSessionCache.getFullUserInfo()

        // TextUtils.isEmpty treats null as empty, so a missing user info or phone falls to the
        // unverified branch.
        if (!TextUtils.isEmpty(fullUserInfo?.phone)) {
            binding.tvPhonenumber.setText(fullUserInfo?.phone)
            binding.txtVerify.setBackgroundResource(R.drawable.shape_verify_normal)
            binding.txtVerify.setTextColor(ContextCompat.getColor(this, R.color.main_green))
            binding.txtVerify.setText("已验证")
        } else {
            binding.tvPhonenumber.setText(fullUserInfo?.phone)
            binding.txtVerify.setBackgroundResource(R.drawable.shape_verify_pressed)
            binding.txtVerify.setTextColor(ContextCompat.getColor(this, R.color.text_disable_hint_icons))
            binding.txtVerify.setText("未验证")
        }

        // A non-empty email shows as verified only if emailVerified is also true. A missing email
        // always shows as unverified.
        val isEmpty = TextUtils.isEmpty(fullUserInfo?.email)
        if (!isEmpty) {
            binding.tvEmail.setText(fullUserInfo?.email)
            if (fullUserInfo != null && fullUserInfo!!.emailVerified) {
                binding.txtEmailVerify.setBackgroundResource(R.drawable.shape_verify_normal)
                binding.txtEmailVerify.setTextColor(ContextCompat.getColor(this, R.color.main_green))
                binding.txtEmailVerify.setText("已验证")
            } else {
                binding.txtEmailVerify.setBackgroundResource(R.drawable.shape_verify_pressed)
                binding.txtEmailVerify.setTextColor(ContextCompat.getColor(this, R.color.text_disable_hint_icons))
                binding.txtEmailVerify.setText("未验证")
            }
        } else {
            binding.txtEmailVerify.setBackgroundResource(R.drawable.shape_verify_pressed)
            binding.txtEmailVerify.setTextColor(ContextCompat.getColor(this, R.color.text_disable_hint_icons))
            binding.txtEmailVerify.setText("未验证")
            // Only the no-email case explicitly enables the email row. The other branches leave
            // its enabled state as it was.
            binding.lyEmailVerify.setEnabled(true)
        }
        loadWeChatBindState()
    }

    private fun loadWeChatBindState() {
        // A null response leaves hasBoundWeChat and the WeChat views unchanged. Errors of type
        // QuavoRiaThrowable show their message as a toast, and every error's stack trace is
        // printed.
        RestClient.get().wxBindState()
            .subscribe({ wechatBindState ->
                wechatBindState?.let {
                    // A null hasBound counts as not bound.
                    hasBoundWeChat = it.hasBound ?: false
                    if (it.hasBound == true) {
                        binding.wxName.setText(it.nickName ?: "")
                        binding.txtBind.visibility = View.GONE
                    } else {
                        binding.txtBind.visibility = View.VISIBLE
                    }
                }

            }, { throwable ->
                if (throwable is QuavoRiaThrowable) {
                    FixedToastUtils.show(this, throwable.msg)
                }
                throwable.printStackTrace()
            })
    }

    /**
     * Called only from the unbind dialog's positive button. A false result keeps the current bound
     * state and views, so the user can try again.
     */
    private fun unbindWeChat() {
        RestClient.get().wxUnbound()
            .subscribe({ unboundBoolean: Boolean ->
                if (unboundBoolean) {
                    FixedToastUtils.show(this, "已解除绑定")
                    binding.wxName.setText("")
                    hasBoundWeChat = false
                    binding.txtBind.visibility = View.VISIBLE
                } else {
                    FixedToastUtils.show(this, "解除绑定失败，请重试" )
                }

            }, { throwable ->
                if (throwable is QuavoRiaThrowable) {
                    FixedToastUtils.show(this, throwable.msg)
                }
                throwable.printStackTrace()
            })
    }


    /**
     * ThreadMode.MAIN delivers events on the main thread, so views can be touched here. Events
     * with another updateType or a null obj are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun weChatLogin(eventBus: RxBusUpdateResult) {
        if (eventBus.updateType == "wechat_login_state") {
            eventBus.obj?.toString()?.let {
                WxLoginHelper.authorize(this,it)
                // The bind state is re-queried after 2500 ms rather than from a callback of
                // authorize, so the row reflects only what the server reports at that moment.
                Handler().postDelayed({ loadWeChatBindState() }, 2500L)
            }
        }
    }

}
