/*
 * Message center screen that lists the subjects of the logged-in user, or of "anonymous", from
 * Realm in a RecyclerView. On creation it shows a banner asking the user to enable notifications,
 * unless notifications are already on or the user has dismissed the banner, a choice kept in MMKV.
 * When the user has no stored subjects, five preset subjects are written through SubjectRepository
 * before the adapter is bound. The activity holds its own Realm instance and closes it in
 * onDestroy.
 */
package com.quavoria.home

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityWsMessageCenterBinding
import college.PresetIdHolder
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.SubjectInfo
import com.quavoria.database.model.SubjectRealm
import com.quavoria.util.MmkvUtils
import com.quavoria.util.NotificationUtil
import io.realm.Realm
import kotlin.properties.Delegates

/**
 * 消息中心
 */
class WsMessageCenterActivity : BaseActivity() {

    private lateinit var binding: ActivityWsMessageCenterBinding

    /**
     * The notNull delegate throws if the adapter is read before loadSubjects assigns it.
     */
    private var subjectAdapter: MessageCenterAdapter by Delegates.notNull()
    private val realm = Realm.getDefaultInstance()

    private fun loadSubjects() {
        val loginUserInfo = UserSessionCache.getLoginUserInfo()
        val loginUserId = loginUserInfo?.userId ?: "anonymous"
        // Rows are filtered to the user, made distinct by name and sorted by name. RealmResults
        // stay live on a looper thread, so the preset rows written below can reach the adapter
        // without a new query.
        val subjects =
            realm.where(SubjectRealm::class.java).distinct("name").sort("name").equalTo("userId", loginUserId).findAll()
        if (subjects.isEmpty()) {
            // Each preset has type 1, mute 0 and empty dates. Since the user has no stored rows at
            // this point, updateSubjects has nothing to merge and inserts the presets as given.
            val subject1 = SubjectInfo(PresetIdHolder.getFirstId(), "案例检索", "2131231321", 1, null, 0, "", "", "", 0, "")
            val subject2 = SubjectInfo(PresetIdHolder.getSecondId(), "律师协作", "2131231319", 1, null, 0, "", "", "", 0, "")
            val subject3 = SubjectInfo(PresetIdHolder.getThirdId(), "无讼研究院", "2131231318", 1, null, 0, "", "", "", 0, "")
            val subject4 = SubjectInfo(PresetIdHolder.getFourthId(), "优惠券", "2131231320", 1, null, 0, "", "", "", 0, "")
            val subject5 = SubjectInfo(PresetIdHolder.getFifthId(), "系统消息", "2131231322", 1, null, 0, "", "", "", 0, "")
            SubjectRepository.updateSubjects(listOf(subject1, subject2, subject3, subject4, subject5))
        }
        subjectAdapter = MessageCenterAdapter(this, realm, subjects)
        binding.subjectListView.layoutManager = LinearLayoutManager(this)
        binding.subjectListView.adapter = subjectAdapter
    }

    private fun openNotificationSettings() {
        try {
            val intent = Intent()
            // Android O and later use the documented app-notification action with the package
            // extra. Lollipop up to N use the string action with "app_package" and "app_uid"
            // extras. Older versions open the app details page instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", packageName)
                intent.putExtra("app_uid", applicationInfo.uid)
            } else {
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", packageName, null)
            }
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            val intent = Intent()
            intent.action = Settings.ACTION_SETTINGS
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    private fun onMuteClick(view: View) {
        // Once this flag is true, onCreate hides the banner on every later visit, even while
        // notifications are still disabled.
        MmkvUtils.mInstance.encode("message_center_push_switch_close", true)
        binding.pushSwitch.visibility = View.GONE
    }

    private fun onOpenSettingsClick(view: View) {
        openNotificationSettings()
    }

    private fun setListener() {
        binding.clostHint.setOnClickListener {
            onMuteClick(it)
        }

        binding.openPush.setOnClickListener {
            onOpenSettingsClick(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWsMessageCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, "消息中心")

        // 通知未开启且未关闭提示时，显示提示信息
        val muteStatus = MmkvUtils.mInstance.decodeBoolean("message_center_push_switch_close")
        // The banner is shown only when both conditions are false; for example, notifications
        // disabled and never dismissed gives VISIBLE.
        if (NotificationUtil.isNotificationEnabled() || muteStatus) {
            binding.pushSwitch.visibility = View.GONE
        } else {
            binding.pushSwitch.visibility = View.VISIBLE
        }
        // The subjects are loaded after the binding is set, because loadSubjects attaches the
        // adapter to binding.subjectListView.
        loadSubjects()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the instance this activity opened; after this, the results held by the adapter
        // can no longer be read.
        realm?.close()
    }
}
