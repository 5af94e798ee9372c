/*
 * Wraps a VerticalViewPager in the pull-to-refresh base with a vertical pull direction. Pulling
 * from the start is ready only on the first page, and pulling from the end only on the last page.
 * Without an adapter, neither pull is ready. For a five-page adapter, pull-end is ready at item 4.
 * A single-page adapter allows both pulls, since item 0 is both first and last.
 */
package com.handmark.pulltorefresh.extras.viewpager;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PullToRefreshVerticalViewPager extends PullToRefreshBase<VerticalViewPager> {

	@Override
	protected VerticalViewPager createRefreshableView(Context context, AttributeSet attrs) {
		return createViewPager(context, attrs);
	}

	public PullToRefreshVerticalViewPager(Context context) {
		super(context);
	}

	public PullToRefreshVerticalViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final Orientation getPullToRefreshScrollDirection() {
		return Orientation.VERTICAL;
	}

	protected VerticalViewPager createViewPager(Context context, AttributeSet attrs) {
		VerticalViewPager viewPager = new VerticalViewPager(context, attrs);
		viewPager.setId(R.id.viewpager);
		return viewPager;
	}

	@Override
	protected boolean isReadyForPullStart() {
		PagerAdapter adapter = getRefreshableView().getAdapter();

		if (null != adapter) {
			return getRefreshableView().getCurrentItem() == 0;
		}

		return false;
	}

	@Override
	protected boolean isReadyForPullEnd() {
		VerticalViewPager refreshableView = getRefreshableView();
		PagerAdapter adapter = refreshableView.getAdapter();

		if (null != adapter) {
			return refreshableView.getCurrentItem() == adapter.getCount() - 1;
		}
		return false;
	}
}
