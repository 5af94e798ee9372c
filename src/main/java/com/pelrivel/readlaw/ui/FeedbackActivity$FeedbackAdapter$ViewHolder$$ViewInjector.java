/*
 * Binds one feedback row's holder to its message text, date text and avatar image view, each found
 * by id in the row's view. Every lookup is required, so a row layout missing any of the three ids
 * fails when it is bound. reset nulls all three fields.
 */
package com.pelrivel.readlaw.ui;

import butterknife.ButterKnife;

import com.pelrivel.readlaw.R;

public class FeedbackActivity$FeedbackAdapter$ViewHolder$$ViewInjector<T extends FeedbackActivity.FeedbackAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.replyContent = finder.castView(finder.findRequiredView(source, R.id.umeng_fb_reply_content, "field 'replyContent'"), R.id.umeng_fb_reply_content, "field 'replyContent'");
    target.replyDate = finder.castView(finder.findRequiredView(source, R.id.umeng_fb_reply_date, "field 'replyDate'"), R.id.umeng_fb_reply_date, "field 'replyDate'");
    target.head = finder.castView(finder.findRequiredView(source, R.id.feedback_avatar, "field 'head'"), R.id.feedback_avatar, "field 'head'");
  }

  @Override public void reset(T target) {
    target.replyContent = null;
    target.replyDate = null;
    target.head = null;
  }
}
