/*
 * Binds the item_wallet_incomeandextract layout to three TextView fields under a LinearLayout
 * root. inflate builds the tree and passes it to bind, which resolves each id once and throws on
 * the first one missing. A returned binding therefore holds all three views, and none of them
 * change afterwards.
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

public final class ItemWalletIncomeAndExtractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind with all three TextViews present.
   */
  private ItemWalletIncomeAndExtractBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtDate, @NonNull TextView txtPrice, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtDate = txtDate;
    this.txtPrice = txtPrice;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletIncomeAndExtractBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are derived and the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletIncomeAndExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens below when asked, and bind gets the
    // layout root in both cases.
    View root = inflater.inflate(R.layout.item_wallet_incomeandextract, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletIncomeAndExtractBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Checked as txt_date, then txt_price, then txt_title.
      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed. Otherwise
      // ClassCastException is thrown.
      return new ItemWalletIncomeAndExtractBinding((LinearLayout) rootView, txtDate, txtPrice,
          txtTitle);
    }
    // If txt_price is missing, the message names txt_price, and txt_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
