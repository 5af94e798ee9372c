/*
 * Holds the views of the college home fragment layout: a LinearLayout root, a Banner, a
 * RecyclerView, a WebView, a NestedScrollView and a SwipeRefreshLayout. Instances come only from
 * bind, called either directly or through the inflate methods, which inflate the layout and pass
 * its root to bind. bind checks the five views one at a time in field order and stops at the first
 * missing one, so callers can rely on every public field being non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelrivel.readlaw.R;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentHomeCollegeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Looked up by R.id.collegeHomeLabelList; several fields here differ from their layout IDs, so
   * find them in the layout by the IDs used in bind, not by field name.
   */
  @NonNull
  public final RecyclerView labelList;

  @NonNull
  public final WebView webView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentHomeCollegeBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull RecyclerView labelList, @NonNull WebView webView,
      @NonNull NestedScrollView scrollView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.labelList = labelList;
    this.webView = webView;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCollegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params, and the
    // explicit addView below makes attachToParent with a null parent throw.
    View root = inflater.inflate(R.layout.fragment_home_college, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCollegeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the fields; if both the banner and the web view are
    // missing, the message reports only R.id.banner because the first failure leaves the block.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.collegeHomeLabelList;
      RecyclerView labelList = ViewBindings.findChildViewById(rootView, id);
      if (labelList == null) {
        break missingId;
      }

      id = R.id.collegeHomeWebView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentHomeCollegeBinding((LinearLayout) rootView, banner, labelList, webView,
          scrollView, refreshLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
