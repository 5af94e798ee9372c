/*
 * Shows a three-page swipeable guide with one indicator dot per page, and on finish records a
 * per-version flag before opening MainActivity. onCreate inflates the binding, then initView
 * builds the pages, gives them to GuideAdapter and adds the dots. A page-change listener keeps the
 * checked dot in step with the pager and hides the dots on the last page, where the start button
 * is the only way out of the guide.
 */
package com.pelrivel.readlaw

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.binding.WhatsNewBinding
import com.pelrivel.readlaw.util.DensityUtil2
import com.quavoria.core.BaseActivity
import com.quavoria.util.PreferencesUtils
import extension.getVersionName

class WhatsNewActivity : BaseActivity() {

    private lateinit var binding: WhatsNewBinding

    /**
     * Pages are inflated without a parent because the pager attaches them itself in
     * instantiateItem; only the third page gets a visible, clickable start button.
     */
    @SuppressLint("InflateParams")
    private fun createGuideViews(): MutableList<View> {
        val guideViewList = mutableListOf<View>()
        val view1 = layoutInflater.inflate(R.layout.guide_view, null)
        view1.findViewById<ImageView>(R.id.top).setImageResource(R.drawable.bg_launch_guide_top_1)
        view1.findViewById<ImageView>(R.id.img_center).setImageResource(R.drawable.bg_launch_guide_bottom_1)
        // INVISIBLE rather than GONE keeps the button's space, so the first two pages lay out like
        // the third.
        view1.findViewById<Button>(R.id.startBtn).visibility = View.INVISIBLE
        val view2 = layoutInflater.inflate(R.layout.guide_view, null)
        view2.findViewById<ImageView>(R.id.top).setImageResource(R.drawable.bg_launch_guide_top_2)
        view2.findViewById<ImageView>(R.id.img_center).setImageResource(R.drawable.bg_launch_guide_bottom_2)
        view2.findViewById<Button>(R.id.startBtn).visibility = View.INVISIBLE
        val view3 = layoutInflater.inflate(R.layout.guide_view, null)
        view3.findViewById<ImageView>(R.id.top).setImageResource(R.drawable.bg_launch_guide_top_3)
        view3.findViewById<ImageView>(R.id.img_center).setImageResource(R.drawable.bg_launch_guide_bottom_3)
        val startBtn = view3.findViewById<Button>(R.id.startBtn)
        startBtn.visibility = View.VISIBLE

        startBtn.setOnClickListener { finishGuide(it) }

        guideViewList.add(view1)
        guideViewList.add(view2)
        guideViewList.add(view3)
        return guideViewList
    }


    private fun finishGuide(v: View) {
        // The key joins a fixed prefix with the version name, e.g. "2.1" gives "whatsNew2.1", so
        // each version name has its own flag.
        val itemId = "whatsNew" + this.getVersionName()
        PreferencesUtils.setPreference(this, itemId, true)
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the guide from the back stack after MainActivity is started.
        finish()
    }

    /**
     * Dots are not clickable, so their checked state changes only with the pager; width is fixed
     * at 15dp and height wraps.
     */
    private fun createRadioButton(): AppCompatRadioButton {
        val radioButton = AppCompatRadioButton(this)
        radioButton.isClickable = false
        radioButton.setButtonDrawable(R.drawable.radio_btn)
        val params = ViewGroup.LayoutParams(DensityUtil2.dpToPx(this, 15f), ViewGroup.LayoutParams.WRAP_CONTENT)
        radioButton.layoutParams = params
        return radioButton
    }


    private fun initView() {
        val guideViewList = createGuideViews()
        binding.viewPager.adapter = GuideAdapter(guideViewList)
        binding.viewPager.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            override fun onPageSelected(position: Int) {
                (binding.radioGroup.getChildAt(position) as RadioButton).isChecked = true
                // With three pages the last index is 2, so the dots hide only there.
                if (position == guideViewList.size - 1) {
                    binding.radioGroup.visibility = View.GONE
                } else {
                    binding.radioGroup.visibility = View.VISIBLE
                }
            }
            override fun onPageScrollStateChanged(i: Int) {}
        })
        // The drawable set in createRadioButton is replaced here by color_radiobutton.
        for (i in 0 until guideViewList.size) {
            val rb = createRadioButton()
            rb.setButtonDrawable(R.drawable.color_radiobutton)
            binding.radioGroup.addView(rb)
        }
        // ViewPager does not call onPageSelected for the initial page, so the first dot is checked
        // by hand.
        if (binding.radioGroup.childCount > 0) {
            val rb = binding.radioGroup.getChildAt(0) as RadioButton
            rb.isChecked = true
        }
    }

    // 指引页面数据适配器
    inner class GuideAdapter(mListViews: MutableList<View>) : PagerAdapter() {
        private val views = mListViews
        /**
         * instantiateItem returns the page view itself, so identity comparison matches a key to
         * its page.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun getCount(): Int {
            return views.size
        }

        /**
         * The view leaves the container but stays in the list, so a later instantiateItem re-adds
         * the same object.
         */
        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(views[position])
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(views[position], 0)
            return views[position]
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setStatusBarTransparent()
        super.onCreate(savedInstanceState)
        // binding must be set before initView, since reading an unset lateinit property throws.
        binding = WhatsNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }
}
