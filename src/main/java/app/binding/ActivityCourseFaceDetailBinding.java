/*
 * Binds the activity_course_face_detail layout to fifteen typed, non-null fields plus its
 * LinearLayout root. The included action bar is exposed as a nested ActionBarLiveBinding rather
 * than as a raw view. Inflation goes through inflate, which hands the new tree to bind. bind looks
 * up each id in a fixed order and stops at the first one that is absent, so a returned binding
 * always has every field populated. The WebView, price TextViews and group-buy layouts are just
 * handed out; this class sets no text, listeners or content on them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;
import com.pelrivel.readlaw.R;
import com.quavoria.widget.DeleteLineTextView;

public final class ActivityCourseFaceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buyCourse;

  @NonNull
  public final RoundTextView courseOff;

  @NonNull
  public final RoundTextView courseSoldOut;

  @NonNull
  public final WebView faceDetail;

  @NonNull
  public final TextView groupBuyOne;

  @NonNull
  public final Button intoRoom;

  /**
   * Holds a whole binding built from the included view, so callers reach the action bar's children
   * through its fields instead of doing their own lookups on that subtree.
   */
  @NonNull
  public final ActionBarLiveBinding layoutActionbar4live;

  @NonNull
  public final LinearLayout lyBuy;

  @NonNull
  public final LinearLayout lyGroupBuy;

  @NonNull
  public final RoundLinearLayout lyGroupBuyOne;

  @NonNull
  public final RoundLinearLayout lyMyTeam;

  @NonNull
  public final RoundLinearLayout lyStartGroupBuy;

  @NonNull
  public final DeleteLineTextView oldPrice;

  @NonNull
  public final TextView salePrice;

  @NonNull
  public final TextView startGroupBuy;

  /**
   * Private, so instances come only from bind, after all fifteen lookups and the nested bind have
   * succeeded.
   */
  private ActivityCourseFaceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buyCourse, @NonNull RoundTextView courseOff,
      @NonNull RoundTextView courseSoldOut, @NonNull WebView faceDetail,
      @NonNull TextView groupBuyOne, @NonNull Button intoRoom,
      @NonNull ActionBarLiveBinding layoutActionbar4live, @NonNull LinearLayout lyBuy,
      @NonNull LinearLayout lyGroupBuy, @NonNull RoundLinearLayout lyGroupBuyOne,
      @NonNull RoundLinearLayout lyMyTeam, @NonNull RoundLinearLayout lyStartGroupBuy,
      @NonNull DeleteLineTextView oldPrice, @NonNull TextView salePrice,
      @NonNull TextView startGroupBuy) {
    this.rootView = rootView;
    this.buyCourse = buyCourse;
    this.courseOff = courseOff;
    this.courseSoldOut = courseSoldOut;
    this.faceDetail = faceDetail;
    this.groupBuyOne = groupBuyOne;
    this.intoRoom = intoRoom;
    this.layoutActionbar4live = layoutActionbar4live;
    this.lyBuy = lyBuy;
    this.lyGroupBuy = lyGroupBuy;
    this.lyGroupBuyOne = lyGroupBuyOne;
    this.lyMyTeam = lyMyTeam;
    this.lyStartGroupBuy = lyStartGroupBuy;
    this.oldPrice = oldPrice;
    this.salePrice = salePrice;
    this.startGroupBuy = startGroupBuy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseFaceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent, so the root's layout attributes are not resolved, and the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseFaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from parent.
    // The explicit addView below then decides on attaching, and bind sees the same root either
    // way.
    View root = inflater.inflate(R.layout.activity_course_face_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseFaceDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The lookups run in this order and each overwrites id first, so a failure can report
      // exactly which view was missing.
      id = R.id.buyCourse;
      LinearLayout buyCourse = ViewBindings.findChildViewById(rootView, id);
      if (buyCourse == null) {
        break missingId;
      }

      id = R.id.courseOff;
      RoundTextView courseOff = ViewBindings.findChildViewById(rootView, id);
      if (courseOff == null) {
        break missingId;
      }

      id = R.id.courseSoldOut;
      RoundTextView courseSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (courseSoldOut == null) {
        break missingId;
      }

      id = R.id.faceDetail;
      WebView faceDetail = ViewBindings.findChildViewById(rootView, id);
      if (faceDetail == null) {
        break missingId;
      }

      id = R.id.groupBuyOne;
      TextView groupBuyOne = ViewBindings.findChildViewById(rootView, id);
      if (groupBuyOne == null) {
        break missingId;
      }

      id = R.id.intoRoom;
      Button intoRoom = ViewBindings.findChildViewById(rootView, id);
      if (intoRoom == null) {
        break missingId;
      }

      id = R.id.layout_actionbar4live;
      // The include is first found as a plain View, so a missing include is reported by its own
      // id, layout_actionbar4live, through the usual break path.
      View layoutActionbar4live = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbar4live == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind never gets null. Anything it throws
      // for the included layout's own children propagates out of this bind unchanged.
      ActionBarLiveBinding binding_layoutActionbar4live = ActionBarLiveBinding.bind(layoutActionbar4live);

      id = R.id.lyBuy;
      LinearLayout lyBuy = ViewBindings.findChildViewById(rootView, id);
      if (lyBuy == null) {
        break missingId;
      }

      id = R.id.lyGroupBuy;
      LinearLayout lyGroupBuy = ViewBindings.findChildViewById(rootView, id);
      if (lyGroupBuy == null) {
        break missingId;
      }

      id = R.id.lyGroupBuyOne;
      RoundLinearLayout lyGroupBuyOne = ViewBindings.findChildViewById(rootView, id);
      if (lyGroupBuyOne == null) {
        break missingId;
      }

      id = R.id.lyMyTeam;
      RoundLinearLayout lyMyTeam = ViewBindings.findChildViewById(rootView, id);
      if (lyMyTeam == null) {
        break missingId;
      }

      id = R.id.lyStartGroupBuy;
      RoundLinearLayout lyStartGroupBuy = ViewBindings.findChildViewById(rootView, id);
      if (lyStartGroupBuy == null) {
        break missingId;
      }

      id = R.id.oldPrice;
      DeleteLineTextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.salePrice;
      TextView salePrice = ViewBindings.findChildViewById(rootView, id);
      if (salePrice == null) {
        break missingId;
      }

      id = R.id.startGroupBuy;
      TextView startGroupBuy = ViewBindings.findChildViewById(rootView, id);
      if (startGroupBuy == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityCourseFaceDetailBinding((LinearLayout) rootView, buyCourse, courseOff,
          courseSoldOut, faceDetail, groupBuyOne, intoRoom, binding_layoutActionbar4live, lyBuy,
          lyGroupBuy, lyGroupBuyOne, lyMyTeam, lyStartGroupBuy, oldPrice, salePrice, startGroupBuy);
    }
    // For example, if courseOff is missing, buyCourse has already been found, and the exception
    // names courseOff. Later ids such as salePrice are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
