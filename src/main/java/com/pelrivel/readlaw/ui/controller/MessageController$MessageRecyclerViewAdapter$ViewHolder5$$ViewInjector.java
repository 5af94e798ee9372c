/*
 * Binds the sender name, content text and the accept and deny buttons of a ViewHolder5 row from
 * the source by id, and nulls all four in reset. The two buttons are cast to the Button field
 * type, so the layout must place Button-compatible views at btn_accept and btn_deny, or inject
 * throws.
 */
package com.pelrivel.readlaw.ui.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrivel.readlaw.R;

public class MessageController$MessageRecyclerViewAdapter$ViewHolder5$$ViewInjector<T extends MessageController.MessageRecyclerViewAdapter.ViewHolder5> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.userName = finder.castView((View) finder.findRequiredView(source, R.id.tv_send_user, "field 'userName'"), R.id.tv_send_user, "field 'userName'");
    target.content = finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'content'"), R.id.tv_content, "field 'content'");
    target.btnAccept = finder.castView((View) finder.findRequiredView(source, R.id.btn_accept, "field 'btnAccept'"), R.id.btn_accept, "field 'btnAccept'");
    target.btnDeny = finder.castView((View) finder.findRequiredView(source, R.id.btn_deny, "field 'btnDeny'"), R.id.btn_deny, "field 'btnDeny'");
  }

  @Override public void reset(T target) {
    target.userName = null;
    target.content = null;
    target.btnAccept = null;
    target.btnDeny = null;
  }
}
