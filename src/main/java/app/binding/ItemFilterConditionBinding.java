/*
 * Wraps the item_filter_condition layout, exposing two images and two text views under a
 * LinearLayout root. Inflation and binding are separate: inflate builds the tree from the
 * resource, and bind, also usable on an existing view, looks up the four children in a fixed
 * order. A missing child stops the lookup and throws with that child's resource name, so a partly
 * bound object is never returned.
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

public final class ItemFilterConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgArrowRight;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView txtTip;

  @NonNull
  public final TextView txtTitle;

  private ItemFilterConditionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgArrowRight, @NonNull ImageView imgStatus, @NonNull TextView txtTip,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgArrowRight = imgArrowRight;
    this.imgStatus = imgStatus;
    this.txtTip = txtTip;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the parent only shapes its layout params, and
    // the addView below attaches it when asked.
    View root = inflater.inflate(R.layout.item_filter_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterConditionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is reassigned just before each search, so the break
    // reports the earliest absent view; with img_status and txt_title both missing, img_status is
    // named.
    missingId: {
      id = R.id.img_arrow_right;
      ImageView imgArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRight == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views.
      return new ItemFilterConditionBinding((LinearLayout) rootView, imgArrowRight, imgStatus,
          txtTip, txtTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
