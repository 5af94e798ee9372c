/*
 * Gives typed access to the five required child views of the activity_favorit_article layout,
 * whose root is a LinearLayout. Both inflate overloads end in bind, which looks up every child by
 * id. It either builds the object or throws a NullPointerException naming the first child it could
 * not find, and callers then use the public fields and getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FavoriteArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout ly;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager vpFollow;

  private FavoriteArticleBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout ly,
      @NonNull TextView tvAuthor, @NonNull TextView tvCondition, @NonNull View view,
      @NonNull ViewPager vpFollow) {
    this.rootView = rootView;
    this.ly = ly;
    this.tvAuthor = tvAuthor;
    this.tvCondition = tvCondition;
    this.view = view;
    this.vpFollow = vpFollow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no parent to build LayoutParams from,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply LayoutParams; attaching inside inflate would return the
    // parent rather than the root and hand bind the wrong view. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_favorit_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteArticleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ly;
      RelativeLayout ly = ViewBindings.findChildViewById(rootView, id);
      if (ly == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.vp_follow;
      ViewPager vpFollow = ViewBindings.findChildViewById(rootView, id);
      if (vpFollow == null) {
        break missingId;
      }

      // Reached only if all five lookups found a view; the cast throws ClassCastException when
      // rootView is not a LinearLayout.
      return new FavoriteArticleBinding((LinearLayout) rootView, ly, tvAuthor, tvCondition, view,
          vpFollow);
    }
    // id still holds the lookup that failed, so a missing tv_author produces a message ending in
    // its resource name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
