/*
 * Binds the experience-editing form layout under a RelativeLayout root: six EditText inputs, four
 * LinearLayout sections, six TextViews and one plain View. Inflating goes through the two inflate
 * overloads to bind. bind looks up all seventeen views in declaration order and constructs the
 * binding only if each one exists. The first absent view ends the search and is reported by
 * resource name in a NullPointerException, so a layout missing several views reports only the
 * earliest of them in that order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEditExpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so bind accepts any widget type under this id, and callers get no
   * widget-specific methods without a cast.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final EditText edtAssociation;

  @NonNull
  public final EditText edtAward;

  @NonNull
  public final EditText edtAwardOrganization;

  @NonNull
  public final EditText edtCompany;

  @NonNull
  public final EditText edtJob;

  @NonNull
  public final EditText edtTrade;

  @NonNull
  public final LinearLayout lyAssociation;

  @NonNull
  public final LinearLayout lyAward;

  @NonNull
  public final LinearLayout lyConsultant;

  @NonNull
  public final LinearLayout lyDelete;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView txtEnd;

  @NonNull
  public final TextView txtEndAssociation;

  @NonNull
  public final TextView txtStart;

  @NonNull
  public final TextView txtStartAssociation;

  @NonNull
  public final TextView txtStartAward;

  /**
   * Private, and reached only from bind after every argument has been checked non-null. The
   * argument order must match the call in bind, because many parameters share a type and a swap
   * would still compile.
   */
  private ActivityEditExpBinding(@NonNull RelativeLayout rootView, @NonNull View bottom,
      @NonNull EditText edtAssociation, @NonNull EditText edtAward,
      @NonNull EditText edtAwardOrganization, @NonNull EditText edtCompany,
      @NonNull EditText edtJob, @NonNull EditText edtTrade, @NonNull LinearLayout lyAssociation,
      @NonNull LinearLayout lyAward, @NonNull LinearLayout lyConsultant,
      @NonNull LinearLayout lyDelete, @NonNull TextView tvDelete, @NonNull TextView txtEnd,
      @NonNull TextView txtEndAssociation, @NonNull TextView txtStart,
      @NonNull TextView txtStartAssociation, @NonNull TextView txtStartAward) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.edtAssociation = edtAssociation;
    this.edtAward = edtAward;
    this.edtAwardOrganization = edtAwardOrganization;
    this.edtCompany = edtCompany;
    this.edtJob = edtJob;
    this.edtTrade = edtTrade;
    this.lyAssociation = lyAssociation;
    this.lyAward = lyAward;
    this.lyConsultant = lyConsultant;
    this.lyDelete = lyDelete;
    this.tvDelete = tvDelete;
    this.txtEnd = txtEnd;
    this.txtEndAssociation = txtEndAssociation;
    this.txtStart = txtStart;
    this.txtStartAssociation = txtStartAssociation;
    this.txtStartAward = txtStartAward;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditExpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditExpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.pelrivel.readlaw.R.layout.activity_edit_exp, parent, false);
    // attachToParent true requires a non-null parent. The root is inflated detached first, so the
    // binding wraps the layout root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditExpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // Each id is assigned before its lookup so that the break leaves the id of the view that was
      // not found. For example, if edt_job is absent, five views have already been found and id
      // equals edt_job's id when the block exits.
      id = com.pelrivel.readlaw.R.id.edt_association;
      EditText edtAssociation = ViewBindings.findChildViewById(rootView, id);
      if (edtAssociation == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.edt_award;
      EditText edtAward = ViewBindings.findChildViewById(rootView, id);
      if (edtAward == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.edt_award_organization;
      EditText edtAwardOrganization = ViewBindings.findChildViewById(rootView, id);
      if (edtAwardOrganization == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.edt_company;
      EditText edtCompany = ViewBindings.findChildViewById(rootView, id);
      if (edtCompany == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.edt_job;
      EditText edtJob = ViewBindings.findChildViewById(rootView, id);
      if (edtJob == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.edt_trade;
      EditText edtTrade = ViewBindings.findChildViewById(rootView, id);
      if (edtTrade == null) {
        break missingId;
      }

      // Section containers are looked up after all inputs, so a layout missing both an EditText
      // and a section reports the EditText.
      id = com.pelrivel.readlaw.R.id.ly_association;
      LinearLayout lyAssociation = ViewBindings.findChildViewById(rootView, id);
      if (lyAssociation == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.ly_award;
      LinearLayout lyAward = ViewBindings.findChildViewById(rootView, id);
      if (lyAward == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.ly_consultant;
      LinearLayout lyConsultant = ViewBindings.findChildViewById(rootView, id);
      if (lyConsultant == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.ly_delete;
      LinearLayout lyDelete = ViewBindings.findChildViewById(rootView, id);
      if (lyDelete == null) {
        break missingId;
      }

      // tvDelete uses the tv_ prefix while the other text views use txt_, and the lookup id must
      // match the layout exactly.
      id = com.pelrivel.readlaw.R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.txt_end;
      TextView txtEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtEnd == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.txt_end_association;
      TextView txtEndAssociation = ViewBindings.findChildViewById(rootView, id);
      if (txtEndAssociation == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.txt_start;
      TextView txtStart = ViewBindings.findChildViewById(rootView, id);
      if (txtStart == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.txt_start_association;
      TextView txtStartAssociation = ViewBindings.findChildViewById(rootView, id);
      if (txtStartAssociation == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.txt_start_award;
      TextView txtStartAward = ViewBindings.findChildViewById(rootView, id);
      if (txtStartAward == null) {
        break missingId;
      }

      // All seventeen lookups have succeeded; the root must be a RelativeLayout or this cast
      // throws ClassCastException.
      return new ActivityEditExpBinding((RelativeLayout) rootView, bottom, edtAssociation, edtAward,
          edtAwardOrganization, edtCompany, edtJob, edtTrade, lyAssociation, lyAward, lyConsultant,
          lyDelete, tvDelete, txtEnd, txtEndAssociation, txtStart, txtStartAssociation,
          txtStartAward);
    }
    // Maps the int id of the missing view to its resource name for the message; for example, a
    // form lacking txt_start reports that entry's full name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
