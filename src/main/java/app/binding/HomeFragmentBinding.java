/*
 * Gives typed access to the views of the fragment_home layout, including custom widgets such as
 * EnhanceTabLayout, HomeObservableScrollView and ScaleImageView alongside RecyclerView and
 * SwipeRefreshLayout. The inflate overloads create the tree and pass its root to bind, which can
 * also be called directly on a root inflated elsewhere. bind looks up twenty-three ids in a fixed
 * order and wraps the included search layout in a HomeSearchBinding. It builds the instance only
 * if every lookup succeeded; the first missing id ends the lookups and is reported by name in a
 * NullPointerException, so no partly filled binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelrivel.readlaw.R;
import com.quavoria.widget.EnhanceTabLayout;
import com.quavoria.widget.HomeObservableScrollView;
import com.quavoria.widget.ScaleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeFragmentBinding implements ViewBinding {
  /**
   * The root must be a FrameLayout. bind casts the passed view to it, so binding a root of another
   * type fails with ClassCastException after all lookups pass.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScaleImageView adImg;

  @NonNull
  public final ScaleImageView adImg2;

  @NonNull
  public final LinearLayout bannerArticle;

  @NonNull
  public final EnhanceTabLayout enhanceTabLayout;

  @NonNull
  public final TextView homeLabel;

  /**
   * A nested binding for the included search layout rather than a view; that layout's children are
   * reached through its fields.
   */
  @NonNull
  public final HomeSearchBinding layoutIncludeHomeSearch;

  @NonNull
  public final LinearLayout llContentView;

  @NonNull
  public final LinearLayout lyConsult;

  /**
   * Typed as FrameLayout, unlike the other ly-prefixed fields, which are LinearLayouts. The lookup
   * is generic, so a view of another class under this id fails with ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final FrameLayout lyFound;

  @NonNull
  public final LinearLayout lyJudgement;

  @NonNull
  public final LinearLayout lyLawyerCooperation;

  @NonNull
  public final LinearLayout lySearch;

  @NonNull
  public final TextView moreArticle;

  @NonNull
  public final TextView moreArticleList;

  @NonNull
  public final ImageView newMsg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HomeObservableScrollView svContentView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final TextView txtBottomMore;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtSearchHint;

  @NonNull
  public final TextView txtUnRead;

  /**
   * Receives the already bound HomeSearchBinding rather than the include's View; every argument is
   * stored as given.
   */
  private HomeFragmentBinding(@NonNull FrameLayout rootView, @NonNull ScaleImageView adImg,
      @NonNull ScaleImageView adImg2, @NonNull LinearLayout bannerArticle,
      @NonNull EnhanceTabLayout enhanceTabLayout, @NonNull TextView homeLabel,
      @NonNull HomeSearchBinding layoutIncludeHomeSearch, @NonNull LinearLayout llContentView,
      @NonNull LinearLayout lyConsult, @NonNull FrameLayout lyFound,
      @NonNull LinearLayout lyJudgement, @NonNull LinearLayout lyLawyerCooperation,
      @NonNull LinearLayout lySearch, @NonNull TextView moreArticle,
      @NonNull TextView moreArticleList, @NonNull ImageView newMsg,
      @NonNull RecyclerView recyclerView, @NonNull HomeObservableScrollView svContentView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ImageView tabIcon,
      @NonNull TextView txtBottomMore, @NonNull TextView txtCount,
      @NonNull TextView txtSearchHint, @NonNull TextView txtUnRead) {
    this.rootView = rootView;
    this.adImg = adImg;
    this.adImg2 = adImg2;
    this.bannerArticle = bannerArticle;
    this.enhanceTabLayout = enhanceTabLayout;
    this.homeLabel = homeLabel;
    this.layoutIncludeHomeSearch = layoutIncludeHomeSearch;
    this.llContentView = llContentView;
    this.lyConsult = lyConsult;
    this.lyFound = lyFound;
    this.lyJudgement = lyJudgement;
    this.lyLawyerCooperation = lyLawyerCooperation;
    this.lySearch = lySearch;
    this.moreArticle = moreArticle;
    this.moreArticleList = moreArticleList;
    this.newMsg = newMsg;
    this.recyclerView = recyclerView;
    this.svContentView = svContentView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabIcon = tabIcon;
    this.txtBottomMore = txtBottomMore;
    this.txtCount = txtCount;
    this.txtSearchHint = txtSearchHint;
    this.txtUnRead = txtUnRead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout parameters of fragment_home's root are dropped; use the
    // three-argument form with a container when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root take its layout parameters
    // from parent. The attach, if requested, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A NullPointerException for a missing view surfaces here, after the root may already have
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path, with id still
    // set to the id that was not found.
    missingId: {
      id = R.id.adImg;
      ScaleImageView adImg = ViewBindings.findChildViewById(rootView, id);
      if (adImg == null) {
        break missingId;
      }

      id = R.id.adImg2;
      ScaleImageView adImg2 = ViewBindings.findChildViewById(rootView, id);
      if (adImg2 == null) {
        break missingId;
      }

      id = R.id.banner_article;
      LinearLayout bannerArticle = ViewBindings.findChildViewById(rootView, id);
      if (bannerArticle == null) {
        break missingId;
      }

      id = R.id.enhance_tab_layout;
      EnhanceTabLayout enhanceTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (enhanceTabLayout == null) {
        break missingId;
      }

      id = R.id.homeLabel;
      TextView homeLabel = ViewBindings.findChildViewById(rootView, id);
      if (homeLabel == null) {
        break missingId;
      }

      // The include is first found as a plain View, so a missing include is reported under
      // layout_include_home_search itself.
      id = R.id.layout_include_home_search;
      View layoutIncludeHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncludeHomeSearch == null) {
        break missingId;
      }
      // Any failure inside HomeSearchBinding.bind propagates from here, before the ids from
      // ll_contentView onward are looked up.
      HomeSearchBinding binding_layoutIncludeHomeSearch = HomeSearchBinding.bind(layoutIncludeHomeSearch);

      id = R.id.ll_contentView;
      LinearLayout llContentView = ViewBindings.findChildViewById(rootView, id);
      if (llContentView == null) {
        break missingId;
      }

      id = R.id.lyConsult;
      LinearLayout lyConsult = ViewBindings.findChildViewById(rootView, id);
      if (lyConsult == null) {
        break missingId;
      }

      id = R.id.lyFound;
      FrameLayout lyFound = ViewBindings.findChildViewById(rootView, id);
      if (lyFound == null) {
        break missingId;
      }

      id = R.id.lyJudgement;
      LinearLayout lyJudgement = ViewBindings.findChildViewById(rootView, id);
      if (lyJudgement == null) {
        break missingId;
      }

      id = R.id.lyLawyerCooperation;
      LinearLayout lyLawyerCooperation = ViewBindings.findChildViewById(rootView, id);
      if (lyLawyerCooperation == null) {
        break missingId;
      }

      id = R.id.lySearch;
      LinearLayout lySearch = ViewBindings.findChildViewById(rootView, id);
      if (lySearch == null) {
        break missingId;
      }

      id = R.id.moreArticle;
      TextView moreArticle = ViewBindings.findChildViewById(rootView, id);
      if (moreArticle == null) {
        break missingId;
      }

      id = R.id.moreArticleList;
      TextView moreArticleList = ViewBindings.findChildViewById(rootView, id);
      if (moreArticleList == null) {
        break missingId;
      }

      id = R.id.newMsg;
      ImageView newMsg = ViewBindings.findChildViewById(rootView, id);
      if (newMsg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Like every lookup here, this searches the descendants of rootView, so the nesting depth of
      // the scroll view does not matter; rootView's own id is never matched.
      id = R.id.sv_contentView;
      HomeObservableScrollView svContentView = ViewBindings.findChildViewById(rootView, id);
      if (svContentView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabIcon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.txtBottomMore;
      TextView txtBottomMore = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomMore == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtSearchHint;
      TextView txtSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchHint == null) {
        break missingId;
      }

      id = R.id.txtUnRead;
      TextView txtUnRead = ViewBindings.findChildViewById(rootView, id);
      if (txtUnRead == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null. The argument order must
      // match the constructor's parameter order, since many neighbouring parameters share a type
      // such as TextView or LinearLayout.
      return new HomeFragmentBinding((FrameLayout) rootView, adImg, adImg2, bannerArticle,
          enhanceTabLayout, homeLabel, binding_layoutIncludeHomeSearch, llContentView,
          lyConsult, lyFound, lyJudgement, lyLawyerCooperation, lySearch, moreArticle,
          moreArticleList, newMsg, recyclerView, svContentView, swipeRefreshLayout, tabIcon,
          txtBottomMore, txtCount, txtSearchHint, txtUnRead);
    }
    // id still holds the last id tried, which is the one that failed; for example, a missing
    // txtUnRead gives a message ending in id/txtUnRead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
