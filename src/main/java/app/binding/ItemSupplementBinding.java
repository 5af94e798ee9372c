/*
 * Binds item_supplement: a LinearLayout root with an avatar ImageView and two TextViews. inflate
 * builds the tree. bind then finds img_avatar, txt_avatar and txt_content in that order, and
 * throws a NullPointerException naming the first one that is missing.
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

import com.pelrivel.readlaw.R;

public final class ItemSupplementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain ImageView, so any ImageView subclass under img_avatar passes the lookup.
   */
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView avatarText;

  @NonNull
  public final TextView contentText;

  private ItemSupplementBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage,
      @NonNull TextView avatarText, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.avatarText = avatarText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupplementBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and no parent layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupplementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; addView below does, and only when asked.
    View root = inflater.inflate(R.layout.item_supplement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupplementBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      // The ids are img_avatar, txt_avatar and txt_content, while the fields are named
      // avatarImage, avatarText and contentText.
      id = R.id.img_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.txt_avatar;
      TextView avatarText = ViewBindings.findChildViewById(rootView, id);
      if (avatarText == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The root is cast only after all three children are found.
      return new ItemSupplementBinding((LinearLayout) rootView, avatarImage, avatarText,
          contentText);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
