/*
 * Wraps the item_chips_for_lawyer layout, a LinearLayout root with an image button and a text
 * view, in typed fields. Inflating and binding share one path: inflate builds the tree, then bind
 * finds both children by id before the constructor stores them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

/**
 * A view binding for layout: item_chips_for_lawyer (view classes: LinearLayout)
 */
public final class ChipsForLawyerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final TextView txtFollowItem;

  private ChipsForLawyerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton deleteButton, @NonNull TextView txtFollowItem) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.txtFollowItem = txtFollowItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipsForLawyerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipsForLawyerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so that bind receives the inflated root, not the parent; the parent
    // is still passed so the root's layout params are resolved against it.
    View root = inflater.inflate(R.layout.item_chips_for_lawyer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipsForLawyerItemBinding bind(@NonNull View rootView) {
    int id;
    // The delete view is checked before txt_follow_item, so when both are absent the exception
    // reports the delete id.
    missingId: {
      id = R.id.delete;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.txt_follow_item;
      TextView txtFollowItem = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowItem == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type fails here with a
      // ClassCastException even after both children were found.
      return new ChipsForLawyerItemBinding((LinearLayout) rootView, deleteButton, txtFollowItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
