/*
 * Binds activity_course_boutique, whose LinearLayout root holds a LuRecyclerView, a
 * SwipeRefreshLayout and two included layouts. The includes are found as plain Views and then
 * wrapped by their own binding classes, so the result nests an ActionbarNoShadowBinding and a
 * CommonEmptyViewBinding inside this one. Both inflate overloads end in bind, which throws if any
 * of its four lookups comes back null.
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

public final class CourseBoutiqueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LuRecyclerView courseList;

  /**
   * Wraps the view found under layout_actionbar_no_shadow; the field is named for the binding, not
   * for the include id.
   */
  @NonNull
  public final ActionbarNoShadowBinding actionbarNoShadow;

  @NonNull
  public final CommonEmptyViewBinding emptyView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private CourseBoutiqueBinding(@NonNull LinearLayout root, @NonNull LuRecyclerView courseList,
      @NonNull ActionbarNoShadowBinding actionbarNoShadow,
      @NonNull CommonEmptyViewBinding emptyView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.root = root;
    this.courseList = courseList;
    this.actionbarNoShadow = actionbarNoShadow;
    this.emptyView = emptyView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseBoutiqueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseBoutiqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is what bind receives; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_course_boutique, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseBoutiqueBinding bind(@NonNull View rootView) {
    // Checks each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.courseList;
      LuRecyclerView courseList = ViewBindings.findChildViewById(rootView, id);
      if (courseList == null) {
        break missingId;
      }

      // The include is looked up by its include id, not by an id inside it, so a missing include
      // is reported as layout_actionbar_no_shadow before its contents are bound.
      id = R.id.layout_actionbar_no_shadow;
      View layoutActionbarNoShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarNoShadow == null) {
        break missingId;
      }
      ActionbarNoShadowBinding actionbarNoShadow = ActionbarNoShadowBinding.bind(layoutActionbarNoShadow);

      id = R.id.layout_common_empty_view;
      View layoutCommonEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonEmptyView == null) {
        break missingId;
      }
      // Same pattern as the action bar: presence checked here, then the view is passed to
      // CommonEmptyViewBinding.bind.
      CommonEmptyViewBinding emptyView = CommonEmptyViewBinding.bind(layoutCommonEmptyView);

      // Checked last, so it is named in the error only when the list and both includes were found.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout; the two nested bindings are stored as built above.
      return new CourseBoutiqueBinding((LinearLayout) rootView, courseList, actionbarNoShadow,
          emptyView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
