/*
 * Inflates the judgement search list screen, whose root is a drawer, and binds its main content
 * frame and right drawer frame. bind looks up main_content_frame, then treats the root itself as
 * the drawer, then looks up main_right_drawer_layout. It throws with the resource name of the
 * first frame it cannot find.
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

public final class SearchJudgementListBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout mainContentFrame;

  /**
   * This is the same object as the private root, since bind fills both from rootView and does no
   * separate lookup for it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout mainRightDrawerLayout;

  private SearchJudgementListBinding(@NonNull DrawerLayout rootView,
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
  public static SearchJudgementListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchJudgementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_judgement_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchJudgementListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.main_content_frame;
      FrameLayout mainContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainContentFrame == null) {
        break missingId;
      }

      // The root is cast between the two lookups, so a missing main_content_frame is reported
      // first. A root that is not a DrawerLayout throws ClassCastException here, before
      // main_right_drawer_layout is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.main_right_drawer_layout;
      FrameLayout mainRightDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainRightDrawerLayout == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, and both casts yield the same instance.
      return new SearchJudgementListBinding((DrawerLayout) rootView, mainContentFrame, drawerLayout,
          mainRightDrawerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
