/*
 * Gives typed access to the views of the apply quote layout, two of which are included sub-layouts
 * wrapped in their own bindings. inflate builds the tree from the layout and passes it to bind.
 * bind looks up each id in a fixed order and turns the two included roots into nested bindings. It
 * constructs this object only once every lookup succeeds. The first missing id stops the search
 * and is reported in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class ApplyQuoteBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the root it is given to RelativeLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout agreementLy;

  @NonNull
  public final TextView averagePrice;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edtPrice;

  @NonNull
  public final EditText edtRemark;

  /**
   * Binding for the included action bar layout, built in bind from the view found under
   * layout_actionbar_no_shadow. The views inside the include are reached through this object.
   */
  @NonNull
  public final ActionbarNoShadowBinding layoutActionbarNoShadow;

  /**
   * Binding for the included risk tip layout, built in bind from the view found under
   * layout_pop_risk_tip.
   */
  @NonNull
  public final PopRiskTipBinding layoutPopRiskTip;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final LinearLayout lyInput;

  @NonNull
  public final TextView platformAgreement;

  @NonNull
  public final TextView textPayWarning;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView tips11;

  @NonNull
  public final TextView txtCopy;

  @NonNull
  public final TextView txtExpress;

  @NonNull
  public final TextView txtHint;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTransportationInclude;

  private ApplyQuoteBinding(@NonNull RelativeLayout root, @NonNull LinearLayout agreementLy,
      @NonNull TextView averagePrice, @NonNull Button btnConfirm, @NonNull EditText edtPrice,
      @NonNull EditText edtRemark, @NonNull ActionbarNoShadowBinding layoutActionbarNoShadow,
      @NonNull PopRiskTipBinding layoutPopRiskTip, @NonNull LinearLayout layoutPrice,
      @NonNull LinearLayout lyInput, @NonNull TextView platformAgreement,
      @NonNull TextView textPayWarning, @NonNull TextView tips, @NonNull TextView tips11,
      @NonNull TextView txtCopy, @NonNull TextView txtExpress, @NonNull TextView txtHint,
      @NonNull TextView txtTitle, @NonNull TextView txtTransportationInclude) {
    this.root = root;
    this.agreementLy = agreementLy;
    this.averagePrice = averagePrice;
    this.btnConfirm = btnConfirm;
    this.edtPrice = edtPrice;
    this.edtRemark = edtRemark;
    this.layoutActionbarNoShadow = layoutActionbarNoShadow;
    this.layoutPopRiskTip = layoutPopRiskTip;
    this.layoutPrice = layoutPrice;
    this.lyInput = lyInput;
    this.platformAgreement = platformAgreement;
    this.textPayWarning = textPayWarning;
    this.tips = tips;
    this.tips11 = tips11;
    this.txtCopy = txtCopy;
    this.txtExpress = txtExpress;
    this.txtHint = txtHint;
    this.txtTitle = txtTitle;
    this.txtTransportationInclude = txtTransportationInclude;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ApplyQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through: inflation never attaches. The view is added below only
    // when asked, and that step throws if parent is null.
    View root = inflater.inflate(R.layout.activity_apply_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyQuoteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and each stores its id first, so a break leaves id naming the
    // view not found. For example, if edt_price is absent, agreementLy, averagePrice and
    // btn_confirm are found, the fourth check breaks, and the message names edt_price.
    missingId: {
      id = R.id.agreementLy;
      LinearLayout agreementLy = ViewBindings.findChildViewById(rootView, id);
      if (agreementLy == null) {
        break missingId;
      }

      id = R.id.averagePrice;
      TextView averagePrice = ViewBindings.findChildViewById(rootView, id);
      if (averagePrice == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_price;
      EditText edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.edt_remark;
      EditText edtRemark = ViewBindings.findChildViewById(rootView, id);
      if (edtRemark == null) {
        break missingId;
      }

      id = R.id.layout_actionbar_no_shadow;
      // Only the root of the include is found here, and turning it into a binding happens next. A
      // missing include therefore reports its own id rather than an id inside it.
      View layoutActionbarNoShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarNoShadow == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any exception from this nested bind leaves this method
      // unchanged, without the message built at the end.
      ActionbarNoShadowBinding actionbarNoShadow = ActionbarNoShadowBinding.bind(layoutActionbarNoShadow);

      id = R.id.layout_pop_risk_tip;
      View layoutPopRiskTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopRiskTip == null) {
        break missingId;
      }
      // Same two-step pattern as the action bar: the include root must exist before
      // PopRiskTipBinding.bind is given it.
      PopRiskTipBinding popRiskTip = PopRiskTipBinding.bind(layoutPopRiskTip);

      id = R.id.layoutPrice;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.ly_input;
      LinearLayout lyInput = ViewBindings.findChildViewById(rootView, id);
      if (lyInput == null) {
        break missingId;
      }

      id = R.id.platformAgreement;
      TextView platformAgreement = ViewBindings.findChildViewById(rootView, id);
      if (platformAgreement == null) {
        break missingId;
      }

      id = R.id.text_pay_warning;
      TextView textPayWarning = ViewBindings.findChildViewById(rootView, id);
      if (textPayWarning == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tips11;
      TextView tips11 = ViewBindings.findChildViewById(rootView, id);
      if (tips11 == null) {
        break missingId;
      }

      id = R.id.txt_copy;
      TextView txtCopy = ViewBindings.findChildViewById(rootView, id);
      if (txtCopy == null) {
        break missingId;
      }

      id = R.id.txt_express;
      TextView txtExpress = ViewBindings.findChildViewById(rootView, id);
      if (txtExpress == null) {
        break missingId;
      }

      id = R.id.txt_hint;
      TextView txtHint = ViewBindings.findChildViewById(rootView, id);
      if (txtHint == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_transportationInclude;
      TextView txtTransportationInclude = ViewBindings.findChildViewById(rootView, id);
      if (txtTransportationInclude == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null. The argument order must match the
      // constructor's parameter order. Many parameters share the TextView type, so two swapped
      // arguments would still compile.
      return new ApplyQuoteBinding((RelativeLayout) rootView, agreementLy, averagePrice,
          btnConfirm, edtPrice, edtRemark, actionbarNoShadow, popRiskTip, layoutPrice, lyInput,
          platformAgreement, textPayWarning, tips, tips11, txtCopy, txtExpress, txtHint, txtTitle,
          txtTransportationInclude);
    }
    // getResourceName turns the stored id into its package:type/entry name, so the message
    // identifies the exact entry that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
