/*
 * Binds the common_recycler_view_4_user_page layout, whose root is a ConsecutiveScrollerLayout
 * containing a RecyclerView. Both inflate overloads lead to bind. bind takes the root itself as
 * one field and finds the RecyclerView below it by id. If the RecyclerView is absent, bind throws
 * a NullPointerException that names that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommonRecyclerView4UserPageBinding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  /**
   * The same object as the root, typed the same way; it and getRoot return one view.
   */
  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private CommonRecyclerView4UserPageBinding(@NonNull ConsecutiveScrollerLayout rootView,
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
  public static CommonRecyclerView4UserPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent passed, layout params are not created from the root's layout attributes until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRecyclerView4UserPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_recycler_view_4_user_page, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRecyclerView4UserPageBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing it is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than the missing-view message.
      ConsecutiveScrollerLayout scrollerLayout = (ConsecutiveScrollerLayout) rootView;

      id = R.id.recyclerView;
      // findChildViewById searches below the root, not the root itself, which is why the root is
      // taken by a cast rather than by an id lookup.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new CommonRecyclerView4UserPageBinding((ConsecutiveScrollerLayout) rootView,
          scrollerLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
