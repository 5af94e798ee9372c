/*
 * Binds an opportunity list row with three texts for date, job and title under a LinearLayout
 * root. inflate builds the row and hands it to bind, and bind can also wrap a row that is already
 * inflated. Either way the result holds all three texts, or bind throws.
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

public final class OpportunityManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView jobText;

  @NonNull
  public final TextView titleText;

  private OpportunityManagerBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText,
      @NonNull TextView jobText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.jobText = jobText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpportunityManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpportunityManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is consulted only for layout params here; attaching happens in the branch that
    // follows.
    View root = inflater.inflate(R.layout.item_opportunity_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpportunityManagerBinding bind(@NonNull View rootView) {
    int id;
    // A binding is returned only after all three txt_ ids are found, in the order date, job,
    // title.
    missingId: {
      id = R.id.txt_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.txt_job;
      TextView jobText = ViewBindings.findChildViewById(rootView, id);
      if (jobText == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new OpportunityManagerBinding((LinearLayout) rootView, dateText, jobText, titleText);
    }
    // Reports the first missing id; with txt_date present but txt_job absent, the message names
    // txt_job and txt_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
