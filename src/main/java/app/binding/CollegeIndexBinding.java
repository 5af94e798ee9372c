/*
 * Binds fragment_index_college to typed fields beneath a RelativeLayout root: a ViewPager, an
 * AppBarLayout, a Toolbar, a search ImageView, a TabLayout and a plain topBar view. bind resolves
 * them one by one and stops at the first ID that has no matching child, reporting it by resource
 * name. When all six resolve, the private constructor stores them. Nothing here configures the
 * views; the binding only holds references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CollegeIndexBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  /**
   * Read from R.id.colledgeTabViewPager; the field name does not follow that ID.
   */
  @androidx.annotation.NonNull
  public final ViewPager viewPager;

  /**
   * Read from R.id.collegeTab rather than an ID matching the field name.
   */
  @androidx.annotation.NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Read from R.id.main_toolbar, an ID that UserPageBinding also uses for its Toolbar. Each bind
   * searches only its own root, so the two do not clash.
   */
  @androidx.annotation.NonNull
  public final Toolbar toolbar;

  @androidx.annotation.NonNull
  public final ImageView search;

  @androidx.annotation.NonNull
  public final TabLayout tabLayout;

  /**
   * Only View methods are available on this field without a cast.
   */
  @androidx.annotation.NonNull
  public final View topBar;

  private CollegeIndexBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ViewPager viewPager,
      @androidx.annotation.NonNull AppBarLayout appBarLayout, @androidx.annotation.NonNull Toolbar toolbar,
      @androidx.annotation.NonNull ImageView search, @androidx.annotation.NonNull TabLayout tabLayout,
      @androidx.annotation.NonNull View topBar) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.search = search;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CollegeIndexBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CollegeIndexBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching happens below, and only when asked;
    // in that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_index_college, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CollegeIndexBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Six lookups run in declaration order. If none of the views exist, the error names
    // colledgeTabViewPager, since it is checked first.
    missingId: {
      id = R.id.colledgeTabViewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.collegeTab;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The RelativeLayout cast fails if the bound root is of another type.
      return new CollegeIndexBinding((RelativeLayout) rootView, viewPager, appBarLayout, toolbar,
          search, tabLayout, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
