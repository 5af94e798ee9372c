/*
 * Connects the ten widgets of the single comment screen to their fields by view id, and clears
 * them all again. Each lookup uses findRequiredView, so a layout missing any of these ids makes
 * injection fail instead of leaving a field null. castView then gives each view the field's
 * declared type.
 */
package com.pelrivel.readlaw.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrivel.readlaw.R;

public class SingleCommentActivity$$ViewInjector<T extends SingleCommentActivity> implements ButterKnife.Injector<T> {
  /**
   * Each pair of calls finds one view by id and casts it to the field's type; the string names the
   * field in any failure message.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.img, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.comment_picture, "field 'image'");
    target.image = finder.castView(view, R.id.comment_picture, "field 'image'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'comment'");
    target.comment = finder.castView(view, R.id.tv_comment, "field 'comment'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.btn_comment_up, "field 'upButton'");
    target.upButton = finder.castView(view, R.id.btn_comment_up, "field 'upButton'");
    view = finder.findRequiredView(source, R.id.btn_comment_reply, "field 'replyButton'");
    target.replyButton = finder.castView(view, R.id.btn_comment_reply, "field 'replyButton'");
    view = finder.findRequiredView(source, R.id.image_btn_comment_delete, "field 'deleteButton'");
    target.deleteButton = finder.castView(view, R.id.image_btn_comment_delete, "field 'deleteButton'");
    view = finder.findRequiredView(source, R.id.sub_divider, "field 'subDivider'");
    target.subDivider = finder.castView(view, R.id.sub_divider, "field 'subDivider'");
    view = finder.findRequiredView(source, R.id.linear_sub_comment, "field 'list'");
    target.list = finder.castView(view, R.id.linear_sub_comment, "field 'list'");
  }

  /**
   * Sets every injected field back to null so the target no longer references the views.
   */
  @Override public void reset(T target) {
    target.avatar = null;
    target.image = null;
    target.nickname = null;
    target.comment = null;
    target.date = null;
    target.upButton = null;
    target.replyButton = null;
    target.deleteButton = null;
    target.subDivider = null;
    target.list = null;
  }
}
