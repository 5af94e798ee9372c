/*
 * Binds the legal enquiry form: six text inputs, three text views, a publish button and an
 * included toolbar wrapped in OpportunityToolbarBinding. inflate builds activity_legal_enquiry and
 * delegates to bind. bind looks the views up one by one, here in alphabetical order of their ids.
 * It builds the instance only when all eleven are found and otherwise throws for the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LegalEnquiryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPublish;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtCompany;

  @NonNull
  public final EditText edtDetail;

  @NonNull
  public final EditText edtJob;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPhone;

  /**
   * Binding of the included toolbar rather than the include root view; the toolbar's children are
   * reached through it.
   */
  @NonNull
  public final OpportunityToolbarBinding layoutOpportunityToolbar;

  @NonNull
  public final TextView txtData;

  @NonNull
  public final TextView txtRegion;

  @NonNull
  public final TextView txtType;

  /**
   * Twelve parameters, six of them EditText, matched by position. An edit that reorders them still
   * compiles but silently swaps fields.
   */
  private LegalEnquiryBinding(@NonNull LinearLayout rootView, @NonNull Button btnPublish,
      @NonNull EditText edtAddress, @NonNull EditText edtCompany, @NonNull EditText edtDetail,
      @NonNull EditText edtJob, @NonNull EditText edtName, @NonNull EditText edtPhone,
      @NonNull OpportunityToolbarBinding layoutOpportunityToolbar, @NonNull TextView txtData,
      @NonNull TextView txtRegion, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.edtAddress = edtAddress;
    this.edtCompany = edtCompany;
    this.edtDetail = edtDetail;
    this.edtJob = edtJob;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.layoutOpportunityToolbar = layoutOpportunityToolbar;
    this.txtData = txtData;
    this.txtRegion = txtRegion;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegalEnquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegalEnquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation. When attachToParent is true, addView
    // attaches the root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_legal_enquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegalEnquiryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_publish;
      // First lookup: if the publish button is absent, no other view is searched.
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

      id = R.id.edt_detail;
      EditText edtDetail = ViewBindings.findChildViewById(rootView, id);
      if (edtDetail == null) {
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

      id = R.id.layout_opportunity_toolbar;
      View layoutOpportunityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpportunityToolbar == null) {
        break missingId;
      }
      // Called right after the include is found, so a failure inside the toolbar throws from
      // OpportunityToolbarBinding.bind before txt_data, txt_region and txt_type are checked.
      OpportunityToolbarBinding binding_layoutOpportunityToolbar = OpportunityToolbarBinding.bind(layoutOpportunityToolbar);

      id = R.id.txt_data;
      TextView txtData = ViewBindings.findChildViewById(rootView, id);
      if (txtData == null) {
        break missingId;
      }

      id = R.id.txt_region;
      TextView txtRegion = ViewBindings.findChildViewById(rootView, id);
      if (txtRegion == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // Only reached when all eleven lookups succeeded. The cast requires the
      // activity_legal_enquiry root to be a LinearLayout.
      return new LegalEnquiryBinding((LinearLayout) rootView, btnPublish, edtAddress, edtCompany,
          edtDetail, edtJob, edtName, edtPhone, binding_layoutOpportunityToolbar, txtData, txtRegion,
          txtType);
    }
    // id holds the lookup that failed. With everything up to the toolbar found and txt_data
    // absent, the exception names txt_data, and txt_region and txt_type are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
