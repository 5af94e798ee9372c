/*
 * Binds a bottom menu dialog layout whose rounded root holds a button container and a cancel text.
 * inflate produces the view tree and calls bind, which looks up the two children and throws naming
 * whichever is missing first.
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

import com.kproduce.roundcorners.RoundLinearLayout;
import com.pelrivel.readlaw.R;

/**
 * A view binding class for the layout file R.layout.dialog_bottom_menu_common
 */
public final class DialogBottomMenuCommonBinding implements ViewBinding {
  /**
   * The root is a RoundLinearLayout from the round-corner library, so getRoot returns that type
   * rather than a plain LinearLayout.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Only the container is bound; no entries within it are referenced by this class.
   */
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView txtCancel;

  private DialogBottomMenuCommonBinding(@NonNull RoundLinearLayout rootView,
      @NonNull LinearLayout btnLayout, @NonNull TextView txtCancel) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.txtCancel = txtCancel;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomMenuCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomMenuCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the RoundLinearLayout root; the optional parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_bottom_menu_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomMenuCommonBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      // Checked after btnLayout, so it is named only when the button container was found.
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      // Cast to RoundLinearLayout after both lookups; any other root type throws
      // ClassCastException.
      return new DialogBottomMenuCommonBinding((RoundLinearLayout) rootView, btnLayout, txtCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
