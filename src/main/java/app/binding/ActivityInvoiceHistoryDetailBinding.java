/*
 * Binds the views of the activity_invoice_history_detail layout, rooted in a LinearLayout, to
 * final typed fields. Either inflate overload inflates the layout detached, adds it to a parent
 * only when asked, and passes the root to bind, which can also be used on a root built elsewhere.
 * bind resolves the toolbar include first and wraps it in an ActionbarNoShadowBinding, then
 * resolves the three LinearLayout groups and the fourteen TextViews in field order. The first of
 * these eighteen lookups that finds nothing stops the walk and becomes the subject of an
 * exception, so a returned binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so bind is the only way to get an instance, and all fields are final
 * once it returns.
 */
public final class ActivityInvoiceHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding for the included toolbar, which owns the lookups of the include's own
   * views.
   */
  @NonNull
  public final ActionbarNoShadowBinding layoutActionbarNoShadow;

  /**
   * Unlike the snake-case ids of other layouts, the ids here match the field names, for example
   * R.id.lyCompany.
   */
  @NonNull
  public final LinearLayout lyCompany;

  @NonNull
  public final LinearLayout lyOrderDetail;

  @NonNull
  public final LinearLayout lyPersonal;

  @NonNull
  public final TextView txtApplyDate;

  @NonNull
  public final TextView txtBankName;

  @NonNull
  public final TextView txtBankNo;

  @NonNull
  public final TextView txtCompanyAddress;

  @NonNull
  public final TextView txtCompanyInvoicePrice;

  @NonNull
  public final TextView txtCompanyName;

  @NonNull
  public final TextView txtCompanyPhone;

  @NonNull
  public final TextView txtCompanyTaxNo;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtInvoiceState;

  @NonNull
  public final TextView txtOrderDetail;

  @NonNull
  public final TextView txtPersonalApplyDate;

  @NonNull
  public final TextView txtPersonalName;

  @NonNull
  public final TextView txtPersonalPrice;

  /**
   * Stores the views as bind passes them; it does no null checks because bind has already
   * performed them.
   */
  private ActivityInvoiceHistoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ActionbarNoShadowBinding layoutActionbarNoShadow, @NonNull LinearLayout lyCompany,
      @NonNull LinearLayout lyOrderDetail, @NonNull LinearLayout lyPersonal,
      @NonNull TextView txtApplyDate, @NonNull TextView txtBankName, @NonNull TextView txtBankNo,
      @NonNull TextView txtCompanyAddress, @NonNull TextView txtCompanyInvoicePrice,
      @NonNull TextView txtCompanyName, @NonNull TextView txtCompanyPhone,
      @NonNull TextView txtCompanyTaxNo, @NonNull TextView txtEmail,
      @NonNull TextView txtInvoiceState, @NonNull TextView txtOrderDetail,
      @NonNull TextView txtPersonalApplyDate, @NonNull TextView txtPersonalName,
      @NonNull TextView txtPersonalPrice) {
    this.rootView = rootView;
    this.layoutActionbarNoShadow = layoutActionbarNoShadow;
    this.lyCompany = lyCompany;
    this.lyOrderDetail = lyOrderDetail;
    this.lyPersonal = lyPersonal;
    this.txtApplyDate = txtApplyDate;
    this.txtBankName = txtBankName;
    this.txtBankNo = txtBankNo;
    this.txtCompanyAddress = txtCompanyAddress;
    this.txtCompanyInvoicePrice = txtCompanyInvoicePrice;
    this.txtCompanyName = txtCompanyName;
    this.txtCompanyPhone = txtCompanyPhone;
    this.txtCompanyTaxNo = txtCompanyTaxNo;
    this.txtEmail = txtEmail;
    this.txtInvoiceState = txtInvoiceState;
    this.txtOrderDetail = txtOrderDetail;
    this.txtPersonalApplyDate = txtPersonalApplyDate;
    this.txtPersonalName = txtPersonalName;
    this.txtPersonalPrice = txtPersonalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance each time, typed as LinearLayout because bind casts it to
    // that.
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached and its layout_ attributes
    // stay unresolved until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's root rather than the parent, which
    // bind expects, while a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_invoice_history_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceHistoryDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Labeled block whose breaks carry the failing id out to the throw; the return inside runs
    // only when all eighteen lookups succeed.
    missingId: {
      id = R.id.layout_actionbar_no_shadow;
      // Fetched as a plain View so that a missing include is reported under
      // layout_actionbar_no_shadow before any nested binding starts.
      View layoutActionbarNoShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarNoShadow == null) {
        break missingId;
      }
      // The include's inner views are resolved inside ActionbarNoShadowBinding.bind rather than by
      // the lookups in this method.
      ActionbarNoShadowBinding binding_layoutActionbarNoShadow = ActionbarNoShadowBinding.bind(layoutActionbarNoShadow);

      id = R.id.lyCompany;
      // findChildViewById searches beneath rootView and yields null when no view has this id. The
      // result is cast to LinearLayout on assignment, so a view of another class with this id
      // throws ClassCastException.
      LinearLayout lyCompany = ViewBindings.findChildViewById(rootView, id);
      if (lyCompany == null) {
        break missingId;
      }

      id = R.id.lyOrderDetail;
      LinearLayout lyOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (lyOrderDetail == null) {
        break missingId;
      }

      id = R.id.lyPersonal;
      LinearLayout lyPersonal = ViewBindings.findChildViewById(rootView, id);
      if (lyPersonal == null) {
        break missingId;
      }

      id = R.id.txtApplyDate;
      TextView txtApplyDate = ViewBindings.findChildViewById(rootView, id);
      if (txtApplyDate == null) {
        break missingId;
      }

      id = R.id.txtBankName;
      TextView txtBankName = ViewBindings.findChildViewById(rootView, id);
      if (txtBankName == null) {
        break missingId;
      }

      id = R.id.txtBankNo;
      TextView txtBankNo = ViewBindings.findChildViewById(rootView, id);
      if (txtBankNo == null) {
        break missingId;
      }

      id = R.id.txtCompanyAddress;
      TextView txtCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyAddress == null) {
        break missingId;
      }

      id = R.id.txtCompanyInvoicePrice;
      TextView txtCompanyInvoicePrice = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyInvoicePrice == null) {
        break missingId;
      }

      id = R.id.txtCompanyName;
      TextView txtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyName == null) {
        break missingId;
      }

      id = R.id.txtCompanyPhone;
      TextView txtCompanyPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyPhone == null) {
        break missingId;
      }

      id = R.id.txtCompanyTaxNo;
      TextView txtCompanyTaxNo = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyTaxNo == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtInvoiceState;
      TextView txtInvoiceState = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceState == null) {
        break missingId;
      }

      id = R.id.txtOrderDetail;
      TextView txtOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderDetail == null) {
        break missingId;
      }

      id = R.id.txtPersonalApplyDate;
      TextView txtPersonalApplyDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPersonalApplyDate == null) {
        break missingId;
      }

      id = R.id.txtPersonalName;
      TextView txtPersonalName = ViewBindings.findChildViewById(rootView, id);
      if (txtPersonalName == null) {
        break missingId;
      }

      id = R.id.txtPersonalPrice;
      TextView txtPersonalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPersonalPrice == null) {
        break missingId;
      }

      // The cast of the root happens only after every lookup, so a root of another type fails here
      // with ClassCastException rather than a missing-view error.
      return new ActivityInvoiceHistoryDetailBinding((LinearLayout) rootView,
          binding_layoutActionbarNoShadow, lyCompany, lyOrderDetail, lyPersonal, txtApplyDate,
          txtBankName, txtBankNo, txtCompanyAddress, txtCompanyInvoicePrice, txtCompanyName,
          txtCompanyPhone, txtCompanyTaxNo, txtEmail, txtInvoiceState, txtOrderDetail,
          txtPersonalApplyDate, txtPersonalName, txtPersonalPrice);
    }
    // Example: if the toolbar, lyCompany and lyOrderDetail are found but lyPersonal is not, the
    // walk stops after three lookups with id equal to R.id.lyPersonal. Its full resource name, in
    // package:id/lyPersonal form, goes into the message, and the fourteen TextViews are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view, so several absent ids surface one at a time
    // across successive runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
