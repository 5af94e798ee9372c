/*
 * Wraps the item_view_pager layout, a LinearLayout root with a ScaleImageView and four text views,
 * in typed fields. inflate builds the tree and passes it to bind, which resolves the five children
 * by id in a fixed order and then constructs the binding; the first child not found ends the
 * search with an exception naming it.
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
import com.quavoria.widget.ScaleImageView;

/**
 * A view binding for layout: item_view_pager (view classes: LinearLayout)
 */
public final class ViewPagerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authorText;

  /**
   * Typed as ScaleImageView, so the view carrying the img id must be that class or a subclass;
   * otherwise assigning the lookup result throws a ClassCastException.
   */
  @NonNull
  public final ScaleImageView image;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView titleDescText;

  /**
   * Constructor parameters follow bind's lookup order, with image first, rather than the field
   * declaration order; the four text parameters share a type, so swapped arguments would still
   * compile.
   */
  private ViewPagerItemBinding(@NonNull LinearLayout rootView, @NonNull ScaleImageView image,
      @NonNull TextView titleDescText, @NonNull TextView authorText, @NonNull TextView countText,
      @NonNull TextView dateText) {
    this.rootView = rootView;
    this.image = image;
    this.titleDescText = titleDescText;
    this.authorText = authorText;
    this.countText = countText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, while deferring attachment keeps the returned view as the
    // root; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so breaking out leaves it on the missing view; for
    // example, with txt_head_author absent the message names that entry, and the count and date
    // views are never searched.
    missingId: {
      id = R.id.img;
      ScaleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_titledesc;
      TextView titleDescText = ViewBindings.findChildViewById(rootView, id);
      if (titleDescText == null) {
        break missingId;
      }

      id = R.id.txt_head_author;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.txt_head_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.txt_head_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      return new ViewPagerItemBinding((LinearLayout) rootView, image, titleDescText, authorText,
          countText, dateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
