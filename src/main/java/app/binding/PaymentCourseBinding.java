/*
 * Inflates a layout with a RelativeLayout root and binds twenty-three child views plus one
 * included action bar to public final fields. inflate ends in bind, which looks up the ids one at
 * a time in the order the fields are declared. bind stops at the first absent id and throws
 * NullPointerException carrying its resource name. The included action bar is wrapped in its own
 * binding type, built as soon as its root is found. The private constructor takes every reference,
 * so an instance exists only after all twenty-four lookups have succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import college.widget.FormComponentLayout;

import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.pelrivel.readlaw.R;
import com.quavoria.widget.DeleteLineTextView;

public final class PaymentCourseBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout, and getRoot returns it with that type, so callers
   * need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView balanceState;

  /**
   * byFree and byWsCoin are two separate RadioButton fields; this class does not link them, so
   * their checked states are managed outside it.
   */
  @NonNull
  public final RadioButton byFree;

  @NonNull
  public final RadioButton byWsCoin;

  @NonNull
  public final LinearLayout centerLy;

  @NonNull
  public final LinearLayout confirmLy;

  @NonNull
  public final Button confirmPay;

  @NonNull
  public final TextView couponState;

  /**
   * Typed as the rounded-corner subclass, so callers can use that class's methods without casting.
   */
  @NonNull
  public final RoundImageView courseBg;

  @NonNull
  public final TextView courseName;

  /**
   * If the view under this id is of another class, the assignment in bind throws
   * ClassCastException instead of the missing-id exception. The same holds for every field typed
   * narrower than View.
   */
  @NonNull
  public final FormComponentLayout formComponentLayout;

  @NonNull
  public final TextView freeShow;

  @NonNull
  public final RoundLinearLayout inputUserInfo;

  @NonNull
  public final ImageView label;

  @NonNull
  public final ActionBarCourseBinding layoutActionbar4course;

  @NonNull
  public final RoundLinearLayout lyCoupon;

  @NonNull
  public final RoundLinearLayout lyPaymentByCoin;

  @NonNull
  public final RoundLinearLayout lyPaymentByFree;

  @NonNull
  public final TextView paymentPrice;

  @NonNull
  public final Button recharge;

  @NonNull
  public final DeleteLineTextView rechargePrice;

  @NonNull
  public final TextView remainCount;

  @NonNull
  public final TextView salePrice;

  @NonNull
  public final View topView;

  /**
   * Parameters follow field declaration order, and bind passes them by position. Swapping two of
   * the same type, such as byFree and byWsCoin, would still compile but fill the wrong fields.
   */
  private PaymentCourseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView balanceState, @NonNull RadioButton byFree, @NonNull RadioButton byWsCoin,
      @NonNull LinearLayout centerLy, @NonNull LinearLayout confirmLy,
      @NonNull Button confirmPay, @NonNull TextView couponState, @NonNull RoundImageView courseBg,
      @NonNull TextView courseName, @NonNull FormComponentLayout formComponentLayout,
      @NonNull TextView freeShow, @NonNull RoundLinearLayout inputUserInfo,
      @NonNull ImageView label, @NonNull ActionBarCourseBinding layoutActionbar4course,
      @NonNull RoundLinearLayout lyCoupon, @NonNull RoundLinearLayout lyPaymentByCoin,
      @NonNull RoundLinearLayout lyPaymentByFree, @NonNull TextView paymentPrice,
      @NonNull Button recharge, @NonNull DeleteLineTextView rechargePrice,
      @NonNull TextView remainCount, @NonNull TextView salePrice, @NonNull View topView) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.balanceState = balanceState;
    this.byFree = byFree;
    this.byWsCoin = byWsCoin;
    this.centerLy = centerLy;
    this.confirmLy = confirmLy;
    this.confirmPay = confirmPay;
    this.couponState = couponState;
    this.courseBg = courseBg;
    this.courseName = courseName;
    this.formComponentLayout = formComponentLayout;
    this.freeShow = freeShow;
    this.inputUserInfo = inputUserInfo;
    this.label = label;
    this.layoutActionbar4course = layoutActionbar4course;
    this.lyCoupon = lyCoupon;
    this.lyPaymentByCoin = lyPaymentByCoin;
    this.lyPaymentByFree = lyPaymentByFree;
    this.paymentPrice = paymentPrice;
    this.recharge = recharge;
    this.rechargePrice = rechargePrice;
    this.remainCount = remainCount;
    this.salePrice = salePrice;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller places the returned RelativeLayout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens after inflation, so bind always
    // gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_payment_course, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentCourseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Every lookup below breaks out of this block on null. For example, if only recharge is
    // missing, the nineteen lookups before it succeed and id holds R.id.recharge. rechargePrice
    // and the views after it are then never looked up.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.balanceState;
      TextView balanceState = ViewBindings.findChildViewById(rootView, id);
      if (balanceState == null) {
        break missingId;
      }

      id = R.id.byFree;
      RadioButton byFree = ViewBindings.findChildViewById(rootView, id);
      if (byFree == null) {
        break missingId;
      }

      // Same type as byFree, so each of the two relies on its own id to reach the right field.
      id = R.id.byWsCoin;
      RadioButton byWsCoin = ViewBindings.findChildViewById(rootView, id);
      if (byWsCoin == null) {
        break missingId;
      }

      id = R.id.centerLy;
      LinearLayout centerLy = ViewBindings.findChildViewById(rootView, id);
      if (centerLy == null) {
        break missingId;
      }

      id = R.id.confirmLy;
      LinearLayout confirmLy = ViewBindings.findChildViewById(rootView, id);
      if (confirmLy == null) {
        break missingId;
      }

      id = R.id.confirmPay;
      Button confirmPay = ViewBindings.findChildViewById(rootView, id);
      if (confirmPay == null) {
        break missingId;
      }

      id = R.id.couponState;
      TextView couponState = ViewBindings.findChildViewById(rootView, id);
      if (couponState == null) {
        break missingId;
      }

      id = R.id.courseBg;
      RoundImageView courseBg = ViewBindings.findChildViewById(rootView, id);
      if (courseBg == null) {
        break missingId;
      }

      id = R.id.courseName;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.formComponentLayout;
      FormComponentLayout formComponentLayout = ViewBindings.findChildViewById(rootView, id);
      if (formComponentLayout == null) {
        break missingId;
      }

      id = R.id.freeShow;
      TextView freeShow = ViewBindings.findChildViewById(rootView, id);
      if (freeShow == null) {
        break missingId;
      }

      id = R.id.inputUserInfo;
      RoundLinearLayout inputUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (inputUserInfo == null) {
        break missingId;
      }

      id = R.id.label;
      ImageView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The include is found as a plain View here and wrapped by the nested bind on the next step.
      id = R.id.layout_actionbar4course;
      View layoutActionbar4course = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbar4course == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own ids and may throw before lyCoupon and the
      // later views are looked up.
      ActionBarCourseBinding binding_layoutActionbar4course = ActionBarCourseBinding.bind(layoutActionbar4course);

      id = R.id.lyCoupon;
      RoundLinearLayout lyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (lyCoupon == null) {
        break missingId;
      }

      id = R.id.lyPaymentByCoin;
      RoundLinearLayout lyPaymentByCoin = ViewBindings.findChildViewById(rootView, id);
      if (lyPaymentByCoin == null) {
        break missingId;
      }

      id = R.id.lyPaymentByFree;
      RoundLinearLayout lyPaymentByFree = ViewBindings.findChildViewById(rootView, id);
      if (lyPaymentByFree == null) {
        break missingId;
      }

      id = R.id.paymentPrice;
      TextView paymentPrice = ViewBindings.findChildViewById(rootView, id);
      if (paymentPrice == null) {
        break missingId;
      }

      id = R.id.recharge;
      Button recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.rechargePrice;
      DeleteLineTextView rechargePrice = ViewBindings.findChildViewById(rootView, id);
      if (rechargePrice == null) {
        break missingId;
      }

      id = R.id.remainCount;
      TextView remainCount = ViewBindings.findChildViewById(rootView, id);
      if (remainCount == null) {
        break missingId;
      }

      id = R.id.salePrice;
      TextView salePrice = ViewBindings.findChildViewById(rootView, id);
      if (salePrice == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. A root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new PaymentCourseBinding((RelativeLayout) rootView, arrow, balanceState, byFree,
          byWsCoin, centerLy, confirmLy, confirmPay, couponState, courseBg, courseName,
          formComponentLayout, freeShow, inputUserInfo, label, binding_layoutActionbar4course,
          lyCoupon, lyPaymentByCoin, lyPaymentByFree, paymentPrice, recharge, rechargePrice,
          remainCount, salePrice, topView);
    }
    // id holds the id of the failed lookup, and getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
