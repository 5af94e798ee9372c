/*
 * Binds the fragment_regulation_list layout: a RelativeLayout root holding an app bar, toolbar,
 * search box, filter row, scrollable list with swipe-refresh, back-to-top button, and count and
 * sort labels. bind walks fourteen required ids in a fixed sequence and wraps the two included
 * layouts in their own binding types. It takes lyRegulation from the root itself, then passes
 * everything to the private constructor. Either inflate method ends in bind, so any instance has
 * passed every lookup. The first missing id stops the walk and is reported in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRegulationListBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final AppBarLayout appBarLayout;

  @androidx.annotation.NonNull
  public final ImageButton backToTopButton;

  /**
   * Holds the binding of the included search box layout rather than its root view.
   */
  @androidx.annotation.NonNull
  public final SearchBoxBinding layoutHeadSearchBox;

  @androidx.annotation.NonNull
  public final ListBottomViewBinding layoutListBottomView;

  @androidx.annotation.NonNull
  public final LinearLayout llSearchConditions;

  @androidx.annotation.NonNull
  public final LinearLayout lyCodeSearchBar;

  @androidx.annotation.NonNull
  public final LinearLayout lyFilter;

  /**
   * Same object as rootView: bind assigns it from the root cast, not from a lookup.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout lyRegulation;

  @androidx.annotation.NonNull
  public final Toolbar mainToolbar;

  @androidx.annotation.NonNull
  public final NestedScrollView nestedScrollView;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @androidx.annotation.NonNull
  public final TextView tvFilter;

  @androidx.annotation.NonNull
  public final TextView txtSortType;

  @androidx.annotation.NonNull
  public final TextView txtTotalCount;

  private FragmentRegulationListBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull AppBarLayout appBarLayout,
      @androidx.annotation.NonNull ImageButton backToTopButton,
      @androidx.annotation.NonNull SearchBoxBinding layoutHeadSearchBox,
      @androidx.annotation.NonNull ListBottomViewBinding layoutListBottomView,
      @androidx.annotation.NonNull LinearLayout llSearchConditions,
      @androidx.annotation.NonNull LinearLayout lyCodeSearchBar,
      @androidx.annotation.NonNull LinearLayout lyFilter,
      @androidx.annotation.NonNull RelativeLayout lyRegulation, @androidx.annotation.NonNull Toolbar mainToolbar,
      @androidx.annotation.NonNull NestedScrollView nestedScrollView,
      @androidx.annotation.NonNull RecyclerView recyclerView,
      @androidx.annotation.NonNull SwipeRefreshLayout swipeRefreshLayout,
      @androidx.annotation.NonNull TextView tvFilter, @androidx.annotation.NonNull TextView txtSortType,
      @androidx.annotation.NonNull TextView txtTotalCount) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backToTopButton = backToTopButton;
    this.layoutHeadSearchBox = layoutHeadSearchBox;
    this.layoutListBottomView = layoutListBottomView;
    this.llSearchConditions = llSearchConditions;
    this.lyCodeSearchBar = lyCodeSearchBar;
    this.lyFilter = lyFilter;
    this.lyRegulation = lyRegulation;
    this.mainToolbar = mainToolbar;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvFilter = tvFilter;
    this.txtSortType = txtSortType;
    this.txtTotalCount = txtTotalCount;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentRegulationListBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentRegulationListBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches (third argument false). A true attachToParent with a null parent
    // throws at the addView below.
    View root = inflater.inflate(R.layout.fragment_regulation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentRegulationListBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The id img_btn_top differs from the field name backToTopButton, so a failure here prints
      // img_btn_top.
      id = R.id.img_btn_top;
      ImageButton backToTopButton = ViewBindings.findChildViewById(rootView, id);
      if (backToTopButton == null) {
        break missingId;
      }

      id = R.id.layout_head_search_box;
      View layoutHeadSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadSearchBox == null) {
        break missingId;
      }
      // The included search box's own bind runs before the next lookup, so anything it throws
      // comes ahead of the checks on later ids.
      SearchBoxBinding binding_layoutHeadSearchBox = SearchBoxBinding.bind(layoutHeadSearchBox);

      id = R.id.layout_list_bottom_view;
      View layoutListBottomView = ViewBindings.findChildViewById(rootView, id);
      if (layoutListBottomView == null) {
        break missingId;
      }
      ListBottomViewBinding binding_layoutListBottomView = ListBottomViewBinding.bind(layoutListBottomView);

      id = R.id.ll_search_conditions;
      LinearLayout llSearchConditions = ViewBindings.findChildViewById(rootView, id);
      if (llSearchConditions == null) {
        break missingId;
      }

      // The short id ly fills lyCodeSearchBar, and an error about this field names ly. Renaming
      // the id in the layout requires changing this line.
      id = R.id.ly;
      LinearLayout lyCodeSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (lyCodeSearchBar == null) {
        break missingId;
      }

      id = R.id.ly_filter;
      LinearLayout lyFilter = ViewBindings.findChildViewById(rootView, id);
      if (lyFilter == null) {
        break missingId;
      }

      // There is no lookup here: the root is reused as lyRegulation. If the root is not a
      // RelativeLayout, this cast throws ClassCastException before the constructor call's own cast
      // is reached.
      RelativeLayout lyRegulation = (RelativeLayout) rootView;

      id = R.id.main_toolbar;
      Toolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      // The generic lookup casts on assignment, so a view of a type other than NestedScrollView
      // under this id throws ClassCastException.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // For example, a layout that has everything up to nestedScrollView but no recyclerView
      // breaks here with id set to R.id.recyclerView. Later ids such as swipeRefreshLayout are
      // never checked.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.txt_sortType;
      TextView txtSortType = ViewBindings.findChildViewById(rootView, id);
      if (txtSortType == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all fourteen looked-up ids were found.
      id = R.id.txtTotalCount;
      TextView txtTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalCount == null) {
        break missingId;
      }

      // rootView and lyRegulation are passed as the same RelativeLayout, so getRoot and
      // lyRegulation return one object.
      return new FragmentRegulationListBinding((RelativeLayout) rootView, appBarLayout,
          backToTopButton, binding_layoutHeadSearchBox, binding_layoutListBottomView,
          llSearchConditions, lyCodeSearchBar, lyFilter, lyRegulation, mainToolbar, nestedScrollView,
          recyclerView, swipeRefreshLayout, tvFilter, txtSortType, txtTotalCount);
    }
    // id holds whichever of the fourteen ids broke the block. getResourceName turns it into the
    // package:id/entry name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
