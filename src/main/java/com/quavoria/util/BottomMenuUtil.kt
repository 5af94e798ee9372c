/*
 * Builds two kinds of bottom dialog. The first is a paged coupon list for a course, loaded from
 * RestClient. The second is a menu of text buttons built from ButtonInfo entries, and it reports
 * the tapped entry to a listener. Every coupon dialog shares one adapter. Its page counters are
 * shared between the fetch helper and the load-more callback. The menu listener is stored at
 * object level and outlives each dialog.
 */
package com.quavoria.util

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import college.widget.CourseListAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.CommentDataResponse
import com.quavoria.network.data.CouponInfoResponse
import com.quavoria.widget.OnLoadMoreListener
import extension.addLoadMoreListener as addOnLoadMoreListener
import kotlin.jvm.internal.Ref
import rx.functions.Action1

object BottomMenuUtil {
    /**
     * This listener is replaced by setBottomMenuListener or by a non-null argument to showMenu,
     * and it stays set after a menu closes.
     */
    private var bottomListener: BottomMenuClickListener? = null

    fun setBottomMenuListener(listener: BottomMenuClickListener) {
        this.bottomListener = listener
    }

    /**
     * Fetches the page given by page.element and stores the server's page count in totalPages,
     * using 1 when the count is missing.
     */
    private fun couponInCourseGetData(courseId: String, page: Ref.IntRef, totalPages: Ref.IntRef) {

        var observable = RestClient.get().couponInCourseList(courseId, page.element)

        observable.subscribe(Action1<CommentDataResponse<CouponInfoResponse>> { response ->
            totalPages.element = response.pages ?: 1

            // The first page replaces the list and later pages append to it. For example, when
            // page 2 succeeds, its coupons are added below those of page 1.
            if (page.element > 1) {
                mMyAdapter.appendData(response.list ?: emptyList())
            } else {
                mMyAdapter.updateData(response.list ?: emptyList())
            }

        }, Action1<Throwable> { throwable ->
            if (page.element > 1) {
                // The counter is rolled back so that the next load-more asks for the same page
                // again. For example, if page 3 fails, the counter returns to 2 and the next
                // load-more requests 3 again.
                page.element--
            }
            // Only QuavoRiaThrowable failures show a message. Other errors are ignored silently.
            if (throwable is QuavoRiaThrowable) {
                FixedToastUtils.show(App.getInstance(), throwable.msg)
            }
        })

    }

    /**
     * The adapter is created once and reused by every couponInCourse call. Because of this, its
     * data is cleared when a dialog opens and again when it closes.
     */
    private  val mMyAdapter: CouponAdapter by lazy {
        CouponAdapter()
    }

    /**
     * The page and totalPages counters are IntRef objects so that the fetch helper and the
     * load-more listener read and change the same values.
     */
    fun couponInCourse(context: Context, courseId: String) {
        val page: Ref.IntRef = Ref.IntRef()
        page.element = 1
        val totalPages: Ref.IntRef = Ref.IntRef()
        totalPages.element = 1

        mMyAdapter.dataList.clear()

        var dialog = CourseListAdapter(context, DensityUtil.dip2px(context, 400f), DensityUtil.dip2px(context, 400f))
        val view = LayoutInflater.from(context).inflate(R.layout.bottom_view_coupon, null, false)
        val btnClose = view.findViewById<TextView>(R.id.close)
        val mRecyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)

        couponInCourseGetData(courseId, page, totalPages)

        mRecyclerView.layoutManager = LinearLayoutManager(context)

        mRecyclerView.adapter = mMyAdapter

        mRecyclerView.addOnLoadMoreListener((object : OnLoadMoreListener {

            override fun onLoadMore() {
                // For example, with totalPages 3 and page 3, no fetch is made. The "no more" toast
                // appears only when page is above 1, so a list with a single page stays silent.
                if (totalPages.element > page.element) {
                    page.element++
                    couponInCourseGetData(courseId, page, totalPages)
                } else if (page.element > 1) {
                    FixedToastUtils.show(App.getInstance(), "没有更多了")
                }
            }
        }))

        btnClose.setOnClickListener {
            mMyAdapter.dataList.clear()
            dialog.dismiss()
        }

        dialog.setContentView(view)

        dialog.show()
    }

    /**
     * Passing null keeps whichever listener was stored earlier.
     */
    fun showMenu(btnList: ArrayList<ButtonInfo>, context: Context, bottomListener: BottomMenuClickListener? = null) {
        if (bottomListener != null) this.bottomListener = bottomListener

        val dialog = BottomSheetDialog(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_menu_common, null)

        val btnCancel = view.findViewById<TextView>(R.id.txtCancel)
        val layout = view.findViewById<LinearLayout>(R.id.btnLayout)

        // Each entry adds a button followed by a 0.5 dp divider, so the last button also has a
        // line below it.
        for (info in btnList) {
            val button = TextView(context)

            button.text = info.btnText
            button.gravity = Gravity.CENTER
            button.width = LinearLayout.LayoutParams.MATCH_PARENT
            button.height = DensityUtil.dip2px(context, 54f)
            // isSelected is nullable, and only true highlights the button. Both null and false use
            // the primary text color.
            if (info.isSelected == true) {
                button.setTextColor(ContextCompat.getColor(context, R.color.main_blue))
            } else {
                button.setTextColor(ContextCompat.getColor(context, R.color.text_primary))
            }
            layout.addView(button)


            val lineView = TextView(context)
            lineView.setBackgroundColor(ContextCompat.getColor(context, R.color.main_border))
            lineView.height = DensityUtil.dip2px(context, 0.5f)
            lineView.width = LinearLayout.LayoutParams.MATCH_PARENT
            layout.addView(lineView)


            // The dialog is dismissed before the listener is called with the tapped entry.
            button.setOnClickListener {
                dialog.dismiss()
                this.bottomListener?.onMenuClick(info)
            }
        }

        dialog.setContentView(view)

        // After setContentView, the view's parent is the sheet container, and its background is
        // made transparent. If the cast fails, the error is printed and the dialog is still shown.
        try {
            (view.parent as ViewGroup).setBackgroundResource(android.R.color.transparent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        dialog.show()

        // Cancel only dismisses the dialog and does not notify the listener.
        btnCancel.setOnClickListener {
            dialog.dismiss()

        }

    }


}
