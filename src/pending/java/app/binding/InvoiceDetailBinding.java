package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

/**
 * Binds activity_invoice_detail. The action bar comes from an included layout and is held as an
 * ActionbarBinding.
 */
public final class InvoiceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView invoiceType;

  @NonNull
  public final ActionbarBinding layoutActionbarNoShadow;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtPrice;

  private InvoiceDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView invoiceType,
      @NonNull ActionbarBinding layoutActionbarNoShadow, @NonNull TextView totalPrice,
      @NonNull TextView txtCompany, @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.invoiceType = invoiceType;
    this.layoutActionbarNoShadow = layoutActionbarNoShadow;
    this.totalPrice = totalPrice;
    this.txtCompany = txtCompany;
    this.txtPrice = txtPrice;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null. Inflation itself never attaches the
    // view.
    View root = inflater.inflate(R.layout.activity_invoice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.invoiceType;
      TextView invoiceType = ViewBindings.findChildViewById(rootView, id);
      if (invoiceType == null) {
        break missingId;
      }

      id = R.id.layout_actionbar_no_shadow;
      // Fetched as a plain View so that its root can be passed to ActionbarBinding.bind.
      View layoutActionbarNoShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarNoShadow == null) {
        break missingId;
      }
      ActionbarBinding binding_layoutActionbarNoShadow = ActionbarBinding.bind(layoutActionbarNoShadow);

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.txtCompany;
      TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new InvoiceDetailBinding((LinearLayout) rootView, invoiceType,
          binding_layoutActionbarNoShadow, totalPrice, txtCompany, txtPrice);
    }
    // getResourceName turns the failing integer id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
