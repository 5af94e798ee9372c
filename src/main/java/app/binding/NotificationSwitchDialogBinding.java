/*
 * Binds dialog_notification_switch, a RelativeLayout root holding an ImageView, two TextViews and
 * a Button. bind looks up the four children in order and throws with the name of the first missing
 * id. Two of the ids come from library resource classes rather than the app's R, so those lookups
 * match only views whose id equals those library constants.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class NotificationSwitchDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final Button openButton;

  @NonNull
  public final TextView titleText;

  private NotificationSwitchDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView contentText, @NonNull Button openButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentText = contentText;
    this.openButton = openButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSwitchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the dialog root's layout_ attributes are not turned into LayoutParams
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSwitchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView below does so only when asked, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_notification_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSwitchDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The id comes from a library's R class, so if this view is missing, getResourceName reports
      // it under that library-declared name.
      id = com.willy.ratingbar.R.id.content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.open;
      Button openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all four views are found; the root must be a RelativeLayout for the cast
      // to succeed.
      return new NotificationSwitchDialogBinding((RelativeLayout) rootView, closeButton,
          contentText, openButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
