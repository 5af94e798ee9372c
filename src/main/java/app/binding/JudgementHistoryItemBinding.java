/*
 * Binds a history list item made of a text view and a flow layout and exposes both as fields.
 * inflate builds the item from its layout resource, optionally adds it to a parent, and passes it
 * to bind. bind finds flowLayout first and then history_text, constructing the binding only when
 * both are present. If either is absent, the NullPointerException names the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

import org.apmem.tools.layouts.FlowLayout;

public final class JudgementHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final TextView historyText;

  private JudgementHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flowLayout, @NonNull TextView historyText) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.historyText = historyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JudgementHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JudgementHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation even though attaching is deferred; it
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_judgement_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JudgementHistoryItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported
    int id;
    missingId: {
      // Field names are camelCase forms of the layout IDs, so history_text becomes historyText
      // below.
      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.history_text;
      TextView historyText = ViewBindings.findChildViewById(rootView, id);
      if (historyText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new JudgementHistoryItemBinding((LinearLayout) rootView, flowLayout, historyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
