/*
 * Wraps the item_judgement_historical layout in a binding that exposes its LinearLayout root and
 * nine required children: one plain View and eight TextViews. Both inflate overloads end in bind.
 * bind looks up each child by id in a fixed order and either builds the binding from all nine or
 * throws, naming the first id it could not find. The binding holds only final references set at
 * construction, so nothing is looked up again later.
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

public final class ItemJudgementHistoricalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed only as View, so callers get no widget-specific methods on it. The layout
   * may use any view type for this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCaseNumber;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCourt;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIndicate;

  @NonNull
  public final TextView tvJudgementDate;

  @NonNull
  public final TextView tvJudgementType;

  @NonNull
  public final TextView tvTrialround;

  private ItemJudgementHistoricalBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView tvCaseNumber, @NonNull TextView tvContent, @NonNull TextView tvCourt,
      @NonNull TextView tvDate, @NonNull TextView tvIndicate, @NonNull TextView tvJudgementDate,
      @NonNull TextView tvJudgementType, @NonNull TextView tvTrialround) {
    this.rootView = rootView;
    this.line = line;
    this.tvCaseNumber = tvCaseNumber;
    this.tvContent = tvContent;
    this.tvCourt = tvCourt;
    this.tvDate = tvDate;
    this.tvIndicate = tvIndicate;
    this.tvJudgementDate = tvJudgementDate;
    this.tvJudgementType = tvJudgementType;
    this.tvTrialround = tvTrialround;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJudgementHistoricalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJudgementHistoricalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false. The explicit
    // addView below does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_judgement_historical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJudgementHistoricalBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block to the error below.
    int id;
    // The checks run in the order below and stop at the first miss. For example, if both tv_court
    // and tv_date were absent, id would still hold R.id.tv_court when the block is left, so only
    // that name is reported.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_caseNumber;
      TextView tvCaseNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseNumber == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_court;
      TextView tvCourt = ViewBindings.findChildViewById(rootView, id);
      if (tvCourt == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_indicate;
      TextView tvIndicate = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicate == null) {
        break missingId;
      }

      id = R.id.tv_judgementDate;
      TextView tvJudgementDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJudgementDate == null) {
        break missingId;
      }

      id = R.id.tv_judgementType;
      TextView tvJudgementType = ViewBindings.findChildViewById(rootView, id);
      if (tvJudgementType == null) {
        break missingId;
      }

      id = R.id.tv_trialround;
      TextView tvTrialround = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialround == null) {
        break missingId;
      }

      // This is reached only when all nine lookups succeed. The cast requires rootView to be a
      // LinearLayout, and it runs after the lookups.
      return new ItemJudgementHistoricalBinding((LinearLayout) rootView, line, tvCaseNumber,
          tvContent, tvCourt, tvDate, tvIndicate, tvJudgementDate, tvJudgementType, tvTrialround);
    }
    // id still holds the id of the failed lookup, so getResourceName returns its full name of the
    // form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
