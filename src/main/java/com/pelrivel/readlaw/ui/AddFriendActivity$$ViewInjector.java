/*
 * Binds AddFriendActivity's annotated fields to views found in the source and wires two click
 * handlers: the add button calls submit and the query view calls query. Each handler is a
 * DebouncingOnClickListener, so rapid repeated taps are collapsed. inject must run after the
 * layout is set, because every lookup uses findRequiredView, which fails when an id is absent.
 * reset clears the same eight fields so the activity stops holding the views.
 */
package com.pelrivel.readlaw.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelrivel.readlaw.R;

public class AddFriendActivity$$ViewInjector<T extends AddFriendActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // viewUserInfo is declared as a plain View, so it is assigned directly without the castView
    // step the typed fields need.
    view = finder.findRequiredView(source, R.id.region2, "field 'viewUserInfo'");
    target.viewUserInfo = view;
    view = finder.findRequiredView(source, R.id.editText_inviteCode, "field 'editTextInviteCode'");
    target.editTextInviteCode = finder.castView(view, R.id.editText_inviteCode, "field 'editTextInviteCode'");
    view = finder.findRequiredView(source, R.id.head_avatar, "field 'headImageView'");
    target.headImageView = finder.castView(view, R.id.head_avatar, "field 'headImageView'");
    view = finder.findRequiredView(source, R.id.tv_user_nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.tv_user_nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.tv_user_work, "field 'work'");
    target.work = finder.castView(view, R.id.tv_user_work, "field 'work'");
    view = finder.findRequiredView(source, R.id.tv_user_invite_code, "field 'invite_code'");
    target.invite_code = finder.castView(view, R.id.tv_user_invite_code, "field 'invite_code'");
    view = finder.findRequiredView(source, R.id.tv_notice_friend, "field 'notice'");
    target.notice = finder.castView(view, R.id.tv_notice_friend, "field 'notice'");
    // One lookup of the button view feeds both the addButton field and the submit click handler.
    view = finder.findRequiredView(source, R.id.button, "field 'addButton' and method 'submit'");
    target.addButton = finder.castView(view, R.id.button, "field 'addButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.submit();
        }
      });
    // The query view is looked up only to attach its click handler; no field keeps it, which is
    // why reset does not touch it.
    view = finder.findRequiredView(source, R.id.query, "method 'query'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.query();
        }
      });
  }

  @Override public void reset(T target) {
    target.viewUserInfo = null;
    target.editTextInviteCode = null;
    target.headImageView = null;
    target.nickname = null;
    target.work = null;
    target.invite_code = null;
    target.notice = null;
    target.addButton = null;
  }
}
