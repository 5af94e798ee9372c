/*
 * Binds one order card layout: a LinearLayout root with a label container, title, price, address,
 * creator avatar and creator name. inflate creates the tree and passes the root to bind, which
 * casts the root and then finds six children in order, throwing with the first missing id. The
 * root appears twice in the binding, as the private root field and as the public rootLayout, so
 * both refer to one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kproduce.roundcorners.RoundImageView;
import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOpportunityPlazaOrderBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final TextView orderAddress;

  @NonNull
  public final RoundImageView orderCreatorAvatar;

  @NonNull
  public final TextView orderCreatorName;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderTitle;

  private ItemOpportunityPlazaOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout labelLayout,
      @NonNull TextView orderAddress, @NonNull RoundImageView orderCreatorAvatar,
      @NonNull TextView orderCreatorName, @NonNull TextView orderPrice,
      @NonNull TextView orderTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.labelLayout = labelLayout;
    this.orderAddress = orderAddress;
    this.orderCreatorAvatar = orderCreatorAvatar;
    this.orderCreatorName = orderCreatorName;
    this.orderPrice = orderPrice;
    this.orderTitle = orderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpportunityPlazaOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpportunityPlazaOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; with attachToParent true the manual addView
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_opportunity_plaza_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpportunityPlazaOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root is taken by cast, not looked up, because findChildViewById searches only below
      // the given view; the cast runs before any lookup, so a non-LinearLayout root throws
      // ClassCastException before missing children are checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // The labelLayout field is filled from the id labelLy, so a rename must change this
      // constant, not the field name.
      id = R.id.labelLy;
      LinearLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.orderAddress;
      TextView orderAddress = ViewBindings.findChildViewById(rootView, id);
      if (orderAddress == null) {
        break missingId;
      }

      id = R.id.orderCreatorAvatar;
      RoundImageView orderCreatorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (orderCreatorAvatar == null) {
        break missingId;
      }

      id = R.id.orderCreatorName;
      TextView orderCreatorName = ViewBindings.findChildViewById(rootView, id);
      if (orderCreatorName == null) {
        break missingId;
      }

      id = R.id.orderPrice;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.orderTitle;
      TextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      // rootLayout is passed for both the root and the rootLayout parameter, so getRoot and the
      // public rootLayout field return the same object.
      return new ItemOpportunityPlazaOrderBinding(rootLayout, rootLayout, labelLayout,
          orderAddress, orderCreatorAvatar, orderCreatorName, orderPrice, orderTitle);
    }
    // getResourceName supplies the readable resource name of the id left in id after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
