/*
 * Wraps a multi-image article list row and keeps typed references to its root and four child
 * views, so callers don't have to look them up again. A row comes either from inflate, which
 * inflates the item layout and passes the result to bind, or from calling bind directly on a view
 * that already exists. bind finds each child by id and throws if any one is absent, so a binding
 * it returns always has every field set.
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

import com.kproduce.roundcorners.RoundLinearLayout;
import com.pelrivel.readlaw.R;

public final class ArticleListMultipleImgBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView articleDescription;

  @NonNull
  public final LinearLayout articleImgLayout;

  @NonNull
  public final TextView dateAndCount;

  @NonNull
  public final TextView latestNewsTitle;

  private ArticleListMultipleImgBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView articleDescription, @NonNull LinearLayout articleImgLayout,
      @NonNull TextView dateAndCount, @NonNull TextView latestNewsTitle) {
    this.rootView = rootView;
    this.articleDescription = articleDescription;
    this.articleImgLayout = articleImgLayout;
    this.dateAndCount = dateAndCount;
    this.latestNewsTitle = latestNewsTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleListMultipleImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleListMultipleImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the inflater use parent only to build layout params; attaching is
    // done by hand below, so attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_article_list_multiple_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleListMultipleImgBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on a break the id still names the first view
    // not found; for example, if articleImgLy is absent the message reports that resource and the
    // later views are never searched.
    missingId: {
      id = R.id.articleDesNoMultipleImg;
      TextView articleDescription = ViewBindings.findChildViewById(rootView, id);
      if (articleDescription == null) {
        break missingId;
      }

      id = R.id.articleImgLy;
      LinearLayout articleImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleImgLayout == null) {
        break missingId;
      }

      id = R.id.dateAndCountMultipleImg;
      TextView dateAndCount = ViewBindings.findChildViewById(rootView, id);
      if (dateAndCount == null) {
        break missingId;
      }

      id = R.id.latestNewsTitleMultipleImg;
      TextView latestNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (latestNewsTitle == null) {
        break missingId;
      }

      // The root must be a RoundLinearLayout, or this cast throws ClassCastException.
      return new ArticleListMultipleImgBinding((RoundLinearLayout) rootView, articleDescription,
          articleImgLayout, dateAndCount, latestNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
