/*
 * Wraps the pop_collgeg_home_ad layout in typed references to its ScaleImageView and its dismiss
 * ImageView. inflate builds the view tree and passes its root to bind. bind finds both views below
 * that root or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;
import com.quavoria.widget.ScaleImageView;

public final class CollegeHomeAdPopupBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleImageView adImg;

  @NonNull
  public final ImageView dismiss;

  private CollegeHomeAdPopupBinding(@NonNull LinearLayout rootView, @NonNull ScaleImageView adImg,
      @NonNull ImageView dismiss) {
    this.rootView = rootView;
    this.adImg = adImg;
    this.dismiss = dismiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollegeHomeAdPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollegeHomeAdPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added with addView only on request, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_collgeg_home_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollegeHomeAdPopupBinding bind(@NonNull View rootView) {
    int id;
    // adImg is checked first; if both views are missing, only adImg's resource name appears in the
    // exception.
    missingId: {
      id = R.id.adImg;
      ScaleImageView adImg = (ScaleImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adImg == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a LinearLayout.
      return new CollegeHomeAdPopupBinding((LinearLayout) rootView, adImg, dismiss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
