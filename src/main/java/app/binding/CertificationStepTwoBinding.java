/*
 * Wraps the certification step two layout: the inflate overloads build the view tree from
 * activity_certification_step_two and hand its root to bind. bind looks up a button, two text
 * inputs and two text views by id and stores them in final fields. Only bind calls the private
 * constructor, and it does so only after all five lookups succeed, so every instance holds all
 * five views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CertificationStepTwoBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to LinearLayout, so a layout whose root is another
   * type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final AutoCompleteTextView etLicenseAgency;

  @NonNull
  public final EditText etLicenseNumber;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  private CertificationStepTwoBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull AutoCompleteTextView etLicenseAgency, @NonNull EditText etLicenseNumber,
      @NonNull TextView tvFirst, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etLicenseAgency = etLicenseAgency;
    this.etLicenseNumber = etLicenseNumber;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertificationStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertificationStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout params, and attaching
    // is left to addView below. attachToParent true with a null parent ends in a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_certification_step_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificationStepTwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_licenseagency;
      AutoCompleteTextView etLicenseAgency = ViewBindings.findChildViewById(rootView, id);
      if (etLicenseAgency == null) {
        break missingId;
      }

      id = R.id.et_licenseumber;
      EditText etLicenseNumber = ViewBindings.findChildViewById(rootView, id);
      if (etLicenseNumber == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      return new CertificationStepTwoBinding((LinearLayout) rootView, btnSubmit, etLicenseAgency,
          etLicenseNumber, tvFirst, tvSecond);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if
    // btn_submit is found and et_licenseagency is not, the message names et_licenseagency.
    // getResourceName gives the full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
