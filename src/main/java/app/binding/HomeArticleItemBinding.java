/*
 * Wraps the item_home_article layout, a LinearLayout root with two TextViews, a RoundImageView and
 * a RoundTextView, in a binding with one final field per child. The inflate overloads create the
 * view tree and delegate to bind. bind checks each child id in turn and throws, naming the id,
 * when one is absent. A returned binding therefore always has all four fields non-null. getRoot
 * returns the LinearLayout passed to bind.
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
import com.kproduce.roundcorners.RoundTextView;
import com.pelrivel.readlaw.R;

public final class HomeArticleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleContent;

  @NonNull
  public final RoundImageView articleImg;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final RoundTextView category;

  private HomeArticleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleContent, @NonNull RoundImageView articleImg,
      @NonNull TextView articleTitle, @NonNull RoundTextView category) {
    this.rootView = rootView;
    this.articleContent = articleContent;
    this.articleImg = articleImg;
    this.articleTitle = articleTitle;
    this.category = category;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the inflater has no parent to build layout params from. The
    // root's own layout_ attributes are therefore not applied, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params on the root. The
    // explicit addView then attaches it only on request. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.item_home_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeArticleItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // Children are checked in this order, so when several are missing the exception names the
      // first. For example, with articleContent present and articleImg absent, id still holds
      // R.id.articleImg when the block is left.
      id = R.id.articleContent;
      TextView articleContent = ViewBindings.findChildViewById(rootView, id);
      if (articleContent == null) {
        break missingId;
      }

      id = R.id.articleImg;
      RoundImageView articleImg = ViewBindings.findChildViewById(rootView, id);
      if (articleImg == null) {
        break missingId;
      }

      id = R.id.articleTitle;
      TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.category;
      RoundTextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout. A root of another type passed to bind
      // throws ClassCastException here, after all four children were found.
      return new HomeArticleItemBinding((LinearLayout) rootView, articleContent, articleImg,
          articleTitle, category);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
