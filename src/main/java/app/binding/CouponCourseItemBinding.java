/*
 * Gives typed access to the views of a coupon course list item whose root is a rounded
 * LinearLayout from a third-party rounded-corners library. The inflate overloads inflate the item
 * layout and pass the root to bind, which finds six required children by id. bind stores them in
 * final fields or throws naming the first one it could not find. The views are checked in field
 * order, so a layout missing several of them reports only the earliest.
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

import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.pelrivel.readlaw.R;

public final class CouponCourseItemBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Typed as the rounded image class, so the layout must declare that exact class or a subclass
   * for the assignment from the lookup to hold.
   */
  @NonNull
  public final RoundImageView consumption;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView courseLabel;

  @NonNull
  public final TextView endPeopleCount;

  @NonNull
  public final TextView paymentPrice;

  @NonNull
  public final TextView recordName;

  private CouponCourseItemBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundImageView consumption, @NonNull TextView count, @NonNull ImageView courseLabel,
      @NonNull TextView endPeopleCount, @NonNull TextView paymentPrice,
      @NonNull TextView recordName) {
    this.rootView = rootView;
    this.consumption = consumption;
    this.count = count;
    this.courseLabel = courseLabel;
    this.endPeopleCount = endPeopleCount;
    this.paymentPrice = paymentPrice;
    this.recordName = recordName;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps the returned view as the item root;
    // attaching happens only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_coupon_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponCourseItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before every lookup, which is what lets the code after the block report
      // exactly which view was absent.
      id = R.id.consumption;
      RoundImageView consumption = ViewBindings.findChildViewById(rootView, id);
      if (consumption == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.courseLabel;
      ImageView courseLabel = ViewBindings.findChildViewById(rootView, id);
      if (courseLabel == null) {
        break missingId;
      }

      id = R.id.endPeopleCount;
      TextView endPeopleCount = ViewBindings.findChildViewById(rootView, id);
      if (endPeopleCount == null) {
        break missingId;
      }

      id = R.id.paymentPrice;
      TextView paymentPrice = ViewBindings.findChildViewById(rootView, id);
      if (paymentPrice == null) {
        break missingId;
      }

      id = R.id.recordName;
      TextView recordName = ViewBindings.findChildViewById(rootView, id);
      if (recordName == null) {
        break missingId;
      }

      // The cast requires the item root to be the rounded LinearLayout type, otherwise
      // ClassCastException is thrown.
      return new CouponCourseItemBinding((RoundLinearLayout) rootView, consumption, count,
          courseLabel, endPeopleCount, paymentPrice, recordName);
    }
    // Reached only by a break, with id holding the missing view's id, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
