/*
 * Binds the activity_invoice_result layout to two RoundButton fields and an included action bar.
 * Both inflate methods funnel into bind, which finds the two buttons and then the action bar
 * include. The include is wrapped in its own binding before the instance is created. A missing
 * child leads to an exception that names its id, so a returned binding never holds a null view.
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

import com.kproduce.roundcorners.RoundButton;
import com.pelrivel.readlaw.R;

public final class ActivityInvoiceResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RoundButton from com.kproduce.roundcorners, so the views under these ids must be of
   * that class.
   */
  @NonNull
  public final RoundButton invoiceHistory;

  @NonNull
  public final RoundButton invoiceHome;

  @NonNull
  public final ActionbarNoShadowBinding layoutActionbar;

  private ActivityInvoiceResultBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton invoiceHistory, @NonNull RoundButton invoiceHome,
      @NonNull ActionbarNoShadowBinding layoutActionbar) {
    this.rootView = rootView;
    this.invoiceHistory = invoiceHistory;
    this.invoiceHome = invoiceHome;
    this.layoutActionbar = layoutActionbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The later addView needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_invoice_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceResultBinding bind(@NonNull View rootView) {
    // Leaving this block early means the view with this id is missing.
    int id;
    // Example: if invoiceHome is missing, invoiceHistory is found, id becomes R.id.invoiceHome and
    // the block breaks. The action bar is then never looked up.
    missingId: {
      id = R.id.invoiceHistory;
      RoundButton invoiceHistory = ViewBindings.findChildViewById(rootView, id);
      if (invoiceHistory == null) {
        break missingId;
      }

      id = R.id.invoiceHome;
      RoundButton invoiceHome = ViewBindings.findChildViewById(rootView, id);
      if (invoiceHome == null) {
        break missingId;
      }

      id = R.id.layout_actionbar_no_shadow;
      View layoutActionbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbar == null) {
        break missingId;
      }
      // The action bar is the last check, so it is bound only after both buttons have been found.
      ActionbarNoShadowBinding binding_layoutActionbar = ActionbarNoShadowBinding.bind(layoutActionbar);

      // The cast requires a LinearLayout root.
      return new ActivityInvoiceResultBinding((LinearLayout) rootView, invoiceHistory, invoiceHome,
          binding_layoutActionbar);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
