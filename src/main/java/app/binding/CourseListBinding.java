/*
 * Inflates activity_course_list and binds it. Besides a RecyclerView and a SwipeRefreshLayout, it
 * finds two included layouts and wraps each one in its own binding through that class's bind, so
 * callers get nested bindings rather than raw include roots. Lookups run in a fixed order, and the
 * first failure, here or inside a nested bind, throws and ends binding.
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

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CourseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included action bar, built by ActionbarNoShadowBinding.bind on the view found
   * under layout_actionbar_no_shadow.
   */
  @NonNull
  public final ActionbarNoShadowBinding layoutActionbar;

  @NonNull
  public final CommonEmptyViewBinding layoutCommonEmptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private CourseListBinding(@NonNull LinearLayout rootView,
      @NonNull ActionbarNoShadowBinding layoutActionbar,
      @NonNull CommonEmptyViewBinding layoutCommonEmptyView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.layoutActionbar = layoutActionbar;
    this.layoutCommonEmptyView = layoutCommonEmptyView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so parent only supplies layout params.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_actionbar_no_shadow;
      View layoutActionbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbar == null) {
        break missingId;
      }
      // This runs before the empty view is looked up, so a missing child inside the action bar
      // include throws from ActionbarNoShadowBinding.bind and stops the remaining lookups.
      ActionbarNoShadowBinding binding_layoutActionbar = ActionbarNoShadowBinding.bind(layoutActionbar);

      id = R.id.layout_common_empty_view;
      View layoutCommonEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonEmptyView == null) {
        break missingId;
      }
      // A child missing inside the included empty view is reported by CommonEmptyViewBinding.bind. In
      // that case recyclerView and swipeRefreshLayout have not been checked yet.
      CommonEmptyViewBinding binding_layoutCommonEmptyView = CommonEmptyViewBinding.bind(layoutCommonEmptyView);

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

      // The cast requires the layout root to be a LinearLayout. The nested bindings are passed in,
      // not the include roots they wrap.
      return new CourseListBinding((LinearLayout) rootView, binding_layoutActionbar,
          binding_layoutCommonEmptyView, recyclerView, swipeRefreshLayout);
    }
    // Only reached through a break, so id names the view that findChildViewById returned null for.
    // For example, it names swipeRefreshLayout when the three earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
