/*
 * Fills a FriendCursorAdapter.ViewHolder from an item view: avatar_head becomes the
 * CircleImageView head, and tv_nickname and tv_company become the nickname and company text views.
 * Each lookup is required, so an item layout lacking one of these ids makes inject throw. reset
 * clears all three fields to null.
 */
package com.pelrivel.readlaw.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelrivel.readlaw.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FriendCursorAdapter$ViewHolder$$ViewInjector <T extends com.pelrivel.readlaw.ui.adapter.FriendCursorAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar_head, "field 'head'");
    target.head = (CircleImageView)finder.castView(view, R.id.avatar_head, "field 'head'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'nickname'");
    target.nickname = (TextView)finder.castView(view, R.id.tv_nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'company'");
    target.company = (TextView)finder.castView(view, R.id.tv_company, "field 'company'");
  }

  @Override public void reset(T target) {
    target.head = null;
    target.nickname = null;
    target.company = null;
  }
}
