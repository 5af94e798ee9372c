/*
 * Shows one regulation: onCreate reads its id from the launch intent, and a presenter loads the
 * detail and calls back into this view. The detail fills a RecyclerView, and its index list fills
 * an expandable directory in a right-hand drawer. Picking a directory entry calls
 * scrollToPosition, which looks the entry up in the detail adapter's position map. The adapters
 * are created in onCreate before the first load, because the presenter callbacks use them. A swipe
 * refresh reloads the detail, and a back-to-top button appears once the list scrolls down.
 */
package com.quavoria.hanukkah.regulation.detail

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.WindowManager
import butterknife.ButterKnife
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.data.LawRegulationDetailInfo
import com.quavoria.data.LawRegulationIndexesBean
import com.quavoria.hanukkah.regulation.detail.adapter.RegulationDetailAdapter
import com.quavoria.hanukkah.regulation.detail.adapter.RegulationDirectoryAdapter
import com.quavoria.share.SharedBottomSheetDialog
import kotlinx.android.synthetic.main.activity_regulation_detail.*
import kotlin.properties.Delegates

class RegulationDetailActivity : BaseActivity(), RegulationDetailContract.RegulationDetailView {


    /**
     * Delegates.notNull throws IllegalStateException if this is read before setUpadapter assigns
     * it.
     */
    var regulationAdapter : RegulationDetailAdapter  by Delegates.notNull()
    var presenter: RegulationDetailContract.RegulationDetailPresenter by Delegates.notNull()

    var lawRegulationId:String? = null
    private var directoryAdapter: RegulationDirectoryAdapter? = null
    var layoutmanager: LinearLayoutManager? = null
    /**
     * Holds the first visible item from the previous onScrolled call, so the next call can tell
     * whether the list moved down.
     */
    private var lastVisibleItemPosition = 0
    private var mLawRegulationDetailInfo: LawRegulationDetailInfo? = null
    /**
     * This list is handed to directoryAdapter, and showRegulationDetail clears and refills it
     * before notifying that adapter.
     */
    private val regulationIndexes = ArrayList<LawRegulationIndexesBean>()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // FLAG_TRANSLUCENT_STATUS is only set from API level 19 up.
        if (Build.VERSION.SDK_INT >= 19) {
            window.attributes.flags = window.attributes.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        }
        setContentView(R.layout.activity_regulation_detail)
        ButterKnife.inject(this)

