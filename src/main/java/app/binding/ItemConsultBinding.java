/*
 * Holds the views of a consultation list item: an avatar image and nine text views under a
 * LinearLayout root. bind is the single place that builds instances, and the inflate overloads
 * inflate the item layout and hand its root to it. The ten lookups run in the same order as the
 * constructor parameters, and the first one that returns null ends the block, so the exception
 * names that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemConsultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Comes from R.id.img_avatar; avatarText below is a separate TextView from R.id.txt_avatar, and
   * bind requires both.
   */
  @NonNull
  public final ImageView avatarImage;

  /**
   * Looked up by R.id.txt_activity_price and kept apart from priceText, which comes from
   * R.id.txt_price.
   */
  @NonNull
  public final TextView activityPrice;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView askText;

  @NonNull
  public final TextView avatarText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  private ItemConsultBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage,
      @NonNull TextView activityPrice, @NonNull TextView agreeText, @NonNull TextView askText,
      @NonNull TextView avatarText, @NonNull TextView contentText,
      @NonNull TextView descriptionText, @NonNull TextView nameText, @NonNull TextView priceText,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.activityPrice = activityPrice;
    this.agreeText = agreeText;
    this.askText = askText;
    this.avatarText = avatarText;
    this.contentText = contentText;
    this.descriptionText = descriptionText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps parent-derived layout params and
    // leaves attachment to the caller; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultBinding bind(@NonNull View rootView) {
    int id;
    // A layout that lacks, say, R.id.txt_status still passes the first nine lookups; id then holds
    // txt_status when the block breaks, and the exception message carries that resource's name.
    missingId: {
      id = R.id.img_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.txt_activity_price;
      TextView activityPrice = ViewBindings.findChildViewById(rootView, id);
      if (activityPrice == null) {
        break missingId;
      }

      id = R.id.txt_agree;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.txt_ask;
      TextView askText = ViewBindings.findChildViewById(rootView, id);
      if (askText == null) {
        break missingId;
      }

      id = R.id.txt_avatar;
      TextView avatarText = ViewBindings.findChildViewById(rootView, id);
      if (avatarText == null) {
        break missingId;
      }

      // txt_content is also used by other item layouts in this package, but the lookup is scoped
      // to this rootView, so sharing the ID across layouts does not clash.
      id = R.id.txt_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // All ten views were found, so the constructor receives no nulls; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ItemConsultBinding((LinearLayout) rootView, avatarImage, activityPrice, agreeText,
          askText, avatarText, contentText, descriptionText, nameText, priceText, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
