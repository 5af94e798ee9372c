/*
 * Binds the coupon selection screen: an included action bar, a check box and a RecyclerView. bind
 * first looks up the included layout's root and wraps it in its own ActionbarNoShadowBinding, then
 * finds the check box and the list. The screen binding therefore owns a nested binding rather than
 * a plain view. Any missing view stops the sequence with a NullPointerException naming its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class CouponSelectActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included layout; its views are reached through this object, not as
   * fields of this class.
   */
  @NonNull
  public final ActionbarNoShadowBinding layoutActionbarNoShadow;

  @NonNull
  public final CheckBox nonUseCoupon;

  @NonNull
  public final RecyclerView recyclerView;

  private CouponSelectActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ActionbarNoShadowBinding layoutActionbarNoShadow, @NonNull CheckBox nonUseCoupon,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutActionbarNoShadow = layoutActionbarNoShadow;
    this.nonUseCoupon = nonUseCoupon;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coupon_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponSelectActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported
    int id;
    missingId: {
      id = R.id.layout_actionbar_no_shadow;
      // The included layout is found by the ID on its include tag and typed as a plain View,
      // because its own binding does the casting.
      View layoutActionbarNoShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarNoShadow == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and throws before nonUseCoupon
      // is searched if one of them is missing.
      ActionbarNoShadowBinding binding_layoutActionbarNoShadow = ActionbarNoShadowBinding.bind(layoutActionbarNoShadow);

      id = R.id.nonUseCoupon;
      CheckBox nonUseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (nonUseCoupon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Stores the nested binding, not the raw included view.
      return new CouponSelectActivityBinding((LinearLayout) rootView, binding_layoutActionbarNoShadow,
          nonUseCoupon, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
