/*
 * Holds the views of one coupon card from item_coupon_card: a RoundLinearLayout root and thirteen
 * children. The children are TextViews for title, price, dates, use condition and getCoupon, a
 * RoundTextView named userRang, ImageViews for state, received and history marks, and
 * LinearLayouts for the valid, overdue and background parts. inflate creates the view and hands it
 * to bind. bind resolves every child in a fixed order and fails on the first one that is absent.
 * The binding only keeps references; it sets no text or visibility itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;
import com.pelrivel.readlaw.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CouponCardBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as RoundLinearLayout rather than a plain View, so callers get
   * that type without casting.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView couponEndDate;

  @NonNull
  public final ImageView couponInHistory;

  @NonNull
  public final TextView couponPrice;

  @NonNull
  public final ImageView couponReceived;

  @NonNull
  public final TextView couponStartDate;

  @NonNull
  public final ImageView couponState;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final TextView getCoupon;

  @NonNull
  public final LinearLayout itemOverdueBg;

  @NonNull
  public final LinearLayout overdueLy;

  @NonNull
  public final TextView useCondition;

  @NonNull
  public final RoundTextView userRang;

  @NonNull
  public final LinearLayout validLy;

  private CouponCardBinding(@NonNull RoundLinearLayout rootView, @NonNull TextView couponEndDate,
      @NonNull ImageView couponInHistory, @NonNull TextView couponPrice,
      @NonNull ImageView couponReceived, @NonNull TextView couponStartDate,
      @NonNull ImageView couponState, @NonNull TextView couponTitle, @NonNull TextView getCoupon,
      @NonNull LinearLayout itemOverdueBg, @NonNull LinearLayout overdueLy,
      @NonNull TextView useCondition, @NonNull RoundTextView userRang,
      @NonNull LinearLayout validLy) {
    this.rootView = rootView;
    this.couponEndDate = couponEndDate;
    this.couponInHistory = couponInHistory;
    this.couponPrice = couponPrice;
    this.couponReceived = couponReceived;
    this.couponStartDate = couponStartDate;
    this.couponState = couponState;
    this.couponTitle = couponTitle;
    this.getCoupon = getCoupon;
    this.itemOverdueBg = itemOverdueBg;
    this.overdueLy = overdueLy;
    this.useCondition = useCondition;
    this.userRang = userRang;
    this.validLy = validLy;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params; a true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_coupon_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field declaration order and the first null ends the block. For example, if
    // couponReceived is absent but every later view exists, id is left at R.id.couponReceived, the
    // error names it, and couponStartDate onward are never looked up.
    missingId: {
      id = R.id.couponEndDate;
      TextView couponEndDate = ViewBindings.findChildViewById(rootView, id);
      if (couponEndDate == null) {
        break missingId;
      }

      id = R.id.couponInHistory;
      ImageView couponInHistory = ViewBindings.findChildViewById(rootView, id);
      if (couponInHistory == null) {
        break missingId;
      }

      id = R.id.couponPrice;
      TextView couponPrice = ViewBindings.findChildViewById(rootView, id);
      if (couponPrice == null) {
        break missingId;
      }

      id = R.id.couponReceived;
      ImageView couponReceived = ViewBindings.findChildViewById(rootView, id);
      if (couponReceived == null) {
        break missingId;
      }

      id = R.id.couponStartDate;
      TextView couponStartDate = ViewBindings.findChildViewById(rootView, id);
      if (couponStartDate == null) {
        break missingId;
      }

      id = R.id.couponState;
      ImageView couponState = ViewBindings.findChildViewById(rootView, id);
      if (couponState == null) {
        break missingId;
      }

      id = R.id.couponTitle;
      TextView couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.getCoupon;
      TextView getCoupon = ViewBindings.findChildViewById(rootView, id);
      if (getCoupon == null) {
        break missingId;
      }

      id = R.id.itemOverdueBg;
      LinearLayout itemOverdueBg = ViewBindings.findChildViewById(rootView, id);
      if (itemOverdueBg == null) {
        break missingId;
      }

      id = R.id.overdueLy;
      LinearLayout overdueLy = ViewBindings.findChildViewById(rootView, id);
      if (overdueLy == null) {
        break missingId;
      }

      id = R.id.useCondition;
      TextView useCondition = ViewBindings.findChildViewById(rootView, id);
      if (useCondition == null) {
        break missingId;
      }

      id = R.id.userRang;
      RoundTextView userRang = ViewBindings.findChildViewById(rootView, id);
      if (userRang == null) {
        break missingId;
      }

      id = R.id.validLy;
      LinearLayout validLy = ViewBindings.findChildViewById(rootView, id);
      if (validLy == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RoundLinearLayout. Arguments must
      // follow the constructor's parameter order; since many are TextView or LinearLayout,
      // swapping two of the same type would still compile but bind the wrong views.
      return new CouponCardBinding((RoundLinearLayout) rootView, couponEndDate, couponInHistory,
          couponPrice, couponReceived, couponStartDate, couponState, couponTitle, getCoupon,
          itemOverdueBg, overdueLy, useCondition, userRang, validLy);
    }
    // getResourceName returns the full resource name, ending in id/ and the entry name such as
    // couponReceived, and that name is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
