/*
 * Binds the three required views of the activity_hot_class layout into final fields: two
 * RecyclerViews and a SwipeRefreshLayout under a LinearLayout root. inflate inflates the layout
 * and passes its root to bind, which looks up each id in turn. A binding is built only if all
 * three are found; otherwise bind throws with the missing resource's name.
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

public final class HotClassBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; a root of any other type makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewTab;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private HotClassBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewTab, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.recyclerViewTab = recyclerViewTab;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout's root comes back; parent must be non-null if
    // attachToParent is true, because it is then used to add the view.
    View root = inflater.inflate(R.layout.activity_hot_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotClassBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // If recycler_view_tab is missing, id already holds R.id.recycler_view_tab when the break
    // leaves the block, so the message names it; a missing recyclerView stops the search before
    // the other two are checked.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_tab;
      RecyclerView recyclerViewTab = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTab == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // recyclerView and recyclerViewTab share a type, so swapping them here would compile yet
      // bind each field to the other list.
      return new HotClassBinding((LinearLayout) rootView, recyclerView, recyclerViewTab,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
