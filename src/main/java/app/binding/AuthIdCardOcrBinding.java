/*
 * Inflates one screen layout and turns seven required children into public final fields, one of
 * them an included action bar wrapped in its own binding. Both inflate overloads end in bind, and
 * callers holding an already inflated view can call bind directly. bind looks up each id in a
 * fixed order and stops at the first one that is absent. Every field is set once in the private
 * constructor, so an instance always holds all of its views, and getRoot hands back the outer
 * LinearLayout for display.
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

import com.pelrivel.readlaw.R;
import com.quavoria.user.authentication.view.CameraPreview;
import com.quavoria.user.authentication.view.PreviewMaskView;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class AuthIdCardOcrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIdCard;

  @NonNull
  public final CameraPreview camPreview;

  @NonNull
  public final PreviewMaskView cameraMask;

  @NonNull
  public final ActionbarNoShadowBinding layoutActionbarNoShadow;

  @NonNull
  public final TextView cardType;

  @NonNull
  public final ImageView frontIdCard;

  @NonNull
  public final TextView info;

  private AuthIdCardOcrBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIdCard,
      @NonNull CameraPreview camPreview, @NonNull PreviewMaskView cameraMask,
      @NonNull ActionbarNoShadowBinding layoutActionbarNoShadow, @NonNull TextView cardType,
      @NonNull ImageView frontIdCard, @NonNull TextView info) {
    this.rootView = rootView;
    this.backIdCard = backIdCard;
    this.camPreview = camPreview;
    this.cameraMask = cameraMask;
    this.layoutActionbarNoShadow = layoutActionbarNoShadow;
    this.cardType = cardType;
    this.frontIdCard = frontIdCard;
    this.info = info;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthIdCardOcrBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthIdCardOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches below, so bind receives the layout's own root rather
    // than the parent; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_auth_auto_ocr_idcard_custom, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthIdCardOcrBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return. For example, if
    // cardType is absent, id still holds R.id.cardType, and the views found before it are dropped.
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

      id = R.id.cardType;
      TextView cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.frontIdCard;
      ImageView frontIdCard = ViewBindings.findChildViewById(rootView, id);
      if (frontIdCard == null) {
        break missingId;
      }

      id = androidx.media.R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // The action bar is looked up after every other view, so a layout missing both it and
      // frontIdCard reports frontIdCard.
      id = R.id.layout_actionbar_no_shadow;
      View layoutActionbarNoShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarNoShadow == null) {
        break missingId;
      }
      // The nested bind runs its own checks and can throw for ids inside the included layout.
      ActionbarNoShadowBinding binding_layoutActionbarNoShadow = ActionbarNoShadowBinding.bind(layoutActionbarNoShadow);

      return new AuthIdCardOcrBinding((LinearLayout) rootView, backIdCard, camPreview, cameraMask,
          binding_layoutActionbarNoShadow, cardType, frontIdCard, info);
    }
    // getResourceName returns a package:type/entry string. An id these resources do not know makes
    // it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
