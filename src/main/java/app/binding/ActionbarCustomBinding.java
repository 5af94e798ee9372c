/*
 * Inflates the actionbar_custom layout, or wraps one already inflated, and exposes its back image,
 * search image and title text as typed fields beside the LinearLayout root. Both inflate overloads
 * end in bind. bind resolves the three child IDs in a fixed order and either builds the binding or
 * throws on the first ID it cannot find. The fields are final, so a binding keeps the same view
 * references for its whole life.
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

/**
 * A view binding class for the layout {@code actionbar_custom.xml}.
 */
public final class ActionbarCustomBinding implements ViewBinding {
  /**
   * The root view of this layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind; the parameters follow bind's lookup order.
   */
  private ActionbarCustomBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
      @NonNull ImageView searchImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.searchImage = searchImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no parent-derived layout params for the root and
    // leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the parent only supplies layout params
    // here and addView below does the attaching; attachToParent true therefore needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.actionbar_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarCustomBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Example: if R.id.search is absent, id still holds R.id.search at the break, so the message
    // reads "Missing required view with ID: <package>:id/search" and txtTitle is never checked.
    missingId: {
      id = R.id.imgBack;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast expects the root to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ActionbarCustomBinding((LinearLayout) rootView, backImage, searchImage,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
