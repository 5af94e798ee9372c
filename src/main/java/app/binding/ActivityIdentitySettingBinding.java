/*
 * Holds typed references to the identity-setting screen's three option labels under a LinearLayout
 * root. inflate builds the tree and passes its root to bind, which needs all three labels and
 * stops at the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrivel.readlaw.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityIdentitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView enterpriseText;

  @NonNull
  public final TextView lawyerText;

  @NonNull
  public final TextView personalText;

  private ActivityIdentitySettingBinding(@NonNull LinearLayout root,
      @NonNull TextView enterpriseText, @NonNull TextView lawyerText,
      @NonNull TextView personalText) {
    this.root = root;
    this.enterpriseText = enterpriseText;
    this.lawyerText = lawyerText;
    this.personalText = personalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityIdentitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, because inflate would otherwise
    // return the parent instead of the new root; the explicit addView then attaches that root.
    View root = inflater.inflate(R.layout.activity_identity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentitySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource name is used as it stands, txt_enterpris; the layout must declare exactly
      // that ID or bind throws.
      id = R.id.txt_enterpris;
      TextView enterpriseText = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseText == null) {
        break missingId;
      }

      id = R.id.txt_lawyer;
      TextView lawyerText = ViewBindings.findChildViewById(rootView, id);
      if (lawyerText == null) {
        break missingId;
      }

      id = R.id.txt_personal;
      TextView personalText = ViewBindings.findChildViewById(rootView, id);
      if (personalText == null) {
        break missingId;
      }

      return new ActivityIdentitySettingBinding((LinearLayout) rootView, enterpriseText, lawyerText,
          personalText);
    }
    // Example: if txt_lawyer is absent, id still holds R.id.txt_lawyer after the break, and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
