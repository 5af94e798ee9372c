/*
 * Wraps the QR-code layout in an object holding its root LinearLayout and five child views, three
 * images and two text views. inflate produces the root and hands it to bind, which fetches each
 * child by id in turn and throws with the resource name of the first one that is absent. Otherwise
 * the private constructor stores them all.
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

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreateQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addImg;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView qrImg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWork;

  /**
   * Reached only from bind, after all five lookups have succeeded.
   */
  private CreateQrcodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView addImg,
      @NonNull ImageView imageView3, @NonNull ImageView qrImg, @NonNull TextView tvName,
      @NonNull TextView tvWork) {
    this.rootView = rootView;
    this.addImg = addImg;
    this.imageView3 = imageView3;
    this.qrImg = qrImg;
    this.tvName = tvName;
    this.tvWork = tvWork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind can run on the new root; with attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_create_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateQrcodeBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the one that was missing.
    int id;
    // Breaks out of this block on the first null; for example, if add_img and imageView3 exist but
    // qr_img does not, id is left at R.id.qr_img and the message names that id.
    missingId: {
      id = R.id.add_img;
      ImageView addImg = ViewBindings.findChildViewById(rootView, id);
      if (addImg == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.qr_img;
      ImageView qrImg = ViewBindings.findChildViewById(rootView, id);
      if (qrImg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_work;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout.
      return new CreateQrcodeBinding((LinearLayout) rootView, addImg, imageView3, qrImg, tvName,
          tvWork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
