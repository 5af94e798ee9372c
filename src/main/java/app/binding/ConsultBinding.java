/*
 * Gives typed access to the views of the fragment_consult layout: a publish button, a scroll
 * container, a rank label, a list and its pull-to-refresh wrapper. Either inflate overload creates
 * the layout and passes the root to bind, which resolves the five children by ID in a fixed order
 * and builds the holder only when all of them are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public final class ConsultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An ImageButton, not a Button, so the layout's btn_publish view must be of that type for the
   * typed lookup to hold.
   */
  @NonNull
  public final ImageButton btnPublish;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView orderRank;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private; bind is its only caller and passes views it has already checked for null.
   */
  private ConsultBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnPublish,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView orderRank,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.nestedScrollView = nestedScrollView;
    this.orderRank = orderRank;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the fragment's own root; when
    // attachToParent is true it is added to parent by hand, which then must not be null.
    View root = inflater.inflate(R.layout.fragment_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss, so if both orderRank and
    // recycler_view are absent only orderRank is reported.
    missingId: {
      id = R.id.btn_publish;
      ImageButton btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.orderRank;
      TextView orderRank = ViewBindings.findChildViewById(rootView, id);
      if (orderRank == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; children are found anywhere below it, not
      // only as direct children.
      return new ConsultBinding((RelativeLayout) rootView, btnPublish, nestedScrollView, orderRank,
          recyclerView, swipeRefreshLayout);
    }
    // The numeric ID is turned into its resource name, such as one ending in
    // id/swipe_refresh_layout, so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
