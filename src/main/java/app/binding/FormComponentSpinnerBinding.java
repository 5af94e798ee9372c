/*
 * Gives typed access to the views of the include_form_component_spinner layout, whose root is a
 * LinearLayout holding two TextViews and a Spinner. Both inflate overloads build the view tree and
 * hand its root to bind. bind looks up each child by id and builds the binding only when all three
 * are found. Callers can either inflate fresh views or call bind on a root that was inflated
 * elsewhere. getRoot then returns that root so it can be added to a screen.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class FormComponentSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inputTitle;

  @NonNull
  public final Spinner spinnerBlock;

  @NonNull
  public final TextView txtType;

  private FormComponentSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView inputTitle, @NonNull Spinner spinnerBlock, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.inputTitle = inputTitle;
    this.spinnerBlock = spinnerBlock;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormComponentSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormComponentSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply the root's layout params while
    // leaving attachment to the addView below. parent must be non-null when attachToParent is
    // true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.include_form_component_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormComponentSpinnerBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.inputTitle;
      TextView inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.spinnerBlock;
      Spinner spinnerBlock = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBlock == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      return new FormComponentSpinnerBinding((LinearLayout) rootView, inputTitle, spinnerBlock,
          txtType);
    }
    // id still holds the first lookup that failed, so the message names that view. For example, if
    // spinnerBlock is absent, the message names R.id.spinnerBlock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
