/*
 * Binds the fragment_course_comment layout, exposing a RecyclerView alongside an empty-state
 * LinearLayout and two TextViews under a LinearLayout root. Both inflate forms funnel into bind,
 * which resolves the four children by id in a fixed order. It constructs the binding only after
 * every lookup succeeds. A failed lookup ends in a NullPointerException naming the id, so no
 * binding with a null field is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCourseCommentBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView emptyComment;

  @androidx.annotation.NonNull
  public final TextView emptyTitle;

  @androidx.annotation.NonNull
  public final LinearLayout emptyView;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  private FragmentCourseCommentBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView emptyComment, @androidx.annotation.NonNull TextView emptyTitle,
      @androidx.annotation.NonNull LinearLayout emptyView,
      @androidx.annotation.NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyComment = emptyComment;
    this.emptyTitle = emptyTitle;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentCourseCommentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentCourseCommentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Here the parent only informs the root's layout params. Attaching, if requested, is done by
    // the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_course_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentCourseCommentBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // These ids mix snake_case and camelCase (empty_comment, emptyTitle). Each must match the
      // layout's id exactly, or the lookup returns null and breaks out.
      id = R.id.empty_comment;
      TextView emptyComment = ViewBindings.findChildViewById(rootView, id);
      if (emptyComment == null) {
        break missingId;
      }

      id = R.id.emptyTitle;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // emptyView is typed as a LinearLayout, so a view of another type under this id throws
      // ClassCastException at the assignment.
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentCourseCommentBinding((LinearLayout) rootView, emptyComment, emptyTitle,
          emptyView, recyclerView);
    }
    // For example, a layout lacking recyclerView passes the first three checks and breaks with id
    // equal to R.id.recyclerView. The message then ends in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
