/*
 * Inflates or wraps the item_business_range layout and exposes its LinearLayout root plus four
 * children as final fields. Both inflate overloads end in bind, which looks up each child under
 * the root and throws if one is absent, so an instance exists only once every field has been
 * found.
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
import com.zhy.view.flowlayout.FlowLayout;

public final class BusinessRangeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView rangTitle;

  private BusinessRangeItemBinding(@NonNull LinearLayout root, @NonNull FlowLayout flowLayout,
      @NonNull ImageView imgArrow, @NonNull LinearLayout layout, @NonNull TextView rangTitle) {
    this.root = root;
    this.flowLayout = flowLayout;
    this.imgArrow = imgArrow;
    this.layout = layout;
    this.rangTitle = rangTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BusinessRangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent and
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessRangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout params for the root;
    // attaching is left to the addView call below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_business_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessRangeItemBinding bind(@NonNull View rootView) {
    // Checks each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.rangTitle;
      TextView rangTitle = ViewBindings.findChildViewById(rootView, id);
      if (rangTitle == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root fails here with a
      // ClassCastException.
      return new BusinessRangeItemBinding((LinearLayout) rootView, flowLayout, imgArrow, layout,
          rangTitle);
    }
    // Reached only by a break, with id holding the last id tried; if both imgArrow and rangTitle
    // are absent, the message names imgArrow because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
