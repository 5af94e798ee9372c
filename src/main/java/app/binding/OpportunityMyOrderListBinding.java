/*
 * Gives typed access to the views of the order-list layout. Either inflate overload builds the
 * layout and calls bind. bind looks up one included toolbar and twelve other child views in a
 * fixed order, and throws, naming the id, at the first one missing. The toolbar view is wrapped at
 * once by OpportunityToolbarBinding.bind, so its inner views are reached through the nested
 * toolbar field rather than as fields of this class. Every field of a returned instance is
 * non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for a layout resource: "R.layout.activity_opportunity_my_order_list"
 */
public final class OpportunityMyOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Nested binding built from the view with id layout_opportunity_toolbar; its own fields give the
   * toolbar's inner views.
   */
  @NonNull
  public final OpportunityToolbarBinding toolbar;

  @NonNull
  public final LinearLayout creatorLayout;

  @NonNull
  public final LinearLayout orderTypeLayout;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final LinearLayout takerLayout;

  @NonNull
  public final LinearLayout regionTab;

  @NonNull
  public final RelativeLayout publishTab;

  @NonNull
  public final RelativeLayout takeTab;

  @NonNull
  public final TextView publishCountText;

  @NonNull
  public final TextView takerCountText;

  @NonNull
  public final View creatorSelectView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View takerSelectView;

  /**
   * Private so the only way in is bind, which has checked every argument; references are stored as
   * given.
   */
  private OpportunityMyOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull OpportunityToolbarBinding toolbar, @NonNull LinearLayout creatorLayout,
      @NonNull LinearLayout orderTypeLayout, @NonNull LinearLayout tagsLayout,
      @NonNull LinearLayout takerLayout, @NonNull LinearLayout regionTab,
      @NonNull RelativeLayout publishTab, @NonNull RelativeLayout takeTab,
      @NonNull TextView publishCountText, @NonNull TextView takerCountText,
      @NonNull View creatorSelectView, @NonNull ViewPager viewPager,
      @NonNull View takerSelectView) {
    this.root = rootView;
    this.toolbar = toolbar;
    this.creatorLayout = creatorLayout;
    this.orderTypeLayout = orderTypeLayout;
    this.tagsLayout = tagsLayout;
    this.takerLayout = takerLayout;
    this.regionTab = regionTab;
    this.publishTab = publishTab;
    this.takeTab = takeTab;
    this.publishCountText = publishCountText;
    this.takerCountText = takerCountText;
    this.creatorSelectView = creatorSelectView;
    this.viewPager = viewPager;
    this.takerSelectView = takerSelectView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OpportunityMyOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView throws
   * NullPointerException.
   */
  @NonNull
  public static OpportunityMyOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater size the root for parent, while
    // the explicit addView below performs any attaching.
    View root = inflater.inflate(R.layout.activity_opportunity_my_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in the order below and stops at the first missing one, leaving later ids
   * unchecked.
   */
  @NonNull
  public static OpportunityMyOrderListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks out with id holding the failing id, which the code after the block
    // turns into the error message.
    missingId: {
      id = R.id.layout_opportunity_toolbar;
      // Looked up as a plain View, because typed access to its contents comes from the nested
      // binding built next.
      View layoutOpportunityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpportunityToolbar == null) {
        break missingId;
      }
      // Runs before the remaining ids here are checked, so whatever the nested bind throws
      // surfaces ahead of any missing id further down this list.
      OpportunityToolbarBinding binding_layoutOpportunityToolbar = OpportunityToolbarBinding.bind(layoutOpportunityToolbar);

      id = R.id.ly_creator;
      LinearLayout creatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (creatorLayout == null) {
        break missingId;
      }

      id = R.id.ly_order_type;
      LinearLayout orderTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeLayout == null) {
        break missingId;
      }

      id = R.id.ly_tags;
      LinearLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.ly_taker;
      LinearLayout takerLayout = ViewBindings.findChildViewById(rootView, id);
      if (takerLayout == null) {
        break missingId;
      }

      id = R.id.region_tab;
      LinearLayout regionTab = ViewBindings.findChildViewById(rootView, id);
      if (regionTab == null) {
        break missingId;
      }

      id = R.id.tab_publish;
      RelativeLayout publishTab = ViewBindings.findChildViewById(rootView, id);
      if (publishTab == null) {
        break missingId;
      }

      id = R.id.tab_take;
      RelativeLayout takeTab = ViewBindings.findChildViewById(rootView, id);
      if (takeTab == null) {
        break missingId;
      }

      id = R.id.txt_publish_count;
      TextView publishCountText = ViewBindings.findChildViewById(rootView, id);
      if (publishCountText == null) {
        break missingId;
      }

      id = R.id.txt_taker_count;
      TextView takerCountText = ViewBindings.findChildViewById(rootView, id);
      if (takerCountText == null) {
        break missingId;
      }

      id = R.id.view_creator_select;
      View creatorSelectView = ViewBindings.findChildViewById(rootView, id);
      if (creatorSelectView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_taker_select;
      View takerSelectView = ViewBindings.findChildViewById(rootView, id);
      if (takerSelectView == null) {
        break missingId;
      }

      // Reached only if all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new OpportunityMyOrderListBinding((LinearLayout) rootView, binding_layoutOpportunityToolbar,
          creatorLayout, orderTypeLayout, tagsLayout, takerLayout, regionTab, publishTab, takeTab,
          publishCountText, takerCountText, creatorSelectView, viewPager, takerSelectView);
    }
    // Turns the numeric id into its resource name so the message names the view, e.g. one ending
    // in id/ly_taker when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
