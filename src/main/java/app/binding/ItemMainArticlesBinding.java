/*
 * Binds the item_main_articles layout to six typed fields: a LinearLayout, a RoundImageView and
 * four TextViews, under a LinearLayout root. inflate builds the tree and delegates to bind. bind
 * can also wrap an existing tree, and does all lookups once so callers can reuse the fields
 * without searching again. A binding is either complete or not created at all, since any missing
 * child makes bind throw.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundImageView;
import com.pelrivel.readlaw.R;

public final class ItemMainArticlesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyTag;

  @NonNull
  public final RoundImageView nivSmallImage;

  @NonNull
  public final TextView tvArticleAuthor;

  @NonNull
  public final TextView tvArticleDate;

  @NonNull
  public final TextView tvArticleTitle;

  @NonNull
  public final TextView tvFeature;

  /**
   * Private, so each instance comes from bind with all six children already confirmed present.
   */
  private ItemMainArticlesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyTag,
      @NonNull RoundImageView nivSmallImage, @NonNull TextView tvArticleAuthor,
      @NonNull TextView tvArticleDate, @NonNull TextView tvArticleTitle,
      @NonNull TextView tvFeature) {
    this.rootView = rootView;
    this.lyTag = lyTag;
    this.nivSmallImage = nivSmallImage;
    this.tvArticleAuthor = tvArticleAuthor;
    this.tvArticleDate = tvArticleDate;
    this.tvArticleTitle = tvArticleTitle;
    this.tvFeature = tvFeature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params from the root's XML attributes are not created and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to generate layout params here. Attachment is decided separately so that
    // bind always receives the root view itself.
    View root = inflater.inflate(R.layout.item_main_articles, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainArticlesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The order is ly_tag, niv_small_image, tv_article_author, tv_article_date,
      // tv_article_title, tv_feature. The first id not found stops the search.
      id = R.id.ly_tag;
      LinearLayout lyTag = ViewBindings.findChildViewById(rootView, id);
      if (lyTag == null) {
        break missingId;
      }

      id = R.id.niv_small_image;
      RoundImageView nivSmallImage = ViewBindings.findChildViewById(rootView, id);
      if (nivSmallImage == null) {
        break missingId;
      }

      id = R.id.tv_article_author;
      TextView tvArticleAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleAuthor == null) {
        break missingId;
      }

      id = R.id.tv_article_date;
      TextView tvArticleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleDate == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.tv_feature;
      TextView tvFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException even though
      // every child was found.
      return new ItemMainArticlesBinding((LinearLayout) rootView, lyTag, nivSmallImage,
          tvArticleAuthor, tvArticleDate, tvArticleTitle, tvFeature);
    }
    // id holds the last id assigned before the break. If tv_article_date is missing, the message
    // names it and tv_article_title and tv_feature are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
