/*
 * Binds item_order_filter_label: a LinearLayout root with a selection image, an inner tag
 * LinearLayout and the tag text. bind resolves these three by id, in that order, and throws naming
 * the first missing id; inflate only creates the tree before calling bind.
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

public final class OrderFilterLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required like every other field; a layout without img_select cannot be bound.
   */
  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final LinearLayout tag;

  @NonNull
  public final TextView txtTag;

  private OrderFilterLabelBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSelect,
      @NonNull LinearLayout tag, @NonNull TextView txtTag) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.tag = tag;
    this.txtTag = txtTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFilterLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderFilterLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_filter_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFilterLabelBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    missingId: {
      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.tag;
      LinearLayout tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // R.id.txt_tag is also the id ArticleTagsBinding looks up; ids are app-wide constants and
      // each lookup is scoped to its own rootView, so the two layouts do not collide.
      id = R.id.txt_tag;
      TextView txtTag = ViewBindings.findChildViewById(rootView, id);
      if (txtTag == null) {
        break missingId;
      }

      // As in the other bindings here, the root cast runs last, after every child is found.
      return new OrderFilterLabelBinding((LinearLayout) rootView, imgSelect, tag, txtTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
