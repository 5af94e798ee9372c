/*
 * Wraps the invoice-information layout: a submit button, edit fields for tax number, company name,
 * email and personal name, a radio group with company and personal options, four container layouts
 * and two text views. It also holds the action bar include as its own nested binding. inflate
 * inflates the layout and passes the root to bind, which looks up all fifteen children in a fixed
 * order and throws naming the first one missing. Only when every lookup succeeds does it call the
 * private constructor, so every field of a built instance is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kproduce.roundcorners.RoundButton;
import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InputInvoiceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RoundButton, the class found under this id; a view of another class with the same id
   * would fail the cast in bind.
   */
  @NonNull
  public final RoundButton btnSubmit;

  @NonNull
  public final EditText edTaxNo;

  @NonNull
  public final EditText edtCompanyName;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtPersonalName;

  /**
   * Binding of the included action bar, not a view; the action bar's own children are reached
   * through this object.
   */
  @NonNull
  public final ActionbarNoShadowBinding layoutActionbarNoShadow;

  @NonNull
  public final LinearLayout lyCompany;

  @NonNull
  public final LinearLayout lyInputMore;

  @NonNull
  public final LinearLayout lyInvoiceDetail;

  @NonNull
  public final LinearLayout lyPersonal;

  @NonNull
  public final RadioButton radioCompany;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioPersonal;

  @NonNull
  public final TextView txtMoreInputCount;

  @NonNull
  public final TextView txtPrice;

  /**
   * Argument order must match the call at the end of bind; since several parameters share a type,
   * such as the four EditTexts and four LinearLayouts, swapping two would still compile but wire
   * the wrong views.
   */
  private InputInvoiceInfoBinding(@NonNull LinearLayout rootView, @NonNull RoundButton btnSubmit,
      @NonNull EditText edTaxNo, @NonNull EditText edtCompanyName, @NonNull EditText edtEmail,
      @NonNull EditText edtPersonalName,
      @NonNull ActionbarNoShadowBinding layoutActionbarNoShadow, @NonNull LinearLayout lyCompany,
      @NonNull LinearLayout lyInputMore, @NonNull LinearLayout lyInvoiceDetail,
      @NonNull LinearLayout lyPersonal, @NonNull RadioButton radioCompany,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioPersonal,
      @NonNull TextView txtMoreInputCount, @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edTaxNo = edTaxNo;
    this.edtCompanyName = edtCompanyName;
    this.edtEmail = edtEmail;
    this.edtPersonalName = edtPersonalName;
    this.layoutActionbarNoShadow = layoutActionbarNoShadow;
    this.lyCompany = lyCompany;
    this.lyInputMore = lyInputMore;
    this.lyInvoiceDetail = lyInvoiceDetail;
    this.lyPersonal = lyPersonal;
    this.radioCompany = radioCompany;
    this.radioGroup = radioGroup;
    this.radioPersonal = radioPersonal;
    this.txtMoreInputCount = txtMoreInputCount;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind always sees the new root; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_input_invoice_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputInvoiceInfoBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the one that was missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the failed view; for instance,
    // a missing edtEmail stops here with id equal to R.id.edtEmail, and none of the later views,
    // including the action bar include, are looked up.
    missingId: {
      id = R.id.btnSubmit;
      RoundButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edTaxNo;
      EditText edTaxNo = ViewBindings.findChildViewById(rootView, id);
      if (edTaxNo == null) {
        break missingId;
      }

      id = R.id.edtCompanyName;
      EditText edtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (edtCompanyName == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtPersonalName;
      EditText edtPersonalName = ViewBindings.findChildViewById(rootView, id);
      if (edtPersonalName == null) {
        break missingId;
      }

      id = R.id.layout_actionbar_no_shadow;
      // Found by the include's id as a plain View; this is the included layout's root.
      View layoutActionbarNoShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarNoShadow == null) {
        break missingId;
      }
      // The nested binding is built at once, so if this call throws, lyCompany and the views after
      // it are never checked.
      ActionbarNoShadowBinding binding_layoutActionbarNoShadow = ActionbarNoShadowBinding.bind(layoutActionbarNoShadow);

      id = R.id.lyCompany;
      LinearLayout lyCompany = ViewBindings.findChildViewById(rootView, id);
      if (lyCompany == null) {
        break missingId;
      }

      id = R.id.lyInputMore;
      LinearLayout lyInputMore = ViewBindings.findChildViewById(rootView, id);
      if (lyInputMore == null) {
        break missingId;
      }

      id = R.id.lyInvoiceDetail;
      LinearLayout lyInvoiceDetail = ViewBindings.findChildViewById(rootView, id);
      if (lyInvoiceDetail == null) {
        break missingId;
      }

      id = R.id.lyPersonal;
      LinearLayout lyPersonal = ViewBindings.findChildViewById(rootView, id);
      if (lyPersonal == null) {
        break missingId;
      }

      id = R.id.radioCompany;
      RadioButton radioCompany = ViewBindings.findChildViewById(rootView, id);
      if (radioCompany == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioPersonal;
      RadioButton radioPersonal = ViewBindings.findChildViewById(rootView, id);
      if (radioPersonal == null) {
        break missingId;
      }

      id = R.id.txtMoreInputCount;
      TextView txtMoreInputCount = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreInputCount == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; the arguments follow the constructor's
      // parameter order exactly.
      return new InputInvoiceInfoBinding((LinearLayout) rootView, btnSubmit, edTaxNo, edtCompanyName,
          edtEmail, edtPersonalName, binding_layoutActionbarNoShadow, lyCompany, lyInputMore,
          lyInvoiceDetail, lyPersonal, radioCompany, radioGroup, radioPersonal, txtMoreInputCount,
          txtPrice);
    }
    // Resolves the failed id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
