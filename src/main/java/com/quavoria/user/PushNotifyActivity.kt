/*
 * Shows and edits one stored boolean push setting, which counts as on when it has never been
 * saved. updateView reads the preference and sets both the checkbox and the status label. The
 * checkbox listener writes each change back and calls updateView again, so the label follows the
 * checkbox.
 */
package com.quavoria.user

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import app.binding.ActivityPushBinding
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.WSConstant
import com.quavoria.util.PreferencesUtils

class PushNotifyActivity: BaseActivity() {

    private lateinit var binding: ActivityPushBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPushBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        if (supportActionBar != null) {
            supportActionBar!!.setTitle(getString(R.string.msg_push))
        }
        // updateView runs before setListener, so its first setChecked does not trigger a save.
        updateView()
        setListener()
    }

    /**
     * 推送消息设置
     */
    fun pushChanged(view: View) {
        // Flipping the box fires the listener from setListener, which saves the value and
        // refreshes the label. The next line then saves the same value again.
        binding.pushCheckBox?.isChecked = !binding.pushCheckBox?.isChecked!!
        val isCheck = binding.pushCheckBox.isChecked
        PreferencesUtils.setPreference(this, WSConstant.umengPushSettingKey, isCheck)
    }

    fun setListener() {
        binding.pushCheckBox?.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            PreferencesUtils.setPreference(this, WSConstant.umengPushSettingKey, isChecked)
            // Here updateView sets the box to the state it already has, so it does not fire this
            // listener a second time.
            updateView()
        }
    }

    fun updateView() {
        val isCheck = PreferencesUtils.getPreferenceBoolean(this, WSConstant.umengPushSettingKey, true)
        if (isCheck) {
            binding.pushCheckBox?.setChecked(true)
            binding.pushState.setText("已开启")
        } else {
            binding.pushCheckBox?.setChecked(false)
            binding.pushState.setText("已关闭")
        }
    }

}
