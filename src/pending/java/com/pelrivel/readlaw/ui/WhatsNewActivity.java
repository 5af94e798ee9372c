package com.pelrivel.readlaw.ui;

import android.app.Activity;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelrivel.readlaw.R;
import com.yangpeiyong.common.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新特性引导页
 */
public class WhatsNewActivity extends Activity {

	/**
	 * Intro pager of four fixed pages, with one radio-button dot per page as the indicator.
	 */
	private ViewPager viewPager;
	RadioGroup indicatorGroup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sets the enter animation for the transition that opens this activity.
		overridePendingTransition(R.anim.push_left_in, R.anim.disappear);
		setContentView(R.layout.activity_whats_new);
		ButterKnife.inject(this);
		
		setupViews();
	}

	private void setupViews() {
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		List<View> pageList = createPages();
		viewPager.setAdapter(new PageListAdapter(pageList));
		indicatorGroup = (RadioGroup) findViewById(R.id.whats_new_radiogroup);
		viewPager.addOnPageChangeListener(new WhatsNewPageChangeListener(this));

		// One dot per page, so the dot count always follows createPages.
		int pageCount = pageList.size();
		for (int i = 0; i < pageCount; i++) {
			RadioButton indicator = createIndicator();
			indicatorGroup.addView(indicator);
		}

		// Indicating first item selected.
		if (indicatorGroup.getChildCount() > 0) {
			// The loop makes the child count equal to the page count. With at least one page, the
			// first dot is checked to match page 0.
			RadioButton b = (RadioButton) indicatorGroup.getChildAt(0);
			b.setChecked(true);
		}
	}

	/**
	 * Pages 1-3 show an image and a slogan. Their start button is INVISIBLE, which keeps its
	 * layout space. Only page 4 hides the slogan (GONE) and wires up the start button.
	 */
	private List<View> createPages() {
		List<View> pageList = new ArrayList<View>();

		View view1 = getLayoutInflater().inflate(R.layout.whats_new_item, null);
		ImageView img1 = (ImageView) view1.findViewById(R.id.img);
		img1.setImageResource(R.drawable.w_bg1);
		TextView slogan1 = (TextView) view1.findViewById(R.id.slogan);
		slogan1.setText(R.string.w_1);
		view1.findViewById(R.id.startBtn).setVisibility(View.INVISIBLE);

		View view2 = getLayoutInflater().inflate(R.layout.whats_new_item, null);
		ImageView img2 = (ImageView) view2.findViewById(R.id.img);
		img2.setImageResource(R.drawable.w_bg2);
		TextView slogan2 = (TextView) view2.findViewById(R.id.slogan);
		slogan2.setText(R.string.w_2);
		view2.findViewById(R.id.startBtn).setVisibility(View.INVISIBLE);

		View view3 = getLayoutInflater().inflate(R.layout.whats_new_item, null);
		ImageView img3 = (ImageView) view3.findViewById(R.id.img);
		img3.setImageResource(R.drawable.w_bg3);
		TextView slogan3 = (TextView) view3.findViewById(R.id.slogan);
		slogan3.setText(R.string.w_3);
		view3.findViewById(R.id.startBtn).setVisibility(View.INVISIBLE);

		View view4 = getLayoutInflater().inflate(R.layout.whats_new_item, null);
		ImageView img4 = (ImageView) view4.findViewById(R.id.img);
		img4.setImageResource(R.drawable.w_bg4);
		view4.findViewById(R.id.slogan).setVisibility(View.GONE);
		view4.findViewById(R.id.startBtn).setOnClickListener(new StartButtonClickListener(this));

		pageList.add(view1);
		pageList.add(view2);
		pageList.add(view3);
		pageList.add(view4);

		return pageList;
	}

	private RadioButton createIndicator() {
		RadioButton radioButton = new RadioButton(this);
		// Dots only show the current page. Tapping them does nothing.
		radioButton.setClickable(false);
		radioButton.setButtonDrawable(R.drawable.radio_btn);
		// 15dp wide, converted to pixels for the screen density.
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(DensityUtils.dp2px(this, 15.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
		radioButton.setLayoutParams(lp);
		return radioButton;
	}

	/**
	 * Works over prebuilt views. The same View objects are added and removed, never inflated per
	 * position.
	 */
	class PageListAdapter extends PagerAdapter {

		private List<View> views;

		public PageListAdapter(List<View> views) {
			this.views = views;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(views.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The returned view is also the key that isViewFromObject compares by identity.
			container.addView(views.get(position), 0);
			return views.get(position);
		}

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}
}
