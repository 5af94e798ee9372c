/*
 * Shows the message thread for one advice topic, picked by the "topicId" extra, as a list backed
 * by live Realm results with the newest message at the bottom. onCreate reads the extras and opens
 * the Realm instance, then builds the adapter and wires the buttons. That one instance serves the
 * list queries and the unread-count update in onPause, and is closed in onDestroy. Each time the
 * screen is paused it posts an event-bus message so other screens can recount unread items.
 */
package com.quavoria.opportunity.advice

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.MainAdviceBinding
import college.utils.NativeRouter
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.database.dao.SubjectDao
import com.quavoria.database.model.SubjectMessage
import com.quavoria.database.model.SubjectRealm
import com.quavoria.opportunity.advice.adapter.AdviceSubjectAdapter
import com.quavoria.opportunity.lawyer.ask.AskQuestionActivity
import com.quavoria.opportunity.main.MainOpportunitySettingActivity
import com.quavoria.user.MyAdviceOrderActivity
import com.quavoria.util.CacheActivity
import com.quavoria.util.FixedToastUtils
import io.realm.Realm
import io.realm.Sort
import kotlin.properties.Delegates
import org.greenrobot.eventbus.EventBus

class MainAdviceOrderActivity : BaseActivity() {

    private lateinit var binding: MainAdviceBinding
    var linearLayoutManager: LinearLayoutManager? = null
    private var topicType = 0
    var topicId = ""
    /**
     * Assigned in onCreate before initAdapter runs; reading it any earlier throws
     * IllegalStateException from Delegates.notNull.
     */
    private var realm: Realm by Delegates.notNull()
    var adapter: AdviceSubjectAdapter by Delegates.notNull()

    private fun initAdapter() {
        // Without a logged-in user, the queries match rows saved under the literal id "anonymous",
        // not rows of every user.
        val userId = UserSessionCache.getLoginUserInfo()?.userId ?: "anonymous"
        // Sorted newest first, so position 0 is the latest message. With the reversed layout it is
        // drawn at the bottom: messages at 10:00 and 11:00 become [11:00, 10:00] and display 10:00
        // above 11:00.
        val query = realm.where(SubjectMessage::class.java).equalTo("subjectId", topicId)
            .equalTo("userId", userId)
            .findAll()
            .sort("receiveDate", Sort.DESCENDING)
        adapter = AdviceSubjectAdapter(this, query)
        linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.run {
            layoutManager = this@MainAdviceOrderActivity.linearLayoutManager
            adapter = this@MainAdviceOrderActivity.adapter
        }
        // Reverse the layout shortly after the list has been attached
        Handler().postDelayed(Runnable { linearLayoutManager?.reverseLayout = true }, 50)

        // Both conditions go on the same query, so the avatar comes from this topic's subject row
        // for this user; if there is no such row, avatarUrl stays null.
        val subjectRealm = realm.where(SubjectRealm::class.java).run {
            equalTo("subjectId", topicId)
            equalTo("userId", userId).findFirst()
        }
        if (subjectRealm != null) {
            adapter.avatarUrl = subjectRealm.icon
        }
    }

    private fun setListener() {
        binding.run {
            imgbtnPublish.setOnClickListener {
                // Asking a question needs a session, so without one the user gets a toast and is
                // sent to login instead.
                if (UserSessionCache.getLoginUserInfo() == null) {
                    FixedToastUtils.show(App.instance, getString(R.string.after_login_order))
                    NativeRouter.openLogin(this@MainAdviceOrderActivity)
                } else {
                    startActivity(Intent(this@MainAdviceOrderActivity, AskQuestionActivity::class.java))
                }
            }

            lyOrder.setOnClickListener {
                startActivity(Intent(this@MainAdviceOrderActivity, MyAdviceOrderActivity::class.java))
            }

            lySetting.setOnClickListener {
                MainOpportunitySettingActivity.start(this@MainAdviceOrderActivity, 3)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainAdviceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        setTitle("请教助手")
        intent.run {
            topicId = getStringExtra("topicId") ?: ""
            topicType = getIntExtra("topicType", 0)
        }
        // Must come before initAdapter, which runs both of its queries through this instance.
        realm = Realm.getDefaultInstance()
        if (topicId == "") {
            finish()
        }

        initAdapter()
        setListener()


    }

    override fun onDestroy() {
        super.onDestroy()
        // Closed only here, because the adapter's live results read through this instance for as
        // long as the screen exists.
        realm.close()
        CacheActivity.finishActivity()

    }

    override fun onPause() {
        super.onPause()
        // Runs each time the screen leaves the foreground, so this topic's unread count is updated
        // before the event tells subscribers to recount.
        SubjectDao.updateUnreadCount(realm, topicId)
        EventBus.getDefault().post(RxBusUpdateResult("FINDALLUNREADCOUNT", null))
    }


}
