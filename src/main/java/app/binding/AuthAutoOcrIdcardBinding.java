/*
 * Wraps the activity_auth_auto_ocr_idcard layout, whose root is a RelativeLayout, as a set of
 * typed, final view references. Callers either inflate the layout through one of the inflate
 * overloads or pass an existing root straight to bind. Both inflate overloads end in bind, which
 * resolves every child in a fixed order and builds the instance only when all of them are found.
 * The instance holds no state beyond these references, so it only makes sense while that view tree
 * is in use.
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
import com.quavoria.user.authentication.view.CameraPreview;
import com.quavoria.user.authentication.view.PreviewMaskView;

public final class AuthAutoOcrIdcardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set once in the constructor, like every other view field here, so each reference always points
   * into the tree that bind was given.
   */
  @NonNull
  public final ImageView backIdCard;

  @NonNull
  public final CameraPreview camPreview;

  @NonNull
  public final PreviewMaskView cameraMask;

  @NonNull
  public final ImageView frontIdCard;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView type;

  private AuthAutoOcrIdcardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIdCard,
      @NonNull CameraPreview camPreview, @NonNull PreviewMaskView cameraMask,
      @NonNull ImageView frontIdCard, @NonNull TextView info, @NonNull TextView type) {
    this.rootView = rootView;
    this.backIdCard = backIdCard;
    this.camPreview = camPreview;
    this.cameraMask = cameraMask;
    this.frontIdCard = frontIdCard;
    this.info = info;
    this.type = type;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and stays detached; the
   * caller must add it to a window or container itself.
   */
  @NonNull
  public static AuthAutoOcrIdcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthAutoOcrIdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_auth_auto_ocr_idcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthAutoOcrIdcardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.backIdCard;
      ImageView backIdCard = ViewBindings.findChildViewById(rootView, id);
      if (backIdCard == null) {
        break missingId;
      }

      id = R.id.camPreview;
      CameraPreview camPreview = ViewBindings.findChildViewById(rootView, id);
      if (camPreview == null) {
        break missingId;
      }

      id = R.id.camera_mask;
      PreviewMaskView cameraMask = ViewBindings.findChildViewById(rootView, id);
      if (cameraMask == null) {
        break missingId;
      }

      id = R.id.frontIdCard;
      ImageView frontIdCard = ViewBindings.findChildViewById(rootView, id);
      if (frontIdCard == null) {
        break missingId;
      }

      // This id constant is read from the androidx.media R class rather than the app's own R; the
      // lookup uses its integer value like any other.
      id = androidx.media.R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout. A root of another type makes this
      // throw ClassCastException even after every child was found.
      return new AuthAutoOcrIdcardBinding((RelativeLayout) rootView, backIdCard, camPreview,
          cameraMask, frontIdCard, info, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
