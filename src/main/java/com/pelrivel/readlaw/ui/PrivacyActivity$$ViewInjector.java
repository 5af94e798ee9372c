/*
 * ButterKnife injector for PrivacyActivity: inject finds the expanded_listview view in the source
 * and assigns it to listView, and reset sets that field back to null.
 */
package com.pelrivel.readlaw.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrivel.readlaw.R;

public class PrivacyActivity$$ViewInjector<T extends PrivacyActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expanded_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.expanded_listview, "field 'listView'");
  }

  @Override public void reset(T target) {
    target.listView = null;
  }
}
