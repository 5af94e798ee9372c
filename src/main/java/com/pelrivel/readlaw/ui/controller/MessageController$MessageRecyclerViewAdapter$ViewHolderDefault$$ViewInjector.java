/*
 * Binds tv_default from message_item_default into the default holder's errTextview, failing with
 * the quoted field name if the view is missing. reset clears the field so the holder drops the
 * view.
 */
package com.pelrivel.readlaw.ui.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrivel.readlaw.R;

/**
 * message_item_default must contain tv_default, since every unknown type is shown through it.
 */
public class MessageController$MessageRecyclerViewAdapter$ViewHolderDefault$$ViewInjector<T extends MessageController.MessageRecyclerViewAdapter.ViewHolderDefault> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.errTextview = finder.castView((View) finder.findRequiredView(source, R.id.tv_default, "field 'errTextview'"), R.id.tv_default, "field 'errTextview'");
  }

  @Override public void reset(T target) {
    target.errTextview = null;
  }
}
