/*
 * Binds CommentListActivity's layout views to its fields and wires three click handlers, and reset
 * nulls those fields again. inject looks up each id in the given source, casts the typed fields to
 * their declared types, and attaches debouncing listeners that call selectPicture, commentSubmit
 * and replySubmit on the target. The description string passed with each lookup names the field or
 * method that needed the view, for the lookup's failure message.
 */
package com.pelrivel.readlaw.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelrivel.readlaw.R;

public class CommentListActivity$$ViewInjector<T extends CommentListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when an id is absent, so every id used here
    // must exist in the layout inflated before inject runs.
    view = finder.findRequiredView(source, R.id.framelayout_comment, "field 'frameComment'");
    target.frameComment = view;
    view = finder.findRequiredView(source, R.id.framelayout_reply, "field 'frameReply'");
    target.frameReply = view;
    view = finder.findRequiredView(source, R.id.listview_comment, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview_comment, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.editText_comment, "field 'mEdtComment'");
    target.mEdtComment = finder.castView(view, R.id.editText_comment, "field 'mEdtComment'");
    view = finder.findRequiredView(source, R.id.image_icon_comment, "field 'imgIconComment'");
    target.imgIconComment = finder.castView(view, R.id.image_icon_comment, "field 'imgIconComment'");
    view = finder.findRequiredView(source, R.id.region_submit, "field 'regionSubmit'");
    target.regionSubmit = view;
    // The img2 view is both the mSelectedImageView field and the click target for selectPicture,
    // so one lookup serves both.
    view = finder.findRequiredView(source, R.id.img2, "field 'mSelectedImageView' and method 'selectPicture'");
    target.mSelectedImageView = finder.castView(view, R.id.img2, "field 'mSelectedImageView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.selectPicture();
        }
      });
    view = finder.findRequiredView(source, R.id.img, "field 'mHeadImageView'");
    target.mHeadImageView = finder.castView(view, R.id.img, "field 'mHeadImageView'");
    view = finder.findRequiredView(source, R.id.region_bottom, "field 'mCommentEdtRegion'");
    target.mCommentEdtRegion = view;
    view = finder.findRequiredView(source, R.id.reply_head_avatar, "field 'mReplyHeadImageView'");
    target.mReplyHeadImageView = finder.castView(view, R.id.reply_head_avatar, "field 'mReplyHeadImageView'");
    view = finder.findRequiredView(source, R.id.editText_reply, "field 'mEdtReply'");
    target.mEdtReply = finder.castView(view, R.id.editText_reply, "field 'mEdtReply'");
    // The two submit buttons have no fields; they are looked up only to attach their click
    // handlers.
    view = finder.findRequiredView(source, R.id.comment_submit, "method 'commentSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.commentSubmit();
        }
      });
    view = finder.findRequiredView(source, R.id.reply_submit, "method 'replySubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.replySubmit();
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners set in inject stay attached to their views.
   */
  @Override public void reset(T target) {
    target.frameComment = null;
    target.frameReply = null;
    target.mListView = null;
    target.mEdtComment = null;
    target.imgIconComment = null;
    target.regionSubmit = null;
    target.mSelectedImageView = null;
    target.mHeadImageView = null;
    target.mCommentEdtRegion = null;
    target.mReplyHeadImageView = null;
    target.mEdtReply = null;
  }
}
