/*
 * Gives typed access to the views of the activity_enquiry_detail layout, rooted in a
 * RelativeLayout, through final fields that are filled once. inflate creates the layout detached,
 * adds it to a parent only when asked, and passes the root to bind; bind may also be called alone
 * on an existing root. bind resolves the required ids in field order, wraps the opportunity
 * toolbar include in its own binding, and either returns a complete instance or throws naming the
 * first id it could not find. The StepsView and TextTableView fields are looked up the same way as
 * the standard widgets.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;
import com.quavoria.widget.StepsView;
import com.quavoria.widget.TextTableView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind creates instances, and only after every lookup below has succeeded, so no field is
 * ever null.
 */
public final class ActivityEnquiryDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContact;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgFailed;

  @NonNull
  public final ImageView imgPhone;

  /**
   * A nested binding made by OpportunityToolbarBinding.bind on the include view, not the include
   * view itself.
   */
  @NonNull
  public final OpportunityToolbarBinding layoutOpportunityToolbar;

  @NonNull
  public final LinearLayout lyApply;

  @NonNull
  public final TextTableView lyForms;

  /**
   * Bound to its own id, ly_forms2, distinct from lyForms even though both are TextTableView.
   */
  @NonNull
  public final TextTableView lyForms2;

  @NonNull
  public final LinearLayout lyProgress;

  @NonNull
  public final StepsView stepsView;

  @NonNull
  public final TextView txtAvatar;

  @NonNull
  public final TextView txtContract;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPrivilege;

  @NonNull
  public final TextView txtProfile;

  @NonNull
  public final TextView txtWork;

  /**
   * Assigns fields in the order bind passes them, with no checks, relying on bind having rejected
   * any missing view.
   */
  private ActivityEnquiryDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnContact, @NonNull ImageView imgAvatar, @NonNull ImageView imgFailed,
      @NonNull ImageView imgPhone, @NonNull OpportunityToolbarBinding layoutOpportunityToolbar,
      @NonNull LinearLayout lyApply, @NonNull TextTableView lyForms,
      @NonNull TextTableView lyForms2, @NonNull LinearLayout lyProgress,
      @NonNull StepsView stepsView, @NonNull TextView txtAvatar, @NonNull TextView txtContract,
      @NonNull TextView txtName, @NonNull TextView txtPrivilege, @NonNull TextView txtProfile,
      @NonNull TextView txtWork) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContact = btnContact;
    this.imgAvatar = imgAvatar;
    this.imgFailed = imgFailed;
    this.imgPhone = imgPhone;
    this.layoutOpportunityToolbar = layoutOpportunityToolbar;
    this.lyApply = lyApply;
    this.lyForms = lyForms;
    this.lyForms2 = lyForms2;
    this.lyProgress = lyProgress;
    this.stepsView = stepsView;
    this.txtAvatar = txtAvatar;
    this.txtContract = txtContract;
    this.txtName = txtName;
    this.txtPrivilege = txtPrivilege;
    this.txtProfile = txtProfile;
    this.txtWork = txtWork;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Always the view that bind was given, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityEnquiryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and its layout_ attributes unresolved until the
    // caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnquiryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout's root rather than the parent,
    // which bind needs, while a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_enquiry_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnquiryDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any lookup that returns null breaks out of this block with id set to the missing view, and
    // control falls through to the exception.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches beneath rootView and returns null when no view has this id. The
      // assignment casts the result to Button, so a view of another class with this id throws
      // ClassCastException instead.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The field name does not follow the id here, so look up this view by btn_contact_quavoRia,
      // not btn_contact.
      id = R.id.btn_contact_quavoRia;
      // If this view is absent, the exception names btn_contact_quavoRia, since that is the id
      // stored here.
      Button btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_failed;
      ImageView imgFailed = ViewBindings.findChildViewById(rootView, id);
      if (imgFailed == null) {
        break missingId;
      }

      id = R.id.img_phone;
      ImageView imgPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.layout_opportunity_toolbar;
      // Checked as a plain View before nested binding, so a missing include is reported under this
      // layout's id.
      View layoutOpportunityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpportunityToolbar == null) {
        break missingId;
      }
      // The toolbar's inner views are bound by OpportunityToolbarBinding.bind, not by this method.
      OpportunityToolbarBinding binding_layoutOpportunityToolbar = OpportunityToolbarBinding.bind(layoutOpportunityToolbar);

      id = R.id.ly_apply;
      LinearLayout lyApply = ViewBindings.findChildViewById(rootView, id);
      if (lyApply == null) {
        break missingId;
      }

      id = R.id.ly_forms;
      TextTableView lyForms = ViewBindings.findChildViewById(rootView, id);
      if (lyForms == null) {
        break missingId;
      }

      id = R.id.ly_forms2;
      TextTableView lyForms2 = ViewBindings.findChildViewById(rootView, id);
      if (lyForms2 == null) {
        break missingId;
      }

      id = R.id.ly_progress;
      LinearLayout lyProgress = ViewBindings.findChildViewById(rootView, id);
      if (lyProgress == null) {
        break missingId;
      }

      id = R.id.stepsView;
      // The result is cast to StepsView on assignment, so the view with this id must be of that
      // class.
      StepsView stepsView = ViewBindings.findChildViewById(rootView, id);
      if (stepsView == null) {
        break missingId;
      }

      id = R.id.txt_avatar;
      TextView txtAvatar = ViewBindings.findChildViewById(rootView, id);
      if (txtAvatar == null) {
        break missingId;
      }

      id = R.id.txt_contract;
      TextView txtContract = ViewBindings.findChildViewById(rootView, id);
      if (txtContract == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_privilege;
      TextView txtPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivilege == null) {
        break missingId;
      }

      id = R.id.txt_profile;
      TextView txtProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtProfile == null) {
        break missingId;
      }

      id = R.id.txt_work;
      TextView txtWork = ViewBindings.findChildViewById(rootView, id);
      if (txtWork == null) {
        break missingId;
      }

      // The root is cast only after every lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityEnquiryDetailBinding((RelativeLayout) rootView, btnCancel,
          btnContact, imgAvatar, imgFailed, imgPhone, binding_layoutOpportunityToolbar,
          lyApply, lyForms, lyForms2, lyProgress, stepsView, txtAvatar, txtContract, txtName,
          txtPrivilege, txtProfile, txtWork);
    }
    // Example: if txt_work is missing while all earlier views were found, id is R.id.txt_work, and
    // the message ends with its full resource name in package:id/txt_work form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
