/*
 * Links the activity_my_account layout to typed fields: a balance label, a confirm button, a
 * pay-number label, a recharge-record label, a RecyclerView and an included course-style action
 * bar. The inflate overloads inflate the layout and optionally attach it, then pass the root to
 * bind. bind checks six children in a fixed order and wraps the action bar include in
 * ActionBarCourseBinding. It then builds the instance through the private constructor, or throws
 * an exception naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class ActivityMyAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView balanceTxt;

  @NonNull
  public final Button confirmPay;

  /**
   * A nested binding of type ActionBarCourseBinding, found under R.id.layout_actionbar4course
   * rather than the layout_actionbar_no_shadow id the other screens use.
   */
  @NonNull
  public final ActionBarCourseBinding layoutActionbar4course;

  @NonNull
  public final TextView payNum;

  @NonNull
  public final TextView rechargeRecord;

  @NonNull
  public final RecyclerView rechargeRecyclerView;

  private ActivityMyAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView balanceTxt, @NonNull Button confirmPay,
      @NonNull ActionBarCourseBinding layoutActionbar4course, @NonNull TextView payNum,
      @NonNull TextView rechargeRecord, @NonNull RecyclerView rechargeRecyclerView) {
    this.rootView = rootView;
    this.balanceTxt = balanceTxt;
    this.confirmPay = confirmPay;
    this.layoutActionbar4course = layoutActionbar4course;
    this.payNum = payNum;
    this.rechargeRecord = rechargeRecord;
    this.rechargeRecyclerView = rechargeRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's XML layout parameters are not applied until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAccountBinding bind(@NonNull View rootView) {
    // Leaving this block early means the view with this id is missing.
    int id;
    // Example: if payNum is absent, balanceTxt, confirmPay and the action bar pass, and the break
    // leaves id at R.id.payNum. rechargeRecord and rechargeRecyclerView are then never looked up.
    missingId: {
      id = R.id.balanceTxt;
      TextView balanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (balanceTxt == null) {
        break missingId;
      }

      id = R.id.confirmPay;
      Button confirmPay = ViewBindings.findChildViewById(rootView, id);
      if (confirmPay == null) {
        break missingId;
      }

      id = R.id.layout_actionbar4course;
      View layoutActionbar4course = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbar4course == null) {
        break missingId;
      }
      // Binding the include happens before payNum and the remaining ids are checked.
      ActionBarCourseBinding binding_layoutActionbar4course = ActionBarCourseBinding.bind(layoutActionbar4course);

      id = R.id.payNum;
      TextView payNum = ViewBindings.findChildViewById(rootView, id);
      if (payNum == null) {
        break missingId;
      }

      id = R.id.rechargeRecord;
      TextView rechargeRecord = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRecord == null) {
        break missingId;
      }

      id = R.id.rechargeRecyclerView;
      RecyclerView rechargeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRecyclerView == null) {
        break missingId;
      }

      // All six lookups succeeded to get here. The cast requires the root to be a RelativeLayout,
      // or a ClassCastException is thrown.
      return new ActivityMyAccountBinding((RelativeLayout) rootView, balanceTxt, confirmPay,
          binding_layoutActionbar4course, payNum, rechargeRecord, rechargeRecyclerView);
    }
    // The failing id's resource name, in package:type/entry form, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
