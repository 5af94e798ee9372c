/*
 * Gives typed access to the knowledge-articles screen: a FrameLayout root holding a
 * swipe-to-refresh wrapper, a nested scroll view, a RecyclerView, a head area with hot and subject
 * sections, a view-pager strip with its dots row, and a default mask view. Both inflate overloads
 * build the tree from fragment_knowledge_articles and call bind, which checks nine child ids in a
 * fixed order before building the object. An instance is made only with all nine references set;
 * any gap ends in an exception instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrivel.readlaw.R;
import com.quavoria.widget.VpSwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentKnowledgeArticlesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final View defaultMask;

  @NonNull
  public final LinearLayout dotsLayout;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final LinearLayout hotLayout;

  @NonNull
  public final LinearLayout subjectLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VpSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayout viewPagerLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentKnowledgeArticlesBinding(@NonNull FrameLayout root, @NonNull View defaultMask,
      @NonNull LinearLayout dotsLayout, @NonNull RelativeLayout headLayout,
      @NonNull LinearLayout hotLayout, @NonNull LinearLayout subjectLayout,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerView,
      @NonNull VpSwipeRefreshLayout swipeRefresh, @NonNull LinearLayout viewPagerLayout) {
    this.root = root;
    this.defaultMask = defaultMask;
    this.dotsLayout = dotsLayout;
    this.headLayout = headLayout;
    this.hotLayout = hotLayout;
    this.subjectLayout = subjectLayout;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.viewPagerLayout = viewPagerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentKnowledgeArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKnowledgeArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attachment happens in the next step, and only
    // when asked for, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_knowledge_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKnowledgeArticlesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. If both ly_hot and recyclerView were
      // absent, the exception would name ly_hot because it is checked earlier.
      id = R.id.default_mask;
      View defaultMask = ViewBindings.findChildViewById(rootView, id);
      if (defaultMask == null) {
        break missingId;
      }

      id = R.id.dots_ll;
      // The generic lookup result is cast on assignment, so a dots_ll view that is not a
      // LinearLayout throws ClassCastException here rather than being treated as missing.
      LinearLayout dotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotsLayout == null) {
        break missingId;
      }

      id = R.id.ly_head;
      RelativeLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.ly_hot;
      LinearLayout hotLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotLayout == null) {
        break missingId;
      }

      id = R.id.ly_subject;
      LinearLayout subjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      VpSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.viewPager_ly;
      LinearLayout viewPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several arguments are
      // LinearLayouts, so swapping two would still compile and silently bind the wrong views.
      return new FragmentKnowledgeArticlesBinding((FrameLayout) rootView, defaultMask, dotsLayout,
          headLayout, hotLayout, subjectLayout, scrollView, recyclerView, swipeRefresh,
          viewPagerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
