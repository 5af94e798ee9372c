/*
 * Binds the progress bar and WebView that FragmentNavigation needs from its inflated layout, and
 * clears both on reset. findRequiredView fails if either id is missing, and the quoted field name
 * is what that failure reports.
 */
package com.pelrivel.readlaw.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.pelrivel.readlaw.R;

public class FragmentNavigation$$ViewInjector<T extends FragmentNavigation> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.mProgressBar = finder.castView((View) finder.findRequiredView(source, R.id.webview_progressbar, "field 'mProgressBar'"), R.id.webview_progressbar, "field 'mProgressBar'");
    target.mWebView = finder.castView((View) finder.findRequiredView(source, R.id.contentWebView, "field 'mWebView'"), R.id.contentWebView, "field 'mWebView'");
  }

  @Override public void reset(T target) {
    target.mProgressBar = null;
    target.mWebView = null;
  }
}
