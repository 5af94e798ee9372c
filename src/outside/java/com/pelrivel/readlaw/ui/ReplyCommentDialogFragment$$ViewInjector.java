/*
 * ButterKnife injector for ReplyCommentDialogFragment: inject binds the avatar and reply box
 * fields and makes a click on reply_submit call replySubmit on the target. Reset nulls the two
 * fields but leaves the click listener in place.
 */
package com.pelrivel.readlaw.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrivel.readlaw.R;

public class ReplyCommentDialogFragment$$ViewInjector<T extends ReplyCommentDialogFragment>
    implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reply_head_avatar, "field 'mHeadImageView2'");
    target.mHeadImageView2 = finder.castView(view, R.id.reply_head_avatar, "field 'mHeadImageView2'");
    view = finder.findRequiredView(source, R.id.editText_reply, "field 'mEdtReply'");
    target.mEdtReply = finder.castView(view, R.id.editText_reply, "field 'mEdtReply'");
    // target is final so the click listener can call it after inject returns.
    view = finder.findRequiredView(source, R.id.reply_submit, "method 'replySubmit'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        target.replySubmit();
      }
    });
  }

  @Override public void reset(T target) {
    target.mHeadImageView2 = null;
    target.mEdtReply = null;
  }
}
