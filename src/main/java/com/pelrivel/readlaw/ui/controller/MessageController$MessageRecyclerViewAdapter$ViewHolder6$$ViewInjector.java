/*
 * Binds and clears the single sender-name field of a ViewHolder6 row; the id lookup is required,
 * so inject throws when the source has no view with that id.
 */
package com.pelrivel.readlaw.ui.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrivel.readlaw.R;

public class MessageController$MessageRecyclerViewAdapter$ViewHolder6$$ViewInjector<T extends MessageController.MessageRecyclerViewAdapter.ViewHolder6> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.userName = finder.castView((View) finder.findRequiredView(source, R.id.tv_send_user, "field 'userName'"), R.id.tv_send_user, "field 'userName'");
  }

  @Override public void reset(T target) {
    target.userName = null;
  }
}
