/*
 * Binds the web fragment's progress bar, web view, title box and shortcut button into the fragment
 * and sends shortcut button clicks to addShortcut. reset nulls all four fields.
 */
package com.pelrivel.readlaw.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrivel.readlaw.R;

public class FragmentAnli$$ViewInjector<T extends FragmentAnli> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.mProgressBar = finder.castView(finder.findRequiredView(source, R.id.webview_progressbar, "field 'mProgressBar'"), R.id.webview_progressbar, "field 'mProgressBar'");
    target.mWebView = finder.castView(finder.findRequiredView(source, R.id.contentWebView, "field 'mWebView'"), R.id.contentWebView, "field 'mWebView'");
    // The title box is used as a plain View, so it is not cast.
    target.titleView = finder.findRequiredView(source, R.id.box_title, "field 'titleView'");
    View view;
    // One lookup serves both the field and the click listener, so its description names both for
    // any error message.
    view = finder.findRequiredView(source, R.id.btn_add_shortcut, "field 'addShortcut' and method 'addShortcut'");
    target.addShortcut = finder.castView(view, R.id.btn_add_shortcut, "field 'addShortcut'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.addShortcut();
      }
    });
  }

  @Override public void reset(T target) {
    target.mProgressBar = null;
    target.mWebView = null;
    target.titleView = null;
    target.addShortcut = null;
  }
}
