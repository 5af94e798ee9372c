/*
 * Binds a chip item layout made of a delete ImageButton and a text label under a LinearLayout
 * root. Both inflate overloads hand the inflated root to bind, which finds both children or throws
 * with the ID of the missing one.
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

public final class ChipsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final TextView followItemText;

  /**
   * Only bind calls this, once both children have been found.
   */
  private ChipsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageButton deleteButton,
      @NonNull TextView followItemText) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.followItemText = followItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and no parent LayoutParams are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chips_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipsItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its ID.
    int id;
    missingId: {
      // If both children are missing the error names delete, since it is looked up first.
      id = R.id.delete;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.txt_follow_item;
      TextView followItemText = ViewBindings.findChildViewById(rootView, id);
      if (followItemText == null) {
        break missingId;
      }

      // The cast requires the chip layout's root element to be a LinearLayout.
      return new ChipsItemBinding((LinearLayout) rootView, deleteButton, followItemText);
    }
    // getResourceName gives the full resource name for the failed ID, not just its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
