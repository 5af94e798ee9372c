/*
 * Binds LightupActivity's invite-code field, submit button, cancel button, lyric view and title,
 * and makes the cancel button call cancel. The submit button is only stored here; this class sets
 * no listener on it. reset clears all five references.
 */
package com.pelrivel.readlaw.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrivel.readlaw.R;

public class LightupActivity$$ViewInjector<T extends LightupActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_invite_code, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.edt_invite_code, "field 'mEditText'");
    view = finder.findRequiredView(source, R.id.submit, "field 'mButton'");
    target.mButton = finder.castView(view, R.id.submit, "field 'mButton'");
    // mButtonCancel is a plain View, so it is stored uncast; the same view also gets the debounced
    // click that calls cancel.
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'mButtonCancel' and method 'cancel'");
    target.mButtonCancel = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.cancel();
        }
      });
    view = finder.findRequiredView(source, R.id.mylrc, "field 'mLyricView'");
    target.mLyricView = finder.castView(view, R.id.mylrc, "field 'mLyricView'");
    view = finder.findRequiredView(source, R.id.textview_title, "field 'inviteTitle'");
    target.inviteTitle = view;
  }

  @Override public void reset(T target) {
    target.mEditText = null;
    target.mButton = null;
    target.mButtonCancel = null;
    target.mLyricView = null;
    target.inviteTitle = null;
  }
}
