/*
 * Wraps one inflated list-item layout, item_article_list_no_img, whose root is a RoundLinearLayout
 * with three TextView children, and exposes each child as a final field. Both inflate overloads
 * end in bind, and a caller that inflated the view itself can call bind directly. bind looks up
 * every child by id and builds the object only when all three are present; otherwise it throws.
 * After construction the object only holds references and does no further lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundLinearLayout;
import com.pelrivel.readlaw.R;

public final class ArticleNoImgItemBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView articleDes;

  @NonNull
  public final TextView dateAndCount;

  @NonNull
  public final TextView latestNewsTitle;

  private ArticleNoImgItemBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView articleDes, @NonNull TextView dateAndCount,
      @NonNull TextView latestNewsTitle) {
    this.rootView = rootView;
    this.articleDes = articleDes;
    this.dateAndCount = dateAndCount;
    this.latestNewsTitle = latestNewsTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleNoImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent-derived layout params and
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleNoImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed over only so the inflater can build layout params for the root, and
    // attachment is done by hand below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_article_list_no_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleNoImgItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names it.
    int id;
    missingId: {
      id = R.id.articleDesNormal;
      TextView articleDes = ViewBindings.findChildViewById(rootView, id);
      if (articleDes == null) {
        break missingId;
      }

      id = R.id.dateAndCountNoImg;
      TextView dateAndCount = ViewBindings.findChildViewById(rootView, id);
      if (dateAndCount == null) {
        break missingId;
      }

      id = R.id.latestNewsNoImgTitle;
      TextView latestNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (latestNewsTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RoundLinearLayout. Any other root type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new ArticleNoImgItemBinding((RoundLinearLayout) rootView, articleDes, dateAndCount,
          latestNewsTitle);
    }
    // For example, if dateAndCountNoImg is absent, id still holds that id, so the message ends in
    // id/dateAndCountNoImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
