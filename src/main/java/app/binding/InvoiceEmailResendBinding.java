/*
 * Inflates a layout with a rounded button, an EditText and an included action bar under a
 * RelativeLayout root, and holds them as public final fields. Callers get an instance from inflate
 * or bind. bind looks up btnOk, then edtEmail, then the action bar, and throws on the first id it
 * cannot find. The action bar field holds a nested binding produced by that class's bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundButton;
import com.pelrivel.readlaw.R;

public final class InvoiceEmailResendBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout; bind casts the given view to that type, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundButton btnOk;

  @NonNull
  public final ActionbarNoShadowBinding layoutActionbarNoShadow;

  @NonNull
  public final EditText edtEmail;

  private InvoiceEmailResendBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundButton btnOk, @NonNull ActionbarNoShadowBinding layoutActionbarNoShadow,
      @NonNull EditText edtEmail) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.layoutActionbarNoShadow = layoutActionbarNoShadow;
    this.edtEmail = edtEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceEmailResendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceEmailResendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that bind always receives this layout's own root, whatever parent
    // is given.
    View root = inflater.inflate(R.layout.activity_invoice_email_resend, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceEmailResendBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnOk;
      RoundButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      // Looked up after the plain views, so those are reported first when several ids are absent.
      id = R.id.layout_actionbar_no_shadow;
      View layoutActionbarNoShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarNoShadow == null) {
        break missingId;
      }
      // Exceptions from the nested bind pass unchanged out of this method.
      ActionbarNoShadowBinding binding_layoutActionbarNoShadow = ActionbarNoShadowBinding.bind(layoutActionbarNoShadow);

      return new InvoiceEmailResendBinding((RelativeLayout) rootView, btnOk,
          binding_layoutActionbarNoShadow, edtEmail);
    }
    // id still holds the lookup that failed, so its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
