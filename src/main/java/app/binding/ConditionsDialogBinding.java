/*
 * Wraps the conditions_dialog layout: a LinearLayout root holding the add_conditions container, an
 * OK button, a name field and a length TextView. Both inflate overloads end in bind, which
 * resolves these four children by id in a fixed order and builds the binding through the private
 * constructor. A binding is therefore either complete or not made at all.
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

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConditionsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addConditions;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText edtConditionsName;

  @NonNull
  public final TextView txtLength;

  private ConditionsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addConditions, @NonNull Button btnOk,
      @NonNull EditText edtConditionsName, @NonNull TextView txtLength) {
    this.rootView = rootView;
    this.addConditions = addConditions;
    this.btnOk = btnOk;
    this.edtConditionsName = edtConditionsName;
    this.txtLength = txtLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConditionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view gets no parent layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConditionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.conditions_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConditionsDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set.
    int id;
    missingId: {
      // Ids are tried in the order add_conditions, btn_ok, edt_conditions_name, txt_length. When
      // several are absent, the exception names the first of these; for example, with btn_ok and
      // txt_length both missing, it reports btn_ok.
      id = R.id.add_conditions;
      LinearLayout addConditions = ViewBindings.findChildViewById(rootView, id);
      if (addConditions == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edt_conditions_name;
      EditText edtConditionsName = ViewBindings.findChildViewById(rootView, id);
      if (edtConditionsName == null) {
        break missingId;
      }

      id = R.id.txt_length;
      TextView txtLength = ViewBindings.findChildViewById(rootView, id);
      if (txtLength == null) {
        break missingId;
      }

      return new ConditionsDialogBinding((LinearLayout) rootView, addConditions, btnOk,
          edtConditionsName, txtLength);
    }
    // getResourceName turns the int id left by the break into its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
