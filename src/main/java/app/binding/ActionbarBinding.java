/*
 * Binds the actionbar layout's views to typed fields so callers can reach them without looking
 * them up by ID. Either inflate method creates the layout and passes its root to bind. bind can
 * also be called on a view inflated elsewhere. It finds each required child, throws a
 * NullPointerException naming the first one missing, and otherwise builds the holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pelrivel.readlaw.R;

public final class ActionbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself to AppBarLayout
   * instead of looking up a child.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtEdit;

  @NonNull
  public final TextView txtMore;

  private ActionbarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull Toolbar toolbar, @NonNull TextView txtEdit, @NonNull TextView txtMore) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.txtEdit = txtEdit;
    this.txtMore = txtMore;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without adding the view; the view is
    // added below only when asked, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The root must itself be an AppBarLayout, or this cast throws ClassCastException before any
      // child is checked.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      id = R.id.main_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.main_toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_edit;
      TextView txtEdit = ViewBindings.findChildViewById(rootView, R.id.txt_edit);
      if (txtEdit == null) {
        break missingId;
      }

      id = R.id.txt_more;
      TextView txtMore = ViewBindings.findChildViewById(rootView, R.id.txt_more);
      if (txtMore == null) {
        break missingId;
      }

      return new ActionbarBinding((AppBarLayout) rootView, appBarLayout, toolbar, txtEdit,
          txtMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
