/*
 * Inflates the judgement detail screen, which is rooted in a drawer, and binds its views into one
 * holder. These are its buttons, two detail views, the included detail action bar, the scrolling
 * web container, overlay views and drawer panels. bind looks them up in a fixed order and throws
 * with the resource name of the first one it cannot find, so the holder is built only when all of
 * them exist. The drawerLayout field is the root itself, and the action bar is a nested binding
 * built from the included layout's view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;
import com.quavoria.hanukkah.judgement.detail.widget.JudgementDetailView;
import com.quavoria.widget.NestedWebViewContainer;

public final class WebJudgementBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout addGuideItem;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button previousButton;

  @NonNull
  public final ImageButton favoriteButton;

  @NonNull
  public final ImageButton guideButton;

  @NonNull
  public final ImageButton topButton;

  @NonNull
  public final JudgementDetailView firstJudgementInfoView;

  @NonNull
  public final JudgementDetailView secondJudgementInfoView;

  /**
   * This is the nested binding for the included detail action bar, and its inner views are reached
   * through it rather than through this class.
   */
  @NonNull
  public final ActionbarDetailBinding actionBar;

  /**
   * This is the same instance as the root returned by getRoot, and no separate lookup is done for
   * it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NestedWebViewContainer nestedScrollView;

  @NonNull
  public final View nightMask;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is filled from the view with id region_bottom, which bind holds under the local name
   * regionBottom.
   */
  @NonNull
  public final LinearLayout bottomRegion;

  @NonNull
  public final RelativeLayout rightDrawerLayout;

  private WebJudgementBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout addGuideItem,
      @NonNull Button nextButton, @NonNull Button previousButton,
      @NonNull ImageButton favoriteButton, @NonNull ImageButton guideButton,
      @NonNull ImageButton topButton, @NonNull JudgementDetailView firstJudgementInfoView,
      @NonNull JudgementDetailView secondJudgementInfoView, @NonNull ActionbarDetailBinding actionBar,
      @NonNull DrawerLayout drawerLayout, @NonNull NestedWebViewContainer nestedScrollView,
      @NonNull View nightMask, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout bottomRegion, @NonNull RelativeLayout rightDrawerLayout) {
    this.rootView = rootView;
    this.addGuideItem = addGuideItem;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.favoriteButton = favoriteButton;
    this.guideButton = guideButton;
    this.topButton = topButton;
    this.firstJudgementInfoView = firstJudgementInfoView;
    this.secondJudgementInfoView = secondJudgementInfoView;
    this.actionBar = actionBar;
    this.drawerLayout = drawerLayout;
    this.nestedScrollView = nestedScrollView;
    this.nightMask = nightMask;
    this.progressBar = progressBar;
    this.bottomRegion = bottomRegion;
    this.rightDrawerLayout = rightDrawerLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebJudgementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached and without parent layout params, and
    // the caller must add it to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebJudgementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately keeps the inflated drawer as the returned root; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_judgement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebJudgementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_guide_item;
      LinearLayout addGuideItem = ViewBindings.findChildViewById(rootView, id);
      if (addGuideItem == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      Button previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.imgBtnFavorite;
      ImageButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.img_btn_guide;
      ImageButton guideButton = ViewBindings.findChildViewById(rootView, id);
      if (guideButton == null) {
        break missingId;
      }

      id = R.id.img_btn_top;
      ImageButton topButton = ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      // The two JudgementDetailView views are told apart only by id: judgementInfoView1 fills
      // firstJudgementInfoView and judgementInfoView2 fills secondJudgementInfoView, so keep each
      // id paired with its field when editing.
      id = R.id.judgementInfoView1;
      JudgementDetailView firstJudgementInfoView = ViewBindings.findChildViewById(rootView, id);
      if (firstJudgementInfoView == null) {
        break missingId;
      }

      id = R.id.judgementInfoView2;
      JudgementDetailView secondJudgementInfoView = ViewBindings.findChildViewById(rootView, id);
      if (secondJudgementInfoView == null) {
        break missingId;
      }

      // The included action bar is first checked as a plain View so that its absence is reported
      // with this outer id, and only then is it passed to ActionbarDetailBinding.bind.
      id = R.id.layout_actionbar4detail;
      View layoutActionbar4detail = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbar4detail == null) {
        break missingId;
      }
      ActionbarDetailBinding actionBar = ActionbarDetailBinding.bind(layoutActionbar4detail);

      // The cast runs after nine successful lookups, so a root that is not a DrawerLayout throws
      // ClassCastException here, before nestedScrollView and the later views are checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nestedScrollView;
      NestedWebViewContainer nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // night_mask is bound as a plain View, so a view of any type at that id is accepted.
      id = R.id.night_mask;
      View nightMask = ViewBindings.findChildViewById(rootView, id);
      if (nightMask == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.region_bottom;
      LinearLayout regionBottom = ViewBindings.findChildViewById(rootView, id);
      if (regionBottom == null) {
        break missingId;
      }

      id = R.id.right_drawer_layout;
      RelativeLayout rightDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightDrawerLayout == null) {
        break missingId;
      }

      // This is reached only when all fourteen lookups succeed. If everything except
      // right_drawer_layout exists, id holds R.id.right_drawer_layout at the break and the message
      // ends in id/right_drawer_layout.
      return new WebJudgementBinding((DrawerLayout) rootView, addGuideItem, nextButton,
          previousButton, favoriteButton, guideButton, topButton, firstJudgementInfoView,
          secondJudgementInfoView, actionBar, drawerLayout, nestedScrollView, nightMask,
          progressBar, regionBottom, rightDrawerLayout);
    }
    // getResourceName resolves the id held at the break into its package:type/entry form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
