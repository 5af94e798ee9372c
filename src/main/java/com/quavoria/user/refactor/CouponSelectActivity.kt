/*
 * Lets the user pick a coupon for a course and returns the choice to the caller, which opens this
 * screen through start with a request code. It loads the coupons available for the course page by
 * page and flags the one matching the previously selected id. page and totalPages drive the
 * load-more listener, and a failed later page rolls page back. The latest request's subscription
 * is kept so onDestroy can cancel it.
 */
package com.quavoria.user.refactor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CouponSelectActivityBinding
import com.pelrivel.readlaw.App
import com.quavoria.core.BaseActivity
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.user.account.Payment4CourseActivity
import com.quavoria.util.FixedToastUtils
import com.quavoria.widget.OnLoadMoreListener
import extension.setOnLoadMoreListener
import rx.Subscription

class CouponSelectActivity : BaseActivity() {

    companion object {

        /**
         * The caller gets the result in onActivityResult under requestCode; selectedCouponId may
         * be null when nothing was chosen yet.
         */
        fun start(context: Activity, courseId: String, selectedCouponId: String?, requestCode: Int) {
            val starter = Intent(context, CouponSelectActivity::class.java)
            starter.putExtra("courseId", courseId)
            starter.putExtra("selectedCouponId", selectedCouponId)
            context.startActivityForResult(starter, requestCode)
        }
    }

    private var page = 1

    private var totalPages = 1

    private var courseId: String? = null

    private var selectedCouponId: String? = null

    /**
     * Holds only the most recent request; each loadCoupons call overwrites it, so onDestroy
     * cancels just that one.
     */
    private var subscription: Subscription? = null

    private lateinit var binding: CouponSelectActivityBinding

    private val adapter: CouponSelectAdapter by lazy {
        CouponSelectAdapter(this)
    }

    private fun loadCoupons() {
        // Without a courseId nothing is requested and the list stays empty.
        courseId?.let { cid ->
            val raw = RestClient.get().availableCoupon(cid, page)
            subscription = raw.subscribe({
                totalPages = it.pages ?: 1
                // Marks the coupon whose recordId equals the passed selection, so the adapter can
                // show it as already chosen.
                it.list?.forEach { coupon ->
                    if (coupon.recordId == selectedCouponId) {
                        coupon.itemSelected = true
                    }
                }
                if (page > 1) {
                    adapter.appendData(it.list ?: listOf())
                } else {
                    adapter.updateData(it.list ?: listOf())
                }
            }, {
                // Undoes the load-more increment so the next scroll retries this page; page 1 is
                // left as is.
                if (page > 1) {
                    page--
                }
                if (it is QuavoRiaThrowable) {
                    FixedToastUtils.show(App.getAppContext(), it.msg)
                }
            })
        }
    }

    private fun initRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // Example: totalPages 2 and page 2 sends no request and shows a toast because page
                // is past 1.
                if (totalPages > page) {
                    page++
                    loadCoupons()
                } else if (page > 1) {
                    FixedToastUtils.show(App.getAppContext(), "没过更多了")
                }
            }
        })
    }

    private fun setListener() {
        // Checked when no coupon has been selected
        binding.nonUseCoupon.isChecked = selectedCouponId == null || selectedCouponId.equals("")
        // Any change, checked or unchecked, immediately returns the new state under nonUseCoupon
        // and closes the screen.
        binding.nonUseCoupon.setOnCheckedChangeListener { buttonView, isChecked ->
            val intent = Intent(this, Payment4CourseActivity::class.java)
            intent.putExtra("nonUseCoupon", isChecked)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CouponSelectActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, "选择优惠券")
        // Extras must be read before setListener and loadCoupons, which both depend on them.
        courseId = intent.getStringExtra("courseId")
        selectedCouponId = intent.getStringExtra("selectedCouponId")
        initRecycler()
        setListener()
        loadCoupons()
    }

    override fun onDestroy() {
        // Cancels a pending request so its callbacks do not run against the views after the
        // activity is gone.
        subscription?.unsubscribe()
        super.onDestroy()
    }
}
