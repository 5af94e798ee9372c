/*
 * Fills the five view fields of a ViewHolder11 row (an application-result line, the date and the
 * article region) by id lookup in the source, and nulls them in reset. Every lookup is required,
 * so a layout without one of these ids makes inject throw with the field's description rather than
 * leave the field null.
 */
package com.pelrivel.readlaw.ui.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrivel.readlaw.R;

public class MessageController$MessageRecyclerViewAdapter$ViewHolder11$$ViewInjector<T extends MessageController.MessageRecyclerViewAdapter.ViewHolder11> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.apply_result = finder.castView((View) finder.findRequiredView(source, R.id.tv_msg_apply_result, "field 'apply_result'"), R.id.tv_msg_apply_result, "field 'apply_result'");
    target.date = finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'date'"), R.id.tv_date, "field 'date'");
    target.articleImg = finder.castView((View) finder.findRequiredView(source, R.id.img_article, "field 'articleImg'"), R.id.img_article, "field 'articleImg'");
    target.articleTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_article_title, "field 'articleTitle'"), R.id.tv_article_title, "field 'articleTitle'");
    target.article = (View) finder.findRequiredView(source, R.id.region_article, "field 'article'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views.
   */
  @Override public void reset(T target) {
    target.apply_result = null;
    target.date = null;
    target.articleImg = null;
    target.articleTitle = null;
    target.article = null;
  }
}
