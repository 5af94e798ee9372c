/*
 * Binds the item_article_4_user_page layout, a LinearLayout root with three TextViews, to typed
 * fields. inflate builds the tree, and bind fills articleDesNormal, dateAndCountNoImg and
 * latestNewsNoImgTitle. If any is missing, bind throws a NullPointerException that names the first
 * of them not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserPageArticleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleDesNormal;

  @NonNull
  public final TextView dateAndCountNoImg;

  @NonNull
  public final TextView latestNewsNoImgTitle;

  private UserPageArticleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleDesNormal, @NonNull TextView dateAndCountNoImg,
      @NonNull TextView latestNewsNoImgTitle) {
    this.rootView = rootView;
    this.articleDesNormal = articleDesNormal;
    this.dateAndCountNoImg = dateAndCountNoImg;
    this.latestNewsNoImgTitle = latestNewsNoImgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPageArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPageArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching is done separately
    // below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_article_4_user_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPageArticleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, so with both dateAndCountNoImg and latestNewsNoImgTitle missing,
    // the message names only dateAndCountNoImg.
    missingId: {
      id = R.id.articleDesNormal;
      TextView articleDesNormal = ViewBindings.findChildViewById(rootView, id);
      if (articleDesNormal == null) {
        break missingId;
      }

      id = R.id.dateAndCountNoImg;
      TextView dateAndCountNoImg = ViewBindings.findChildViewById(rootView, id);
      if (dateAndCountNoImg == null) {
        break missingId;
      }

      id = R.id.latestNewsNoImgTitle;
      TextView latestNewsNoImgTitle = ViewBindings.findChildViewById(rootView, id);
      if (latestNewsNoImgTitle == null) {
        break missingId;
      }

      // Built only after all three TextViews are found; the root must be a LinearLayout, or this
      // cast throws.
      return new UserPageArticleItemBinding((LinearLayout) rootView, articleDesNormal,
          dateAndCountNoImg, latestNewsNoImgTitle);
    }
    // Turns the failed id into its full resource name, so the message ends in, for example,
    // id/latestNewsNoImgTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
