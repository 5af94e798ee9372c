/*
 * Binds the item_home_hot_course layout, a LinearLayout root holding a rounded course image and a
 * title TextView. The inflate overloads inflate the layout and pass the root to bind, which
 * resolves both children and throws if either is absent. The resulting object just exposes the two
 * views and the root.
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

import com.kproduce.roundcorners.RoundImageView;
import com.pelrivel.readlaw.R;

public final class HomeHotCourseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView courseImg;

  @NonNull
  public final TextView txtCourseTitle;

  private HomeHotCourseItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView courseImg, @NonNull TextView txtCourseTitle) {
    this.rootView = rootView;
    this.courseImg = courseImg;
    this.txtCourseTitle = txtCourseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHotCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the returned root wherever it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHotCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below when requested, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_home_hot_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHotCourseItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names it.
    int id;
    // courseImg is checked first, so if both children are missing the exception names courseImg.
    missingId: {
      id = R.id.courseImg;
      RoundImageView courseImg = ViewBindings.findChildViewById(rootView, id);
      if (courseImg == null) {
        break missingId;
      }

      id = R.id.txtCourseTitle;
      TextView txtCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new HomeHotCourseItemBinding((LinearLayout) rootView, courseImg, txtCourseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
