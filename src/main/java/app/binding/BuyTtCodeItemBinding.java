/*
 * Gives typed access to the views of the item_buy_tt_code layout, a LinearLayout root holding one
 * button and four text views. Either inflate overload inflates the layout and delegates to bind,
 * which resolves each child by ID and fails on the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class BuyTtCodeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buyCodeButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView labelsText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, after all five lookups have returned views.
   */
  private BuyTtCodeItemBinding(@NonNull LinearLayout rootView, @NonNull Button buyCodeButton,
      @NonNull TextView contentText, @NonNull TextView labelsText, @NonNull TextView tagText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.buyCodeButton = buyCodeButton;
    this.contentText = contentText;
    this.labelsText = labelsText;
    this.tagText = tagText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyTtCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyTtCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by inflate itself; if attachToParent is true it is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_buy_tt_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyTtCodeItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the return with id still set to the ID
    // being searched.
    missingId: {
      id = R.id.btn_buy_code;
      Button buyCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (buyCodeButton == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.txt_labels;
      TextView labelsText = ViewBindings.findChildViewById(rootView, id);
      if (labelsText == null) {
        break missingId;
      }

      id = R.id.txt_tag;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, otherwise the cast throws
      // ClassCastException.
      return new BuyTtCodeItemBinding((LinearLayout) rootView, buyCodeButton, contentText,
          labelsText, tagText, titleText);
    }
    // Builds the error text from the resource name, for example a missing txt_title yields a
    // message ending in id/txt_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
