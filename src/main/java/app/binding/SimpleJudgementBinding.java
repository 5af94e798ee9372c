/*
 * Binds a simple judgement row showing a case number, court, date and title under a LinearLayout
 * root, which is also exposed as container. inflate creates the row layout, optionally adds it to
 * a parent, and passes the view to bind. bind finds the four texts in order and throws on the
 * first missing id.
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

public final class SimpleJudgementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView caseNumber;

  @NonNull
  public final TextView court;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView title;

  private SimpleJudgementBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView caseNumber, @NonNull TextView court, @NonNull TextView date,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.caseNumber = caseNumber;
    this.court = court;
    this.date = date;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleJudgementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleJudgementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_simple_judgement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleJudgementBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type throws ClassCastException even
    // when every child exists; container ends up as the same object as rootView.
    LinearLayout container = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.txt_caseNumber;
      TextView caseNumber = ViewBindings.findChildViewById(rootView, id);
      if (caseNumber == null) {
        break missingId;
      }

      id = R.id.txt_court;
      TextView court = ViewBindings.findChildViewById(rootView, id);
      if (court == null) {
        break missingId;
      }

      // These txt_date and txt_title ids match those in OpportunityManagerBinding; lookups search
      // only under rootView, so the two layouts can share the ids.
      id = R.id.txt_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and container both receive the same view.
      return new SimpleJudgementBinding((LinearLayout) rootView, container, caseNumber, court, date,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
