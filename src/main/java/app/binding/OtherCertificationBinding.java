/*
 * Binds the activity_other_certification layout, a RelativeLayout root with two plain views, a
 * button and a text view. inflate creates the tree from the app's layout resource and passes it to
 * bind. bind resolves the four children in order, stops at the first absent one and throws with
 * its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.R;

public final class OtherCertificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so any view class under this id is accepted.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView edtSettingsName;

  @NonNull
  public final View screenMask;

  private OtherCertificationBinding(@NonNull RelativeLayout rootView, @NonNull View bottom,
      @NonNull Button btnNext, @NonNull TextView edtSettingsName, @NonNull View screenMask) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnNext = btnNext;
    this.edtSettingsName = edtSettingsName;
    this.screenMask = screenMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through the fully qualified app R class, because the imported R here is
    // the Lottie library's class.
    View root = inflater.inflate(com.pelrivel.readlaw.R.layout.activity_other_certification,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherCertificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // This id is read from the imported library R class, while the next three use the app's R;
      // the lookup itself works the same way.
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.edt_settings_name;
      TextView edtSettingsName = ViewBindings.findChildViewById(rootView, id);
      if (edtSettingsName == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.screen_mask;
      View screenMask = ViewBindings.findChildViewById(rootView, id);
      if (screenMask == null) {
        break missingId;
      }

      return new OtherCertificationBinding((RelativeLayout) rootView, bottom, btnNext,
          edtSettingsName, screenMask);
    }
    // id holds whatever was last assigned, so if bottom and btn_next exist but edt_settings_name
    // does not, the message names edt_settings_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
