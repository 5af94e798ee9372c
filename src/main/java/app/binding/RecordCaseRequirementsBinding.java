/*
 * Gives typed access to the views of the case requirements bottom sheet layout, whose root is a
 * RoundLinearLayout. inflate builds the tree and passes it to bind. bind finds a close text view,
 * a confirm button and an edit text by id, in that order, and throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundLinearLayout;
import com.pelrivel.readlaw.R;

public final class RecordCaseRequirementsBinding implements ViewBinding {
  /**
   * Typed as RoundLinearLayout, so bind requires the root it receives to be one and fails with
   * ClassCastException otherwise.
   */
  @NonNull
  private final RoundLinearLayout root;

  @NonNull
  public final TextView close;

  @NonNull
  public final Button confirmData;

  @NonNull
  public final EditText otherRequirement;

  private RecordCaseRequirementsBinding(@NonNull RoundLinearLayout root, @NonNull TextView close,
      @NonNull Button confirmData, @NonNull EditText otherRequirement) {
    this.root = root;
    this.close = close;
    this.confirmData = confirmData;
    this.otherRequirement = otherRequirement;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecordCaseRequirementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordCaseRequirementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only shapes layout params. The manual addView needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_record_case_requirements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordCaseRequirementsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step records its id before looking it up. A missing confirmData therefore breaks out
    // with id equal to R.id.confirmData, even though close was found.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirmData;
      Button confirmData = ViewBindings.findChildViewById(rootView, id);
      if (confirmData == null) {
        break missingId;
      }

      id = R.id.otherRequirement;
      EditText otherRequirement = ViewBindings.findChildViewById(rootView, id);
      if (otherRequirement == null) {
        break missingId;
      }

      return new RecordCaseRequirementsBinding((RoundLinearLayout) rootView, close,
          confirmData, otherRequirement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
