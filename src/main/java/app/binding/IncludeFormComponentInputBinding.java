/*
 * Binds the reusable form input row: a title label and an editable value field inside a
 * LinearLayout root. inflate creates the row from include_form_component_input and passes it to
 * bind. bind can also be used on its own for a row that is already inflated, and it requires both
 * children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeFormComponentInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText valueInput;

  private IncludeFormComponentInputBinding(@NonNull LinearLayout root, @NonNull TextView titleText,
      @NonNull EditText valueInput) {
    this.root = root;
    this.titleText = titleText;
    this.valueInput = valueInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludeFormComponentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFormComponentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new row rather than parent, and bind needs the
    // row as its root. Attaching then happens separately, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_form_component_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFormComponentInputBinding bind(@NonNull View rootView) {
    int id;
    // inputTitle is checked before inputValue, so a row missing both reports inputTitle.
    missingId: {
      id = R.id.inputTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.inputValue;
      EditText valueInput = ViewBindings.findChildViewById(rootView, id);
      if (valueInput == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last, after both lookups succeed.
      return new IncludeFormComponentInputBinding((LinearLayout) rootView, titleText, valueInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
