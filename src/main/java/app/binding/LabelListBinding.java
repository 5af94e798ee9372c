/*
 * Binds the item_label_list layout to a LinearLayout root holding six views: a RoundImageView, an
 * ImageView and four TextViews. inflate produces the view tree and forwards it to bind. bind
 * fetches each view by the ID matching its field name and builds the binding only after all six
 * succeed, so a binding is never partly filled.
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

import com.kproduce.roundcorners.RoundImageView;
import com.pelrivel.readlaw.R;

public final class LabelListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as RoundImageView; the view with this ID in the layout must be that type, or the
   * assignment in bind throws ClassCastException.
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

  /**
   * Private, so only bind creates instances, with arguments it has already checked for null.
   */
  private LabelListBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView consumption,
      @NonNull TextView count, @NonNull ImageView courseLabel, @NonNull TextView endPeopleCount,
      @NonNull TextView paymentPrice, @NonNull TextView recordName) {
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_label_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelListBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported by its resource name.
    int id;
    // Each failed check breaks out of this block with id left on the failing ID. For example, a
    // layout lacking only paymentPrice passes four lookups and exits with id equal to
    // R.id.paymentPrice.
    missingId: {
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

      return new LabelListBinding((LinearLayout) rootView, consumption, count, courseLabel,
          endPeopleCount, paymentPrice, recordName);
    }
    // The resource name is read from the root's Resources, so the message reads in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
