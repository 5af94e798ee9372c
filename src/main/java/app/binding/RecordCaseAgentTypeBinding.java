/*
 * Gives typed access to a layout whose RoundLinearLayout root holds a close text, a confirm button
 * and two WheelView pickers. The inflate overloads build the layout and call bind. bind checks the
 * four ids close, confirm, wheelFirst and wheelSecond in that order and throws at the first one
 * missing, so a returned instance always has all four views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.contrarywind.view.WheelView;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for a layout resource: "R.layout.bottom_sheet_record_case_agent_type"
 */
public final class RecordCaseAgentTypeBinding implements ViewBinding {
  /**
   * Typed as RoundLinearLayout so getRoot returns it without a cast by the caller.
   */
  @NonNull
  private final RoundLinearLayout root;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final WheelView firstWheel;

  /**
   * Held independently of firstWheel; nothing in this class ties the contents of the two wheels
   * together.
   */
  @NonNull
  public final WheelView secondWheel;

  private RecordCaseAgentTypeBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView closeText, @NonNull Button confirmButton, @NonNull WheelView firstWheel,
      @NonNull WheelView secondWheel) {
    this.root = rootView;
    this.closeText = closeText;
    this.confirmButton = confirmButton;
    this.firstWheel = firstWheel;
    this.secondWheel = secondWheel;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecordCaseAgentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordCaseAgentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_record_case_agent_type, parent, false);
    // parent must be non-null when attachToParent is true, or this line throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordCaseAgentTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.wheelFirst;
      WheelView firstWheel = ViewBindings.findChildViewById(rootView, id);
      if (firstWheel == null) {
        break missingId;
      }

      id = R.id.wheelSecond;
      WheelView secondWheel = ViewBindings.findChildViewById(rootView, id);
      if (secondWheel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RoundLinearLayout.
      return new RecordCaseAgentTypeBinding((RoundLinearLayout) rootView, closeText, confirmButton,
          firstWheel, secondWheel);
    }
    // Resolves the failing id to its resource name for the message, e.g. one ending in
    // id/wheelSecond.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
