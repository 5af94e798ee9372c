/*
 * Inflates the dialog_bottom_menu layout, or wraps one already inflated, and exposes its cancel,
 * refresh and share TextViews under a LinearLayout root. bind checks txtCancel, txtRefresh and
 * txtShare in that order and throws naming the first one missing. Both inflate overloads pass
 * through bind.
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

/**
 * A view binding class for the layout {@code dialog_bottom_menu.xml}.
 */
public final class DialogBottomMenuBinding implements ViewBinding {
  /**
   * The root view of this layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView refreshText;

  @NonNull
  public final TextView shareText;

  /**
   * Parameters follow bind's lookup order: cancel, refresh, share.
   */
  private DialogBottomMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText,
      @NonNull TextView refreshText, @NonNull TextView shareText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.refreshText = refreshText;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomMenuBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Example: a tree holding txtCancel and txtShare but no txtRefresh breaks at the second
    // lookup, reports "<package>:id/txtRefresh" and never looks for txtShare.
    missingId: {
      id = R.id.txtCancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.txtRefresh;
      TextView refreshText = ViewBindings.findChildViewById(rootView, id);
      if (refreshText == null) {
        break missingId;
      }

      id = R.id.txtShare;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new DialogBottomMenuBinding((LinearLayout) rootView, cancelText, refreshText,
          shareText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
