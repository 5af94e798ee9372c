/*
 * Wraps the fragment_learn_course_list layout, a ConsecutiveScrollerLayout root with a
 * RecyclerView below it. bind takes the root itself as the scroller layout and resolves only the
 * recyclerView id, so the scrollerLayout field and getRoot return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LearnCourseListBinding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  /**
   * Same instance as rootView, exposed publicly under its own name.
   */
  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private LearnCourseListBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull ConsecutiveScrollerLayout scrollerLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.scrollerLayout = scrollerLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_learn_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnCourseListBinding bind(@NonNull View rootView) {
    // The root view doubles as the scroller layout.
    ConsecutiveScrollerLayout scrollerLayout = (ConsecutiveScrollerLayout) rootView;

    // The cast above runs before this lookup, so a root of another type throws ClassCastException
    // before any id is checked. Only a missing recyclerView reaches the NullPointerException
    // below.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object, which has already passed it.
      return new LearnCourseListBinding((ConsecutiveScrollerLayout) rootView,
          scrollerLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
