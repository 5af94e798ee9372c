/*
 * Binds the activity_upload_credential_photo layout: a RelativeLayout root holding an included
 * action bar, a ProcessImageView for the photo and two buttons. bind first resolves the included
 * action bar and wraps it in its own nested binding. It then checks the photo and both buttons in
 * order, throwing with the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;
import com.quavoria.widget.ProcessImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UploadCredentialPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Stores the action bar's nested binding rather than the included view itself, so the bar's own
   * children are reached through this holder.
   */
  @NonNull
  public final ActionbarNoShadowBinding layoutActionbarNoShadow;

  /**
   * The lookup result is cast to ProcessImageView on assignment, so a different view class under
   * this id fails with ClassCastException instead of returning null.
   */
  @NonNull
  public final ProcessImageView photo;

  @NonNull
  public final Button upload;

  @NonNull
  public final Button uploadAgain;

  private UploadCredentialPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionbarNoShadowBinding layoutActionbarNoShadow, @NonNull ProcessImageView photo,
      @NonNull Button upload, @NonNull Button uploadAgain) {
    this.rootView = rootView;
    this.layoutActionbarNoShadow = layoutActionbarNoShadow;
    this.photo = photo;
    this.upload = upload;
    this.uploadAgain = uploadAgain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadCredentialPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadCredentialPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_upload_credential_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadCredentialPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.layout_actionbar_no_shadow;
      View layoutActionbarNoShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarNoShadow == null) {
        break missingId;
      }
      // The nested holder is created before photo is looked up; if a later lookup fails, it is
      // discarded along with everything else and only the exception escapes.
      ActionbarNoShadowBinding binding_layoutActionbarNoShadow = ActionbarNoShadowBinding.bind(layoutActionbarNoShadow);

      id = R.id.photo;
      ProcessImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.upload;
      Button upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      id = R.id.uploadAgain;
      Button uploadAgain = ViewBindings.findChildViewById(rootView, id);
      if (uploadAgain == null) {
        break missingId;
      }

      return new UploadCredentialPhotoBinding((RelativeLayout) rootView,
          binding_layoutActionbarNoShadow, photo, upload, uploadAgain);
    }
    // Example: a layout lacking uploadAgain passes the first three lookups, breaks with id set to
    // R.id.uploadAgain, and the message ends with id/uploadAgain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
