/*
 * Binds the seven view fields of a ViewHolder1 row to views found by id under the source, and
 * clears them again in reset. Each id goes through findRequiredView, which throws with the field's
 * description when the id is absent. castView then converts the view to the field's declared type,
 * and reset sets every field back to null so the holder drops the row's views.
 */
package com.pelrivel.readlaw.ui.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrivel.readlaw.R;

public class MessageController$MessageRecyclerViewAdapter$ViewHolder1$$ViewInjector<T extends MessageController.MessageRecyclerViewAdapter.ViewHolder1> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.head = finder.castView((View) finder.findRequiredView(source, R.id.avatar_head, "field 'head'"), R.id.avatar_head, "field 'head'");
    target.userName = finder.castView((View) finder.findRequiredView(source, R.id.tv_send_user, "field 'userName'"), R.id.tv_send_user, "field 'userName'");
    target.date = finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'date'"), R.id.tv_date, "field 'date'");
    target.articleImg = finder.castView((View) finder.findRequiredView(source, R.id.img_article, "field 'articleImg'"), R.id.img_article, "field 'articleImg'");
    target.articleTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_article_title, "field 'articleTitle'"), R.id.tv_article_title, "field 'articleTitle'");
    target.comment = finder.castView((View) finder.findRequiredView(source, R.id.tv_comment, "field 'comment'"), R.id.tv_comment, "field 'comment'");
    // The article region stays a plain View, so the lookup result is assigned without castView.
    target.article = (View) finder.findRequiredView(source, R.id.region_article, "field 'article'");
  }

  @Override public void reset(T target) {
    target.head = null;
    target.userName = null;
    target.date = null;
    target.articleImg = null;
    target.articleTitle = null;
    target.comment = null;
    target.article = null;
  }
}
