/*
 * Provides typed references to the views of item_course_4_user_page: an ImageView, a
 * RoundImageView and two TextViews under a LinearLayout root. Either inflate overload creates the
 * views and passes the root to bind. bind looks up the four children by id and stops at the first
 * one missing, raising a NullPointerException with that id's resource name. Only a fully resolved
 * lookup yields a binding. getRoot returns the same root, typed as LinearLayout.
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

public final class ItemCourse4UserPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView courseLabel;

  @NonNull
  public final RoundImageView imgCoursePic;

  @NonNull
  public final TextView txtCourseTitle;

  @NonNull
  public final TextView txtStudyDuration;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemCourse4UserPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView courseLabel,
      @NonNull RoundImageView imgCoursePic, @NonNull TextView txtCourseTitle,
      @NonNull TextView txtStudyDuration) {
    this.rootView = rootView;
    this.courseLabel = courseLabel;
    this.imgCoursePic = imgCoursePic;
    this.txtCourseTitle = txtCourseTitle;
    this.txtStudyDuration = txtStudyDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourse4UserPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourse4UserPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params. Attachment happens through addView when
    // requested, which needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.item_course_4_user_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourse4UserPageBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first null ends the block. For example, if
      // imgCoursePic is missing, txtCourseTitle and txtStudyDuration are never searched, and the
      // message names imgCoursePic.
      id = R.id.courseLabel;
      ImageView courseLabel = ViewBindings.findChildViewById(rootView, id);
      if (courseLabel == null) {
        break missingId;
      }

      id = R.id.imgCoursePic;
      RoundImageView imgCoursePic = ViewBindings.findChildViewById(rootView, id);
      if (imgCoursePic == null) {
        break missingId;
      }

      id = R.id.txtCourseTitle;
      TextView txtCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseTitle == null) {
        break missingId;
      }

      id = R.id.txtStudyDuration;
      TextView txtStudyDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtStudyDuration == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found, so a root of another
      // type still throws here.
      return new ItemCourse4UserPageBinding((LinearLayout) rootView, courseLabel, imgCoursePic,
          txtCourseTitle, txtStudyDuration);
    }
    // id holds the failed lookup's id, turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
