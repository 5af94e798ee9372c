/*
 * Binds the six view fields of a ViewHolder8 row, which match ViewHolder1 without the comment
 * text, and clears them in reset. Each field is looked up by id under the source and cast to its
 * declared type. The avatar must therefore be a HeadImageView and the article image a
 * NetworkImageView in the row layout. A missing id or a wrong view class makes inject throw with
 * the field's description.
 */
package com.pelrivel.readlaw.ui.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrivel.readlaw.R;

public class MessageController$MessageRecyclerViewAdapter$ViewHolder8$$ViewInjector<T extends MessageController.MessageRecyclerViewAdapter.ViewHolder8> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.head = finder.castView((View) finder.findRequiredView(source, R.id.avatar_head, "field 'head'"), R.id.avatar_head, "field 'head'");
    target.userName = finder.castView((View) finder.findRequiredView(source, R.id.tv_send_user, "field 'userName'"), R.id.tv_send_user, "field 'userName'");
    target.date = finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'date'"), R.id.tv_date, "field 'date'");
    target.articleImg = finder.castView((View) finder.findRequiredView(source, R.id.img_article, "field 'articleImg'"), R.id.img_article, "field 'articleImg'");
    target.articleTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_article_title, "field 'articleTitle'"), R.id.tv_article_title, "field 'articleTitle'");
    target.article = (View) finder.findRequiredView(source, R.id.region_article, "field 'article'");
  }

  @Override public void reset(T target) {
    target.head = null;
    target.userName = null;
    target.date = null;
    target.articleImg = null;
    target.articleTitle = null;
    target.article = null;
  }
}
