/*
 * Binds dialog_register: two Buttons and a RelativeLayout child inside a LinearLayout root.
 * inflate creates the tree detached and optionally adds it to a parent. bind then resolves
 * btn_general, btn_lawyer and ly_dialog in that order, throwing on the first that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RegisterDialogBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final Button btnGeneral;

  @androidx.annotation.NonNull
  public final Button btnLawyer;

  /**
   * A RelativeLayout child found by ID, separate from the root; the root is reachable only through
   * getRoot.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout lyDialog;

  private RegisterDialogBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull Button btnGeneral, @androidx.annotation.NonNull Button btnLawyer,
      @androidx.annotation.NonNull RelativeLayout lyDialog) {
    this.rootView = rootView;
    this.btnGeneral = btnGeneral;
    this.btnLawyer = btnLawyer;
    this.lyDialog = lyDialog;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static RegisterDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the view stays unattached and gets no
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static RegisterDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_register, parent, false);
    // Added after inflation, and only if requested; a null parent with true here fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static RegisterDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.btn_general;
      Button btnGeneral = ViewBindings.findChildViewById(rootView, id);
      if (btnGeneral == null) {
        break missingId;
      }

      id = R.id.btn_lawyer;
      Button btnLawyer = ViewBindings.findChildViewById(rootView, id);
      if (btnLawyer == null) {
        break missingId;
      }

      id = R.id.ly_dialog;
      RelativeLayout lyDialog = ViewBindings.findChildViewById(rootView, id);
      if (lyDialog == null) {
        break missingId;
      }

      // The LinearLayout cast ties this binding to the layout's current root type.
      return new RegisterDialogBinding((LinearLayout) rootView, btnGeneral, btnLawyer, lyDialog);
    }
    // Resolves the ID of the first failed lookup to its full resource name for the exception
    // message. For example, it names btn_lawyer when btn_general was found but btn_lawyer was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
