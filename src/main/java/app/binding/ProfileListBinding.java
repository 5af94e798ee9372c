/*
 * Gives typed access to the views of the fragment_profile_list layout: toolbar, filter and
 * search-condition areas, a scrolling list with pull-to-refresh, a scroll-to-top button and a
 * total-count label. Two included layouts are wrapped in their own bindings, and the root itself
 * is exposed a second time as mainLayout. Either inflate overload creates the layout and delegates
 * to bind, which resolves each child by ID in order and throws naming the first one it cannot
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class ProfileListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout filterView;

  @NonNull
  public final ImageButton imgBtnTop;

  /**
   * Nested bindings for included layouts; each is built from the include's top view, so its fields
   * cover only that subtree.
   */
  @NonNull
  public final SearchBoxBinding layoutHeadSearchBox;

  @NonNull
  public final ListBottomViewBinding layoutListBottomView;

  @NonNull
  public final LinearLayout llSearchConditions;

  /**
   * Refers to the same object as the root, not to a separate child view.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView txtTotalCount;

  /**
   * Private; bind is its only caller, and mainLayout and rootView are passed the same view.
   */
  private ProfileListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout filterView, @NonNull ImageButton imgBtnTop,
      @NonNull SearchBoxBinding layoutHeadSearchBox,
      @NonNull ListBottomViewBinding layoutListBottomView,
      @NonNull LinearLayout llSearchConditions, @NonNull RelativeLayout mainLayout,
      @NonNull Toolbar mainToolbar, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvFilter, @NonNull TextView txtTotalCount) {
    this.rootView = rootView;
    this.filterView = filterView;
    this.imgBtnTop = imgBtnTop;
    this.layoutHeadSearchBox = layoutHeadSearchBox;
    this.layoutListBottomView = layoutListBottomView;
    this.llSearchConditions = llSearchConditions;
    this.mainLayout = mainLayout;
    this.mainToolbar = mainToolbar;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvFilter = tvFilter;
    this.txtTotalCount = txtTotalCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unlike the other lists here, this layout's IDs are camel case, such as recyclerView and
    // swipeRefreshLayout, so they are distinct resources from recycler_view and
    // swipe_refresh_layout.
    View root = inflater.inflate(R.layout.fragment_profile_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, so a break from any step reports that step's view.
    missingId: {
      id = R.id.filterView;
      LinearLayout filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.imgBtnTop;
      ImageButton imgBtnTop = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnTop == null) {
        break missingId;
      }

      id = R.id.layout_head_search_box;
      View layoutHeadSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadSearchBox == null) {
        break missingId;
      }
      // The search-box include is bound only after its top view is found; a miss on
      // layout_head_search_box breaks before SearchBoxBinding.bind is reached.
      SearchBoxBinding binding_layoutHeadSearchBox = SearchBoxBinding.bind(layoutHeadSearchBox);

      id = R.id.layout_list_bottom_view;
      View layoutListBottomView = ViewBindings.findChildViewById(rootView, id);
      if (layoutListBottomView == null) {
        break missingId;
      }
      // Same pattern for the bottom view include, resolved within its own subtree.
      ListBottomViewBinding binding_layoutListBottomView = ListBottomViewBinding.bind(layoutListBottomView);

      id = R.id.ll_search_conditions;
      LinearLayout llSearchConditions = ViewBindings.findChildViewById(rootView, id);
      if (llSearchConditions == null) {
        break missingId;
      }

      // No lookup here because findChildViewById searches only below the root; the root is cast to
      // RelativeLayout instead, and a root of any other type throws ClassCastException at this
      // point.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.main_toolbar;
      Toolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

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

      id = R.id.txtTotalCount;
      TextView txtTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalCount == null) {
        break missingId;
      }

      // Returns only after all eleven lookups succeed; the root appears twice, as rootView and as
      // mainLayout.
      return new ProfileListBinding((RelativeLayout) rootView, filterView, imgBtnTop,
          binding_layoutHeadSearchBox, binding_layoutListBottomView, llSearchConditions, mainLayout,
          mainToolbar, nestedScrollView, recyclerView, swipeRefreshLayout, tvFilter, txtTotalCount);
    }
    // For example a missing txtTotalCount yields a message ending in id/txtTotalCount, since
    // getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
