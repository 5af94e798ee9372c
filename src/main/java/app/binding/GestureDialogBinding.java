/*
 * Binds alivc_dialog_gesture, a LinearLayout with an ImageView and a TextView, to typed fields.
 * inflate builds the tree and defers to bind. bind checks gesture_image, then gesture_text, and
 * either returns the binding or throws, naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GestureDialogBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView gestureImage;

  @androidx.annotation.NonNull
  public final TextView gestureText;

  /**
   * Private; bind is the only path that creates instances, and it does so after both children were
   * found.
   */
  private GestureDialogBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView gestureImage, @androidx.annotation.NonNull TextView gestureText) {
    this.rootView = rootView;
    this.gestureImage = gestureImage;
    this.gestureText = gestureText;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static GestureDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static GestureDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false means the returned view is the layout root
    // itself, not the parent.
    View root = inflater.inflate(R.layout.alivc_dialog_gesture, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, where a null parent fails on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static GestureDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // If gesture_image is missing, gesture_text is never looked up and the message names
    // gesture_image.
    missingId: {
      id = R.id.gesture_image;
      ImageView gestureImage = ViewBindings.findChildViewById(rootView, id);
      if (gestureImage == null) {
        break missingId;
      }

      id = R.id.gesture_text;
      TextView gestureText = ViewBindings.findChildViewById(rootView, id);
      if (gestureText == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the bound root is not a LinearLayout.
      return new GestureDialogBinding((LinearLayout) rootView, gestureImage, gestureText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
