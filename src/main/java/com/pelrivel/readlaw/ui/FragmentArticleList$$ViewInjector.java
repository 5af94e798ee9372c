/*
 * Binds the article list fragment's view pager, sliding tab layout and title text into the
 * fragment. All three views must exist in the layout, and reset nulls them.
 */
package com.pelrivel.readlaw.ui;

import butterknife.ButterKnife;

import com.pelrivel.readlaw.R;

public class FragmentArticleList$$ViewInjector<T extends FragmentArticleList> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The fragment links the tabs to this pager after binding, so both must be bound first.
    target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.pager, "field 'mViewPager'"), R.id.pager, "field 'mViewPager'");
    target.mTabLayout = finder.castView(finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'"), R.id.tabLayout, "field 'mTabLayout'");
    target.mTitleTextView = finder.castView(finder.findRequiredView(source, R.id.tv_quavoria_title, "field 'mTitleTextView'"), R.id.tv_quavoria_title, "field 'mTitleTextView'");
  }

  @Override public void reset(T target) {
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mTitleTextView = null;
  }
}
