/*
 * ButterKnife injector for RegisterActivity: it first runs the VerifyCodeActivity injector and
 * then binds image_head to mImageHead. Reset likewise clears the parent's fields before nulling
 * mImageHead.
 */
package com.pelrivel.readlaw.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrivel.readlaw.R;

public class RegisterActivity$$ViewInjector<T extends RegisterActivity> extends VerifyCodeActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.image_head, "field 'mImageHead'");
    target.mImageHead = finder.castView(view, R.id.image_head, "field 'mImageHead'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mImageHead = null;
  }
}
