/*
 * Binds the activity_requirement layout, a LinearLayout root holding a button, a check box and an
 * edit text. inflate produces the tree and hands it to bind. bind resolves the three children in
 * order and either returns a binding with all of them set or throws, naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class RequirementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final EditText edtRequirement;

  private RequirementBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull CheckBox checkBox2, @NonNull EditText edtRequirement) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.checkBox2 = checkBox2;
    this.edtRequirement = edtRequirement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequirementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so the root gets layout params from it; when
    // attachToParent is true, addView attaches the root and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_requirement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequirementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById returns a generic type, so a view of another class under this id throws
      // ClassCastException at this assignment rather than reaching the missing-view path.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.checkBox2;
      CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.edt_requirement;
      EditText edtRequirement = ViewBindings.findChildViewById(rootView, id);
      if (edtRequirement == null) {
        break missingId;
      }

      return new RequirementBinding((LinearLayout) rootView, btnConfirm, checkBox2, edtRequirement);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; with
    // all three views absent, it names btn_confirm, the first one tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
