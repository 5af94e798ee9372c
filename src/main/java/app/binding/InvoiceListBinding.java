/*
 * Wraps the activity_invoice_list layout. Its LinearLayout root holds a check box, a RoundButton
 * and a LinearLayout, a LuRecyclerView, a SwipeRefreshLayout, three text views and two included
 * layouts. bind checks ten ids in order and wraps the two includes in their own bindings. It then
 * either returns a filled instance or throws naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.kproduce.roundcorners.RoundButton;
import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InvoiceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox allSelected;

  @NonNull
  public final RoundButton btnNext;

  @NonNull
  public final LuRecyclerView invoiceRecyclerView;

  /**
   * Nested binding for the include under layout_action bar_no_shadow; bind stores this wrapper,
   * not the included view.
   */
  @NonNull
  public final ActionbarNoShadowBinding layoutActionbarNoShadow;

  /**
   * Nested binding for the include under layout_empty_custom_view. Here only its root is checked
   * for null; the views inside are left to EmptyCustomViewBinding.bind.
   */
  @NonNull
  public final EmptyCustomViewBinding layoutEmptyCustomView;

  @NonNull
  public final LinearLayout lyNext;

  @NonNull
  public final TextView selectInvoiceCount;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtFilter;

  @NonNull
  public final TextView txtInvoiceType;

  /**
   * Only bind calls this. The argument order in bind must follow this parameter list, where the
   * two nested bindings sit between invoiceRecyclerView and lyNext.
   */
  private InvoiceListBinding(@NonNull LinearLayout rootView, @NonNull CheckBox allSelected,
      @NonNull RoundButton btnNext, @NonNull LuRecyclerView invoiceRecyclerView,
      @NonNull ActionbarNoShadowBinding layoutActionbarNoShadow,
      @NonNull EmptyCustomViewBinding layoutEmptyCustomView, @NonNull LinearLayout lyNext,
      @NonNull TextView selectInvoiceCount, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView txtFilter, @NonNull TextView txtInvoiceType) {
    this.rootView = rootView;
    this.allSelected = allSelected;
    this.btnNext = btnNext;
    this.invoiceRecyclerView = invoiceRecyclerView;
    this.layoutActionbarNoShadow = layoutActionbarNoShadow;
    this.layoutEmptyCustomView = layoutEmptyCustomView;
    this.lyNext = lyNext;
    this.selectInvoiceCount = selectInvoiceCount;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtFilter = txtFilter;
    this.txtInvoiceType = txtInvoiceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned view is the layout root. A true
    // attachToParent then adds it via addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_invoice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump straight to the shared error path below,
    // carrying the current id.
    missingId: {
      id = R.id.allSelected;
      CheckBox allSelected = ViewBindings.findChildViewById(rootView, id);
      if (allSelected == null) {
        break missingId;
      }

      id = R.id.btnNext;
      RoundButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.invoiceRecyclerView;
      LuRecyclerView invoiceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceRecyclerView == null) {
        break missingId;
      }

      id = R.id.layout_actionbar_no_shadow;
      // The include is first fetched as a plain View. If it is null, the break happens before any
      // nested binding is built for it.
      View layoutActionbarNoShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarNoShadow == null) {
        break missingId;
      }
      ActionbarNoShadowBinding binding_layoutActionbarNoShadow = ActionbarNoShadowBinding.bind(layoutActionbarNoShadow);

      id = R.id.layout_empty_custom_view;
      View layoutEmptyCustomView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyCustomView == null) {
        break missingId;
      }
      // Runs after the action bar binding already exists. A later missing view discards both
      // nested bindings along with the views found so far, since nothing is returned.
      EmptyCustomViewBinding binding_layoutEmptyCustomView = EmptyCustomViewBinding.bind(layoutEmptyCustomView);

      id = R.id.lyNext;
      LinearLayout lyNext = ViewBindings.findChildViewById(rootView, id);
      if (lyNext == null) {
        break missingId;
      }

      id = R.id.selectInvoiceCount;
      TextView selectInvoiceCount = ViewBindings.findChildViewById(rootView, id);
      if (selectInvoiceCount == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txtFilter;
      TextView txtFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtFilter == null) {
        break missingId;
      }

      id = R.id.txtInvoiceType;
      TextView txtInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceType == null) {
        break missingId;
      }

      // The argument order matches the constructor, including the two nested bindings in place of
      // their raw views; the root cast requires a LinearLayout root.
      return new InvoiceListBinding((LinearLayout) rootView, allSelected, btnNext,
          invoiceRecyclerView, binding_layoutActionbarNoShadow, binding_layoutEmptyCustomView,
          lyNext, selectInvoiceCount, swipeRefreshLayout, txtFilter, txtInvoiceType);
    }
    // Example: if swipeRefreshLayout is missing, the seven lookups before it pass, id holds
    // R.id.swipeRefreshLayout, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
