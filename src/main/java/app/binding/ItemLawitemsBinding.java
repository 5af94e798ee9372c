/*
 * Wraps the item_lawitems layout, a LinearLayout row with an ImageView, img_showitem, and a title
 * TextView, tv_lawitems_title. Both inflate overloads end in bind, which resolves the two views in
 * that order and throws, naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrivel.readlaw.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLawitemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgShowitem;

  @NonNull
  public final TextView tvLawitemsTitle;

  private ItemLawitemsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgShowitem,
      @NonNull TextView tvLawitemsTitle) {
    this.rootView = rootView;
    this.imgShowitem = imgShowitem;
    this.tvLawitemsTitle = tvLawitemsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLawitemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLawitemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the addView below attaches the root when
    // asked, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_lawitems, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLawitemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is looked up first, so a row missing both views reports img_showitem.
      id = R.id.img_showitem;
      ImageView imgShowitem = ViewBindings.findChildViewById(rootView, id);
      if (imgShowitem == null) {
        break missingId;
      }

      id = R.id.tv_lawitems_title;
      TextView tvLawitemsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLawitemsTitle == null) {
        break missingId;
      }

      // Reached only when both children were found; the root must be a LinearLayout for the cast.
      return new ItemLawitemsBinding((LinearLayout) rootView, imgShowitem, tvLawitemsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
