/*
 * Binds the item_live_8_small layout to nine typed view fields under a LinearLayout root, two of
 * them custom widget classes. inflate creates the tree from the layout resource and passes it to
 * bind, and callers that already hold a tree can call bind directly. bind resolves each required
 * id in a fixed order and constructs the binding only once all nine are found. Every public field
 * is therefore non-null for the life of the instance.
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
import com.quavoria.widget.DeleteLineTextView;
import com.quavoria.widget.ScaleImageView;

/**
 * Binding for item_live_8_small. endLiveImg and oldPrice are typed to view classes from
 * com.quavoria.widget. If the layout puts another view class under those ids, the typed assignment
 * throws ClassCastException instead of the missing-view error.
 */
public final class ItemLive8SmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backBuyState;

  @NonNull
  public final LinearLayout backLyPrice;

  @NonNull
  public final TextView backState;

  @NonNull
  public final TextView coursePrice;

  @NonNull
  public final TextView endLiveDate;

  @NonNull
  public final ScaleImageView endLiveImg;

  @NonNull
  public final TextView endLiveTitle;

  @NonNull
  public final TextView endPeopleCount;

  @NonNull
  public final DeleteLineTextView oldPrice;

  /**
   * Private; bind is its only caller, and it passes views already checked for null.
   */
  private ItemLive8SmallBinding(@NonNull LinearLayout rootView, @NonNull TextView backBuyState,
      @NonNull LinearLayout backLyPrice, @NonNull TextView backState,
      @NonNull TextView coursePrice, @NonNull TextView endLiveDate,
      @NonNull ScaleImageView endLiveImg, @NonNull TextView endLiveTitle,
      @NonNull TextView endPeopleCount, @NonNull DeleteLineTextView oldPrice) {
    this.rootView = rootView;
    this.backBuyState = backBuyState;
    this.backLyPrice = backLyPrice;
    this.backState = backState;
    this.coursePrice = coursePrice;
    this.endLiveDate = endLiveDate;
    this.endLiveImg = endLiveImg;
    this.endLiveTitle = endLiveTitle;
    this.endPeopleCount = endPeopleCount;
    this.oldPrice = oldPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ItemLive8SmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a standalone inflate: no parent, nothing attached, and the root's layout_
    // attributes get no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLive8SmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so bind receives the item root instead of the parent. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_live_8_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLive8SmallBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides the error. With backState and oldPrice both missing,
      // the block breaks at backState and that id is reported.
      id = R.id.backBuyState;
      TextView backBuyState = ViewBindings.findChildViewById(rootView, id);
      if (backBuyState == null) {
        break missingId;
      }

      id = R.id.backLyPrice;
      LinearLayout backLyPrice = ViewBindings.findChildViewById(rootView, id);
      if (backLyPrice == null) {
        break missingId;
      }

      id = R.id.backState;
      TextView backState = ViewBindings.findChildViewById(rootView, id);
      if (backState == null) {
        break missingId;
      }

      id = R.id.coursePrice;
      TextView coursePrice = ViewBindings.findChildViewById(rootView, id);
      if (coursePrice == null) {
        break missingId;
      }

      id = R.id.endLiveDate;
      TextView endLiveDate = ViewBindings.findChildViewById(rootView, id);
      if (endLiveDate == null) {
        break missingId;
      }

      id = R.id.endLiveImg;
      ScaleImageView endLiveImg = ViewBindings.findChildViewById(rootView, id);
      if (endLiveImg == null) {
        break missingId;
      }

      id = R.id.endLiveTitle;
      TextView endLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (endLiveTitle == null) {
        break missingId;
      }

      id = R.id.endPeopleCount;
      TextView endPeopleCount = ViewBindings.findChildViewById(rootView, id);
      if (endPeopleCount == null) {
        break missingId;
      }

      id = R.id.oldPrice;
      DeleteLineTextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root class throws ClassCastException before
      // any binding exists.
      return new ItemLive8SmallBinding((LinearLayout) rootView, backBuyState, backLyPrice,
          backState, coursePrice, endLiveDate, endLiveImg, endLiveTitle, endPeopleCount, oldPrice);
    }
    // id names the step that broke out, and is turned into a package:id/entry string for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
