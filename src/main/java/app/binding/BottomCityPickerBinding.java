/*
 * Inflates the city picker dialog layout and gathers six of its child views into one holder that
 * callers use in place of repeated lookups. Both inflate overloads end in bind, which looks each
 * view up in a fixed order. It builds the holder only when every view is present, and otherwise
 * throws with the resource name of the first absent one. The root is kept private and returned
 * through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.pelrivel.readlaw.R;

public final class BottomCityPickerBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final LinearLayout hotCityLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout selectedLayout;

  @NonNull
  public final TextView selectHintText;

  private BottomCityPickerBinding(@NonNull RoundLinearLayout rootView,
      @NonNull FlexboxLayout flexboxLayout, @NonNull LinearLayout hotCityLayout,
      @NonNull ImageView closeButton, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout selectedLayout, @NonNull TextView selectHintText) {
    this.rootView = rootView;
    this.flexboxLayout = flexboxLayout;
    this.hotCityLayout = hotCityLayout;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.selectedLayout = selectedLayout;
    this.selectHintText = selectHintText;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the view is inflated without parent layout params and left
    // unattached, and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a parent supply layout params, and attaching is
    // done separately below so the returned root is the inflated view rather than the parent;
    // attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_bottom_city_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomCityPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so at a break it names the view that failed: if
      // flexboxLayout is found but hotCityLayout is not, the message ends in id/hotCityLayout.
      id = R.id.flexboxLayout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.hotCityLayout;
      LinearLayout hotCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotCityLayout == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectedLayout;
      LinearLayout selectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedLayout == null) {
        break missingId;
      }

      id = R.id.txtSelectHint;
      TextView selectHintText = ViewBindings.findChildViewById(rootView, id);
      if (selectHintText == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root that is not a
      // RoundLinearLayout fails here with ClassCastException rather than with the missing-view
      // message.
      return new BottomCityPickerBinding((RoundLinearLayout) rootView, flexboxLayout, hotCityLayout,
          closeButton, recyclerView, selectedLayout, selectHintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
