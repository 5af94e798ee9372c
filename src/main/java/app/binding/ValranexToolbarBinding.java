/*
 * Gives typed access to the four children of the include_valranex_custom_toolbar layout, whose
 * root is a RelativeLayout. Either inflate overload inflates that layout and delegates to bind,
 * and other bindings can also call bind on an included toolbar's top view. bind resolves the back,
 * close and menu images and the title text in order and stops at the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

/**
 * Typed references for include_valranex_custom_toolbar. Field names differ from the IDs: backButton
 * is R.id.back, closeButton R.id.close, menuButton R.id.menu and titleText R.id.xeTitle.
 */
public final class ValranexToolbarBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, which narrows the type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final TextView titleText;

  private ValranexToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView closeButton, @NonNull ImageView menuButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.menuButton = menuButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValranexToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValranexToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by inflate; with attachToParent true it is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.include_valranex_custom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValranexToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id on the first missing view; for
    // example with close and menu both absent, only close is reported.
    missingId: {
      id = R.id.back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      // The title is typed as TextView, so the view with this ID must be a TextView or a subclass
      // of it.
      id = R.id.xeTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Built only when all four views were found; the cast requires the included layout's root to
      // be a RelativeLayout.
      return new ValranexToolbarBinding((RelativeLayout) rootView, backButton, closeButton,
          menuButton, titleText);
    }
    // Reached only through a break; the numeric ID becomes its resource name, so a missing back
    // view produces a message ending in id/back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
