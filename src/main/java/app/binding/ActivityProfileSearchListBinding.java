/*
 * Binds the activity_profile_search_list layout, whose root is a DrawerLayout holding two
 * FrameLayout children. bind looks up both frames by id and exposes the root twice: getRoot and
 * the drawerLayout field return the same object. inflate only inflates the layout and forwards it
 * to bind, which throws if either frame is absent.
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

public final class ActivityProfileSearchListBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout mainContentFrame;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout mainRightDrawerLayout;

  private ActivityProfileSearchListBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout mainContentFrame, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout mainRightDrawerLayout) {
    this.rootView = rootView;
    this.mainContentFrame = mainContentFrame;
    this.drawerLayout = drawerLayout;
    this.mainRightDrawerLayout = mainRightDrawerLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false uses parent only for layout parameters; addView attaches
    // the view afterwards, and that call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_profile_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileSearchListBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups search beneath rootView, never rootView itself, which is why the drawer field
      // below is taken by casting the root instead of by id.
      id = R.id.main_content_frame;
      FrameLayout mainContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainContentFrame == null) {
        break missingId;
      }

      // The root itself is the drawer layout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.main_right_drawer_layout;
      FrameLayout mainRightDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainRightDrawerLayout == null) {
        break missingId;
      }

      // Both the root field and drawerLayout receive the same cast rootView; a root that is not a
      // DrawerLayout already fails at the first cast, before the second frame is looked up.
      return new ActivityProfileSearchListBinding((DrawerLayout) rootView, mainContentFrame,
          drawerLayout, mainRightDrawerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
