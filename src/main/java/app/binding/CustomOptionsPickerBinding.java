/*
 * Binds the pickerview_custom_options layout, whose root is a RoundLinearLayout holding three
 * WheelView columns, an inner options LinearLayout, close, add and finish labels, a confirm button
 * and a cancel image. inflate produces the tree and passes it to bind, which resolves each
 * required view by id and fails fast with a named id when any is absent. Several fields do not
 * share their ids' names, so the lookups in bind are where each field is tied to its layout view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.pelrivel.readlaw.R;

public final class CustomOptionsPickerBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Bound from R.id.close, not from an id named after this field.
   */
  @NonNull
  public final TextView tvClose;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivCancel;

  /**
   * optionWheel1 to optionWheel3 come from R.id.options1 to R.id.options3 in that order; swapping
   * the ids in bind would swap which wheel each field refers to.
   */
  @NonNull
  public final WheelView optionWheel1;

  @NonNull
  public final WheelView optionWheel2;

  @NonNull
  public final WheelView optionWheel3;

  /**
   * Bound from R.id.optionspicker by its own lookup, separately from the root.
   */
  @NonNull
  public final LinearLayout optionsPicker;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvFinish;

  private CustomOptionsPickerBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView tvClose, @NonNull Button btnConfirm, @NonNull ImageView ivCancel,
      @NonNull WheelView optionWheel1, @NonNull WheelView optionWheel2,
      @NonNull WheelView optionWheel3, @NonNull LinearLayout optionsPicker,
      @NonNull TextView tvAdd, @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.btnConfirm = btnConfirm;
    this.ivCancel = ivCancel;
    this.optionWheel1 = optionWheel1;
    this.optionWheel2 = optionWheel2;
    this.optionWheel3 = optionWheel3;
    this.optionsPicker = optionsPicker;
    this.tvAdd = tvAdd;
    this.tvFinish = tvFinish;
  }

  /**
   * Declared to return RoundLinearLayout rather than View, so callers can use the rounded-corner
   * layout's own methods without casting.
   */
  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOptionsPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOptionsPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true and added manually
    // afterwards; parent must then be non-null.
    View root = inflater.inflate(R.layout.pickerview_custom_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOptionsPickerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    missingId: {
      id = R.id.close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // btnConfirm is read from R.id.confirm; if that view is missing, id now holds R.id.confirm,
      // so the error names confirm rather than close.
      id = R.id.confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.options1;
      WheelView optionWheel1 = ViewBindings.findChildViewById(rootView, id);
      if (optionWheel1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView optionWheel2 = ViewBindings.findChildViewById(rootView, id);
      if (optionWheel2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView optionWheel3 = ViewBindings.findChildViewById(rootView, id);
      if (optionWheel3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionsPicker = ViewBindings.findChildViewById(rootView, id);
      if (optionsPicker == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a RoundLinearLayout; it runs only after all
      // nine lookups succeed.
      return new CustomOptionsPickerBinding((RoundLinearLayout) rootView, tvClose, btnConfirm,
          ivCancel, optionWheel1, optionWheel2, optionWheel3, optionsPicker, tvAdd, tvFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
