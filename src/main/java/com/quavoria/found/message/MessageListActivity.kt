package com.quavoria.found.message

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FoundMessageListBinding
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.database.dao.SubjectDao
import com.quavoria.database.model.SubjectMessage
import com.quavoria.database.model.SubjectRealm
import com.quavoria.found.message.adapter.SubjectMessageAdapter
import io.realm.Realm
import io.realm.Sort
import org.greenrobot.eventbus.EventBus

/**
 * The messages of one message-centre subject ("topicId", "topicType"), as the IM handler stored
 * them in Realm: newest at the bottom. Leaving the screen clears the subject's unread count and
 * asks the tabs to recount.
 */
class MessageListActivity : BaseActivity() {

    private lateinit var binding: FoundMessageListBinding
    private lateinit var realm: Realm
    private var topicId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FoundMessageListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        topicId = intent.getStringExtra("topicId") ?: ""
        realm = Realm.getDefaultInstance()
        val userId = UserSessionCache.getLoginUserInfo()?.userId ?: "anonymous"
        val subject = realm.where(SubjectRealm::class.java).equalTo("subjectId", topicId).equalTo("userId", userId).findFirst()
        setUpActionBar(true, subject?.name ?: "")
        // Subjects are read-only channels here: nothing is sent from this screen.
        binding.bottomTxtInput.visibility = View.GONE
        binding.bottomVoiceInput.visibility = View.GONE
        val messages = realm.where(SubjectMessage::class.java).equalTo("subjectId", topicId).equalTo("userId", userId)
            .findAll().sort("receiveDate", Sort.DESCENDING)
        binding.layoutIncludeEmpty4MessageCenter.root.visibility = if (messages.isEmpty()) View.VISIBLE else View.GONE
        val layoutManager = LinearLayoutManager(this)
        layoutManager.reverseLayout = true
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = SubjectMessageAdapter(this, messages)
    }

    override fun onPause() {
        super.onPause()
        SubjectDao.updateUnreadCount(realm, topicId)
        EventBus.getDefault().post(RxBusUpdateResult("FINDALLUNREADCOUNT", null))
    }

    override fun onDestroy() {
        super.onDestroy()
        realm.close()
    }
}
