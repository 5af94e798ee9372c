/*
 * Binds the answer-question screen layout, exposing its answer button, text input, hint views,
 * switch and an included toolbar as typed fields. The inflate overloads inflate the layout and
 * hand the root to bind, which resolves each child in turn. The included toolbar is first found as
 * a plain View and then wrapped by OpportunityToolbarBinding.bind. Any ID that cannot be found
 * ends in a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class AnswerQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button answerButton;

  @NonNull
  public final EditText answerEditText;

  @NonNull
  public final LinearLayout hintLayout;

  @NonNull
  public final TextView inputCountText;

  /**
   * A nested binding rather than a raw view, so the toolbar's inner views are reached through its
   * own fields.
   */
  @NonNull
  public final OpportunityToolbarBinding toolbar;

  @NonNull
  public final Switch switchView;

  @NonNull
  public final TextView hintTimerText;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private AnswerQuestionBinding(@NonNull LinearLayout rootView, @NonNull Button answerButton,
      @NonNull EditText answerEditText, @NonNull LinearLayout hintLayout,
      @NonNull TextView inputCountText, @NonNull OpportunityToolbarBinding toolbar,
      @NonNull Switch switchView, @NonNull TextView hintTimerText) {
    this.rootView = rootView;
    this.answerButton = answerButton;
    this.answerEditText = answerEditText;
    this.hintLayout = hintLayout;
    this.inputCountText = inputCountText;
    this.toolbar = toolbar;
    this.switchView = switchView;
    this.hintTimerText = hintTimerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Adding the view to it happens below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_answer_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerQuestionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.btn_answer;
      Button answerButton = ViewBindings.findChildViewById(rootView, id);
      if (answerButton == null) {
        break missingId;
      }

      id = R.id.edt_answer;
      EditText answerEditText = ViewBindings.findChildViewById(rootView, id);
      if (answerEditText == null) {
        break missingId;
      }

      id = R.id.hintLy;
      LinearLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.inputCount;
      TextView inputCountText = ViewBindings.findChildViewById(rootView, id);
      if (inputCountText == null) {
        break missingId;
      }

      id = R.id.layout_opportunity_toolbar;
      // Looked up as a plain View because only its ID is known at this point; the typed wrapper
      // comes from the nested bind call below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Called as soon as the toolbar view is found, before the switch and timer lookups run.
      OpportunityToolbarBinding binding_toolbar = OpportunityToolbarBinding.bind(toolbar);

      id = R.id.swich;
      Switch switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.txtHintTimer;
      TextView hintTimerText = ViewBindings.findChildViewById(rootView, id);
      if (hintTimerText == null) {
        break missingId;
      }

      // Passes the wrapper binding_toolbar, not the raw toolbar view, to match the field type.
      return new AnswerQuestionBinding((LinearLayout) rootView, answerButton, answerEditText,
          hintLayout, inputCountText, binding_toolbar, switchView, hintTimerText);
    }
    // For example, if only the switch is absent, id is R.id.swich here and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
