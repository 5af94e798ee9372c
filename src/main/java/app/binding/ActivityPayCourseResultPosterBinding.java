/*
 * Binds the course-payment result poster layout: a LinearLayout root with a countdown TextView,
 * two Buttons, a ScaleImageView for the poster and an included action bar. bind looks the five
 * child views up in order and wraps the action bar's root in its own ActionbarNoShadowBinding as
 * soon as it is found. It throws a NullPointerException naming the first missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrivel.readlaw.R;
import com.quavoria.widget.ScaleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPayCourseResultPosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final Button gotoCourse;

  /**
   * Holds the nested binding, not the raw view, so the action bar's own children are reached
   * through it.
   */
  @NonNull
  public final ActionbarNoShadowBinding actionbar;

  /**
   * Typed as ScaleImageView, so the view under posterImg must be that class or a subclass of it.
   */
  @NonNull
  public final ScaleImageView posterImg;

  @NonNull
  public final Button sharePoster;

  private ActivityPayCourseResultPosterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countDown, @NonNull Button gotoCourse,
      @NonNull ActionbarNoShadowBinding actionbar, @NonNull ScaleImageView posterImg,
      @NonNull Button sharePoster) {
    this.rootView = rootView;
    this.countDown = countDown;
    this.gotoCourse = gotoCourse;
    this.actionbar = actionbar;
    this.posterImg = posterImg;
    this.sharePoster = sharePoster;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayCourseResultPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayCourseResultPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_course_result_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayCourseResultPosterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // These ids match the field names exactly (countDown, gotoCourse, posterImg, sharePoster),
      // except the action bar, which is looked up by layout_actionbar_no_shadow.
      id = R.id.countDown;
      TextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.gotoCourse;
      Button gotoCourse = ViewBindings.findChildViewById(rootView, id);
      if (gotoCourse == null) {
        break missingId;
      }

      id = R.id.layout_actionbar_no_shadow;
      View actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }
      // Wrapped before posterImg and sharePoster are searched, so an exception from the nested
      // bind appears before either of them can be reported missing.
      ActionbarNoShadowBinding binding_actionbar = ActionbarNoShadowBinding.bind(actionbar);

      id = R.id.posterImg;
      ScaleImageView posterImg = ViewBindings.findChildViewById(rootView, id);
      if (posterImg == null) {
        break missingId;
      }

      id = R.id.sharePoster;
      Button sharePoster = ViewBindings.findChildViewById(rootView, id);
      if (sharePoster == null) {
        break missingId;
      }

      return new ActivityPayCourseResultPosterBinding((LinearLayout) rootView, countDown,
          gotoCourse, binding_actionbar, posterImg, sharePoster);
    }
    // id still holds the last id assigned, which is the one whose lookup failed; for example, with
    // no sharePoster view the message names sharePoster's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
