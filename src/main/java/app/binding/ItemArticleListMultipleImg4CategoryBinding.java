/*
 * Binds the item_article_list_multiple_img_4_category layout, whose LinearLayout root contains
 * three TextViews and a nested LinearLayout. The inflate overloads produce the root and pass it to
 * bind, which is also usable on its own for an already inflated root. bind resolves the four
 * children in a fixed order. It returns a binding only when every lookup succeeds; otherwise it
 * throws a NullPointerException naming the first missing id. The public final fields give direct
 * access to each child after that.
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

import com.pelrivel.readlaw.R;

public final class ItemArticleListMultipleImg4CategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleDesNoMultipleImg;

  @NonNull
  public final LinearLayout articleImgLy;

  @NonNull
  public final TextView dateAndCountMultipleImg;

  @NonNull
  public final TextView latestNewsTitleMultipleImg;

  private ItemArticleListMultipleImg4CategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleDesNoMultipleImg, @NonNull LinearLayout articleImgLy,
      @NonNull TextView dateAndCountMultipleImg, @NonNull TextView latestNewsTitleMultipleImg) {
    this.rootView = rootView;
    this.articleDesNoMultipleImg = articleDesNoMultipleImg;
    this.articleImgLy = articleImgLy;
    this.dateAndCountMultipleImg = dateAndCountMultipleImg;
    this.latestNewsTitleMultipleImg = latestNewsTitleMultipleImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleListMultipleImg4CategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root carries no parent layout
    // params until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleListMultipleImg4CategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the root is attached by the
    // addView below and only when attachToParent is true. That call requires a non-null parent.
    View root = inflater.inflate(R.layout.item_article_list_multiple_img_4_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleListMultipleImg4CategoryBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.articleDesNoMultipleImg;
      TextView articleDesNoMultipleImg = ViewBindings.findChildViewById(rootView, id);
      if (articleDesNoMultipleImg == null) {
        break missingId;
      }

      id = R.id.articleImgLy;
      // findChildViewById is generic, so the declared type decides the cast. A child with this id
      // that is not a LinearLayout fails with ClassCastException rather than yielding null.
      LinearLayout articleImgLy = ViewBindings.findChildViewById(rootView, id);
      if (articleImgLy == null) {
        break missingId;
      }

      id = R.id.dateAndCountMultipleImg;
      TextView dateAndCountMultipleImg = ViewBindings.findChildViewById(rootView, id);
      if (dateAndCountMultipleImg == null) {
        break missingId;
      }

      id = R.id.latestNewsTitleMultipleImg;
      TextView latestNewsTitleMultipleImg = ViewBindings.findChildViewById(rootView, id);
      if (latestNewsTitleMultipleImg == null) {
        break missingId;
      }

      return new ItemArticleListMultipleImg4CategoryBinding((LinearLayout) rootView, articleDesNoMultipleImg,
          articleImgLy, dateAndCountMultipleImg, latestNewsTitleMultipleImg);
    }
    // getResourceName turns the numeric id into its full resource name in the package:type/entry
    // form. The message thus names the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
