/*
 * Binds the item_article_column layout, whose root is a CoordinatorLayout, to four typed child
 * fields: three TextViews and one ScaleImageView. inflate builds the view tree and hands it to
 * bind. bind checks each required ID in order and either builds the binding or throws, naming the
 * first ID not found. The fields are final, and getRoot returns the CoordinatorLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.pelrivel.readlaw.R;
import com.quavoria.widget.ScaleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ArticleColumnItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final CoordinatorLayout rootView;

  @androidx.annotation.NonNull
  public final TextView columnGroup;

  /**
   * The view declared under column_img must be a ScaleImageView or a subclass of it.
   */
  @androidx.annotation.NonNull
  public final ScaleImageView columnImg;

  @androidx.annotation.NonNull
  public final TextView columnMore;

  @androidx.annotation.NonNull
  public final TextView columnTitle;

  /**
   * Private; bind calls it only after all four children were found.
   */
  private ArticleColumnItemBinding(@androidx.annotation.NonNull CoordinatorLayout rootView,
      @androidx.annotation.NonNull TextView columnGroup, @androidx.annotation.NonNull ScaleImageView columnImg,
      @androidx.annotation.NonNull TextView columnMore, @androidx.annotation.NonNull TextView columnTitle) {
    this.rootView = rootView;
    this.columnGroup = columnGroup;
    this.columnImg = columnImg;
    this.columnMore = columnMore;
    this.columnTitle = columnTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ArticleColumnItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ArticleColumnItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even when not attaching, lets the root receive layout parameters suited
    // to that parent.
    View root = inflater.inflate(R.layout.item_article_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ArticleColumnItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Lookups run column_group, column_img, column_more, column_title. The first null breaks out
    // with id still set to that view's ID.
    missingId: {
      id = R.id.column_group;
      TextView columnGroup = ViewBindings.findChildViewById(rootView, id);
      if (columnGroup == null) {
        break missingId;
      }

      id = R.id.column_img;
      // The generic lookup result is assigned without an explicit cast, so a view of another type
      // under this ID fails with a ClassCastException here.
      ScaleImageView columnImg = ViewBindings.findChildViewById(rootView, id);
      if (columnImg == null) {
        break missingId;
      }

      id = R.id.column_more;
      TextView columnMore = ViewBindings.findChildViewById(rootView, id);
      if (columnMore == null) {
        break missingId;
      }

      id = R.id.column_title;
      TextView columnTitle = ViewBindings.findChildViewById(rootView, id);
      if (columnTitle == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a CoordinatorLayout.
      return new ArticleColumnItemBinding((CoordinatorLayout) rootView, columnGroup, columnImg,
          columnMore, columnTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
