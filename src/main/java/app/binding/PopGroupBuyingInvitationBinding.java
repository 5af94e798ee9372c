/*
 * Binds the pop_groupbuying_invitation layout into an object exposing its LinearLayout root, an
 * ImageView and a Button. inflate builds the tree and hands its root to bind, which checks
 * closePop then confirm and throws a NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.pelrivel.readlaw.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopGroupBuyingInvitationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closePopView;

  @NonNull
  public final Button confirmButton;

  private PopGroupBuyingInvitationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closePopView, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.closePopView = closePopView;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGroupBuyingInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGroupBuyingInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes layout params; with attachToParent true the
    // root is added below and parent must be non-null.
    View root = inflater.inflate(R.layout.pop_groupbuying_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGroupBuyingInvitationBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing breaks out with its ID.
    int id;
    missingId: {
      id = R.id.closePop;
      ImageView closePopView = ViewBindings.findChildViewById(rootView, id);
      if (closePopView == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast needs the root to be a LinearLayout.
      return new PopGroupBuyingInvitationBinding((LinearLayout) rootView, closePopView,
          confirmButton);
    }
    // If closePop is missing, confirm is never looked up and this message names closePop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
