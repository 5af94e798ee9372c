/*
 * Lists job titles fetched from the server as tappable rows and saves the tapped one as the user's
 * position. loadJobTitles fills jobTitles, renders the rows, then marks the current position
 * through setListener. A tap marks its row, sends the id through updateUser, and closes the screen
 * 300 ms after success.
 */
package com.quavoria.user

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.ActivityPositionBinding
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.JobTitle
import com.quavoria.util.FixedToastUtils

class SelectPositionActivity : BaseActivity() {
    private lateinit var binding: ActivityPositionBinding
    private var jobTitles: List<JobTitle>? = null
    /**
     * Current position id from the "type" extra, -100 when the extra is absent.
     */
    var type: Int? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPositionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        title = "当前职务"
        type = intent.getIntExtra("type", -100)
        loadJobTitles()
    }

    private fun loadJobTitles() {
        RestClient.get()
                .jobTitles()
                .subscribe({
                    jobTitles = it
                    renderJobTitles(it)
                    setListener()
                }) {
                    if(it is QuavoRiaThrowable)
                        FixedToastUtils.show(App.getAppContext(),it.msg)
                }
    }

    private fun renderJobTitles(titles: List<JobTitle>?) {
        binding.ly.removeAllViews()
        if (titles != null) {

            // Each JobTitle is destructured into its first two components, id and name.
            for ((id, name) in titles) {
                val view = LayoutInflater.from(this).inflate(R.layout.item_select_position, null, false)
                (view.findViewById(R.id.txt_title) as TextView).text = name
                view.setOnClickListener {
                    // Maps the id to a 1-based row number. With 8 titles, id 3 marks child index
                    // 2, and id 99 becomes 8 and marks index 7, the last row. The row is marked
                    // before the server confirms.
                    selectSort(if (id == 99) titles.size else id ?: 0)
                    updatePosition(id)
                }
                binding.ly.addView(view)
            }
        }
    }

    private fun updatePosition(id: Int?) {
        RestClient.get()
                .updateUser(null, null, null, null,
                        null, null, null,
                        null, null, null,
                        null,null,id)
                .subscribe({
                    FixedToastUtils.show(App.getAppContext(), R.string.privacy_succuss)
                    Handler().postDelayed({
                        finish()
                    }, 300)
                }){
                    if(it is QuavoRiaThrowable)
                        FixedToastUtils.show(App.getAppContext(),it.msg)
                }
    }

    /**
     * Hides the marker on every row, then shows it on child sort-1, so sort counts from 1.
     */
    private fun selectSort(sort: Int) {
        for (i in 0 until binding.ly.childCount) {
            val view = binding.ly.getChildAt(i)
            view.findViewById<ImageView>(R.id.img_select).visibility = View.GONE
        }
        binding.ly.getChildAt(sort-1).findViewById<ImageView>(R.id.img_select).visibility = View.VISIBLE

    }

    fun setListener() {
        // A negative type, such as the -100 default, marks nothing. Type 99 marks the last row,
        // the same as in the click handler.
        if ((type ?: 0) >= 0) {
            selectSort(when(type){null->0;99-> jobTitles?.size?:0;else->type?:0})
        }
    }
}
