package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

/**
 * Binding for R.layout.activity_all_order_list. Two fields are nested bindings of included
 * layouts; the rest are plain views.
 */
public final class AllOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionbarNoShadowBinding layoutActionbarNoShadow;

  @NonNull
  public final ListBottomViewBinding layoutListBottomView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout selectCity;

  @NonNull
  public final RelativeLayout selectOrderType;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtOrderType;

  private AllOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull ActionbarNoShadowBinding layoutActionbarNoShadow,
      @NonNull ListBottomViewBinding layoutListBottomView,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout selectCity, @NonNull RelativeLayout selectOrderType,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView txtCity,
      @NonNull TextView txtOrderType) {
    this.rootView = rootView;
    this.layoutActionbarNoShadow = layoutActionbarNoShadow;
    this.layoutListBottomView = layoutListBottomView;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.selectCity = selectCity;
    this.selectOrderType = selectOrderType;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtCity = txtCity;
    this.txtOrderType = txtOrderType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static AllOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_all_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Included layouts are found as plain View and handed to their own bind. Other children are
   * assigned to their declared type, so a view with a matching id but another class throws
   * ClassCastException at that assignment.
   */
  @NonNull
  public static AllOrderListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.layout_actionbar_no_shadow;
      View layoutActionbarNoShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarNoShadow == null) {
        break missingId;
      }
      // Exceptions from ActionbarNoShadowBinding.bind pass through uncaught, as do those from
      // ListBottomViewBinding.bind below.
      ActionbarNoShadowBinding binding_layoutActionbarNoShadow = ActionbarNoShadowBinding.bind(layoutActionbarNoShadow);

      id = R.id.layout_list_bottom_view;
      View layoutListBottomView = ViewBindings.findChildViewById(rootView, id);
      if (layoutListBottomView == null) {
        break missingId;
      }
      ListBottomViewBinding binding_layoutListBottomView = ListBottomViewBinding.bind(layoutListBottomView);

      // nestedScrollView, recyclerView and swipeRefreshLayout are all required. A layout lacking
      // any of them fails here rather than producing a partial binding.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_city;
      RelativeLayout selectCity = ViewBindings.findChildViewById(rootView, id);
      if (selectCity == null) {
        break missingId;
      }

      id = R.id.select_order_type;
      RelativeLayout selectOrderType = ViewBindings.findChildViewById(rootView, id);
      if (selectOrderType == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txt_city;
      TextView txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txt_order_type;
      TextView txtOrderType = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderType == null) {
        break missingId;
      }

      return new AllOrderListBinding((LinearLayout) rootView, binding_layoutActionbarNoShadow,
          binding_layoutListBottomView, nestedScrollView, recyclerView, selectCity, selectOrderType,
          swipeRefreshLayout, txtCity, txtOrderType);
    }
    // id still holds the last id tried, which is the one whose view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
