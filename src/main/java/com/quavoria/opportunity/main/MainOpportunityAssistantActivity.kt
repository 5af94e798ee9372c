/*
 * A chat-like list of stored messages for one topic, plus buttons leading to the order lists,
 * settings and order publishing. One Realm instance is opened in onCreate and used for the message
 * query and for the unread update in onPause. It is closed in onDestroy. Publishing needs a
 * logged-in user first, then a chosen identity, whose type picks the order-type screen. Every
 * pause updates the topic's unread count and posts an event asking other screens to recount unread
 * messages.
 */
package com.quavoria.opportunity.main

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityMainAcceptOrderBinding
import college.utils.NativeRouter
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.data.UserIdentityType
import com.quavoria.database.dao.SubjectDao
import com.quavoria.database.model.SubjectMessage
import com.quavoria.opportunity.adapter.OpportunityAdapter
import com.quavoria.opportunity.order.list.AllOrderListActivity
import com.quavoria.opportunity.order.list.MyOrderListActivity
import com.quavoria.util.CacheActivity
import com.quavoria.util.FixedToastUtils
import io.realm.Realm
import io.realm.Sort
import kotlin.properties.Delegates
import org.greenrobot.eventbus.EventBus

class MainOpportunityAssistantActivity : BaseActivity() {

    /**
     * Used as the subjectId filter. If the intent has no topicId, the query filters on this empty
     * default.
     */
    var topicId: String = ""

    private var topicType = 0

    /**
     * Delegates.notNull throws IllegalStateException if read before initAdapter assigns it.
     */
    var adapter: OpportunityAdapter by Delegates.notNull()
    private var realm: Realm by Delegates.notNull()
    var linearLayoutManager: LinearLayoutManager? = null
    private lateinit var binding: ActivityMainAcceptOrderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainAcceptOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        supportActionBar?.title = "协作助手"

        topicId = intent.getStringExtra("topicId") ?: topicId
        topicType = intent.getIntExtra("topicType", 0)

        // Opened before initAdapter because the query needs it; it must stay open while the
        // adapter shows results from it.
        realm = Realm.getDefaultInstance()
        initAdapter()
        setListener()
    }

    private fun initAdapter() {
        // With no logged-in user, the query filters on the literal "anonymous" as userId.
        val userId = UserSessionCache.getLoginUserInfo()?.userId ?: "anonymous"
        // The results are sorted newest first by receiveDate, so position 0 is the latest message.
        val messages = realm.where(SubjectMessage::class.java)
            .equalTo("subjectId", topicId)
            .equalTo("userId", userId)
            .findAll()
            .sort("receiveDate", Sort.DESCENDING)

        adapter = OpportunityAdapter(this, messages)
        linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapter
        // A reversed layout draws position 0 at the bottom. Combined with the descending sort, the
        // newest message ends up at the bottom and older ones stack above it.
        Handler().postDelayed({
            linearLayoutManager?.reverseLayout=true
        },50)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Closed after the adapter's last use; the results it holds are tied to this Realm.
        realm.close()
        CacheActivity.finishActivity()
    }

    override fun onPause() {
        super.onPause()
        // onPause also runs when opening any screen from here, so the unread count is refreshed
        // each time the user leaves.
        SubjectDao.updateUnreadCount(realm, topicId)
        EventBus.getDefault().post(RxBusUpdateResult("FINDALLUNREADCOUNT", null))
    }

    fun setListener() {
        binding.lyOrder.setOnClickListener {      //我的订单
            startActivity(Intent(this, MyOrderListActivity::class.java))
        }

        binding.lySetting.setOnClickListener {
            MainOpportunitySettingActivity.start(this, 1)
        }

        binding.btnPublish.setOnClickListener {             //发布订单
            // Without a login, it shows a toast, opens the login screen and stops before any
            // identity check.
            if (UserSessionCache.getLoginUserInfo()==null){
                val tips = getString(R.string.after_login_order)
                FixedToastUtils.show(App.getAppContext(),tips)
                NativeRouter.openLogin(this)
                return@setOnClickListener
            }
            val identityInfo = UserSessionCache.getUserIdentity()
            // A missing identity or userType 0 means no identity is chosen yet. LEGAL leads to the
            // counsel order types, and any other type to the lawyer order types.
            if (identityInfo == null || identityInfo.userType == 0) {
                startActivity(Intent(this, SelectIdentityActivity::class.java))
            } else {
                if (identityInfo.userType == UserIdentityType.LEGAL) {
                    startActivity(Intent(this, MainCounselOrderTypeActivity::class.java))
                } else {
                    startActivity(Intent(this, MainLawyerOrderTypeActivity::class.java))
                }
            }
        }

        binding.lyOrderAll.setOnClickListener {     //全部订单
            startActivity(Intent(this, AllOrderListActivity::class.java))
        }
    }
}
