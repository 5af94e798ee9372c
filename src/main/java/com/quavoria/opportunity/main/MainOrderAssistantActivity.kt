/*
 * Shows the chat-style message list for one topic to the signed-in user and routes the publish
 * button to the next order screen. onCreate reads the topic from the intent, opens a Realm
 * instance and only then builds the adapter, because the query in initAdapter needs both. The list
 * is a Realm query over SubjectMessage filtered by topic and user. onPause updates the topic's
 * unread count and broadcasts a recount event. onDestroy closes the Realm instance that onCreate
 * opened.
 */
package com.quavoria.opportunity.main

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import college.utils.NativeRouter
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.FullUserInfo
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.data.UserIdentityType
import com.quavoria.database.dao.SubjectDao
import com.quavoria.database.model.SubjectMessage
import com.quavoria.opportunity.adapter.OpportunityAdapter
import com.quavoria.opportunity.order.list.MyOrderListActivity
import com.quavoria.util.CacheActivity
import com.quavoria.util.FixedToastUtils
import io.realm.Realm
import io.realm.Sort
import kotlin.properties.Delegates
import org.greenrobot.eventbus.EventBus
import rx.Subscription

class MainOrderAssistantActivity : BaseActivity() {

    var subscription: Subscription? = null

    private var topicType = 0

    /**
     * Delegates.notNull makes any read before onCreate assigns it throw IllegalStateException.
     */
    private var realm: Realm by Delegates.notNull()

    var userInfo: FullUserInfo? = null
    /**
     * Set from the topicId intent extra in onCreate; both the message query and the unread-count
     * update in onPause filter by it.
     */
    var topicId = ""

    private lateinit var recyclerView: RecyclerView
    private lateinit var ly_order_info: LinearLayout

    private lateinit var imgbtn_publish: ImageButton

    var adapter: OpportunityAdapter by Delegates.notNull()

    var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Builds the list from SubjectMessage rows whose subjectId equals topicId and whose userId is
     * the logged-in user's id. With no login it filters on the literal "anonymous". Rows are
     * sorted by receiveDate newest first, so the newest message is item 0.
     */
    private fun initAdapter() {
        val userId = UserSessionCache.getLoginUserInfo()?.userId ?: "anonymous"
        val chatRealmResults = realm.where(SubjectMessage::class.java).equalTo("subjectId", topicId).equalTo("userId", userId).findAll().sort("receiveDate", Sort.DESCENDING)
        adapter = OpportunityAdapter(this, chatRealmResults)
        linearLayoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = adapter
        // With reverseLayout, item 0 (the newest message) is drawn at the bottom, as in a chat.
        // The flip runs 50 ms later on the main thread's Handler, after the adapter is attached.
        Handler().postDelayed({ linearLayoutManager?.reverseLayout = true }, 50)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_opportunity)
        setUpActionBar()

        recyclerView = findViewById(R.id.recyclerView) as RecyclerView

        ly_order_info = findViewById(R.id.ly_order_info) as LinearLayout
        imgbtn_publish = findViewById(R.id.imgbtn_publish) as ImageButton

        supportActionBar?.setTitle("协作助手")

        intent.getStringExtra("topicId")?.let {
            topicId = it
        }
        topicType = intent.getIntExtra("topicType", 0)

        // Must stay before initAdapter, which queries this instance.
        realm = Realm.getDefaultInstance()

        initAdapter()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        realm.close()
        subscription?.unsubscribe()
        CacheActivity.finishActivity()
    }

    override fun onPause() {
        super.onPause()
        // Runs each time the screen leaves the foreground. It then posts a FINDALLUNREADCOUNT
        // result on the default EventBus for subscribers elsewhere.
        SubjectDao.updateUnreadCount(realm, topicId)
        EventBus.getDefault().post(RxBusUpdateResult("FINDALLUNREADCOUNT", null))
    }

    fun setListener() {
        ly_order_info.setOnClickListener {
            startActivity(Intent(this, MyOrderListActivity::class.java))
        }
        imgbtn_publish.setOnClickListener {
            // Without a login, shows a toast and opens login instead of an order screen.
            if (UserSessionCache.getLoginUserInfo() == null) {
                FixedToastUtils.show(App.getAppContext(), getString(R.string.after_login_order))
                NativeRouter.openLogin(this)
            } else {
                var userIdentityInfo = UserSessionCache.getUserIdentity()

                // No identity chosen yet (user type 0): let the user pick one first
                if (userIdentityInfo == null || userIdentityInfo.userType == 0) {
                    startActivity(Intent(this, SelectIdentityActivity::class.java))
                } else {
                    // LEGAL users go to the counsel order screen. Any other non-zero type goes to
                    // the lawyer order screen.
                    if (userIdentityInfo.userType == UserIdentityType.LEGAL) {
                        startActivity(Intent(this, MainCounselOrderTypeActivity::class.java))
                    } else {
                        startActivity(Intent(this, MainLawyerOrderTypeActivity::class.java))
                    }
                }
            }
        }
    }
}
