/*
 * Connects FragmentMy's view fields and click handlers to the views of its inflated layout. inject
 * looks up each id in source, casts the view to the field's declared type and stores it on the
 * target. It also puts click listeners on the add-friend, request-friend and settings buttons that
 * call the matching FragmentMy methods. reset clears the same fields so the fragment stops holding
 * the views.
 */
package com.pelrivel.readlaw.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrivel.readlaw.R;

public class FragmentMy$$ViewInjector<T extends FragmentMy> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field when the id is absent from the
    // layout, so every id listed here must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.head_avatar, "field 'mImageHead'");
    target.mImageHead = finder.castView(view, R.id.head_avatar, "field 'mImageHead'");
    view = finder.findRequiredView(source, R.id.tv_my_username, "field 'mTvUsername'");
    target.mTvUsername = finder.castView(view, R.id.tv_my_username, "field 'mTvUsername'");
    view = finder.findRequiredView(source, R.id.tv_my_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_my_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.tv_my_email, "field 'mTvEmail'");
    target.mTvEmail = finder.castView(view, R.id.tv_my_email, "field 'mTvEmail'");
    view = finder.findRequiredView(source, R.id.tv_my_work, "field 'mTvWork'");
    target.mTvWork = finder.castView(view, R.id.tv_my_work, "field 'mTvWork'");
    view = finder.findRequiredView(source, R.id.box_title, "field 'boxTitle'");
    // boxTitle is declared as a plain View, so the found view is stored without castView;
    // btnAddFriend below is handled the same way.
    target.boxTitle = view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.btn_add_friend, "field 'btnAddFriend' and method 'addFriend'");
    target.btnAddFriend = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread
    // re-enables it after the current one.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.addFriend();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_request_friend, "field 'btnRequestFriend' and method 'doFriendAction'");
    target.btnRequestFriend = finder.castView(view, R.id.btn_request_friend, "field 'btnRequestFriend'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doFriendAction();
        }
      });
    // The settings button has no field; only its click is bound, to showSetting.
    view = finder.findRequiredView(source, R.id.btn_settings, "method 'showSetting'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showSetting();
        }
      });
  }

  /**
   * Listeners set in inject stay on the views; only the fragment's references are dropped.
   */
  @Override public void reset(T target) {
    target.mViewPager = null;
    target.mImageHead = null;
    target.mTvUsername = null;
    target.mTvPhone = null;
    target.mTvEmail = null;
    target.mTvWork = null;
    target.boxTitle = null;
    target.tabLayout = null;
    target.btnAddFriend = null;
    target.btnRequestFriend = null;
  }
}
