/*
 * Extends the ViewHolder1 binding with one more field, the parent-comment text.
 */
package com.pelrivel.readlaw.ui.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrivel.readlaw.R;

public class MessageController$MessageRecyclerViewAdapter$ViewHolder2$$ViewInjector<T extends MessageController.MessageRecyclerViewAdapter.ViewHolder2> extends MessageController$MessageRecyclerViewAdapter$ViewHolder1$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    // The inherited call fills the seven ViewHolder1 fields first, so a ViewHolder2 row layout
    // must hold all of those ids too.
    super.inject(finder, target, source);

    target.parentComment = finder.castView((View) finder.findRequiredView(source, R.id.tv_parent_comment, "field 'parentComment'"), R.id.tv_parent_comment, "field 'parentComment'");
  }

  @Override public void reset(T target) {
    // Reset mirrors inject.
    super.reset(target);

    target.parentComment = null;
  }
}
