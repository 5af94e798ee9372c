/*
 * Binds item_invoice_history, whose root is a RoundLinearLayout holding a resend RoundButton, a
 * RoundTextView label and three TextViews for price, creation date and state. bind checks the five
 * children in a fixed order and returns a binding only when all are present, otherwise throwing
 * with the resource name of the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundButton;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;
import com.pelrivel.readlaw.R;

public final class InvoiceHistoryBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * The round-corner field types are enforced at assignment in bind; a view under this id of
   * another type throws ClassCastException there.
   */
  @NonNull
  public final RoundButton btnResend;

  @NonNull
  public final RoundTextView invoiceLabel;

  @NonNull
  public final TextView invoicePrice;

  @NonNull
  public final TextView txtCreateDate;

  @NonNull
  public final TextView txtInvoiceState;

  private InvoiceHistoryBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundButton btnResend, @NonNull RoundTextView invoiceLabel,
      @NonNull TextView invoicePrice, @NonNull TextView txtCreateDate,
      @NonNull TextView txtInvoiceState) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.invoiceLabel = invoiceLabel;
    this.invoicePrice = invoicePrice;
    this.txtCreateDate = txtCreateDate;
    this.txtInvoiceState = txtInvoiceState;
  }

  /**
   * Declared with the RoundLinearLayout return type, narrower than the View that ViewBinding
   * requires, so callers get the round-corner type without casting.
   */
  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards handles both cases
    // through one inflate call; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_invoice_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceHistoryBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    missingId: {
      id = R.id.btnResend;
      RoundButton btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.invoiceLabel;
      RoundTextView invoiceLabel = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLabel == null) {
        break missingId;
      }

      // With btnResend and invoiceLabel present but invoicePrice absent, this third lookup breaks
      // with id equal to R.id.invoicePrice, and the message names invoicePrice.
      id = R.id.invoicePrice;
      TextView invoicePrice = ViewBindings.findChildViewById(rootView, id);
      if (invoicePrice == null) {
        break missingId;
      }

      id = R.id.txtCreateDate;
      TextView txtCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateDate == null) {
        break missingId;
      }

      id = R.id.txtInvoiceState;
      TextView txtInvoiceState = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceState == null) {
        break missingId;
      }

      return new InvoiceHistoryBinding((RoundLinearLayout) rootView, btnResend, invoiceLabel,
          invoicePrice, txtCreateDate, txtInvoiceState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
