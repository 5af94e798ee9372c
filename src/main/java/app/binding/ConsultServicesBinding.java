/*
 * Wraps the view tree of the activity_consult_services layout so callers reach twenty child views
 * as typed public fields instead of repeated id lookups. Either inflate overload builds the tree
 * and passes it to bind. bind looks up each required id under the root, stops at the first one not
 * found and throws. Otherwise it hands every view to the private constructor. The resulting object
 * only holds these references; it keeps no other state and does not change the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

/**
 * View binding for the activity_consult_services layout.
 */
public final class ConsultServicesBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the passed view to LinearLayout, so a
   * root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPublish;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtCompany;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final EditText edtJob;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtPrice;

  @NonNull
  public final EditText edtReceived;

  @NonNull
  public final EditText edtRegion;

  @NonNull
  public final LinearLayout lyLawsuit;

  @NonNull
  public final LinearLayout lyLetter;

  @NonNull
  public final LinearLayout lyServices;

  @NonNull
  public final LinearLayout lyType;

  @NonNull
  public final RadioButton radioCheck;

  @NonNull
  public final RadioButton radioContractCreation;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtType;

  /**
   * Only bind calls this constructor, after every argument has been checked for null, so each
   * public field is non-null for the life of the object.
   */
  private ConsultServicesBinding(@NonNull LinearLayout rootView, @NonNull Button btnPublish,
      @NonNull EditText edtAddress, @NonNull EditText edtCompany, @NonNull EditText edtInput,
      @NonNull EditText edtJob, @NonNull EditText edtName, @NonNull EditText edtPhone,
      @NonNull EditText edtPrice, @NonNull EditText edtReceived, @NonNull EditText edtRegion,
      @NonNull LinearLayout lyLawsuit, @NonNull LinearLayout lyLetter,
      @NonNull LinearLayout lyServices, @NonNull LinearLayout lyType,
      @NonNull RadioButton radioCheck, @NonNull RadioButton radioContractCreation,
      @NonNull RadioGroup radioGroup, @NonNull TextView txtDetail, @NonNull TextView txtName,
      @NonNull TextView txtType) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.edtAddress = edtAddress;
    this.edtCompany = edtCompany;
    this.edtInput = edtInput;
    this.edtJob = edtJob;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.edtPrice = edtPrice;
    this.edtReceived = edtReceived;
    this.edtRegion = edtRegion;
    this.lyLawsuit = lyLawsuit;
    this.lyLetter = lyLetter;
    this.lyServices = lyServices;
    this.lyType = lyType;
    this.radioCheck = radioCheck;
    this.radioContractCreation = radioContractCreation;
    this.radioGroup = radioGroup;
    this.txtDetail = txtDetail;
    this.txtName = txtName;
    this.txtType = txtType;
  }

  /**
   * Returns the same root that was passed to bind, so every public field refers to a view beneath
   * it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent, the root's layout params from
   * the XML are not resolved against any container and nothing is attached.
   */
  @NonNull
  public static ConsultServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root gets layout params from it, then attaches with
   * addView only when attachToParent is true. Passing true with a null parent throws
   * NullPointerException at addView. Because addView runs before bind, a layout missing a required
   * id throws from bind after the root may already be in parent.
   */
  @NonNull
  public static ConsultServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_consult_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required ids in a fixed order inside the labeled block missingId. Each step stores
   * the id before its lookup, so a break leaves id holding the first missing one. For example, if
   * edt_job is absent, the first four lookups succeed, id is R.id.edt_job at the break, and the
   * exception message ends with that id's resource name.
   */
  @NonNull
  public static ConsultServicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_publish;
      // A null result breaks out; a view with this id but of another type would instead fail with
      // ClassCastException at the assignment.
      Button btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.edt_address;
      EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edt_company;
      EditText edtCompany = ViewBindings.findChildViewById(rootView, id);
      if (edtCompany == null) {
        break missingId;
      }

      id = R.id.edt_input;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.edt_job;
      EditText edtJob = ViewBindings.findChildViewById(rootView, id);
      if (edtJob == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edt_price;
      EditText edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.edt_received;
      EditText edtReceived = ViewBindings.findChildViewById(rootView, id);
      if (edtReceived == null) {
        break missingId;
      }

      id = R.id.edt_region;
      EditText edtRegion = ViewBindings.findChildViewById(rootView, id);
      if (edtRegion == null) {
        break missingId;
      }

      id = R.id.ly_lawsuit;
      LinearLayout lyLawsuit = ViewBindings.findChildViewById(rootView, id);
      if (lyLawsuit == null) {
        break missingId;
      }

      id = R.id.ly_letter;
      LinearLayout lyLetter = ViewBindings.findChildViewById(rootView, id);
      if (lyLetter == null) {
        break missingId;
      }

      id = R.id.ly_services;
      LinearLayout lyServices = ViewBindings.findChildViewById(rootView, id);
      if (lyServices == null) {
        break missingId;
      }

      id = R.id.ly_type;
      LinearLayout lyType = ViewBindings.findChildViewById(rootView, id);
      if (lyType == null) {
        break missingId;
      }

      id = R.id.radio_check;
      RadioButton radioCheck = ViewBindings.findChildViewById(rootView, id);
      if (radioCheck == null) {
        break missingId;
      }

      id = R.id.radio_contract_creation;
      RadioButton radioContractCreation = ViewBindings.findChildViewById(rootView, id);
      if (radioContractCreation == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.txt_detail;
      TextView txtDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDetail == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the argument order must match the constructor's
      // parameters, since many neighbouring parameters share a type and a swap would still
      // compile.
      return new ConsultServicesBinding((LinearLayout) rootView, btnPublish, edtAddress, edtCompany,
          edtInput, edtJob, edtName, edtPhone, edtPrice, edtReceived, edtRegion, lyLawsuit,
          lyLetter, lyServices, lyType, radioCheck, radioContractCreation, radioGroup, txtDetail,
          txtName, txtType);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/name
    // form and throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
