/*
 * Binds the regulation reading screen: a DrawerLayout root holding a NestedWebView for content, an
 * expandable list, guide, top and favourite buttons, and a progress bar. It also holds a night
 * mask view and an included action bar bound through ActionbarDetailBinding. inflate creates the
 * tree and calls bind. bind resolves twelve children by id in a fixed order and takes the drawer
 * field from the root itself. It either returns a full binding or throws naming the first id not
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;
import com.quavoria.widget.NestedWebView;

public final class WebRegulationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final NestedWebView contentWebView;

  @NonNull
  public final ExpandableListView expandedList;

  @NonNull
  public final ImageView guideBack;

  @NonNull
  public final ImageButton favoriteButton;

  @NonNull
  public final ImageButton guideButton;

  @NonNull
  public final ImageButton topButton;

  /**
   * Nested binding over the included action bar layout; its views are reached through this field
   * rather than directly.
   */
  @NonNull
  public final ActionbarDetailBinding actionBarLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Typed as a plain View, so any view type under that id satisfies the lookup.
   */
  @NonNull
  public final View nightMask;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout regionBottom;

  @NonNull
  public final RelativeLayout rightDrawerLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  private WebRegulationBinding(@NonNull DrawerLayout rootView, @NonNull NestedWebView contentWebView,
      @NonNull ExpandableListView expandedList, @NonNull ImageView guideBack,
      @NonNull ImageButton favoriteButton, @NonNull ImageButton guideButton,
      @NonNull ImageButton topButton, @NonNull ActionbarDetailBinding actionBarLayout,
      @NonNull DrawerLayout drawerLayout, @NonNull View nightMask,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout regionBottom,
      @NonNull RelativeLayout rightDrawerLayout, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.contentWebView = contentWebView;
    this.expandedList = expandedList;
    this.guideBack = guideBack;
    this.favoriteButton = favoriteButton;
    this.guideButton = guideButton;
    this.topButton = topButton;
    this.actionBarLayout = actionBarLayout;
    this.drawerLayout = drawerLayout;
    this.nightMask = nightMask;
    this.progressBar = progressBar;
    this.regionBottom = regionBottom;
    this.rightDrawerLayout = rightDrawerLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebRegulationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebRegulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only lends layout params; the root joins parent
    // through addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_regulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebRegulationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in declaration order, and any null breaks out to the throw after this block, so
    // no binding is built with a missing view.
    missingId: {
      id = R.id.contentWebView;
      NestedWebView contentWebView = ViewBindings.findChildViewById(rootView, id);
      if (contentWebView == null) {
        break missingId;
      }

      id = R.id.expanded_listview;
      ExpandableListView expandedList = ViewBindings.findChildViewById(rootView, id);
      if (expandedList == null) {
        break missingId;
      }

      id = R.id.guide_back;
      ImageView guideBack = ViewBindings.findChildViewById(rootView, id);
      if (guideBack == null) {
        break missingId;
      }

      id = R.id.imgBtnFavorite;
      ImageButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.img_btn_guide;
      ImageButton guideButton = ViewBindings.findChildViewById(rootView, id);
      if (guideButton == null) {
        break missingId;
      }

      id = R.id.img_btn_top;
      ImageButton topButton = ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      id = R.id.layout_actionbar4detail;
      // Fetched as a plain View so its id can be reported if absent; its children are then
      // resolved by the nested binding, scoped to that included view.
      View layoutActionbar4detail = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbar4detail == null) {
        break missingId;
      }
      ActionbarDetailBinding actionBarLayout = ActionbarDetailBinding.bind(layoutActionbar4detail);

      // Taken from the root, not looked up, because findChildViewById searches only the root's
      // children and never returns the root; this cast requires a DrawerLayout root.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.night_mask;
      View nightMask = ViewBindings.findChildViewById(rootView, id);
      if (nightMask == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.region_bottom;
      LinearLayout regionBottom = ViewBindings.findChildViewById(rootView, id);
      if (regionBottom == null) {
        break missingId;
      }

      id = R.id.right_drawer_layout;
      RelativeLayout rightDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightDrawerLayout == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast again here for the private field, so rootView and drawerLayout end up as
      // the same object.
      return new WebRegulationBinding((DrawerLayout) rootView, contentWebView, expandedList,
          guideBack, favoriteButton, guideButton, topButton, actionBarLayout, drawerLayout,
          nightMask, progressBar, regionBottom, rightDrawerLayout, titleLayout);
    }
    // Reached only via break. getResourceName turns the failing int id into a package:id/entry
    // name for the message, for example one ending in id/progressbar if that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
