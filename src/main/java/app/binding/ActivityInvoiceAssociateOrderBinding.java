/*
 * Binds the invoice-associate-order layout: a LinearLayout root holding an included action bar and
 * a RecyclerView. bind finds the action bar's root and wraps it in its own
 * ActionbarNoShadowBinding, so its inner views are reached through the actionbar field. It then
 * finds the RecyclerView, throwing with the resource name of the first view not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrivel.readlaw.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityInvoiceAssociateOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionbarNoShadowBinding actionbar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityInvoiceAssociateOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ActionbarNoShadowBinding actionbar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceAssociateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceAssociateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invoice_associate_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceAssociateOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The view carrying layout_actionbar_no_shadow is the one that gets wrapped; the field is
      // named actionbar regardless of that id.
      id = R.id.layout_actionbar_no_shadow;
      View actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }
      // The nested bind runs before recyclerView is looked up, so any exception it throws surfaces
      // ahead of a missing-recyclerView report.
      ActionbarNoShadowBinding binding_actionbar = ActionbarNoShadowBinding.bind(actionbar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityInvoiceAssociateOrderBinding((LinearLayout) rootView, binding_actionbar,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
