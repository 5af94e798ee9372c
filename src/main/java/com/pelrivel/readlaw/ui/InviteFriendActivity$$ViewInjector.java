/*
 * Binds InviteFriendActivity's invite-code label and makes a click on the invite-code region call
 * copy; reset drops the label reference.
 */
package com.pelrivel.readlaw.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrivel.readlaw.R;

public class InviteFriendActivity$$ViewInjector<T extends InviteFriendActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textview_invite_code, "field 'inviteCode'");
    target.inviteCode = finder.castView(view, R.id.textview_invite_code, "field 'inviteCode'");
    // The region has no field of its own; only its click is bound.
    view = finder.findRequiredView(source, R.id.region_invite_code, "method 'copy'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.copy();
        }
      });
  }

  @Override public void reset(T target) {
    target.inviteCode = null;
  }
}
