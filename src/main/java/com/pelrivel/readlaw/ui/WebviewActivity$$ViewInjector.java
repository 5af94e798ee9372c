/*
 * Binds WebviewActivity's progress bar and web view from the views with ids webview_progressbar
 * and contentWebView, casting each to its field type. Both lookups use findRequiredView, so a
 * layout missing either id makes inject throw, and reset sets both fields back to null.
 */
package com.pelrivel.readlaw.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.pelrivel.readlaw.R;

public class WebviewActivity$$ViewInjector <T extends com.pelrivel.readlaw.ui.WebviewActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_progressbar, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar)finder.castView(view, R.id.webview_progressbar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.contentWebView, "field 'mWebView'");
    target.mWebView = (WebView)finder.castView(view, R.id.contentWebView, "field 'mWebView'");
  }

  @Override public void reset(T target) {
    target.mProgressBar = null;
    target.mWebView = null;
  }
}
