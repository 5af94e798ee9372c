/*
 * Binds the activity_lawyer_auth_guide layout into an object exposing its LinearLayout root, two
 * buttons and a ScaleImageView. inflate creates the tree and passes its root to bind, which checks
 * photo, preview and uploadPic in that order and throws a NullPointerException naming the first
 * one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.pelrivel.readlaw.R;
import com.quavoria.widget.ScaleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLawyerAuthGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button photoButton;

  @NonNull
  public final ScaleImageView previewImage;

  @NonNull
  public final Button uploadPicButton;

  private ActivityLawyerAuthGuideBinding(@NonNull LinearLayout rootView,
      @NonNull Button photoButton, @NonNull ScaleImageView previewImage,
      @NonNull Button uploadPicButton) {
    this.rootView = rootView;
    this.photoButton = photoButton;
    this.previewImage = previewImage;
    this.uploadPicButton = uploadPicButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLawyerAuthGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLawyerAuthGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params since attachToRoot is false; attaching happens below and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lawyer_auth_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLawyerAuthGuideBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing breaks out with its ID.
    int id;
    // id holds the ID last tried, so after a break it is the missing view's ID.
    missingId: {
      id = R.id.photo;
      Button photoButton = ViewBindings.findChildViewById(rootView, id);
      if (photoButton == null) {
        break missingId;
      }

      id = R.id.preview;
      ScaleImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.uploadPic;
      Button uploadPicButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadPicButton == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other type fails this cast.
      return new ActivityLawyerAuthGuideBinding((LinearLayout) rootView, photoButton, previewImage,
          uploadPicButton);
    }
    // For example, if only uploadPic is absent, photo and preview pass and the message carries
    // uploadPic's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
