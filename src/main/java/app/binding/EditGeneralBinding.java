/*
 * Wraps an inflated activity_edit_general layout with a RelativeLayout root and exposes sixteen
 * required child references, one of them a nested action bar binding. inflate delegates to bind,
 * which looks up each id in a fixed order, wraps the included action bar once it is found, and
 * builds the object only when every lookup returned a view. The first absent id stops the search
 * and is reported by resource name in a NullPointerException, so callers never get a partly filled
 * instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class EditGeneralBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addPhoto;

  /**
   * Declared as a plain View, so callers get only the base View API for it; the same holds for
   * screenMask.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView headAvatar;

  @NonNull
  public final ActionbarBinding layoutActionbar;

  @NonNull
  public final RelativeLayout lyQrcode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View screenMask;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvQr;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtRegion;

  @NonNull
  public final TextView txtStatus;

  /**
   * Private: bind is the only caller and passes only views it has already checked for null.
   */
  private EditGeneralBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout addPhoto,
      @NonNull View bottom, @NonNull Button btnSubmit, @NonNull ImageView headAvatar,
      @NonNull ActionbarBinding layoutActionbar, @NonNull RelativeLayout lyQrcode,
      @NonNull ProgressBar progressBar, @NonNull View screenMask, @NonNull TextView tv8,
      @NonNull TextView tvHead, @NonNull TextView tvQr, @NonNull TextView txtCompany,
      @NonNull TextView txtDescription, @NonNull TextView txtName, @NonNull TextView txtRegion,
      @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.bottom = bottom;
    this.btnSubmit = btnSubmit;
    this.headAvatar = headAvatar;
    this.layoutActionbar = layoutActionbar;
    this.lyQrcode = lyQrcode;
    this.progressBar = progressBar;
    this.screenMask = screenMask;
    this.tv8 = tv8;
    this.tvHead = tvHead;
    this.tvQr = tvQr;
    this.txtCompany = txtCompany;
    this.txtDescription = txtDescription;
    this.txtName = txtName;
    this.txtRegion = txtRegion;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated unattached, and layout attributes on the root are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent, when given, only supplies layout parameters,
    // and the caller's attachToParent flag is applied on the following lines.
    View root = inflater.inflate(R.layout.activity_edit_general, parent, false);
    if (attachToParent) {
      // If attachToParent is true the parent must be non-null, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditGeneralBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.add_photo;
      LinearLayout addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      // This id is read from the Lottie library's R class rather than the app's own R, so the
      // lookup matches whichever view in the layout carries that library id value.
      id = com.airbnb.lottie.R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.head_avatar;
      ImageView headAvatar = ViewBindings.findChildViewById(rootView, id);
      if (headAvatar == null) {
        break missingId;
      }

      id = R.id.layout_actionbar;
      View layoutActionbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbar == null) {
        break missingId;
      }
      // The action bar is wrapped only after its view is found; checks on its own children are
      // left to ActionbarBinding.bind.
      ActionbarBinding binding_layoutActionbar = ActionbarBinding.bind(layoutActionbar);

      id = R.id.ly_qrcode;
      RelativeLayout lyQrcode = ViewBindings.findChildViewById(rootView, id);
      if (lyQrcode == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.screen_mask;
      View screenMask = ViewBindings.findChildViewById(rootView, id);
      if (screenMask == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_qr;
      TextView tvQr = ViewBindings.findChildViewById(rootView, id);
      if (tvQr == null) {
        break missingId;
      }

      id = R.id.txt_company;
      TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_region;
      TextView txtRegion = ViewBindings.findChildViewById(rootView, id);
      if (txtRegion == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all sixteen lookups have passed; a root of another
      // type throws ClassCastException instead of the missing-view error.
      return new EditGeneralBinding((RelativeLayout) rootView, addPhoto, bottom, btnSubmit,
          headAvatar, binding_layoutActionbar, lyQrcode, progressBar, screenMask, tv8, tvHead, tvQr,
          txtCompany, txtDescription, txtName, txtRegion, txtStatus);
    }
    // Reached only through a break. For example, if tv_qr is absent while the ten entries checked
    // before it exist, id still holds R.id.tv_qr and the message ends with "<package>:id/tv_qr".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
