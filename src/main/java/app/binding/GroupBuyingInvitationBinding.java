/*
 * Gives typed access to the views of the activity_groupbuying_invitation layout, whose root is a
 * LinearLayout. The inflate overloads inflate the layout and pass its root to bind. bind requires
 * seven child views, including a FlowLayout and several custom widget types. It looks them up in a
 * fixed order and builds the instance only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundTextView;
import com.pelrivel.readlaw.R;
import com.quavoria.widget.DeleteLineTextView;
import com.quavoria.widget.ScaleImageView;

import org.apmem.tools.layouts.FlowLayout;

public final class GroupBuyingInvitationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout addMember;

  @NonNull
  public final RoundTextView endDate;

  @NonNull
  public final DeleteLineTextView linePrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final ScaleImageView shareImg;

  @NonNull
  public final TextView shareTitle;

  /**
   * Private, so bind is the only way to obtain an instance, and it supplies a found view for every
   * argument.
   */
  private GroupBuyingInvitationBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout addMember, @NonNull RoundTextView endDate,
      @NonNull DeleteLineTextView linePrice, @NonNull TextView price, @NonNull ImageView qrCode,
      @NonNull ScaleImageView shareImg, @NonNull TextView shareTitle) {
    this.rootView = rootView;
    this.addMember = addMember;
    this.endDate = endDate;
    this.linePrice = linePrice;
    this.price = price;
    this.qrCode = qrCode;
    this.shareImg = shareImg;
    this.shareTitle = shareTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupBuyingInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupBuyingInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to derive layout params for the root. Attachment happens in the
    // step below.
    View root = inflater.inflate(R.layout.activity_groupbuying_invitation, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupBuyingInvitationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups follow field order, and id is set before each search, so a break leaves id pointing
    // at the view that was not found. Each found view is assigned to the exact declared type. If a
    // view carries the right id but has a different class, the assignment from the generic lookup
    // throws ClassCastException.
    missingId: {
      id = R.id.addMember;
      FlowLayout addMember = ViewBindings.findChildViewById(rootView, id);
      if (addMember == null) {
        break missingId;
      }

      id = R.id.endDate;
      RoundTextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.linePrice;
      DeleteLineTextView linePrice = ViewBindings.findChildViewById(rootView, id);
      if (linePrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.qrCode;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.shareImg;
      ScaleImageView shareImg = ViewBindings.findChildViewById(rootView, id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.shareTitle;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, because this cast runs after the lookups and throws
      // ClassCastException otherwise.
      return new GroupBuyingInvitationBinding((LinearLayout) rootView, addMember, endDate,
          linePrice, price, qrCode, shareImg, shareTitle);
    }
    // getResourceName gives the full name, for example com.pelrivel.readlaw:id/qrCode if qrCode is
    // the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
