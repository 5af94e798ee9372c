/*
 * Holds typed references for the judgement list screen: a toolbar, a head area with an included
 * search box, a row of sort and filter buttons, a swipe-to-refresh list with a scroll-to-top
 * button, and an included list footer. The inflate overloads inflate the fragment layout and pass
 * its root to bind. bind resolves fifteen children by id in a fixed order and builds nested
 * bindings for the two included layouts. It reuses the RelativeLayout root itself as mainLayout.
 * The first child that cannot be found stops binding with an exception naming its id, so no partly
 * filled instance ever exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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

public final class JudgementListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a LinearLayout, not a Button, so the filter control is a container whose click and
   * children are handled as a layout.
   */
  @NonNull
  public final LinearLayout btnFilter;

  @NonNull
  public final Button btnFollowed;

  @NonNull
  public final Button btnJudgementDate;

  @NonNull
  public final Button btnRelevance;

  @NonNull
  public final FrameLayout headView;

  @NonNull
  public final ImageButton imgBtnTop;

  /**
   * A nested binding for the included search box layout; its views are reached through this
   * object's own fields.
   */
  @NonNull
  public final SearchBoxBinding layoutHeadSearchBox;

  /**
   * A nested binding for the included footer below the list, built from the include's root in the
   * same way.
   */
  @NonNull
  public final ListBottomViewBinding layoutListBottomView;

  @NonNull
  public final LinearLayout llSearchConditions;

  /**
   * The same object as rootView, given a public name because rootView is private.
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
  public final TextView txtCount;

  private JudgementListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnFilter, @NonNull Button btnFollowed,
      @NonNull Button btnJudgementDate, @NonNull Button btnRelevance, @NonNull FrameLayout headView,
      @NonNull ImageButton imgBtnTop, @NonNull SearchBoxBinding layoutHeadSearchBox,
      @NonNull ListBottomViewBinding layoutListBottomView, @NonNull LinearLayout llSearchConditions,
      @NonNull RelativeLayout mainLayout, @NonNull Toolbar mainToolbar,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvFilter,
      @NonNull TextView txtCount) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.btnFollowed = btnFollowed;
    this.btnJudgementDate = btnJudgementDate;
    this.btnRelevance = btnRelevance;
    this.headView = headView;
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
    this.txtCount = txtCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JudgementListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JudgementListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters, with attachToRoot false so the result is the
    // fragment root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_judgement_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JudgementListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id naming the missing view for the
      // message after the block.
      id = R.id.btnFilter;
      LinearLayout btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_followed;
      Button btnFollowed = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowed == null) {
        break missingId;
      }

      id = R.id.btnJudgementDate;
      Button btnJudgementDate = ViewBindings.findChildViewById(rootView, id);
      if (btnJudgementDate == null) {
        break missingId;
      }

      id = R.id.btnRelevance;
      Button btnRelevance = ViewBindings.findChildViewById(rootView, id);
      if (btnRelevance == null) {
        break missingId;
      }

      id = R.id.head_view;
      FrameLayout headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.img_btn_top;
      ImageButton imgBtnTop = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnTop == null) {
        break missingId;
      }

      id = R.id.layout_head_search_box;
      View layoutHeadSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadSearchBox == null) {
        break missingId;
      }
      // The search box's own bind runs here and can throw for one of its children, before the
      // remaining views of this layout are checked.
      SearchBoxBinding binding_layoutHeadSearchBox = SearchBoxBinding.bind(layoutHeadSearchBox);

      id = R.id.layout_list_bottom_view;
      View layoutListBottomView = ViewBindings.findChildViewById(rootView, id);
      if (layoutListBottomView == null) {
        break missingId;
      }
      // Same for the footer: its bind checks its own children, so a failure there is reported with
      // the footer's child id, not with layout_list_bottom_view.
      ListBottomViewBinding binding_layoutListBottomView = ListBottomViewBinding.bind(layoutListBottomView);

      id = R.id.ll_search_conditions;
      LinearLayout llSearchConditions = ViewBindings.findChildViewById(rootView, id);
      if (llSearchConditions == null) {
        break missingId;
      }

      // Obtained by a cast instead of a lookup, so it never sets id and can never be the reported
      // missing view; a non-RelativeLayout root fails here with ClassCastException.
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

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; several share a type
      // (three Buttons, two TextViews), so a swap would still compile but bind the wrong views.
      return new JudgementListFragmentBinding((RelativeLayout) rootView, btnFilter, btnFollowed,
          btnJudgementDate, btnRelevance, headView, imgBtnTop, binding_layoutHeadSearchBox,
          binding_layoutListBottomView, llSearchConditions, mainLayout, mainToolbar, nestedScrollView,
          recyclerView, swipeRefreshLayout, tvFilter, txtCount);
    }
    // Reached only through a break, converting the stored id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
