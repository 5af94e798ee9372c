/*
 * Holds typed references to the views of a course list item: an image inside its frame, a state,
 * start and end dates, and a title. inflate builds the item layout without attaching it,
 * optionally adds it to parent, and hands it to bind; bind can also be used on its own with a view
 * that is already inflated. The six child lookups run in a fixed order, and the first one that
 * comes back missing stops the binding with an exception naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class CourseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView courseImage;

  @NonNull
  public final TextView courseState;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView title;

  private CourseItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView courseImage,
      @NonNull TextView courseState, @NonNull TextView endDate, @NonNull FrameLayout imageLayout,
      @NonNull TextView startDate, @NonNull TextView title) {
    this.rootView = rootView;
    this.courseImage = courseImage;
    this.courseState = courseState;
    this.endDate = endDate;
    this.imageLayout = imageLayout;
    this.startDate = startDate;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout params at this point; the view joins parent
    // only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the error
    // path, with id still set to the lookup that failed.
    missingId: {
      id = R.id.courseImg;
      ImageView courseImage = ViewBindings.findChildViewById(rootView, id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.courseState;
      TextView courseState = ViewBindings.findChildViewById(rootView, id);
      if (courseState == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.layoutImg;
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      // The title id comes from androidx.media's R class instead of the app's own, so the item
      // layout must use that same id for this lookup to succeed.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CourseItemBinding((LinearLayout) rootView, courseImage, courseState, endDate,
          imageLayout, startDate, title);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message; a missing endDate view, for instance, yields a message ending in that resource's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
