/*
 * Binds the views of a layout whose root is an AppBarLayout holding a title, a toolbar, an image
 * and two text actions. Both inflate methods build the view tree and pass it to bind, and bind can
 * also take a tree inflated elsewhere. bind looks up each required child by id in a fixed order
 * and builds the holder only when every one is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pelrivel.readlaw.R;

public final class ActionbarNoShadowBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView barTitleName;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final TextView txtMore;

  @NonNull
  public final TextView txtSave;

  private ActionbarNoShadowBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView barTitleName, @NonNull ImageView imgMore, @NonNull Toolbar mainToolbar,
      @NonNull TextView txtMore, @NonNull TextView txtSave) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.barTitleName = barTitleName;
    this.imgMore = imgMore;
    this.mainToolbar = mainToolbar;
    this.txtMore = txtMore;
    this.txtSave = txtSave;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarNoShadowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarNoShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params and attaching is left
    // to addView below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.actionbar_no_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarNoShadowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // instead of the missing-view exception.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      id = R.id.barTitleName;
      TextView barTitleName = ViewBindings.findChildViewById(rootView, id);
      if (barTitleName == null) {
        break missingId;
      }

      id = R.id.imgMore;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      Toolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.txt_more;
      TextView txtMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      id = R.id.txtSave;
      TextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      return new ActionbarNoShadowBinding((AppBarLayout) rootView, appBarLayout, barTitleName,
          imgMore, mainToolbar, txtMore, txtSave);
    }
    // Reached only through a break, so id still holds the value set just before the failed lookup,
    // and getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
