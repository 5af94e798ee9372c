/*
 * Binds opportunity_toolbar, a LinearLayout root holding a menu layout, an AppCompat Toolbar and a
 * text. inflate builds the tree, and bind resolves ly_menu, main_toolbar and txt_all by id,
 * throwing with the first missing name. The names cross over: mainToolbar holds the root
 * LinearLayout, while the view whose id is main_toolbar is stored in toolbar.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class OpportunityToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyMenu;

  /**
   * Same object as rootView; bind fills it by casting the root, not from the main_toolbar id.
   */
  @NonNull
  public final LinearLayout mainToolbar;

  /**
   * The androidx.appcompat Toolbar found under the id main_toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtAll;

  private OpportunityToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyMenu, @NonNull LinearLayout mainToolbar, @NonNull Toolbar toolbar,
      @NonNull TextView txtAll) {
    this.rootView = rootView;
    this.lyMenu = lyMenu;
    this.mainToolbar = mainToolbar;
    this.toolbar = toolbar;
    this.txtAll = txtAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpportunityToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpportunityToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the check below; with attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.opportunity_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpportunityToolbarBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.ly_menu;
      LinearLayout lyMenu = ViewBindings.findChildViewById(rootView, id);
      if (lyMenu == null) {
        break missingId;
      }

      // Cast of the root between two lookups. A wrong root type throws ClassCastException here,
      // not the missing-view error.
      LinearLayout mainToolbar = (LinearLayout) rootView;

      id = R.id.main_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_all;
      TextView txtAll = ViewBindings.findChildViewById(rootView, id);
      if (txtAll == null) {
        break missingId;
      }

      // The root is passed as both rootView and mainToolbar.
      return new OpportunityToolbarBinding((LinearLayout) rootView, lyMenu, mainToolbar, toolbar,
          txtAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
