/*
 * Binds the regulation search screen, whose root is a DrawerLayout holding a main content frame
 * and a right drawer frame. bind looks up the two frames by id and reuses the root itself as the
 * drawer field. It throws naming the first frame it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class SearchRegulationListBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout rightDrawerFrame;

  private SearchRegulationListBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout rightDrawerFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.drawerLayout = drawerLayout;
    this.rightDrawerFrame = rightDrawerFrame;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRegulationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRegulationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it lends layout params to the inflated root; the root is added to
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_regulation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRegulationListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.main_content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The drawer is the root itself rather than a looked-up child, because
      // ViewBindings.findChildViewById searches only among the root's children and would never
      // return the root; this cast needs a DrawerLayout root.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.main_right_drawer_layout;
      FrameLayout rightDrawerFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightDrawerFrame == null) {
        break missingId;
      }

      // The root is stored both as the private root and as the public drawerLayout field, so both
      // refer to the same object.
      return new SearchRegulationListBinding((DrawerLayout) rootView, contentFrame, drawerLayout,
          rightDrawerFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
