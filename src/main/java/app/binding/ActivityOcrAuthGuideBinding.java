/*
 * Binds the activity_ocr_auth_guide layout, whose root must be a LinearLayout, to two typed Button
 * fields. inflate builds the tree and passes its root to bind, which finds scanIdCard and then
 * uploadIdCard. It returns an instance only when both exist and otherwise throws, naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class ActivityOcrAuthGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id scanIdCard; the field adds a Button suffix, so field and id names differ.
   */
  @NonNull
  public final Button scanIdCardButton;

  @NonNull
  public final Button uploadIdCardButton;

  private ActivityOcrAuthGuideBinding(@NonNull LinearLayout rootView,
      @NonNull Button scanIdCardButton, @NonNull Button uploadIdCardButton) {
    this.rootView = rootView;
    this.scanIdCardButton = scanIdCardButton;
    this.uploadIdCardButton = uploadIdCardButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOcrAuthGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcrAuthGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView attaches only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_ocr_auth_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcrAuthGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A null lookup breaks here with id holding that lookup's id, skipping the constructor call.
    missingId: {
      id = R.id.scanIdCard;
      Button scanIdCardButton = ViewBindings.findChildViewById(rootView, id);
      if (scanIdCardButton == null) {
        break missingId;
      }

      id = R.id.uploadIdCard;
      Button uploadIdCardButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadIdCardButton == null) {
        break missingId;
      }

      return new ActivityOcrAuthGuideBinding((LinearLayout) rootView, scanIdCardButton,
          uploadIdCardButton);
    }
    // If scanIdCard is absent the break happens before uploadIdCard is searched, so the message
    // names scanIdCard even when both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
