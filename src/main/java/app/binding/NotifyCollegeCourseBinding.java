/*
 * Binds a notification layout for a college course: an alert image, a title, and a context text
 * under a RelativeLayout root. inflate builds the layout, optionally adds it to parent, and passes
 * it to bind. bind fills the fields in the order alert image, context, title, and stops with an
 * exception at the first one missing. container holds the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class NotifyCollegeCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alertImage;

  @NonNull
  public final TextView notifyContext;

  /**
   * The same object as rootView, exposed under a second name.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView notifyTitle;

  private NotifyCollegeCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView alertImage, @NonNull TextView notifyContext,
      @NonNull RelativeLayout container, @NonNull TextView notifyTitle) {
    this.rootView = rootView;
    this.alertImage = alertImage;
    this.notifyContext = notifyContext;
    this.container = container;
    this.notifyTitle = notifyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyCollegeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyCollegeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the caller's attachToParent choice takes effect only through
    // the addView call below.
    View root = inflater.inflate(R.layout.notify_college_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyCollegeCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alertImg;
      ImageView alertImage = ViewBindings.findChildViewById(rootView, id);
      if (alertImage == null) {
        break missingId;
      }

      id = R.id.notifyContext;
      TextView notifyContext = ViewBindings.findChildViewById(rootView, id);
      if (notifyContext == null) {
        break missingId;
      }

      // No lookup is needed here, because the root view is the container, cast to RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.notifyTitle;
      TextView notifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (notifyTitle == null) {
        break missingId;
      }

      return new NotifyCollegeCourseBinding((RelativeLayout) rootView, alertImage, notifyContext,
          container, notifyTitle);
    }
    // Reached only through a break, when id names the child that was not found, for example
    // R.id.notifyTitle if only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
