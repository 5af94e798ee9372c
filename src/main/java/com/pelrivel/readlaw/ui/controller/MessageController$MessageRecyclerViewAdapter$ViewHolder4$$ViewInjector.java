/*
 * Binds and clears the single invite-text field of a ViewHolder4 row; inject throws if the source
 * lacks that id or if the view cannot be cast to the field's type.
 */
package com.pelrivel.readlaw.ui.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrivel.readlaw.R;

public class MessageController$MessageRecyclerViewAdapter$ViewHolder4$$ViewInjector<T extends MessageController.MessageRecyclerViewAdapter.ViewHolder4> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.msgInvite = finder.castView((View) finder.findRequiredView(source, R.id.tv_msg_invite, "field 'msgInvite'"), R.id.tv_msg_invite, "field 'msgInvite'");
  }

  @Override public void reset(T target) {
    target.msgInvite = null;
  }
}
