/*
 * Wraps an inflated activity_invoice layout: a LinearLayout root, a nested action bar binding and
 * two LinearLayout containers. inflate hands the root to bind, which checks the three ids in order
 * and builds the object only when all are present. Otherwise it throws NullPointerException naming
 * the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class InvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionbarNoShadowBinding layoutActionbarNoShadow;

  @NonNull
  public final LinearLayout lyInvoice;

  @NonNull
  public final LinearLayout lyInvoiceHistory;

  /**
   * Private, so every instance comes from bind with all three references non-null.
   */
  private InvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ActionbarNoShadowBinding layoutActionbarNoShadow,
      @NonNull LinearLayout lyInvoice, @NonNull LinearLayout lyInvoiceHistory) {
    this.rootView = rootView;
    this.layoutActionbarNoShadow = layoutActionbarNoShadow;
    this.lyInvoice = lyInvoice;
    this.lyInvoiceHistory = lyInvoiceHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent used only for layout parameters. Attachment, if
    // requested, is the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.layout_actionbar_no_shadow;
      View layoutActionbarNoShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarNoShadow == null) {
        break missingId;
      }
      // Wrapping happens right after the view is found, so a missing action bar is reported before
      // lyInvoice or lyInvoiceHistory are searched.
      ActionbarNoShadowBinding binding_layoutActionbarNoShadow = ActionbarNoShadowBinding.bind(layoutActionbarNoShadow);

      // lyInvoice and lyInvoiceHistory are camelCase resource ids, so the layout must declare them
      // with exactly these names.
      id = R.id.lyInvoice;
      LinearLayout lyInvoice = ViewBindings.findChildViewById(rootView, id);
      if (lyInvoice == null) {
        break missingId;
      }

      id = R.id.lyInvoiceHistory;
      LinearLayout lyInvoiceHistory = ViewBindings.findChildViewById(rootView, id);
      if (lyInvoiceHistory == null) {
        break missingId;
      }

      return new InvoiceBinding((LinearLayout) rootView, binding_layoutActionbarNoShadow,
          lyInvoice, lyInvoiceHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
