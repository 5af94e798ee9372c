/*
 * Turns the inflated invoice-details form into typed fields: both inflate overloads end in bind,
 * which looks up each required child by id in a fixed order and passes them to the private
 * constructor, so every instance comes from bind. The first child that can't be found stops the
 * lookup and raises a NullPointerException naming that id's resource. The action bar is an
 * included layout, so its root is found here and handed to ActionbarNoShadowBinding.bind. All
 * fields are final and set once, so a binding always points at the same view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kproduce.roundcorners.RoundButton;
import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The ActivityInvoiceMoreInfoBinding
 * 
 */
public final class ActivityInvoiceMoreInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so a layout whose root is another
   * type fails with ClassCastException.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * The Address count.
   */
  @androidx.annotation.NonNull
  public final TextView addressCount;

  /**
   * The Bank address edit.
   */
  @androidx.annotation.NonNull
  public final EditText bankAddressEdit;

  /**
   * The Bank count.
   */
  @androidx.annotation.NonNull
  public final TextView bankCount;

  /**
   * The Bank no edit.
   */
  @androidx.annotation.NonNull
  public final EditText bankNoEdit;

  /**
   * The Company address edit.
   */
  @androidx.annotation.NonNull
  public final EditText companyAddressEdit;

  /**
   * The Company phone edit.
   */
  @androidx.annotation.NonNull
  public final EditText companyPhoneEdit;

  /**
   * The Remark edit.
   */
  @androidx.annotation.NonNull
  public final EditText remarkEdit;

  /**
   * The Remark count.
   */
  @androidx.annotation.NonNull
  public final TextView remarkCount;

  /**
   * The Submit button.
   */
  @androidx.annotation.NonNull
  public final RoundButton submitButton;

  /**
   * The Action bar.
   */
  @androidx.annotation.NonNull
  public final ActionbarNoShadowBinding actionBar;

  /**
   * Parameters follow bind's lookup order, not field order; three are TextViews (addressCount,
   * bankCount, remarkCount), so swapping them at the call still compiles but wires the wrong
   * views.
   */
  private ActivityInvoiceMoreInfoBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView addressCount, @androidx.annotation.NonNull TextView bankCount,
      @androidx.annotation.NonNull RoundButton submitButton,
      @androidx.annotation.NonNull EditText bankAddressEdit,
      @androidx.annotation.NonNull EditText bankNoEdit,
      @androidx.annotation.NonNull EditText companyAddressEdit,
      @androidx.annotation.NonNull EditText companyPhoneEdit,
      @androidx.annotation.NonNull EditText remarkEdit,
      @androidx.annotation.NonNull ActionbarNoShadowBinding actionBar,
      @androidx.annotation.NonNull TextView remarkCount) {
    this.rootView = rootView;
    this.addressCount = addressCount;
    this.bankCount = bankCount;
    this.submitButton = submitButton;
    this.bankAddressEdit = bankAddressEdit;
    this.bankNoEdit = bankNoEdit;
    this.companyAddressEdit = companyAddressEdit;
    this.companyPhoneEdit = companyPhoneEdit;
    this.remarkEdit = remarkEdit;
    this.actionBar = actionBar;
    this.remarkCount = remarkCount;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate activity invoice more info binding.
   *
   * @param inflater the inflater
   * @return the activity invoice more info binding
   */
  @androidx.annotation.NonNull
  public static ActivityInvoiceMoreInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate activity invoice more info binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity invoice more info binding
   */
  @androidx.annotation.NonNull
  public static ActivityInvoiceMoreInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params;
    // attaching happens through addView afterwards. Passing attachToParent true with a null parent
    // fails at parent.addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_invoice_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind activity invoice more info binding.
   *
   * @param rootView the root view
   * @return the activity invoice more info binding
   */
  @androidx.annotation.NonNull
  public static ActivityInvoiceMoreInfoBinding bind(@androidx.annotation.NonNull View rootView) {
    // Holds the id being looked up, so the failure path after the block can report which view was
    // missing.
    int id;
    // Every missing view breaks out of this labeled block; success returns from inside it, so the
    // code after the block runs only on failure.
    missingId: {
      id = R.id.addressCount;
      TextView addressCount = ViewBindings.findChildViewById(rootView, id);
      if (addressCount == null) {
        break missingId;
      }

      id = R.id.bankCount;
      TextView bankCount = ViewBindings.findChildViewById(rootView, id);
      if (bankCount == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      RoundButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.edtBankAddress;
      EditText bankAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (bankAddressEdit == null) {
        break missingId;
      }

      id = R.id.edtBankNo;
      EditText bankNoEdit = ViewBindings.findChildViewById(rootView, id);
      if (bankNoEdit == null) {
        break missingId;
      }

      id = R.id.edtCompanyAddress;
      EditText companyAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (companyAddressEdit == null) {
        break missingId;
      }

      id = R.id.edtCompanyPhone;
      EditText companyPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (companyPhoneEdit == null) {
        break missingId;
      }

      id = R.id.edtRemark;
      EditText remarkEdit = ViewBindings.findChildViewById(rootView, id);
      if (remarkEdit == null) {
        break missingId;
      }

      // The included action bar is found as a plain View and then bound separately;
      // ActionbarNoShadowBinding.bind can fail on its own missing children.
      id = R.id.layout_actionbar_no_shadow;
      View layoutActionbarNoShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarNoShadow == null) {
        break missingId;
      }
      ActionbarNoShadowBinding actionBar = ActionbarNoShadowBinding.bind(layoutActionbarNoShadow);

      id = R.id.remarkCount;
      TextView remarkCount = ViewBindings.findChildViewById(rootView, id);
      if (remarkCount == null) {
        break missingId;
      }

      // Casting here rather than earlier means child lookups work on any View root, and only a
      // complete set of children reaches the constructor.
      return new ActivityInvoiceMoreInfoBinding((LinearLayout) rootView, addressCount, bankCount,
          submitButton, bankAddressEdit, bankNoEdit, companyAddressEdit, companyPhoneEdit,
          remarkEdit, actionBar, remarkCount);
    }
    // getResourceName gives the "package:type/entry" form, so a missing edtRemark yields a message
    // ending in "id/edtRemark".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
