/*
 * Binds a layout whose LinearLayout root holds two included sub-layouts, a RecyclerView and a
 * SwipeRefreshLayout. inflate builds the views and passes the root to bind. bind finds each child
 * by id in a fixed order, and for each included layout it passes the found view to that layout's
 * own binding. A view missing inside an include therefore fails in the nested binding's bind
 * rather than here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class ActivityRechargeRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the include with id layout_actionbar_no_shadow; the views inside it are reached through
   * this binding's fields.
   */
  @NonNull
  public final ActionbarNoShadowBinding actionbar;

  @NonNull
  public final EmptyCustomViewBinding emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityRechargeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ActionbarNoShadowBinding actionbar, @NonNull EmptyCustomViewBinding emptyView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the view handed to bind is always this layout's
    // root even when parent is given.
    View root = inflater.inflate(R.layout.activity_recharge_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeRecordBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.layout_actionbar_no_shadow;
      View layout_actionbar_no_shadow = ViewBindings.findChildViewById(rootView, id);
      if (layout_actionbar_no_shadow == null) {
        break missingId;
      }
      // Called only after the null check because the nested bind is handed the include's root. If
      // a child inside the include is missing, that bind throws before the remaining ids here are
      // checked.
      ActionbarNoShadowBinding actionbar = ActionbarNoShadowBinding.bind(layout_actionbar_no_shadow);

      id = R.id.layout_empty_custom_view;
      View layout_empty_custom_view = ViewBindings.findChildViewById(rootView, id);
      if (layout_empty_custom_view == null) {
        break missingId;
      }
      EmptyCustomViewBinding emptyView = EmptyCustomViewBinding.bind(layout_empty_custom_view);

      // The field is named recyclerView but the id is rechargeRecordRecyclerView, so search by
      // this id when changing the layout.
      id = R.id.rechargeRecordRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityRechargeRecordBinding((LinearLayout) rootView, actionbar, emptyView,
          recyclerView, swipeRefreshLayout);
    }
    // For example, if the action bar include is present but layout_empty_custom_view is not, id
    // holds layout_empty_custom_view and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
