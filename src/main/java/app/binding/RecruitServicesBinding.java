/*
 * Gives typed access to the activity_recruit_services form: a RelativeLayout root with seven
 * EditText inputs, a publish Button, two TextViews and two plain views named bottom and
 * screenMask. bind checks the twelve ids in field order and throws, naming the first one absent.
 * inflate creates the tree from the app's layout resource and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecruitServicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bottom and screenMask are typed as plain View, so any view class in the layout fits these
   * fields without a cast.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final Button btnPublish;

  /**
   * Each EditText field is the live widget, so reading its text reflects whatever the user has
   * typed at that moment.
   */
  @NonNull
  public final EditText edtCompany;

  @NonNull
  public final EditText edtContact;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtInfo;

  @NonNull
  public final EditText edtJob;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtSalary;

  @NonNull
  public final View screenMask;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtRegion;

  /**
   * Reachable only from bind. The twelve children arrive in field order, and seven share the
   * EditText type, so argument order matters.
   */
  private RecruitServicesBinding(@NonNull RelativeLayout rootView, @NonNull View bottom,
      @NonNull Button btnPublish, @NonNull EditText edtCompany, @NonNull EditText edtContact,
      @NonNull EditText edtEmail, @NonNull EditText edtInfo, @NonNull EditText edtJob,
      @NonNull EditText edtPhone, @NonNull EditText edtSalary, @NonNull View screenMask,
      @NonNull TextView txtDate, @NonNull TextView txtRegion) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnPublish = btnPublish;
    this.edtCompany = edtCompany;
    this.edtContact = edtContact;
    this.edtEmail = edtEmail;
    this.edtInfo = edtInfo;
    this.edtJob = edtJob;
    this.edtPhone = edtPhone;
    this.edtSalary = edtSalary;
    this.screenMask = screenMask;
    this.txtDate = txtDate;
    this.txtRegion = txtRegion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecruitServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecruitServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named by its full class path because the plain R in this file refers to the
    // imported class.
    View root = inflater.inflate(com.pelrivel.readlaw.R.layout.activity_recruit_services, parent, false);
    if (attachToParent) {
      // Attaching after inflation, rather than inside inflate, keeps the returned root the
      // inflated RelativeLayout; inflating with attach set to true would return parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecruitServicesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Unlike every other id in this file, bottom is taken from the imported R class, while the
      // rest name com.pelrivel.readlaw.R in full; changing that import changes where this id comes
      // from.
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.btn_publish;
      Button btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.edt_company;
      EditText edtCompany = ViewBindings.findChildViewById(rootView, id);
      if (edtCompany == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.edt_contact;
      EditText edtContact = ViewBindings.findChildViewById(rootView, id);
      if (edtContact == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.edt_email;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.edt_info;
      EditText edtInfo = ViewBindings.findChildViewById(rootView, id);
      if (edtInfo == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.edt_job;
      EditText edtJob = ViewBindings.findChildViewById(rootView, id);
      if (edtJob == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.edt_salary;
      EditText edtSalary = ViewBindings.findChildViewById(rootView, id);
      if (edtSalary == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.screen_mask;
      View screenMask = ViewBindings.findChildViewById(rootView, id);
      if (screenMask == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.txt_region;
      TextView txtRegion = ViewBindings.findChildViewById(rootView, id);
      if (txtRegion == null) {
        break missingId;
      }

      // The cast requires the tree's top view to be a RelativeLayout, matching getRoot's return
      // type, and it runs only after all twelve lookups pass.
      return new RecruitServicesBinding((RelativeLayout) rootView, bottom, btnPublish, edtCompany,
          edtContact, edtEmail, edtInfo, edtJob, edtPhone, edtSalary, screenMask, txtDate,
          txtRegion);
    }
    // Example: if edt_email is absent, the lookups for bottom, btn_publish, edt_company and
    // edt_contact pass, id holds edt_email at the break, and the message ends with id/edt_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
