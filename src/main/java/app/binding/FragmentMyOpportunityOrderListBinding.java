/*
 * Inflates the fragment_my_opportunity_order_list layout, or wraps one already inflated, under a
 * LinearLayout root. It exposes back and close ImageViews, a RelativeLayout bar, a ViewPager and a
 * WeTabLayout as typed fields. bind resolves backBtn, closeBtn, lyBar, viewPager and xTabLayout in
 * that order and throws naming the first one absent. The class only looks the views up; it links
 * none of them, so tabLayout and viewPager are not connected here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelrivel.readlaw.R;

import tablayout.WeTabLayout;

/**
 * A view binding class for the layout {@code fragment_my_opportunity_order_list.xml}.
 */
public final class FragmentMyOpportunityOrderListBinding implements ViewBinding {
  /**
   * The root view of this layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.backBtn.
   */
  @NonNull
  public final ImageView backButton;

  /**
   * Bound to R.id.lyBar.
   */
  @NonNull
  public final RelativeLayout barLayout;

  /**
   * Bound to R.id.closeBtn.
   */
  @NonNull
  public final ImageView closeButton;

  /**
   * Bound to R.id.xTabLayout.
   */
  @NonNull
  public final WeTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters follow bind's lookup order (back, close, bar, pager, tabs), not the field order;
   * keep this signature and the call in bind aligned when adding a view.
   */
  private FragmentMyOpportunityOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView closeButton,
      @NonNull RelativeLayout barLayout, @NonNull ViewPager viewPager,
      @NonNull WeTabLayout tabLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.barLayout = barLayout;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOpportunityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOpportunityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; addView below attaches, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_opportunity_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOpportunityOrderListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Example: a layout missing lyBar passes backBtn and closeBtn, then breaks with id set to
    // R.id.lyBar, so the message names "<package>:id/lyBar" and viewPager and xTabLayout are not
    // checked.
    missingId: {
      id = R.id.backBtn;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.lyBar;
      RelativeLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.xTabLayout;
      WeTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new FragmentMyOpportunityOrderListBinding((LinearLayout) rootView, backButton,
          closeButton, barLayout, viewPager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
