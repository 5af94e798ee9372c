/*
 * Binds the avoscloud_feedback_thread_actionbar layout, giving typed access to its back ImageView
 * and title TextView under a RelativeLayout root. inflate builds the view tree and passes it to
 * bind. bind looks up both children and only then constructs the binding, so its fields are set
 * once and are never null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AvoscloudFeedbackThreadActionbarBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView avoscloudFeedbackActionbarBack;

  @androidx.annotation.NonNull
  public final TextView avoscloudFeedbackActionbarTitle;

  private AvoscloudFeedbackThreadActionbarBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView avoscloudFeedbackActionbarBack,
      @androidx.annotation.NonNull TextView avoscloudFeedbackActionbarTitle) {
    this.rootView = rootView;
    this.avoscloudFeedbackActionbarBack = avoscloudFeedbackActionbarBack;
    this.avoscloudFeedbackActionbarTitle = avoscloudFeedbackActionbarTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static AvoscloudFeedbackThreadActionbarBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with a null parent, which leaves the root without layout params from a container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AvoscloudFeedbackThreadActionbarBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so attaching happens only through the
    // explicit addView below when the flag is set. A true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.avoscloud_feedback_thread_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AvoscloudFeedbackThreadActionbarBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The back button is checked first, so if both children are missing the error names
      // avoscloud_feedback_actionbar_back.
      id = R.id.avoscloud_feedback_actionbar_back;
      ImageView avoscloudFeedbackActionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (avoscloudFeedbackActionbarBack == null) {
        break missingId;
      }

      id = R.id.avoscloud_feedback_actionbar_title;
      TextView avoscloudFeedbackActionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (avoscloudFeedbackActionbarTitle == null) {
        break missingId;
      }

      return new AvoscloudFeedbackThreadActionbarBinding((RelativeLayout) rootView,
          avoscloudFeedbackActionbarBack, avoscloudFeedbackActionbarTitle);
    }
    // Converts the id left by the break into its package:id/entry resource name, which is appended
    // to the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
