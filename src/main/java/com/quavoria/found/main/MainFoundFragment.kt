/*
 * Hosts a screen that lists the current user's subjects from Realm under an action bar with back,
 * search and ask-question entries. The fragment opens its own Realm in onCreate and closes it in
 * onDestroy, so the query results given to SubjectAdapter are valid only between those calls.
 * getLayoutView binds the views first, and afterCreate then builds the list and wires the clicks.
 * Later rebuilds happen in onResume, but only after a RefreshEvent arriving over EventBus has set
 * needsRefresh.
 */
package com.quavoria.found.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import college.utils.NativeRouter
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseFragment
import com.quavoria.core.UserSessionCache
import com.quavoria.database.model.SubjectRealm
import com.quavoria.found.main.adapter.SubjectAdapter
import com.quavoria.home.search.AppSearchEntryActivity
import com.quavoria.opportunity.lawyer.ask.AskQuestionActivity
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.PreferencesUtils
import event.RefreshEvent
import io.realm.Realm
import io.realm.Sort
import kotlin.properties.Delegates
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainFoundFragment : BaseFragment(), FoundMainContract.FoundMainView {

    /**
     * shouldUpdate sets this on any RefreshEvent and onResume clears it, so a rebuild waits until
     * the fragment is shown again.
     */
    private var needsRefresh: Boolean = false
    /**
     * Delegates.notNull throws if this is read before onCreate assigns it.
     */
    private var realm: Realm by Delegates.notNull()
    /**
     * refreshSubjects assigns this field, so onResume would throw if it ran before afterCreate.
     */
    private var subjectAdapter: SubjectAdapter by Delegates.notNull()
    val presenter: FoundMainContract.FoundMainPresenter by lazy {
        SubjectListPresenter(activity)
    }

    private lateinit var recyclerView: RecyclerView
    private lateinit var layout_actionbar_knowledge: LinearLayout
    private lateinit var txtSearch: TextView
    private lateinit var imgBack: ImageView
    private lateinit var ly_search: LinearLayout
    private lateinit var txt_question: TextView


    /**
     * Logged-in users whose legal account has accountType 0 see every subject except code
     * aiAssistant. Anonymous users and all other account types also lose tgAssistant. Both queries
     * are limited to the user's id, or to "anonymous" when nobody is logged in. Results are
     * ordered by sortPriority ascending, then by newest publishDate.
     */
    private fun refreshSubjects() {
        val  loginUser = UserSessionCache.getLoginUserInfo()
        val  userId =  loginUser?.userId ?: "anonymous"
        val  legalUser = UserSessionCache.getLegalUserInfo()
        val  userSubjects = if (loginUser != null && legalUser?.accountType == 0){
            realm.where(SubjectRealm::class.java)
                .distinct("subTitle").sort("subTitle")
                .distinct("name").sort("name")
                .equalTo("userId", userId).notEqualTo("code", "aiAssistant")
                .sort("sortPriority",Sort.ASCENDING, "publishDate",Sort.DESCENDING)
                .findAll()
        }else{
            realm.where(SubjectRealm::class.java)
                .distinct("subTitle").sort("subTitle")
                .distinct("name").sort("name")
                .equalTo("userId", userId).notEqualTo("code", "aiAssistant")
                .notEqualTo("code", "tgAssistant")
                .sort("sortPriority",Sort.ASCENDING, "publishDate",Sort.DESCENDING)
                .findAll()
        }
        // Every refresh creates a new adapter over the new results, which is why the layout
        // manager and adapter are attached again below.
        subjectAdapter = SubjectAdapter(realm,this, userSubjects)

        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = subjectAdapter

        // Loading starts only after the list is attached to the new query results.
        presenter.loadData()
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // fails fast if the action bar has not been bound
        layout_actionbar_knowledge
        txtSearch.setText("搜索文章、问题、案例、法规、律师")
        refreshSubjects()
        // Listeners are bound here once the list is built, and onResume binds them again after
        // each rebuild.
        bindClickListeners()
    }

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Each view reference is looked up once here, before afterCreate uses any of them. The
        // last four views are searched for inside the action-bar layout instead of the whole view.
        val view = inflater.inflate(R.layout.fragment_main_found, container,true)

            layout_actionbar_knowledge = view.findViewById(com.pelrivel.readlaw.R.id.layout_actionbar_knowledge) as LinearLayout
            recyclerView = view.findViewById(com.pelrivel.readlaw.R.id.recyclerView) as RecyclerView
            txtSearch = layout_actionbar_knowledge.findViewById(R.id.txtSearch) as TextView
            imgBack = layout_actionbar_knowledge.findViewById(R.id.imgBack) as ImageView
            ly_search = layout_actionbar_knowledge.findViewById(R.id.ly_search) as LinearLayout
            txt_question =layout_actionbar_knowledge.findViewById(R.id.txt_question) as TextView
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default Realm is opened before any view work, and onDestroy must close it.
        realm = Realm.getDefaultInstance()
        /** 注册事件 */
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This unregister matches the register in onCreate. The isClosed check keeps close from
        // running on a Realm that is already closed.
        EventBus.getDefault().unregister(this)
        if (!realm.isClosed) {
            realm.close()
        }
        presenter.onDestroy()
    }

    fun bindClickListeners() {
        // fails fast if the action bar has not been bound
        layout_actionbar_knowledge
        imgBack.visibility = View.VISIBLE
        imgBack.setOnClickListener {
            onBackClicked(it)
        }
        /** 进入搜索页面 */
        ly_search.setOnClickListener {
            onSearchClicked(it)
        }
        txt_question.setOnClickListener {
            onQuestionClicked(it)
        }

    }

    private fun onBackClicked(view: View) {
      activity?.finish()
    }

    private fun onSearchClicked(view: View) {
      AppSearchEntryActivity.start(activity as Context)
    }

    /**
     * Logged-in users go straight to AskQuestionActivity. Everyone else sees a toast and is sent
     * to the login screen.
     */
    private fun onQuestionClicked(view: View) {
        if (UserSessionCache.getLoginUserInfo() != null) {
            activity?.startActivity(Intent(activity, AskQuestionActivity::class.java))

        } else {
            FixedToastUtils.show(App.context,getString(R.string.after_login_order))
            NativeRouter.openLogin(activity as Context)
        }

    }

    override fun onResume() {
        super.onResume()

        if (needsRefresh) {
            needsRefresh = false
            refreshSubjects()
            bindClickListeners()
        }
        //notify data changed
        subjectAdapter.notifyDataSetChanged()
        // When the stored join_cooperation flag is true, getUserIdentity runs once and the flag is
        // reset to false so later resumes skip it. A missing flag reads as false.
        if (activity?.let { PreferencesUtils.getPreferenceBoolean(it, "join_cooperation", false) } == true){
            getUserIdentity()
            activity?.let { PreferencesUtils.setPreference(it, "join_cooperation", false) }
        }
    }

    /**
     * Runs on the main thread and only marks the list stale, so the rebuild is left to the next
     * onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shouldUpdate(refresh: RefreshEvent) {
        needsRefresh = true
    }

    /**
     * Error and loading callbacks from the presenter have no effect on this screen.
     */
    override fun showError(errorDesc: String) {
    }

    override fun showLoadingIndicator(indicate: Boolean) {
    }
}
