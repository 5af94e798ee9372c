/*
 * Binds the feedback screen's list view and text field into the activity and sends clicks on the
 * send button to its sendReply method. reset clears the two view fields but not the listener on
 * the button.
 */
package com.pelrivel.readlaw.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrivel.readlaw.R;

public class FeedbackActivity$$ViewInjector<T extends FeedbackActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.mListView = finder.castView(finder.findRequiredView(source, R.id.feedbacklistview, "field 'mListView'"), R.id.feedbacklistview, "field 'mListView'");
    target.mEditText = finder.castView(finder.findRequiredView(source, R.id.umeng_fb_send_content, "field 'mEditText'"), R.id.umeng_fb_send_content, "field 'mEditText'");
    ((View) finder.findRequiredView(source, R.id.fd_send, "method 'sendReply'")).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          // Each debounced click goes to the target, which is final so that the anonymous listener
          // can capture it.
          target.sendReply();
        }
      });
  }

  @Override public void reset(T target) {
    target.mListView = null;
    target.mEditText = null;
  }
}
