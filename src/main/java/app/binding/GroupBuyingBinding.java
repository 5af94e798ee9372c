/*
 * Wraps a layout whose LinearLayout root holds a RecyclerView list and a SwipeRefreshLayout,
 * giving callers typed access to both. inflate builds the view tree from activity_group_buying and
 * passes its root to bind, which looks up the list and then the refresh layout and constructs the
 * instance only when both are present.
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

public final class GroupBuyingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView groupBuyingList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private GroupBuyingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView groupBuyingList, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.groupBuyingList = groupBuyingList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupBuyingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupBuyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is activity_group_buying, not a name matching this class; attachToRoot stays
    // false so the layout root reaches bind, and a non-null parent is required when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_group_buying, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupBuyingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // If the list is missing, id still holds R.id.groupBuyingList at the break, so the message
    // names it and the refresh layout is never searched; if only the refresh layout is missing,
    // its name is reported instead.
    missingId: {
      id = R.id.groupBuyingList;
      RecyclerView groupBuyingList = ViewBindings.findChildViewById(rootView, id);
      if (groupBuyingList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, matching getRoot; any other root type throws
      // ClassCastException here.
      return new GroupBuyingBinding((LinearLayout) rootView, groupBuyingList, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
