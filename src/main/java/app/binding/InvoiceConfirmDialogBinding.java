/*
 * Binds the views of the invoice confirmation bottom-dialog layout to typed fields. inflate builds
 * the view tree and passes it to bind, and a caller that already has the tree can call bind
 * directly. bind looks up six required children by id in a fixed order. It builds the binding only
 * when all six are found, and otherwise throws naming the first absent id. The fields are final
 * and set once in the private constructor, so a binding stays tied to the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundLinearLayout;
import com.pelrivel.readlaw.R;

public final class InvoiceConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView taxNoText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout taxLayout;

  private InvoiceConfirmDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull Button confirmButton, @NonNull TextView closeText, @NonNull TextView emailText,
      @NonNull TextView taxNoText, @NonNull TextView titleText, @NonNull LinearLayout taxLayout) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.closeText = closeText;
    this.emailText = emailText;
    this.taxNoText = taxNoText;
    this.titleText = titleText;
    this.taxLayout = taxLayout;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and the
    // attaching is done by hand below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_invoice_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceConfirmDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and the return at
    // its end is reached only when every view was found. Lookups run in order, so only the first
    // missing id is reported.
    missingId: {
      id = R.id.btnConfirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.close;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.dialogEmail;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.dialogTaxNo;
      TextView taxNoText = ViewBindings.findChildViewById(rootView, id);
      if (taxNoText == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.lyTax;
      LinearLayout taxLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a RoundLinearLayout; any other root type fails here with
      // ClassCastException.
      return new InvoiceConfirmDialogBinding((RoundLinearLayout) rootView, confirmButton,
          closeText, emailText, taxNoText, titleText, taxLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
