package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.kproduce.roundcorners.RoundRelativeLayout;
import com.pelrivel.readlaw.R;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Wraps activity_home_article_list. Every field is guaranteed non-null once bind returns.
 */
public final class HomeArticleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner articleBanner;

  @NonNull
  public final RecyclerView articleRecycleView;

  @NonNull
  public final ActionbarNoShadowBinding layoutActionbarNoShadow;

  @NonNull
  public final ConsecutiveScrollerLayout consecutiveScrollView;

  @NonNull
  public final RoundRelativeLayout lyBanner;

  @NonNull
  public final TextView moreData;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private HomeArticleListBinding(@NonNull LinearLayout rootView, @NonNull Banner articleBanner,
      @NonNull RecyclerView articleRecycleView,
      @NonNull ActionbarNoShadowBinding layoutActionbarNoShadow,
      @NonNull ConsecutiveScrollerLayout consecutiveScrollView,
      @NonNull RoundRelativeLayout lyBanner, @NonNull TextView moreData,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.articleBanner = articleBanner;
    this.articleRecycleView = articleRecycleView;
    this.layoutActionbarNoShadow = layoutActionbarNoShadow;
    this.consecutiveScrollView = consecutiveScrollView;
    this.lyBanner = lyBanner;
    this.moreData = moreData;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to resolve them until the view
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the inflated root as the return value. inflate with true would hand back
    // parent and break bind.
    View root = inflater.inflate(R.layout.activity_home_article_list, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeArticleListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.articleBanner;
      Banner articleBanner = ViewBindings.findChildViewById(rootView, id);
      if (articleBanner == null) {
        break missingId;
      }

      id = R.id.articleRecycleView;
      RecyclerView articleRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (articleRecycleView == null) {
        break missingId;
      }

      // Lookups run in this order, not field order. When both are missing, consecutiveScrollView
      // is reported, not the action bar.
      id = R.id.consecutiveScrollView;
      ConsecutiveScrollerLayout consecutiveScrollView = ViewBindings.findChildViewById(rootView, id);
      if (consecutiveScrollView == null) {
        break missingId;
      }

      id = R.id.layout_actionbar_no_shadow;
      View layoutActionbarNoShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarNoShadow == null) {
        break missingId;
      }
      // The nested binding is created right after its view is found, ahead of lyBanner, moreData
      // and swipeRefreshLayout.
      ActionbarNoShadowBinding binding_layoutActionbarNoShadow = ActionbarNoShadowBinding.bind(layoutActionbarNoShadow);

      id = R.id.lyBanner;
      RoundRelativeLayout lyBanner = ViewBindings.findChildViewById(rootView, id);
      if (lyBanner == null) {
        break missingId;
      }

      id = R.id.moreData;
      TextView moreData = ViewBindings.findChildViewById(rootView, id);
      if (moreData == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new HomeArticleListBinding((LinearLayout) rootView, articleBanner, articleRecycleView,
          binding_layoutActionbarNoShadow, consecutiveScrollView, lyBanner, moreData,
          swipeRefreshLayout);
    }
    // id holds the first lookup that returned null, so its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
