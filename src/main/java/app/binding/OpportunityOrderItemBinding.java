/*
 * Binds the item_opportunity_order_new layout: a RoundLinearLayout card holding an image flag, a
 * rounded avatar image, an avatar text, a state frame, date and title texts and a rounded status
 * label. bind runs the id lookups in declaration order and builds the instance only when every one
 * succeeds; otherwise it throws with the first missing id. The lyCard field is the root itself
 * rather than a looked-up child, so lyCard and getRoot are one object. Both inflate overloads go
 * through bind, so any instance, however obtained, has all nine references set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;
import com.pelrivel.readlaw.R;

public final class OpportunityOrderItemBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView applyFull;

  @NonNull
  public final RoundLinearLayout lyCard;

  @NonNull
  public final RoundImageView imgAvatar;

  @NonNull
  public final FrameLayout stateLy;

  @NonNull
  public final TextView txtAvatar;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final RoundTextView txtStatus;

  @NonNull
  public final TextView txtTitle;

  private OpportunityOrderItemBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView applyFull, @NonNull RoundLinearLayout lyCard,
      @NonNull RoundImageView imgAvatar, @NonNull FrameLayout stateLy,
      @NonNull TextView txtAvatar, @NonNull TextView txtDate, @NonNull RoundTextView txtStatus,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.applyFull = applyFull;
    this.lyCard = lyCard;
    this.imgAvatar = imgAvatar;
    this.stateLy = stateLy;
    this.txtAvatar = txtAvatar;
    this.txtDate = txtDate;
    this.txtStatus = txtStatus;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpportunityOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpportunityOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.item_opportunity_order_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpportunityOrderItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names it.
    int id;
    missingId: {
      id = R.id.applyFull;
      ImageView applyFull = ViewBindings.findChildViewById(rootView, id);
      if (applyFull == null) {
        break missingId;
      }

      // The card is the root view, cast rather than looked up, so it has no id check. Because the
      // cast sits between lookups, a root that is not a RoundLinearLayout throws
      // ClassCastException here once applyFull has been found, before the remaining children are
      // examined.
      RoundLinearLayout lyCard = (RoundLinearLayout) rootView;

      id = R.id.imgAvatar;
      RoundImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.stateLy;
      FrameLayout stateLy = ViewBindings.findChildViewById(rootView, id);
      if (stateLy == null) {
        break missingId;
      }

      id = R.id.txtAvatar;
      TextView txtAvatar = ViewBindings.findChildViewById(rootView, id);
      if (txtAvatar == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      RoundTextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all seven looked-up children are non-null; rootView is passed both as
      // the private root and as lyCard.
      return new OpportunityOrderItemBinding((RoundLinearLayout) rootView, applyFull, lyCard,
          imgAvatar, stateLy, txtAvatar, txtDate, txtStatus, txtTitle);
    }
    // For example, a layout lacking txtStatus but containing every earlier child yields a message
    // ending in id/txtStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
