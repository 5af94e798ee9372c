package com.quavoria.found.ai

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.WsAiBinding
import com.pelrivel.readlaw.App
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.database.dao.SubjectDao
import com.quavoria.database.model.SubjectMessage
import com.quavoria.database.model.SubjectSimpleMessage
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.RestClient
import com.quavoria.util.FixedToastUtils
import io.realm.Realm
import io.realm.Sort
import org.greenrobot.eventbus.EventBus
import extension.DateUtils
import java.util.Date
import java.util.UUID

/**
 * The AI assistant's conversation ("topicId"): the messages of its subject in Realm, the
 * assistant's (from 1) and the user's. A question goes to the assistant's server; once it is taken
 * it joins the conversation as the user's message, and the answers come in through the IM handler.
 */
class QuavoRiaAiActivity : BaseActivity() {

    private lateinit var binding: WsAiBinding
    private lateinit var realm: Realm
    private var topicId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WsAiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        topicId = intent.getStringExtra("topicId") ?: ""
        realm = Realm.getDefaultInstance()
        val messages = realm.where(SubjectMessage::class.java).equalTo("subjectId", topicId).equalTo("userId", userId())
            .findAll().sort("receiveDate", Sort.DESCENDING)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.reverseLayout = true
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = AiMessageAdapter(this, messages)
        binding.bottomVoiceInput.visibility = View.GONE
        binding.btnSend.setOnClickListener { sendQuestion() }
    }

    private fun userId() = UserSessionCache.getLoginUserInfo()?.userId ?: "anonymous"

    private fun sendQuestion() {
        val content = binding.edtMessage.text.toString().trim()
        if (content.isEmpty()) {
            return
        }
        binding.btnSend.isEnabled = false
        RestClient.get().aiMessage(content).subscribe({
            if (isDestroyed) {
                // The question was taken after the screen closed: it still joins the conversation,
                // through a Realm of its own since this screen's is closed.
                Realm.getDefaultInstance().use { saveOwnMessage(content, it) }
                return@subscribe
            }
            binding.btnSend.isEnabled = true
            binding.edtMessage.setText("")
            saveOwnMessage(content)
        }, { e ->
            if (isDestroyed) return@subscribe
            binding.btnSend.isEnabled = true
            if (e is QuavoRiaThrowable) {
                FixedToastUtils.show(App.context, e.msg)
            }
        })
    }

    private fun saveOwnMessage(content: String, realm: Realm = this.realm) {
        realm.executeTransaction {
            val message = it.createObject(SubjectMessage::class.java, UUID.randomUUID().toString())
            message.subjectId = topicId
            message.userId = userId()
            message.type = 3
            message.receiveDate = DateUtils.toIsoString(Date())
            message.publishDate = message.receiveDate
            val simple = it.createObject(SubjectSimpleMessage::class.java)
            simple.content = content
            simple.from = 2
            message.simpleMessage = simple
        }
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
