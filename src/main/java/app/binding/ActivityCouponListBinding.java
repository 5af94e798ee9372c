/*
 * Connects the activity_coupon_list layout to typed fields for a history label, an included action
 * bar, a RecyclerView and a SwipeRefreshLayout. Both inflate methods end in bind. bind looks up
 * the four required children in a fixed order and wraps the action bar include in its own binding.
 * It builds the instance only when all four are found; otherwise it throws an exception that names
 * the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class ActivityCouponListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView historyCoupon;

  /**
   * A nested binding, so the action bar's own views are reached through it rather than through
   * this class.
   */
  @NonNull
  public final ActionbarNoShadowBinding layoutActionbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityCouponListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView historyCoupon, @NonNull ActionbarNoShadowBinding layoutActionbar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.historyCoupon = historyCoupon;
    this.layoutActionbar = layoutActionbar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout parameters
    // for root. Adding the view afterwards means bind runs on the same root either way. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponListBinding bind(@NonNull View rootView) {
    // Leaving this block early means the view with this id is missing.
    int id;
    // Example: if recyclerView is absent, the checks for historyCoupon and the action bar pass,
    // and id is R.id.recyclerView at the break. That is the name reported, and swipeRefreshLayout
    // is never looked up.
    missingId: {
      id = R.id.historyCoupon;
      TextView historyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (historyCoupon == null) {
        break missingId;
      }

      id = R.id.layout_actionbar_no_shadow;
      View layoutActionbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbar == null) {
        break missingId;
      }
      // Binding the include happens right after its root is found, before the list and refresh
      // container are checked.
      ActionbarNoShadowBinding binding_layoutActionbar = ActionbarNoShadowBinding.bind(layoutActionbar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityCouponListBinding((LinearLayout) rootView, historyCoupon,
          binding_layoutActionbar, recyclerView, swipeRefreshLayout);
    }
    // Converts the remembered id into its resource name, so the message points at the exact view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