        // The key must match the one written in start; a missing extra leaves this null, and the
        // !! below then throws.
        lawRegulationId = intent.getStringExtra("lawRegulationId")
        presenter = RegulationDetailPresenterImpl(this)
        // The adapters are set up first because presenter callbacks such as showRegulationDetail
        // read them.
        setUpadapter()
        initView()
        setListener()
        presenter.loadRegulationDetail(lawRegulationId!!)


    }

    fun initView(){
        // Passing null removes the default expand arrow from the groups.
        expanded_listview?.setGroupIndicator(null)

        directoryAdapter = RegulationDirectoryAdapter(this, regulationIndexes)
        expanded_listview?.setAdapter(directoryAdapter)


        guide_back.setOnClickListener {

            openRightLayout()

        }
    }

    fun setUpadapter(){

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.main_green))
        swipeRefreshLayout.setOnRefreshListener {
            presenter.loadRegulationDetail(lawRegulationId!!)
        }

        regulationAdapter = RegulationDetailAdapter(this)
        layoutmanager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutmanager
        recyclerView.adapter = regulationAdapter


    }
    override fun showRegulationDetail(lawRegulationDetailInfo: LawRegulationDetailInfo) {
        mLawRegulationDetailInfo = lawRegulationDetailInfo
        regulationAdapter.bindDetail(lawRegulationDetailInfo)
        regulationIndexes.clear()
        // A null index list counts as size 0 through the elvis operator, so it takes the else
        // branch and hides the guide button.
        if(lawRegulationDetailInfo.lawRegulationIndexes?.size?:0 >0){
            regulationIndexes.addAll(lawRegulationDetailInfo.lawRegulationIndexes!!)
            directoryAdapter?.notifyDataSetChanged()
            // expand every group of the directory
            val groupCount = directoryAdapter?.groupCount ?: 0
            if (groupCount > 0) {
                // Every group is expanded so the whole directory shows without a tap; for example,
                // a groupCount of 3 expands groups 0, 1 and 2.
                for (i in 0 until groupCount) {
                    expanded_listview.expandGroup(i)
                }
            }
        }else{
            img_btn_guide.visibility = View.GONE
        }

    }

    override fun showError(errorDesc: String) {

    }

    override fun showLoadingIndicator(active: Boolean) {
        // Returns if the view is missing; posting defers the change to the view's message queue.
        swipeRefreshLayout?:return
        swipeRefreshLayout?.post {
            swipeRefreshLayout.isRefreshing = active
        }
    }


    fun back(view: View) {

        finish()
    }
    fun regulationGuide(view: View){

        openRightLayout()


    }

    fun share(view: View){

        // Taps made before the detail has loaded do nothing.
        if(mLawRegulationDetailInfo!=null){
            SharedBottomSheetDialog.showBottom(this,SharedBottomSheetDialog.SHARE_REGULATION, mLawRegulationDetailInfo, lawRegulationId)
        }

    }

    /**
     * Toggles the drawer, so the same call both opens and closes it.
     */
    fun openRightLayout(){
        if (main_drawer_layout.isDrawerOpen(right_drawer_layout)) {
            main_drawer_layout.closeDrawer(right_drawer_layout)
        } else {
            main_drawer_layout.openDrawer(right_drawer_layout)
        }
    }
    fun setListener() {

        recyclerView.setOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(view: RecyclerView, newState: Int) {


                when (newState) {

                    // The top button is hidden only when scrolling stops with item 0 first on
                    // screen.
                    RecyclerView.SCROLL_STATE_IDLE -> if (layoutmanager?.findFirstVisibleItemPosition() == 0) {
                        img_btn_top.visibility = View.GONE
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                // Example: the first visible item goes from 3 to 5, so the button shows; scrolling
                // back up never hides it here, only the idle check above does.
                val firstVisibleItemPosition = layoutmanager?.findFirstVisibleItemPosition() as Int
                if (firstVisibleItemPosition > lastVisibleItemPosition) {
                    img_btn_top.visibility = View.VISIBLE
                }
                lastVisibleItemPosition = firstVisibleItemPosition
            }
        })



        img_btn_top.setOnClickListener {

            // once the smooth scroll settles, jump exactly to the top
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                }

                override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                    if(newState == RecyclerView.SCROLL_STATE_IDLE){
                        // Removing itself makes this listener act once per tap, on the idle state
                        // that ends the smooth scroll.
                        recyclerView?.removeOnScrollListener(this)
                        this@RegulationDetailActivity.recyclerView?.post {
                            this@RegulationDetailActivity.recyclerView?.scrollToPosition(0)
                        }
                    }
                }
            })
            recyclerView?.post {
                recyclerView?.smoothScrollToPosition(0)
            }
        }
    }

    /**
     * An id missing from the adapter's map skips the scroll, but the drawer is still toggled.
     */
    fun scrollToPosition(id:String){

        regulationAdapter.getIndexPositions()[id]?.let {

            val layoutManger  = recyclerView.layoutManager as LinearLayoutManager

            // Places the matched item 10 pixels below the top edge instead of flush with it.
            layoutManger.scrollToPositionWithOffset(it,10)
        }
        recyclerView.invalidate()
        openRightLayout()
    }

    companion object {

        /**
         * Writes the id under the same key that onCreate reads.
         */
        fun start(context: Context,lawRegulationId:String){
            val intent = Intent(context,RegulationDetailActivity::class.java)
            intent.putExtra("lawRegulationId",lawRegulationId)
            context.startActivity(intent)
        }
    }


}
