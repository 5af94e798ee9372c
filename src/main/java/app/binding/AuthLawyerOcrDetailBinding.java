/*
 * Gives typed access to the views of the activity_auth_lawyer_ocr_detail layout: a check box, a
 * text view, a button and five edit texts under a LinearLayout root. Both inflate overloads lead
 * into bind. bind looks up each required id in a fixed order. It then either builds the holder
 * through the private constructor or throws an exception naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AuthLawyerOcrDetailBinding implements ViewBinding {
  /**
   * The root of the inflated tree is kept private and is reachable only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final TextView authAgreement;

  @NonNull
  public final Button faceVerify;

  @NonNull
  public final EditText idNo;

  @NonNull
  public final EditText lawyerName;

  @NonNull
  public final EditText lawyerOrganization;

  @NonNull
  public final EditText licenseNo;

  @NonNull
  public final EditText licenseType;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each field is non-null for the
   * life of the instance.
   */
  private AuthLawyerOcrDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox agreementCheckBox, @NonNull TextView authAgreement,
      @NonNull Button faceVerify, @NonNull EditText idNo, @NonNull EditText lawyerName,
      @NonNull EditText lawyerOrganization, @NonNull EditText licenseNo,
      @NonNull EditText licenseType) {
    this.rootView = rootView;
    this.agreementCheckBox = agreementCheckBox;
    this.authAgreement = authAgreement;
    this.faceVerify = faceVerify;
    this.idNo = idNo;
    this.lawyerName = lawyerName;
    this.lawyerOrganization = lawyerOrganization;
    this.licenseNo = licenseNo;
    this.licenseType = licenseType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthLawyerOcrDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthLawyerOcrDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the layout's own root, which bind
    // needs, and the parent only supplies layout params. A true flag with a null parent fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.activity_auth_lawyer_ocr_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthLawyerOcrDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the missing view. For
    // example, if idNo is absent, the message reports idNo even though the first three views were
    // found.
    int id;
    missingId: {
      id = R.id.agreementCheckBox;
      CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.authAgreement;
      TextView authAgreement = ViewBindings.findChildViewById(rootView, id);
      if (authAgreement == null) {
        break missingId;
      }

      id = R.id.faceVerify;
      Button faceVerify = ViewBindings.findChildViewById(rootView, id);
      if (faceVerify == null) {
        break missingId;
      }

      id = R.id.idNo;
      EditText idNo = ViewBindings.findChildViewById(rootView, id);
      if (idNo == null) {
        break missingId;
      }

      id = R.id.lawyerName;
      EditText lawyerName = ViewBindings.findChildViewById(rootView, id);
      if (lawyerName == null) {
        break missingId;
      }

      id = R.id.lawyerOrganization;
      EditText lawyerOrganization = ViewBindings.findChildViewById(rootView, id);
      if (lawyerOrganization == null) {
        break missingId;
      }

      id = R.id.licenseNo;
      EditText licenseNo = ViewBindings.findChildViewById(rootView, id);
      if (licenseNo == null) {
        break missingId;
      }

      id = R.id.licenseType;
      EditText licenseType = ViewBindings.findChildViewById(rootView, id);
      if (licenseType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new AuthLawyerOcrDetailBinding((LinearLayout) rootView, agreementCheckBox,
          authAgreement, faceVerify, idNo, lawyerName, lawyerOrganization, licenseNo, licenseType);
    }
    // getResourceName gives a string of the form package:id/entry, so the message reads like
    // "Missing required view with ID: package:id/licenseType".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
