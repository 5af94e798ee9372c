/*
 * Binds the views of the collect course list layout, whose root is a LinearLayout, to typed
 * fields, including a nested binding for an included recycler layout. The inflate methods create
 * the layout and pass its root to bind. bind looks up each required child in order, stops at the
 * first one missing and throws a NullPointerException naming it, and otherwise builds the holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class CollectCourseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView columnCourse;

  @NonNull
  public final TextView faceCourse;

  /**
   * This holds the included layout's own typed fields rather than a plain View;
   * RecyclerviewNoBgBinding.bind creates it from the view found by the include's ID.
   */
  @NonNull
  public final RecyclerviewNoBgBinding layoutRecyclerviewNoBg;

  @NonNull
  public final TextView liveCourse;

  private CollectCourseListBinding(@NonNull LinearLayout rootView, @NonNull TextView columnCourse,
      @NonNull TextView faceCourse, @NonNull RecyclerviewNoBgBinding layoutRecyclerviewNoBg,
      @NonNull TextView liveCourse) {
    this.rootView = rootView;
    this.columnCourse = columnCourse;
    this.faceCourse = faceCourse;
    this.layoutRecyclerviewNoBg = layoutRecyclerviewNoBg;
    this.liveCourse = liveCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the parent only supplies layout params; the view is added by hand
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fargment_collect_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectCourseListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.columnCourse;
      TextView columnCourse = ViewBindings.findChildViewById(rootView, R.id.columnCourse);
      if (columnCourse == null) {
        break missingId;
      }

      id = R.id.faceCourse;
      TextView faceCourse = ViewBindings.findChildViewById(rootView, R.id.faceCourse);
      if (faceCourse == null) {
        break missingId;
      }

      id = R.id.layout_recyclerview_no_bg;
      View layoutRecyclerviewNoBg = ViewBindings.findChildViewById(rootView, R.id.layout_recyclerview_no_bg);
      if (layoutRecyclerviewNoBg == null) {
        break missingId;
      }
      // The nested bind runs before liveCourse is checked, so it can throw its own exception for a
      // child missing inside the included layout. If liveCourse is then absent, this nested
      // binding is dropped and the outer exception is thrown.
      RecyclerviewNoBgBinding binding_layoutRecyclerviewNoBg = RecyclerviewNoBgBinding.bind(layoutRecyclerviewNoBg);

      id = R.id.liveCourse;
      TextView liveCourse = ViewBindings.findChildViewById(rootView, R.id.liveCourse);
      if (liveCourse == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a LinearLayout,
      // and that is checked only after every child has been found.
      return new CollectCourseListBinding((LinearLayout) rootView, columnCourse, faceCourse,
          binding_layoutRecyclerviewNoBg, liveCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
