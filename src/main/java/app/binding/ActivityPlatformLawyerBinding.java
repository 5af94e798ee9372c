package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The class Activity platform lawyer binding. 
 * 
 */
public final class ActivityPlatformLawyerBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout with five required children. Any missing one makes bind throw
   * a NullPointerException naming its id.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * The Cancel button.
   */
  @androidx.annotation.NonNull
  public final Button cancelButton;

  /**
   * The Close button.
   */
  @androidx.annotation.NonNull
  public final ImageButton closeButton;

  /**
   * The Confirm button.
   */
  @androidx.annotation.NonNull
  public final Button confirmButton;

  /**
   * The Lawyer name.
   */
  @androidx.annotation.NonNull
  public final TextView lawyerName;

  /**
   * The Text.
   */
  @androidx.annotation.NonNull
  public final TextView text;

  /**
   * cancelButton and confirmButton are both Buttons, and lawyerName and text are both TextViews.
   * Swapping either pair in the call from bind still compiles.
   */
  private ActivityPlatformLawyerBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull Button cancelButton, @androidx.annotation.NonNull ImageButton closeButton,
      @androidx.annotation.NonNull Button confirmButton, @androidx.annotation.NonNull TextView lawyerName,
      @androidx.annotation.NonNull TextView text) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.lawyerName = lawyerName;
    this.text = text;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate activity platform lawyer binding.
   *
   * @param inflater the inflater
   * @return the activity platform lawyer binding
   */
  @androidx.annotation.NonNull
  public static ActivityPlatformLawyerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate activity platform lawyer binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity platform lawyer binding
   */
  @androidx.annotation.NonNull
  public static ActivityPlatformLawyerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_platform_lawyer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind activity platform lawyer binding.
   *
   * @param rootView the root view
   * @return the activity platform lawyer binding
   */
  @androidx.annotation.NonNull
  public static ActivityPlatformLawyerBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      // The button ids are btnCancel, btnClose and btnConfirm, not the field names.
      id = R.id.btnCancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.lawyerName;
      TextView lawyerName = ViewBindings.findChildViewById(rootView, id);
      if (lawyerName == null) {
        break missingId;
      }

      // This id comes from androidx.media.R, not the app's R. The layout must give this TextView
      // that same library id.
      id = androidx.media.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ActivityPlatformLawyerBinding((LinearLayout) rootView, cancelButton, closeButton,
          confirmButton, lawyerName, text);
    }
    // This is reached only through a break, with id set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
