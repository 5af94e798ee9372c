/*
 * Binds the activity_invoice_history_list layout: a LuRecyclerView, a SwipeRefreshLayout and two
 * included sub-layouts, each wrapped in its own binding class. bind checks ids in order and throws
 * on the first missing one. It hands the two included views to ActionbarNoShadowBinding.bind and
 * EmptyCustomViewBinding.bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.pelrivel.readlaw.R;

/**
 * View binding for the activity_invoice_history_list layout.
 */
public final class InvoiceHistoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LuRecyclerView historyRecyclerView;

  /**
   * Holds the binding built from the included view with id layout_actionbar_no_shadow, not the raw
   * view itself.
   */
  @NonNull
  public final ActionbarNoShadowBinding layoutActionbarNoShadow;

  @NonNull
  public final EmptyCustomViewBinding layoutEmptyCustomView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private InvoiceHistoryListBinding(@NonNull LinearLayout rootView,
      @NonNull LuRecyclerView historyRecyclerView,
      @NonNull ActionbarNoShadowBinding layoutActionbarNoShadow,
      @NonNull EmptyCustomViewBinding layoutEmptyCustomView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.historyRecyclerView = historyRecyclerView;
    this.layoutActionbarNoShadow = layoutActionbarNoShadow;
    this.layoutEmptyCustomView = layoutEmptyCustomView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invoice_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceHistoryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.historyRecyclerView;
      LuRecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.id.layout_actionbar_no_shadow;
      // Looked up as a plain View and then passed to ActionbarNoShadowBinding.bind, so the typed
      // children come from that class rather than from this lookup.
      View layoutActionbarNoShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarNoShadow == null) {
        break missingId;
      }
      // Runs before the next id is assigned, so if this nested bind throws, the exception comes
      // from it and not from the handler at the end of this method.
      ActionbarNoShadowBinding binding_layoutActionbarNoShadow = ActionbarNoShadowBinding.bind(layoutActionbarNoShadow);

      id = R.id.layout_empty_custom_view;
      View layoutEmptyCustomView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyCustomView == null) {
        break missingId;
      }
      EmptyCustomViewBinding binding_layoutEmptyCustomView = EmptyCustomViewBinding.bind(layoutEmptyCustomView);

      // The id looked up is swipeRefreshLayout, while the field it fills is named swipeRefresh.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new InvoiceHistoryListBinding((LinearLayout) rootView, historyRecyclerView,
          binding_layoutActionbarNoShadow, binding_layoutEmptyCustomView, swipeRefresh);
    }
    // Only ids checked directly in this method lead here. For example, a missing
    // layout_empty_custom_view leaves id at R.id.layout_empty_custom_view and puts its name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
