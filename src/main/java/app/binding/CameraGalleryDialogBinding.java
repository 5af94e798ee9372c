/*
 * Binds the two-button picture source dialog layout. inflate builds the view tree and passes its
 * root to bind, which finds the camera and gallery buttons by id and stores them with the root in
 * a new instance whose fields never change. A missing button stops binding with an exception that
 * names its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pelrivel.readlaw.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CameraGalleryDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button cameraButton;

  @NonNull
  public final Button galleryButton;

  private CameraGalleryDialogBinding(@NonNull LinearLayout rootLayout,
      @NonNull Button cameraButton, @NonNull Button galleryButton) {
    this.rootLayout = rootLayout;
    this.cameraButton = cameraButton;
    this.galleryButton = galleryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CameraGalleryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraGalleryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the parent only supplies layout params. A null
    // parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.dialog_4_auth_select_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CameraGalleryDialogBinding.bind(root);
  }

  @NonNull
  public static CameraGalleryDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.camera;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, and returns null if the root is not a ViewGroup.
      Button cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.gallery;
      Button galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      // If the bound root is not a LinearLayout, this cast fails with ClassCastException, and only
      // after both buttons were found.
      return new CameraGalleryDialogBinding((LinearLayout) rootView, cameraButton, galleryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
