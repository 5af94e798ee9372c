package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.pelrivel.readlaw.R;
import com.quavoria.widget.ScaleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Wraps activity_live_8_new, whose root is a CoordinatorLayout, not a LinearLayout like the other
 * bindings. getRoot and the cast in bind depend on that.
 */
public final class LiveActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout addLabels4keep;

  @NonNull
  public final ScaleImageView columnImg;

  @NonNull
  public final RecyclerView endLiveList;

  @NonNull
  public final HorizontalScrollView keepTable;

  @NonNull
  public final ActionbarNoShadowBinding layoutActionbarNoShadow;

  @NonNull
  public final EmptyViewBinding layoutCommonEmptyView;

  @NonNull
  public final RecyclerView liveList;

  @NonNull
  public final TextView moreData;

  @NonNull
  public final ImageView scrollToTop;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtEnd;

  private LiveActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout addLabels4keep, @NonNull ScaleImageView columnImg,
      @NonNull RecyclerView endLiveList, @NonNull HorizontalScrollView keepTable,
      @NonNull ActionbarNoShadowBinding layoutActionbarNoShadow,
      @NonNull EmptyViewBinding layoutCommonEmptyView, @NonNull RecyclerView liveList,
      @NonNull TextView moreData, @NonNull ImageView scrollToTop,
      @NonNull ConsecutiveScrollerLayout scrollerLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView txtEnd) {
    this.rootView = rootView;
    this.addLabels4keep = addLabels4keep;
    this.columnImg = columnImg;
    this.endLiveList = endLiveList;
    this.keepTable = keepTable;
    this.layoutActionbarNoShadow = layoutActionbarNoShadow;
    this.layoutCommonEmptyView = layoutCommonEmptyView;
    this.liveList = liveList;
    this.moreData = moreData;
    this.scrollToTop = scrollToTop;
    this.scrollerLayout = scrollerLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtEnd = txtEnd;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the CoordinatorLayout root are not applied until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind receives the root itself. With attach true inflate would
    // return parent.
    View root = inflater.inflate(R.layout.activity_live_8_new, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.addLabels4keep;
      LinearLayout addLabels4keep = ViewBindings.findChildViewById(rootView, id);
      if (addLabels4keep == null) {
        break missingId;
      }

      id = R.id.columnImg;
      ScaleImageView columnImg = ViewBindings.findChildViewById(rootView, id);
      if (columnImg == null) {
        break missingId;
      }

      id = R.id.endLiveList;
      RecyclerView endLiveList = ViewBindings.findChildViewById(rootView, id);
      if (endLiveList == null) {
        break missingId;
      }

      id = R.id.keepTable;
      HorizontalScrollView keepTable = ViewBindings.findChildViewById(rootView, id);
      if (keepTable == null) {
        break missingId;
      }

      id = R.id.layout_actionbar_no_shadow;
      View layoutActionbarNoShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarNoShadow == null) {
        break missingId;
      }
      // Each included layout is found as a plain View and wrapped in its own binding. This happens
      // before the next lookup runs.
      ActionbarNoShadowBinding binding_layoutActionbarNoShadow = ActionbarNoShadowBinding.bind(layoutActionbarNoShadow);

      id = R.id.layout_common_empty_view;
      View layoutCommonEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonEmptyView == null) {
        break missingId;
      }
      // The empty view is required like the rest. If it is absent, bind throws even though it may
      // be hidden at runtime.
      EmptyViewBinding binding_layoutCommonEmptyView = EmptyViewBinding.bind(layoutCommonEmptyView);

      id = R.id.liveList;
      RecyclerView liveList = ViewBindings.findChildViewById(rootView, id);
      if (liveList == null) {
        break missingId;
      }

      id = R.id.moreData;
      TextView moreData = ViewBindings.findChildViewById(rootView, id);
      if (moreData == null) {
        break missingId;
      }

      id = R.id.scrollToTop;
      ImageView scrollToTop = ViewBindings.findChildViewById(rootView, id);
      if (scrollToTop == null) {
        break missingId;
      }

      id = R.id.scrollerLayout;
      ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txtEnd;
      TextView txtEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtEnd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is changed away from
      // CoordinatorLayout. It runs only after all twelve lookups succeed.
      return new LiveActivityBinding((CoordinatorLayout) rootView, addLabels4keep, columnImg,
          endLiveList, keepTable, binding_layoutActionbarNoShadow, binding_layoutCommonEmptyView,
          liveList, moreData, scrollToTop, scrollerLayout, swipeRefreshLayout, txtEnd);
    }
    // id still holds the first lookup that returned null, in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
