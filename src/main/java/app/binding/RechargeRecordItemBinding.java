/*
 * Wraps the item_recharge_record layout, a LinearLayout root with four text views, in typed
 * fields. inflate builds the tree and hands it to bind, which finds the four text views by id and
 * builds the binding, or throws an exception naming the first one it cannot find.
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

/**
 * A view binding for layout: item_recharge_record (view classes: LinearLayout)
 */
public final class RechargeRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView costText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView stateText;

  /**
   * The four TextView parameters come in the order coin, cost, date, state, matching bind; because
   * they share a type, swapped arguments would compile and put text in the wrong view.
   */
  private RechargeRecordItemBinding(@NonNull LinearLayout rootView, @NonNull TextView coinText,
      @NonNull TextView costText, @NonNull TextView dateText, @NonNull TextView stateText) {
    this.rootView = rootView;
    this.coinText = coinText;
    this.costText = costText;
    this.dateText = dateText;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take parent's layout params while keeping the root
    // as the returned view; attaching it afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_recharge_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeRecordItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run rechargeCoin, rechargeCost, rechargeDate, rechargeState; if rechargeCost is
    // absent, the block is left with id set to it, and the message names rechargeCost without the
    // last two ever being checked.
    missingId: {
      id = R.id.rechargeCoin;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.rechargeCost;
      TextView costText = ViewBindings.findChildViewById(rootView, id);
      if (costText == null) {
        break missingId;
      }

      id = R.id.rechargeDate;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.rechargeState;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      return new RechargeRecordItemBinding((LinearLayout) rootView, coinText, costText, dateText,
          stateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
