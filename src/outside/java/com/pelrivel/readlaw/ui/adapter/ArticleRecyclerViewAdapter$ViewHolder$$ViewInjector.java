/*
 * Binds the nine view fields of ArticleRecyclerViewAdapter.ViewHolder from an article item view.
 * Each field is looked up by id with findRequiredView, which throws if the id is absent, and is
 * then cast to its field type. That gives six TextViews for title, tag, date, author, read count
 * and salon status, a NetworkImageView for the small image, an ImageView for the salon indicator,
 * and a RippleView for the field named view. The lookups are independent of each other, so their
 * order has no effect. reset sets every field back to null, so the holder no longer refers to the
 * views.
 */
package com.pelrivel.readlaw.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.pelrivel.readlaw.R;
import com.yangpeiyong.materialdesign.views.RippleView;

public class ArticleRecyclerViewAdapter$ViewHolder$$ViewInjector <T extends com.pelrivel.readlaw.ui.adapter.ArticleRecyclerViewAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_article_title, "field 'title'");
    target.title = (TextView)finder.castView(view, R.id.tv_article_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_article_tag, "field 'tag'");
    target.tag = (TextView)finder.castView(view, R.id.tv_article_tag, "field 'tag'");
    view = finder.findRequiredView(source, R.id.tv_article_date, "field 'date'");
    target.date = (TextView)finder.castView(view, R.id.tv_article_date, "field 'date'");
    view = finder.findRequiredView(source, R.id.tv_article_author, "field 'author'");
    target.author = (TextView)finder.castView(view, R.id.tv_article_author, "field 'author'");
    view = finder.findRequiredView(source, R.id.tv_article_readcount, "field 'readCount'");
    target.readCount = (TextView)finder.castView(view, R.id.tv_article_readcount, "field 'readCount'");
    view = finder.findRequiredView(source, R.id.tv_article_salon_status, "field 'salonStatus'");
    target.salonStatus = (TextView)finder.castView(view, R.id.tv_article_salon_status, "field 'salonStatus'");
    view = finder.findRequiredView(source, R.id.niv_small_image, "field 'networkImageView'");
    target.networkImageView = (NetworkImageView)finder.castView(view, R.id.niv_small_image, "field 'networkImageView'");
    view = finder.findRequiredView(source, R.id.imageview_salon_indicator, "field 'salonIndicator'");
    target.salonIndicator = (ImageView)finder.castView(view, R.id.imageview_salon_indicator, "field 'salonIndicator'");
    // The view with id more fills the field named view. This RippleView is where
    // ArticleRecyclerViewAdapter attaches the per-article click listener.
    view = finder.findRequiredView(source, R.id.more, "field 'view'");
    target.view = (RippleView)finder.castView(view, R.id.more, "field 'view'");
  }

  @Override public void reset(T target) {
    target.title = null;
    target.tag = null;
    target.date = null;
    target.author = null;
    target.readCount = null;
    target.salonStatus = null;
    target.networkImageView = null;
    target.salonIndicator = null;
    target.view = null;
  }
}
