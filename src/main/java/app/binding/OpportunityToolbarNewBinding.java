/*
 * Binds the opportunity_toolbar_new layout, a RelativeLayout bar with back and close ImageViews
 * around a title TextView. The inflate overloads route to bind, which resolves the three children
 * in order and throws at the first missing one. The root is also exposed as lyToolbar, taken by
 * cast rather than by id, so callers can reach the bar through either that field or getRoot.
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

public final class OpportunityToolbarNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView barTitle;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RelativeLayout lyToolbar;

  private OpportunityToolbarNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView barTitle, @NonNull ImageView closeBtn, @NonNull RelativeLayout lyToolbar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.barTitle = barTitle;
    this.closeBtn = closeBtn;
    this.lyToolbar = lyToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpportunityToolbarNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the toolbar is returned detached, with no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpportunityToolbarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only. Adding to it happens below on request and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.opportunity_toolbar_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpportunityToolbarNewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names it.
    int id;
    // Order is backBtn, barTitle, closeBtn; only the first absent one appears in the exception.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.barTitle;
      TextView barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot fail the missing-view check. A root
      // that is not a RelativeLayout throws ClassCastException here, after the three lookups.
      RelativeLayout lyToolbar = (RelativeLayout) rootView;

      return new OpportunityToolbarNewBinding((RelativeLayout) rootView, backBtn, barTitle, closeBtn,
          lyToolbar);
    }
    // For example, a layout with no closeBtn produces a message ending in id/closeBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
