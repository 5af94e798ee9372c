/*
 * Inflates one layout and binds its Button, EditText and TextView to public final fields under a
 * LinearLayout root. Inflation goes through bind, which looks up the three ids in field order. It
 * throws NullPointerException with the resource name of the first id it cannot find. No nested
 * binding is involved, so a successful bind takes three lookups and one cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

/**
 * Built only by bind through the private constructor, so every field is non-null once an instance
 * exists.
 */
public final class EmailVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final TextView txtHint;

  private EmailVerifyBinding(@NonNull LinearLayout rootView, @NonNull Button btnGetCode,
      @NonNull EditText edtEmail, @NonNull TextView txtHint) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.edtEmail = edtEmail;
    this.txtHint = txtHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching, if requested, happens separately below.
    View root = inflater.inflate(R.layout.activity_email_verify, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailVerifyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Any null lookup jumps past this block to the throw. For example, a layout with btn_get_code
    // and edt_email but no txt_hint leaves id at R.id.txt_hint.
    missingId: {
      id = R.id.btn_get_code;
      Button btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.edt_email;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.txt_hint;
      TextView txtHint = ViewBindings.findChildViewById(rootView, id);
      if (txtHint == null) {
        break missingId;
      }

      // The cast runs only after all three lookups have succeeded; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new EmailVerifyBinding((LinearLayout) rootView, btnGetCode, edtEmail, txtHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
