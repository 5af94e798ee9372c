/*
 * Wraps the inflated actionbar_transparent layout so its back image and title text are reachable
 * as typed fields instead of repeated ID lookups. Both inflate overloads end in bind, which checks
 * that each required view exists before building the object, and a direct bind call on an already
 * inflated view runs the same checks.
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

public final class ActionbarTransparentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final TextView txtTitle;

  private ActionbarTransparentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout actionBar, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.back = back;
    this.actionBar = actionBar;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent,
    // which is the view bind needs; passing parent still lets the root get layout params suited to
    // it.
    View root = inflater.inflate(R.layout.actionbar_transparent, parent, false);
    // When attachToParent is true the parent must not be null, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarTransparentBinding bind(@NonNull View rootView) {
    // Look up every child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // actionBar is the root itself, not a child, so actionBar and getRoot() return the same
      // RelativeLayout; a root of any other type fails this cast.
      RelativeLayout actionBar = (RelativeLayout) rootView;

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ActionbarTransparentBinding((RelativeLayout) rootView, back, actionBar, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
