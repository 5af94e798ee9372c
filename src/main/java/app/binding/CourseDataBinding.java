/*
 * Gives typed access to the fragment_course_data layout: a RelativeLayout root holding a recycler
 * view and an included short empty-view layout. inflate builds the tree and hands the root to
 * bind. bind resolves the included layout first and wraps it in its own binding, then finds the
 * recycler view. If either lookup returns null, a NullPointerException naming that ID is thrown
 * instead of a binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class CourseDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included empty-view layout, so its children are reached through this
   * object.
   */
  @NonNull
  public final EmptyViewShortBinding layoutCommonEmptyViewShort;

  @NonNull
  public final RecyclerView recyclerView;

  private CourseDataBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyViewShortBinding layoutCommonEmptyViewShort,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutCommonEmptyViewShort = layoutCommonEmptyViewShort;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root. When attachToParent is true it must
    // be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_course_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDataBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.layout_common_empty_view_short;
      View layoutCommonEmptyViewShort = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonEmptyViewShort == null) {
        break missingId;
      }
      // Bound before the recycler view is looked up. If both are missing, the error names
      // layout_common_empty_view_short, because that lookup breaks first.
      EmptyViewShortBinding binding_layoutCommonEmptyViewShort = EmptyViewShortBinding.bind(layoutCommonEmptyViewShort);

      id = R.id.recyclerView;
      // A view with this ID but of another class fails at this assignment with ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other class throws
      // ClassCastException.
      return new CourseDataBinding((RelativeLayout) rootView, binding_layoutCommonEmptyViewShort,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
