/*
 * Binds the record consumption layout: an included action bar, an included empty-state view, a
 * RecyclerView and a SwipeRefreshLayout. inflate builds the tree and delegates to bind, which
 * finds each by id in that order. bind wraps the two include roots in their own bindings and
 * builds this binding only if every step succeeds. The first missing id is reported in a
 * NullPointerException.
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

public final class RecordConsumptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ActionbarNoShadowBinding actionbarNoShadow;

  /**
   * Binding for the included empty-state layout, made in bind from the view with id
   * layout_empty_custom_view.
   */
  @NonNull
  public final EmptyCustomViewBinding emptyCustomView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private RecordConsumptionBinding(@NonNull LinearLayout root,
      @NonNull ActionbarNoShadowBinding actionbarNoShadow,
      @NonNull EmptyCustomViewBinding emptyCustomView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.root = root;
    this.actionbarNoShadow = actionbarNoShadow;
    this.emptyCustomView = emptyCustomView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecordConsumptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_record_consumption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordConsumptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_actionbar_no_shadow;
      // Includes are found as plain Views first, so a missing include reports its own id. The
      // nested bind runs only once the include exists.
      View layoutActionbarNoShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarNoShadow == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any exception from this nested bind leaves this method
      // directly, without the message built at the end.
      ActionbarNoShadowBinding actionbarNoShadow = ActionbarNoShadowBinding.bind(layoutActionbarNoShadow);

      id = R.id.layout_empty_custom_view;
      View layoutEmptyCustomView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyCustomView == null) {
        break missingId;
      }
      EmptyCustomViewBinding emptyCustomView = EmptyCustomViewBinding.bind(layoutEmptyCustomView);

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

      // The root is cast to LinearLayout, so a different root type fails here with
      // ClassCastException.
      return new RecordConsumptionBinding((LinearLayout) rootView, actionbarNoShadow, emptyCustomView,
          recyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
