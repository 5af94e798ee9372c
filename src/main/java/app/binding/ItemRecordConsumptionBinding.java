/*
 * Binds the item_record_consumption layout to eight typed fields: six TextViews, one ImageView and
 * one RoundButton, under a RoundLinearLayout root. inflate builds the view tree and hands it to
 * bind. bind resolves each id once, in a fixed order, and throws on the first child it cannot
 * find. A returned binding therefore has every field non-null and never changes afterwards. The
 * class only exposes views; filling in prices, dates or labels is left to whoever holds the
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundButton;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.pelrivel.readlaw.R;

public final class ItemRecordConsumptionBinding implements ViewBinding {
  /**
   * Typed as RoundLinearLayout rather than View, so getRoot gives callers the round-corner layout
   * without a cast.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView couponPrice;

  @NonNull
  public final ImageView courseLabel;

  @NonNull
  public final RoundButton evaluateState;

  @NonNull
  public final TextView paymentPrice;

  @NonNull
  public final TextView paymentType;

  @NonNull
  public final TextView recordDate;

  @NonNull
  public final TextView recordName;

  @NonNull
  public final TextView totalPrice;

  /**
   * Private, so bind is the sole factory, and every argument has passed its null check.
   */
  private ItemRecordConsumptionBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView couponPrice, @NonNull ImageView courseLabel,
      @NonNull RoundButton evaluateState, @NonNull TextView paymentPrice,
      @NonNull TextView paymentType, @NonNull TextView recordDate, @NonNull TextView recordName,
      @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.couponPrice = couponPrice;
    this.courseLabel = courseLabel;
    this.evaluateState = evaluateState;
    this.paymentPrice = paymentPrice;
    this.paymentType = paymentType;
    this.recordDate = recordDate;
    this.recordName = recordName;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordConsumptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not applied as params, and the view is
    // left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view below keeps the returned root equal to the
    // layout root, which bind then casts.
    View root = inflater.inflate(R.layout.item_record_consumption, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise NullPointerException is thrown
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordConsumptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Eight lookups follow in this order. Each one first stores its id, so the error path knows
      // which view stopped the search.
      id = R.id.couponPrice;
      TextView couponPrice = ViewBindings.findChildViewById(rootView, id);
      if (couponPrice == null) {
        break missingId;
      }

      id = R.id.courseLabel;
      ImageView courseLabel = ViewBindings.findChildViewById(rootView, id);
      if (courseLabel == null) {
        break missingId;
      }

      id = R.id.evaluateState;
      RoundButton evaluateState = ViewBindings.findChildViewById(rootView, id);
      if (evaluateState == null) {
        break missingId;
      }

      id = R.id.paymentPrice;
      TextView paymentPrice = ViewBindings.findChildViewById(rootView, id);
      if (paymentPrice == null) {
        break missingId;
      }

      id = R.id.paymentType;
      TextView paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }

      id = R.id.recordDate;
      TextView recordDate = ViewBindings.findChildViewById(rootView, id);
      if (recordDate == null) {
        break missingId;
      }

      id = R.id.recordName;
      TextView recordName = ViewBindings.findChildViewById(rootView, id);
      if (recordName == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root is a RoundLinearLayout. Any other root type
      // throws ClassCastException after all eight children were found.
      return new ItemRecordConsumptionBinding((RoundLinearLayout) rootView, couponPrice,
          courseLabel, evaluateState, paymentPrice, paymentType, recordDate, recordName,
          totalPrice);
    }
    // For example, if evaluateState is absent, couponPrice and courseLabel have been found, the
    // message names evaluateState, and the remaining five ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
