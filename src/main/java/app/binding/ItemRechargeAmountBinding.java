/*
 * Binds the item_recharge_amount layout to four typed views under a LinearLayout root, one of them
 * a RoundLinearLayout from a rounded-corners widget library. inflate builds the tree and calls
 * bind. bind returns a binding only after finding every required view, and otherwise throws naming
 * the first missing id.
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

import com.kproduce.roundcorners.RoundLinearLayout;
import com.pelrivel.readlaw.R;

public final class ItemRechargeAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discounts;

  @NonNull
  public final RoundLinearLayout lyPrice;

  @NonNull
  public final TextView sellingPrice;

  @NonNull
  public final TextView wsCoin;

  /**
   * Only bind constructs this, and only after all four lookups succeed.
   */
  private ItemRechargeAmountBinding(@NonNull LinearLayout rootView, @NonNull TextView discounts,
      @NonNull RoundLinearLayout lyPrice, @NonNull TextView sellingPrice,
      @NonNull TextView wsCoin) {
    this.rootView = rootView;
    this.discounts = discounts;
    this.lyPrice = lyPrice;
    this.sellingPrice = sellingPrice;
    this.wsCoin = wsCoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so the result is the item root. When requested, it is added to
    // parent afterward, which must then be non-null.
    View root = inflater.inflate(R.layout.item_recharge_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeAmountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.discounts;
      TextView discounts = ViewBindings.findChildViewById(rootView, id);
      if (discounts == null) {
        break missingId;
      }

      id = R.id.lyPrice;
      // The generic lookup casts on assignment, so this id must hold a RoundLinearLayout or a
      // subclass, or ClassCastException is thrown.
      RoundLinearLayout lyPrice = ViewBindings.findChildViewById(rootView, id);
      if (lyPrice == null) {
        break missingId;
      }

      id = R.id.sellingPrice;
      TextView sellingPrice = ViewBindings.findChildViewById(rootView, id);
      if (sellingPrice == null) {
        break missingId;
      }

      id = R.id.wsCoin;
      TextView wsCoin = ViewBindings.findChildViewById(rootView, id);
      if (wsCoin == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout.
      return new ItemRechargeAmountBinding((LinearLayout) rootView, discounts, lyPrice, sellingPrice,
          wsCoin);
    }
    // For a tree missing sellingPrice, id is R.id.sellingPrice here, and the message ends with its
    // package:id/sellingPrice name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
