/*
 * Wraps the views of the activity_course_video_player_new layout in one object, with a final field
 * for each required id, so callers reach them without their own id lookups. Either inflate
 * overload inflates the layout and hands its root to bind. bind finds each view under that root
 * and wraps the three included sub-layouts in their own binding classes. Only after every lookup
 * succeeds does it run the private constructor. If any id is absent, bind throws before a binding
 * exists, so a held instance has every field set, and getRoot returns the same root that bind
 * received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import college.aliyun.AliyunVodPlayerView;

import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;
import com.pelrivel.readlaw.R;
import com.quavoria.widget.CollegeNotifyView;
import com.quavoria.widget.DeleteLineTextView;

public final class CourseVideoPlayerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view passed to bind, cast to
   * FrameLayout, so the layout's top element must be a FrameLayout or bind fails.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout buyCourse;

  @NonNull
  public final RoundLinearLayout buyOne;

  @NonNull
  public final CollegeNotifyView collegeNotify;

  @NonNull
  public final LinearLayout columnBuy;

  @NonNull
  public final DeleteLineTextView columnLinePrice;

  @NonNull
  public final TextView columnNum;

  @NonNull
  public final TextView columnPrice;

  @NonNull
  public final RoundTextView columnSoldOut;

  @NonNull
  public final RoundTextView courseSoldOut;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final TextView groupBuyOne;

  @NonNull
  public final ImageView img;

  /**
   * This and the next two include fields hold binding objects rather than views; each was built by
   * that class's own bind on the included root, so views inside an included layout are reached
   * through these objects, not through fields here.
   */
  @NonNull
  public final ActionBarLiveBinding layoutActionbar4live;

  @NonNull
  public final IncludTrialVideoBinding layoutIncludTrialVideo;

  @NonNull
  public final IncludePlayNextPopBinding layoutIncludePlayNextPop;

  @NonNull
  public final DeleteLineTextView linePriceTxt;

  @NonNull
  public final WebView liveDetail;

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
  public final TextView num;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceLy;

  @NonNull
  public final TextView singleCourseTxt;

  @NonNull
  public final TextView startGroupBuy;

  @NonNull
  public final ImageView startPlay;

  @NonNull
  public final DeleteLineTextView unitLinePrice;

  @NonNull
  public final TextView unitPrice;

  @NonNull
  public final AliyunVodPlayerView videoPlayer;

  /**
   * Private, so an instance comes only from bind (directly or via inflate), which has already
   * checked every argument for null before calling; the constructor itself just stores them.
   */
  private CourseVideoPlayerBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout buyCourse,
      @NonNull RoundLinearLayout buyOne, @NonNull CollegeNotifyView collegeNotify,
      @NonNull LinearLayout columnBuy, @NonNull DeleteLineTextView columnLinePrice,
      @NonNull TextView columnNum, @NonNull TextView columnPrice, @NonNull RoundTextView columnSoldOut,
      @NonNull RoundTextView courseSoldOut, @NonNull FrameLayout fragment, @NonNull TextView groupBuyOne,
      @NonNull ImageView img, @NonNull ActionBarLiveBinding layoutActionbar4live,
      @NonNull IncludTrialVideoBinding layoutIncludTrialVideo,
      @NonNull IncludePlayNextPopBinding layoutIncludePlayNextPop,
      @NonNull DeleteLineTextView linePriceTxt, @NonNull WebView liveDetail, @NonNull LinearLayout lyBuy,
      @NonNull LinearLayout lyGroupBuy, @NonNull RoundLinearLayout lyGroupBuyOne,
      @NonNull RoundLinearLayout lyMyTeam, @NonNull RoundLinearLayout lyStartGroupBuy, @NonNull TextView num,
      @NonNull TextView price, @NonNull LinearLayout priceLy, @NonNull TextView singleCourseTxt,
      @NonNull TextView startGroupBuy, @NonNull ImageView startPlay,
      @NonNull DeleteLineTextView unitLinePrice, @NonNull TextView unitPrice,
      @NonNull AliyunVodPlayerView videoPlayer) {
    this.rootView = rootView;
    this.buyCourse = buyCourse;
    this.buyOne = buyOne;
    this.collegeNotify = collegeNotify;
    this.columnBuy = columnBuy;
    this.columnLinePrice = columnLinePrice;
    this.columnNum = columnNum;
    this.columnPrice = columnPrice;
    this.columnSoldOut = columnSoldOut;
    this.courseSoldOut = courseSoldOut;
    this.fragment = fragment;
    this.groupBuyOne = groupBuyOne;
    this.img = img;
    this.layoutActionbar4live = layoutActionbar4live;
    this.layoutIncludTrialVideo = layoutIncludTrialVideo;
    this.layoutIncludePlayNextPop = layoutIncludePlayNextPop;
    this.linePriceTxt = linePriceTxt;
    this.liveDetail = liveDetail;
    this.lyBuy = lyBuy;
    this.lyGroupBuy = lyGroupBuy;
    this.lyGroupBuyOne = lyGroupBuyOne;
    this.lyMyTeam = lyMyTeam;
    this.lyStartGroupBuy = lyStartGroupBuy;
    this.num = num;
    this.price = price;
    this.priceLy = priceLy;
    this.singleCourseTxt = singleCourseTxt;
    this.startGroupBuy = startGroupBuy;
    this.startPlay = startPlay;
    this.unitLinePrice = unitLinePrice;
    this.unitPrice = unitPrice;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Returns the exact view given to bind; for inflate calls this is the inflated layout's top
   * view, whether or not it was also added to a parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root comes back detached and its layout
   * attributes from the XML root element are not turned into LayoutParams; the caller must attach
   * it.
   */
  @NonNull
  public static CourseVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since it is then dereferenced to add the
   * view; when attachToParent is false, parent only lets the inflater build the root's
   * LayoutParams.
   */
  @NonNull
  public static CourseVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // parent; that root is what bind must receive, and attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_course_video_player_new, parent, false);
    if (attachToParent) {
      // The view is added to parent before bind runs, so it is already attached when the ids are
      // checked, and it stays attached if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that was already inflated from this layout; it performs no inflation and
   * reads views only beneath rootView.
   */
  @NonNull
  public static CourseVideoPlayerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // Every lookup assigns id before searching, so when a break jumps out of this block id still
    // holds the id that failed; for example, if buyOne is missing, id is R.id.buyOne and the
    // message below names that resource, and the later lookups are never attempted.
    missingId: {
      id = R.id.buyCourse;
      LinearLayout buyCourse = ViewBindings.findChildViewById(rootView, id);
      if (buyCourse == null) {
        break missingId;
      }

      id = R.id.buyOne;
      RoundLinearLayout buyOne = ViewBindings.findChildViewById(rootView, id);
      if (buyOne == null) {
        break missingId;
      }

      id = R.id.collegeNotify;
      CollegeNotifyView collegeNotify = ViewBindings.findChildViewById(rootView, id);
      if (collegeNotify == null) {
        break missingId;
      }

      id = R.id.columnBuy;
      LinearLayout columnBuy = ViewBindings.findChildViewById(rootView, id);
      if (columnBuy == null) {
        break missingId;
      }

      id = R.id.columnLinePrice;
      DeleteLineTextView columnLinePrice = ViewBindings.findChildViewById(rootView, id);
      if (columnLinePrice == null) {
        break missingId;
      }

      id = R.id.columnNum;
      TextView columnNum = ViewBindings.findChildViewById(rootView, id);
      if (columnNum == null) {
        break missingId;
      }

      id = R.id.columnPrice;
      TextView columnPrice = ViewBindings.findChildViewById(rootView, id);
      if (columnPrice == null) {
        break missingId;
      }

      id = R.id.columnSoldOut;
      RoundTextView columnSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (columnSoldOut == null) {
        break missingId;
      }

      id = R.id.courseSoldOut;
      RoundTextView courseSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (courseSoldOut == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.groupBuyOne;
      TextView groupBuyOne = ViewBindings.findChildViewById(rootView, id);
      if (groupBuyOne == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // An included layout is found by the id on its include tag as a plain View, then handed to
      // ActionBarLiveBinding.bind, which can itself throw if one of that layout's own required
      // views is absent.
      id = R.id.layout_actionbar4live;
      View layoutActionbar4live = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbar4live == null) {
        break missingId;
      }
      ActionBarLiveBinding binding_layoutActionbar4live = ActionBarLiveBinding.bind(layoutActionbar4live);

      // Same pattern as the action bar include: a failed lookup of the include root breaks out,
      // while a found root is wrapped by IncludTrialVideoBinding.bind.
      id = R.id.layout_includ_trial_video;
      View layoutIncludTrialVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncludTrialVideo == null) {
        break missingId;
      }
      IncludTrialVideoBinding binding_layoutIncludTrialVideo = IncludTrialVideoBinding.bind(layoutIncludTrialVideo);

      id = R.id.layout_include_play_next_pop;
      View layoutIncludePlayNextPop = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncludePlayNextPop == null) {
        break missingId;
      }
      IncludePlayNextPopBinding binding_layoutIncludePlayNextPop = IncludePlayNextPopBinding.bind(layoutIncludePlayNextPop);

      id = R.id.linePriceTxt;
      DeleteLineTextView linePriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (linePriceTxt == null) {
        break missingId;
      }

      id = R.id.liveDetail;
      // Looked up as a WebView; if the element with this id in the layout is another view type,
      // the assignment throws ClassCastException rather than taking the missing-id path.
      WebView liveDetail = ViewBindings.findChildViewById(rootView, id);
      if (liveDetail == null) {
        break missingId;
      }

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

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceLy;
      LinearLayout priceLy = ViewBindings.findChildViewById(rootView, id);
      if (priceLy == null) {
        break missingId;
      }

      id = R.id.singleCourseTxt;
      TextView singleCourseTxt = ViewBindings.findChildViewById(rootView, id);
      if (singleCourseTxt == null) {
        break missingId;
      }

      id = R.id.startGroupBuy;
      TextView startGroupBuy = ViewBindings.findChildViewById(rootView, id);
      if (startGroupBuy == null) {
        break missingId;
      }

      id = R.id.startPlay;
      ImageView startPlay = ViewBindings.findChildViewById(rootView, id);
      if (startPlay == null) {
        break missingId;
      }

      id = R.id.unitLinePrice;
      DeleteLineTextView unitLinePrice = ViewBindings.findChildViewById(rootView, id);
      if (unitLinePrice == null) {
        break missingId;
      }

      id = R.id.unitPrice;
      TextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      AliyunVodPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded. The cast throws ClassCastException if rootView
      // is not a FrameLayout. Argument order must match the constructor's parameters: several
      // neighbours share a type, such as columnNum and columnPrice, both TextView, and swapping
      // them would compile yet bind each field to the other view.
      return new CourseVideoPlayerBinding((FrameLayout) rootView, buyCourse, buyOne, collegeNotify,
          columnBuy, columnLinePrice, columnNum, columnPrice, columnSoldOut, courseSoldOut,
          fragment, groupBuyOne, img, binding_layoutActionbar4live, binding_layoutIncludTrialVideo,
          binding_layoutIncludePlayNextPop, linePriceTxt, liveDetail, lyBuy, lyGroupBuy,
          lyGroupBuyOne, lyMyTeam, lyStartGroupBuy, num, price, priceLy, singleCourseTxt,
          startGroupBuy, startPlay, unitLinePrice, unitPrice, videoPlayer);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message carries a readable resource name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
