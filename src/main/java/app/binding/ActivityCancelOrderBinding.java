/*
 * Wraps the activity_cancel_order layout in typed view references. inflate turns the layout into a
 * view tree and hands its root to bind. bind looks up the submit button, the reason text field,
 * six radio buttons and the radio group below that root and stores them in final fields. Callers
 * use either inflate, or bind on a view they inflated themselves. A missing view ends in an
 * exception, so no partly filled binding is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;

public final class ActivityCancelOrderBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it already typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtReason;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final RadioButton radio5;

  @NonNull
  public final RadioButton radio6;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Private, so instances come only from bind, which has checked every view for null before
   * calling it.
   */
  private ActivityCancelOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText edtReason, @NonNull RadioButton radio1, @NonNull RadioButton radio2,
      @NonNull RadioButton radio3, @NonNull RadioButton radio4, @NonNull RadioButton radio5,
      @NonNull RadioButton radio6, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtReason = edtReason;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radio5 = radio5;
    this.radio6 = radio6;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout's own root rather than
    // the parent, and bind receives that root. Attaching is done afterwards with addView, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cancel_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before it searches, so a break leaves id naming the view that was not
    // found. For example, if btn_submit is found and edt_reason is not, id holds R.id.edt_reason.
    // Only that first missing name is reported, even if later views are missing too.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_reason;
      EditText edtReason = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.radio_1;
      RadioButton radio1 = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio_2;
      RadioButton radio2 = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio_3;
      RadioButton radio3 = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio_4;
      RadioButton radio4 = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radio4 == null) {
        break missingId;
      }

      id = R.id.radio_5;
      RadioButton radio5 = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radio5 == null) {
        break missingId;
      }

      id = R.id.radio_6;
      RadioButton radio6 = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radio6 == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radioGroup = (RadioGroup) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCancelOrderBinding((LinearLayout) rootView, btnSubmit, edtReason, radio1,
          radio2, radio3, radio4, radio5, radio6, radioGroup);
    }
    // getResourceName turns the int id held at the break into its readable package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
