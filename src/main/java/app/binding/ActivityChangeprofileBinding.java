/*
 * Holds typed references to the views of the activity_changeprofile layout, so callers can skip
 * repeated id lookups. A caller either inflates the layout through one of the inflate overloads,
 * both of which end in bind, or passes an already inflated root straight to bind. bind resolves
 * thirteen required children in a fixed order and wraps the action bar subtree in its own
 * ActionbarBinding. It then builds the immutable instance, and the first child it cannot find
 * aborts it with a NullPointerException naming that id. getRoot returns the LinearLayout the
 * caller attaches or sets as content view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

/**
 * A view binding class for the layout file 'activity_changeprofile.xml'
 */
public final class ActivityChangeprofileBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. bind casts the inflated root to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText inputEdit;

  /**
   * A nested binding rather than a view: the children of the included action bar are reached
   * through it. bind finds its root under R.id.layout_actionbar.
   */
  @NonNull
  public final ActionbarBinding actionBar;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  /**
   * Field names differ from their ids: applicantName comes from txt_applicant, firm from txt_firm
   * and lawyer from txt_lawyer. Match on the ids when editing the layout.
   */
  @NonNull
  public final TextView applicantName;

  @NonNull
  public final TextView applicantFirm;

  @NonNull
  public final TextView claimFirm;

  @NonNull
  public final TextView claimLawyer;

  @NonNull
  public final TextView firm;

  @NonNull
  public final TextView lawyer;

  /**
   * Private, so instances come only from bind, which passes every argument only after finding it
   * non-null.
   */
  private ActivityChangeprofileBinding(@NonNull LinearLayout rootView,
      @NonNull Button submitButton, @NonNull EditText inputEdit, @NonNull ActionbarBinding actionBar,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView title3,
      @NonNull TextView title4, @NonNull TextView applicantName, @NonNull TextView applicantFirm,
      @NonNull TextView claimFirm, @NonNull TextView claimLawyer, @NonNull TextView firm,
      @NonNull TextView lawyer) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.inputEdit = inputEdit;
    this.actionBar = actionBar;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.applicantName = applicantName;
    this.applicantFirm = applicantFirm;
    this.claimFirm = claimFirm;
    this.claimLawyer = claimLawyer;
    this.firm = firm;
    this.lawyer = lawyer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeprofileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater has no parent to build the root's layout_ attributes
    // against and the view gets no parent layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the layout root itself rather than the parent, while a
    // non-null parent still supplies layout params. Attaching is done by addView below, which
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_changeprofile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeprofileBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    // For example, if btn_submit is found but edt_input is not, id is R.id.edt_input when the
    // block exits.
    int id;
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // It returns null for a root that is not a ViewGroup, so such a root fails here on
      // btn_submit.
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.edt_input;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.layout_actionbar;
      // Looked up as a plain View because its own children are resolved by ActionbarBinding.bind,
      // which takes this subtree as its root.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      ActionbarBinding binding_actionBar = ActionbarBinding.bind(actionBar);

      id = R.id.tv_title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.tv_title4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.txt_applicant;
      TextView applicantName = ViewBindings.findChildViewById(rootView, id);
      if (applicantName == null) {
        break missingId;
      }

      id = R.id.txt_applicant_firm;
      TextView applicantFirm = ViewBindings.findChildViewById(rootView, id);
      if (applicantFirm == null) {
        break missingId;
      }

      id = R.id.txt_claim_firm;
      TextView claimFirm = ViewBindings.findChildViewById(rootView, id);
      if (claimFirm == null) {
        break missingId;
      }

      id = R.id.txt_claim_lawyer;
      TextView claimLawyer = ViewBindings.findChildViewById(rootView, id);
      if (claimLawyer == null) {
        break missingId;
      }

      id = R.id.txt_firm;
      TextView firm = ViewBindings.findChildViewById(rootView, id);
      if (firm == null) {
        break missingId;
      }

      id = R.id.txt_lawyer;
      TextView lawyer = ViewBindings.findChildViewById(rootView, id);
      if (lawyer == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityChangeprofileBinding((LinearLayout) rootView, submitButton, inputEdit,
          binding_actionBar, title1, title2, title3, title4, applicantName, applicantFirm,
          claimFirm, claimLawyer, firm, lawyer);
    }
    // getResourceName gives the full package:type/entry name, so the message ends in something
    // like id/edt_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
