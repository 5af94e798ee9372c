/*
 * Binds one related-article item layout, keeping its image view and title text view. inflate
 * creates the tree and passes it to bind. bind finds the two views by id, in that order, and
 * throws naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class RelatedArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgArticle;

  @NonNull
  public final TextView tvArticleTitle;

  private RelatedArticleBinding(@NonNull LinearLayout root, @NonNull ImageView imgArticle,
      @NonNull TextView tvArticleTitle) {
    this.root = root;
    this.imgArticle = imgArticle;
    this.tvArticleTitle = tvArticleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RelatedArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created unattached, so a given parent only lets the root take layout params from it. addView
    // attaches it only when asked, and fails if parent is null.
    View root = inflater.inflate(R.layout.adapter_related_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedArticleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A break leaves id holding the failed lookup. For example, with img_article present and
    // tv_article_title absent, id is R.id.tv_article_title.
    missingId: {
      id = R.id.img_article;
      ImageView imgArticle = ViewBindings.findChildViewById(rootView, id);
      if (imgArticle == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails here.
      return new RelatedArticleBinding((LinearLayout) rootView, imgArticle, tvArticleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
