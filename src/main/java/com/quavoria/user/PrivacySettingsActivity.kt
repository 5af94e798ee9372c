/*
 * Lets the user choose who can see their phone, email, identity and organization details. One
 * shared popup serves all four rows. Each public set*Privacy(View) method records the key being
 * edited, shows or hides the third option, opens the popup and rebinds the option clicks to that
 * row's label. A choice updates the label at once and sends the level to the server. On success
 * the cached FullUserInfo takes the new level. On failure a toast appears and refreshState redraws
 * every label from the cached levels.
 */
package com.quavoria.user

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import app.binding.ActivitySettingPrivacyBinding
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.core.WSConstant
import com.quavoria.data.FullUserInfo
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.RestClient
import com.quavoria.util.FixedToastUtils
import extension.KeyboardUtils
import rx.Subscription

class PrivacySettingsActivity : BaseActivity() {

    private lateinit var binding: ActivitySettingPrivacyBinding
    private var userInfo: FullUserInfo? = null
    /**
     * Holds only the latest save request, which onDestroy unsubscribes so its callbacks do not run
     * after the activity is gone.
     */
    private var subscription: Subscription? = null
    /**
     * Key for phone or email saves. The row handler sets it before the popup opens, and the option
     * handlers read it with !!.
     */
    private var privacyType: String? = null
    private var popupWindow: PopupWindow ? = null
    private var allVisibleView: TextView ? = null
    private var quavoriaView: TextView ? = null
    private var unvisibleView: TextView ? = null
    private var cancelView: TextView ? = null
    /**
     * Levels: 1 is visible to all, 2 is not visible, 3 is the option behind quavoriaView, offered
     * only for phone.
     */
    private var phoneLevel = 0
    /**
     * Uses the same level values as phoneLevel, for identity and organization saves.
     */
    private var statusLevel = 0
    /**
     * Key for identity or organization saves, taken from WSConstant.
     */
    private var statusValue: String? = null
    /**
     * Divider next to quavoriaView, shown and hidden together with it.
     */
    var line: View? = null

