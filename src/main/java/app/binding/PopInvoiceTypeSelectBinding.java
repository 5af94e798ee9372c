/*
 * Binds the pop_invoice_type_select layout to typed fields: its LinearLayout root and three
 * TextViews inside it. inflate builds the tree and calls bind, which looks up the three TextViews
 * in order and throws naming the first missing one.
 */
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

public final class PopInvoiceTypeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as the root, so layout == getRoot() for every instance.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView typeCanOpen;

  @NonNull
  public final TextView typeOpened;

  @NonNull
  public final TextView typeOther;

  private PopInvoiceTypeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull TextView typeCanOpen, @NonNull TextView typeOpened,
      @NonNull TextView typeOther) {
    this.rootView = rootView;
    this.layout = layout;
    this.typeCanOpen = typeCanOpen;
    this.typeOpened = typeOpened;
    this.typeOther = typeOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopInvoiceTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned standalone for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopInvoiceTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the root itself. If attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_invoice_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopInvoiceTypeSelectBinding bind(@NonNull View rootView) {
    // The root view is also exposed as the layout field.
    LinearLayout layout = (LinearLayout) rootView;
    // The cast above runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when all three TextViews exist.
    int id;
    missingId: {
      id = R.id.typeCanOpen;
      TextView typeCanOpen = ViewBindings.findChildViewById(rootView, id);
      if (typeCanOpen == null) {
        break missingId;
      }

      id = R.id.typeOpened;
      TextView typeOpened = ViewBindings.findChildViewById(rootView, id);
      if (typeOpened == null) {
        break missingId;
      }

      id = R.id.typeOther;
      TextView typeOther = ViewBindings.findChildViewById(rootView, id);
      if (typeOther == null) {
        break missingId;
      }

      // Passes rootView twice, once as root and once as layout, since both refer to the same view.
      return new PopInvoiceTypeSelectBinding((LinearLayout) rootView, layout, typeCanOpen,
          typeOpened, typeOther);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
