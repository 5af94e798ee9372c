/*
 * Gives typed access to the four child views of a course list item. Either inflate method builds
 * the root from item_collect_course_list and passes it to bind. bind resolves the label, photo,
 * state and title in that order, and either returns a fully populated binding or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundImageView;
import com.pelrivel.readlaw.R;

public final class CollectCourseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView courseLabel;

  @NonNull
  public final RoundImageView coursePhoto;

  @NonNull
  public final TextView courseState;

  @NonNull
  public final TextView courseTitle;

  private CollectCourseItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView courseLabel, @NonNull RoundImageView coursePhoto,
      @NonNull TextView courseState, @NonNull TextView courseTitle) {
    this.rootView = rootView;
    this.courseLabel = courseLabel;
    this.coursePhoto = coursePhoto;
    this.courseState = courseState;
    this.courseTitle = courseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes have no container to be resolved against,
    // and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_collect_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectCourseItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup overwrites id before its result is checked, so a break leaves id naming the
    // first view not found. For example, if courseState is absent, the message names courseState
    // and courseTitle is never searched.
    missingId: {
      id = R.id.courseLabel;
      // findChildViewById searches only beneath rootView, so a match on rootView's own id does not
      // count.
      ImageView courseLabel = ViewBindings.findChildViewById(rootView, id);
      if (courseLabel == null) {
        break missingId;
      }

      id = R.id.coursePhoto;
      RoundImageView coursePhoto = ViewBindings.findChildViewById(rootView, id);
      if (coursePhoto == null) {
        break missingId;
      }

      id = R.id.courseState;
      TextView courseState = ViewBindings.findChildViewById(rootView, id);
      if (courseState == null) {
        break missingId;
      }

      id = R.id.courseTitle;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so bind works only on a LinearLayout root and throws
      // ClassCastException for any other type.
      return new CollectCourseItemBinding((LinearLayout) rootView, courseLabel, coursePhoto,
          courseState, courseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
