/*
 * Binds the activity's view fields to the views in its layout. inject looks up each of twelve ids
 * in the given source through the finder and stores the view in the matching field, casting it
 * when the field's type is narrower than View. reset sets the same twelve fields back to null.
 */
package com.pelrivel.readlaw.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelrivel.readlaw.R;

/**
 * The type parameter lets one binder serve ArticleReadActivity and its subclasses, writing
 * straight into their package-visible fields.
 */
public class ArticleReadActivity$$ViewInjector<T extends ArticleReadActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup goes through findRequiredView, which fails with the quoted field description when
   * the id is absent, so each of these views must exist in the inflated layout. castView reports
   * the same description if a view has the wrong type.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comment_region, "field 'mCommentRegion'");
    target.mCommentRegion = view;
    view = finder.findRequiredView(source, R.id.related_region, "field 'mRelatedRegion'");
    target.mRelatedRegion = view;
    view = finder.findRequiredView(source, R.id.readed_region, "field 'mReadedRegion'");
    target.mReadedRegion = view;
    view = finder.findRequiredView(source, R.id.article_title, "field 'mTextViewTitle'");
    target.mTextViewTitle = (TextView) finder.castView(view, R.id.article_title, "field 'mTextViewTitle'");
    view = finder.findRequiredView(source, R.id.article_author, "field 'mTextViewAuthor'");
    target.mTextViewAuthor = (TextView) finder.castView(view, R.id.article_author, "field 'mTextViewAuthor'");
    view = finder.findRequiredView(source, R.id.article_date, "field 'mTextViewDate'");
    target.mTextViewDate = (TextView) finder.castView(view, R.id.article_date, "field 'mTextViewDate'");
    view = finder.findRequiredView(source, R.id.region_bottom, "field 'mBottomView'");
    target.mBottomView = view;
    view = finder.findRequiredView(source, R.id.channel_region, "field 'mChannelRegion'");
    target.mChannelRegion = (LinearLayout) finder.castView(view, R.id.channel_region, "field 'mChannelRegion'");
    view = finder.findRequiredView(source, R.id.textview_comment_number, "field 'mCommentNumber'");
    target.mCommentNumber = (TextView) finder.castView(view, R.id.textview_comment_number, "field 'mCommentNumber'");
    view = finder.findRequiredView(source, R.id.image_btn_favorite, "field 'mButtonFav'");
    target.mButtonFav = (ImageButton) finder.castView(view, R.id.image_btn_favorite, "field 'mButtonFav'");
    view = finder.findRequiredView(source, R.id.btn_meeting_apply, "field 'mButtonApply'");
    target.mButtonApply = (ImageButton) finder.castView(view, R.id.btn_meeting_apply, "field 'mButtonApply'");
    view = finder.findRequiredView(source, R.id.linearlayout_readed_friend, "field 'mReadedFriendRegion'");
    target.mReadedFriendRegion = (LinearLayout) finder.castView(view, R.id.linearlayout_readed_friend, "field 'mReadedFriendRegion'");
  }

  /**
   * Clearing the references means the target no longer holds these views. inject has to run again
   * before the fields are used.
   */
  @Override public void reset(T target) {
    target.mCommentRegion = null;
    target.mRelatedRegion = null;
    target.mReadedRegion = null;
    target.mTextViewTitle = null;
    target.mTextViewAuthor = null;
    target.mTextViewDate = null;
    target.mBottomView = null;
    target.mChannelRegion = null;
    target.mCommentNumber = null;
    target.mButtonFav = null;
    target.mButtonApply = null;
    target.mReadedFriendRegion = null;
  }
}
