/*
 * Binds one article list row: a tag container, a rounded thumbnail and four texts for author,
 * date, title and feature, under a LinearLayout root from item_main_articles_xm. inflate builds
 * the tree and defers to bind. bind resolves the six children in order and returns only when all
 * of them exist; otherwise it throws, naming the first one it could not find.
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

public final class MainArticlesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final RoundImageView smallImage;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView featureText;

  private MainArticlesItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tagLayout,
      @NonNull RoundImageView smallImage, @NonNull TextView authorText, @NonNull TextView dateText,
      @NonNull TextView titleText, @NonNull TextView featureText) {
    this.rootView = rootView;
    this.tagLayout = tagLayout;
    this.smallImage = smallImage;
    this.authorText = authorText;
    this.dateText = dateText;
    this.titleText = titleText;
    this.featureText = featureText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainArticlesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainArticlesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the root take layout params from
    // the parent without being added to it. The manual addView below attaches it only when asked,
    // and fails if asked with a null parent.
    View root = inflater.inflate(R.layout.item_main_articles_xm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainArticlesItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // For example, if tv_article_date is missing, the first three lookups succeed and id becomes
    // R.id.tv_article_date. The break then skips title and feature, and the thrown message names
    // tv_article_date.
    missingId: {
      id = R.id.ly_tag;
      // findChildViewById looks only beneath rootView and returns null when rootView is not a
      // ViewGroup, so that case also ends in the error path.
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.niv_small_image;
      RoundImageView smallImage = ViewBindings.findChildViewById(rootView, id);
      if (smallImage == null) {
        break missingId;
      }

      id = R.id.tv_article_author;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.tv_article_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_feature;
      TextView featureText = ViewBindings.findChildViewById(rootView, id);
      if (featureText == null) {
        break missingId;
      }

      return new MainArticlesItemBinding((LinearLayout) rootView, tagLayout, smallImage, authorText,
          dateText, titleText, featureText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
