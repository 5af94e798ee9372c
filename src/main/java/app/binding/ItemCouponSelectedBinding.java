/*
 * Binds one selectable coupon row under a RoundLinearLayout root. The row holds a check box,
 * title, price, start and end dates, a usage condition, a rounded range label, a state image, and
 * two inner layouts named for valid and overdue display. inflate creates the row from
 * item_coupon_selected and calls bind, which looks up ten children in declaration order. An
 * instance exists only when all ten were found. Callers read the public final fields directly; the
 * object keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;
import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCouponSelectedBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout root;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final ImageView stateImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout overdueLayout;

  @NonNull
  public final TextView useCondition;

  /**
   * Typed as the rounded-corner text view, so the child with id userRang must be of that class or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final RoundTextView userRange;

  @NonNull
  public final LinearLayout validLayout;

  private ItemCouponSelectedBinding(@NonNull RoundLinearLayout root, @NonNull CheckBox checkBox,
      @NonNull TextView endDate, @NonNull TextView price, @NonNull TextView startDate,
      @NonNull ImageView stateImage, @NonNull TextView title, @NonNull LinearLayout overdueLayout,
      @NonNull TextView useCondition, @NonNull RoundTextView userRange,
      @NonNull LinearLayout validLayout) {
    this.root = root;
    this.checkBox = checkBox;
    this.endDate = endDate;
    this.price = price;
    this.startDate = startDate;
    this.stateImage = stateImage;
    this.title = title;
    this.overdueLayout = overdueLayout;
    this.useCondition = useCondition;
    this.userRange = userRange;
    this.validLayout = validLayout;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCouponSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row rather than parent because attachment is off here. The addView call below
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_coupon_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponSelectedBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides which id the error names. For a row lacking both couponPrice
    // and validLy, the exception names couponPrice, since it is the third check and validLy the
    // tenth.
    missingId: {
      id = R.id.checkBoxSelect;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.couponEndDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.couponPrice;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.couponStartDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.couponState;
      ImageView stateImage = ViewBindings.findChildViewById(rootView, id);
      if (stateImage == null) {
        break missingId;
      }

      id = R.id.couponTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // itemOverdueBg binds to overdueLayout. Several field names here differ from their ids, so
      // search the layout by id, not by field name.
      id = R.id.itemOverdueBg;
      LinearLayout overdueLayout = ViewBindings.findChildViewById(rootView, id);
      if (overdueLayout == null) {
        break missingId;
      }

      id = R.id.useCondition;
      TextView useCondition = ViewBindings.findChildViewById(rootView, id);
      if (useCondition == null) {
        break missingId;
      }

      id = R.id.userRang;
      RoundTextView userRange = ViewBindings.findChildViewById(rootView, id);
      if (userRange == null) {
        break missingId;
      }

      id = R.id.validLy;
      LinearLayout validLayout = ViewBindings.findChildViewById(rootView, id);
      if (validLayout == null) {
        break missingId;
      }

      // The constructor takes eleven arguments with repeated TextView and LinearLayout types. A
      // swapped pair would still compile, so keep this order the same as the constructor's.
      return new ItemCouponSelectedBinding((RoundLinearLayout) rootView, checkBox, endDate, price,
          startDate, stateImage, title, overdueLayout, useCondition, userRange, validLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