    private val phoneKey = "phone"
    private val emailKey = "email"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        supportActionBar?.setTitle(getString(R.string.settings_privacy))
        initPopView()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.unsubscribe()
    }

    override fun onResume() {
        super.onResume()
        // Read again on every resume, so levels cached elsewhere appear here.
        userInfo = UserSessionCache.getFullUserInfo()


        // Without an email the row is hidden, so its privacy cannot be set.
        if (TextUtils.isEmpty(userInfo?.email)) {
            binding.setEmailLy.visibility = View.GONE
        } else {
            binding.setEmailLy.visibility = View.VISIBLE
            binding.tvEmail.text = userInfo?.email
        }
        refreshState()
    }


    /**
     * Email shares the phone option handlers but hides the third option, so only levels 1 and 2
     * can be chosen.
     */
    fun setEmailPrivacy(view: View) {
        privacyType = emailKey
        quavoriaView?.visibility = View.GONE
        line?.visibility = View.GONE
        popupWindow?.showAsDropDown(binding.bottom)
        bindPhoneOptions(binding.tvEmail)

    }

    fun setListener() {
        // The mask is only shown while the popup is open, so tapping it closes the popup.
        binding.screenMask.setOnClickListener {
            popupWindow?.dismiss()
        }
    }

    private fun initPopView() {

        popupWindow = PopupWindow(this)
        popupWindow!!.setBackgroundDrawable(BitmapDrawable())
        popupWindow?.isOutsideTouchable = true
        val width = KeyboardUtils.getScreenWidth(this)
        val value = LayoutInflater.from(this).inflate(R.layout.pop_privacy, null)
        allVisibleView = value.findViewById<TextView>(R.id.tv_all_visibile)
        quavoriaView = value.findViewById<TextView>(R.id.tv_quavoria)
        unvisibleView = value.findViewById<TextView>(R.id.tv_unvisibile)
        cancelView = value.findViewById<TextView>(R.id.tv_cancle)
        line = value.findViewById<View>(R.id.line)
        val layout = value.findViewById<RelativeLayout>(R.id.ly_pop)

        popupWindow?.isFocusable = true
        popupWindow?.contentView = value
        // Width and height both equal the screen width, which makes the popup square.
        popupWindow?.width = width
        popupWindow?.height = width
        popupWindow?.animationStyle = R.style.popuStyle


        cancelView?.setOnClickListener {
            popupWindow?.dismiss()
        }
        // Hide the screen mask whenever the popup goes away
        popupWindow?.setOnDismissListener {
            binding.screenMask.visibility = View.GONE
        }
        // Tapping the popup's own root layout also closes it. The mask is hidden here as well as
        // in the dismiss listener.
        layout.setOnClickListener {
            popupWindow?.dismiss()
            binding.screenMask.visibility = View.GONE
        }
    }


    /**
     * Phone is the only row that shows all three options.
     */
    fun setPhonePrivacy(view: View) {
        privacyType = phoneKey
        quavoriaView?.visibility = View.VISIBLE
        line?.visibility = View.VISIBLE
        popupWindow?.showAsDropDown(binding.bottom)
        bindPhoneOptions(binding.tvPhone)
    }

    /**
     * Status and work set statusValue rather than privacyType, and they save through saveStatus.
     */
    fun setStatusPrivacy(view: View) {
        statusValue = WSConstant.identityKey
        quavoriaView?.visibility = View.GONE
        line?.visibility = View.GONE
        binding.screenMask.visibility = View.VISIBLE
        popupWindow?.showAsDropDown(binding.bottom)
        bindStatusOptions(binding.tvStatus)
    }

    fun setWorkPrivacy(view: View) {
        statusValue = WSConstant.organizationKey
        quavoriaView?.visibility = View.GONE
        line?.visibility = View.GONE
        binding.screenMask.visibility = View.VISIBLE
        popupWindow?.showAsDropDown(binding.bottom)
        bindStatusOptions(binding.tvWork)
    }



    /**
     * Replaces the handlers left by the previous row. tv is only the label updated at once, while
     * the saved key comes from privacyType.
     */
    private fun bindPhoneOptions(tv: TextView){
        allVisibleView?.setOnClickListener {
            phoneLevel = 1
            tv.text = getString(R.string.privacy_1)
            popupWindow?.dismiss()
            savePrivacy(privacyType!!, phoneLevel)
        }

        quavoriaView?.setOnClickListener {
            phoneLevel = 3
            tv.text = getString(R.string.privacy_4)
            popupWindow?.dismiss()
            savePrivacy(privacyType!!, phoneLevel)
        }

        unvisibleView?.setOnClickListener {
            phoneLevel = 2
            tv.text = getString(R.string.privacy_3)
            popupWindow?.dismiss()
            savePrivacy(privacyType!!, phoneLevel)
        }
    }

    /**
     * quavoriaView is not rebound here. It is GONE for status and work, so its previous handler
     * cannot fire.
     */
    private fun bindStatusOptions(tv: TextView){
        allVisibleView?.setOnClickListener {
            statusLevel = 1
            tv.text = getString(R.string.privacy_1)
            popupWindow?.dismiss()
            // statusValue is set by setStatusPrivacy or setWorkPrivacy before this handler can
            // run.
            saveStatus(statusValue?:"", statusLevel)
        }

        unvisibleView?.setOnClickListener {
            statusLevel = 2
            tv.text = getString(R.string.privacy_3)
            popupWindow?.dismiss()
            saveStatus(statusValue?:"", statusLevel)
        }
    }

    private fun saveStatus(key:String, level: Int){
        savePrivacy(key, level)
    }

    private fun savePrivacy(type: String, level: Int) {
        subscription = RestClient.get().privacySetting(type, level).subscribe({
            // Kept on the cached detail too, so the screen shows it when opened again.
            userInfo?.let {
                // For example, choosing level 2 for phone sends ("phone", 2). On success the
                // cached map gets phone mapped to 2, and the map is created first if it was null.
                it.visibleTypes = (it.visibleTypes ?: mutableMapOf()).apply { put(type, level) }
                UserSessionCache.setFullUserInfo(it)
            }
        }, { throwable ->
            if (throwable is QuavoRiaThrowable) {
                FixedToastUtils.show(this, throwable.msg)
            } else {
                FixedToastUtils.show(this, "设置失败，请稍后重试")
            }
            // The cached levels are unchanged after a failure, so this replaces the label text set
            // by the option handler with the last saved level.
            refreshState()
        })
    }

    /**
     * Levels outside 1 to 3, including null for a key missing from the map, leave the label as it
     * was.
     */
    private fun showLevel(tv: TextView, level: Int?) {
        when (level) {
            1 -> tv.text = getString(R.string.privacy_1)
            2 -> tv.text = getString(R.string.privacy_3)
            3 -> tv.text = getString(R.string.privacy_4)
        }
    }

    private fun refreshState() {
        // Nothing is redrawn when there is no user info or no levels map.
        val levels = userInfo?.visibleTypes ?: return
        showLevel(binding.tvPhone, levels[phoneKey])
        showLevel(binding.tvEmail, levels[emailKey])
        showLevel(binding.tvStatus, levels[WSConstant.identityKey])
        showLevel(binding.tvWork, levels[WSConstant.organizationKey])
    }

}
