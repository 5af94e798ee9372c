/*
 * Binds one row of the group-buying list from item_group_buying_list. The row exposes a course
 * label image, a RoundImageView, a title, a DeleteLineTextView for the line price and a TextView
 * for the real price. Both inflate methods create the row and delegate to bind, which needs all
 * five children present and otherwise throws NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kproduce.roundcorners.RoundImageView;
import com.pelrivel.readlaw.R;
import com.quavoria.widget.DeleteLineTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GroupBuyingListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView courseLabel;

  @NonNull
  public final RoundImageView itemImg;

  @NonNull
  public final TextView itemTitle;

  /**
   * The view found under this ID must be a DeleteLineTextView or a subclass; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DeleteLineTextView linePrice;

  @NonNull
  public final TextView realPrice;

  private GroupBuyingListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView courseLabel, @NonNull RoundImageView itemImg,
      @NonNull TextView itemTitle, @NonNull DeleteLineTextView linePrice,
      @NonNull TextView realPrice) {
    this.rootView = rootView;
    this.courseLabel = courseLabel;
    this.itemImg = itemImg;
    this.itemTitle = itemTitle;
    this.linePrice = linePrice;
    this.realPrice = realPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupBuyingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupBuyingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding to it happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_group_buying_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupBuyingListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are resolved in declaration order, and id keeps the one being tried so the error
      // names the first absent view.
      id = R.id.courseLabel;
      ImageView courseLabel = ViewBindings.findChildViewById(rootView, id);
      if (courseLabel == null) {
        break missingId;
      }

      id = R.id.itemImg;
      RoundImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.linePrice;
      DeleteLineTextView linePrice = ViewBindings.findChildViewById(rootView, id);
      if (linePrice == null) {
        break missingId;
      }

      // The field realPrice is filled from the view whose ID is realPirce, so the field name and
      // the ID name differ when searching the layout or code.
      id = R.id.realPirce;
      TextView realPrice = ViewBindings.findChildViewById(rootView, id);
      if (realPrice == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new GroupBuyingListItemBinding((LinearLayout) rootView, courseLabel, itemImg,
          itemTitle, linePrice, realPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
