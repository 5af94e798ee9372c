/*
 * Inflates the course audio layout and collects typed references to 28 of its descendant views
 * plus one included layout, so callers reach them through final fields instead of repeated id
 * lookups. Both inflate overloads build the view tree and end in bind, which resolves every child
 * by id in a fixed order and constructs the object only once all of them are found. The included
 * layout is stored as its own nested binding rather than as a plain view. Every field is assigned
 * once in the private constructor, and bind is its only caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import college.audio.view.AudioPlayView;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;
import com.pelrivel.readlaw.R;
import com.quavoria.widget.DeleteLineTextView;
import com.quavoria.widget.MyWebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CourseAudioScrollBinding implements ViewBinding {
  /**
   * The top-level view of the layout. bind casts the view it receives to LinearLayout, so a tree
   * with a different root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout audioController;

  @NonNull
  public final RoundImageView audioImg;

  @NonNull
  public final AudioPlayView audioPlayer;

  @NonNull
  public final TextView btnTitle;

  @NonNull
  public final LinearLayout buyCourseOrColumn;

  @NonNull
  public final RoundLinearLayout buyOne;

  @NonNull
  public final RoundTextView columnSoldOut;

  @NonNull
  public final ConsecutiveScrollerLayout consecutiveScrollView;

  @NonNull
  public final TextView groupBuyOne;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPrevious;

  @NonNull
  public final ImageView imgStartPlay;

  /**
   * This holds a binding rather than a view: the include's root is located during bind and passed
   * to ActionBarLiveBinding.bind.
   */
  @NonNull
  public final ActionBarLiveBinding layoutActionbar4live;

  @NonNull
  public final DeleteLineTextView linePriceTxt;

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
  public final TextView price;

  @NonNull
  public final TextView singleCourseTxt;

  @NonNull
  public final TextView startGroupBuy;

  @NonNull
  public final TextView txtAudioList;

  @NonNull
  public final TextView txtAudioSpeed;

  @NonNull
  public final TextView txtAudioTitle;

  @NonNull
  public final TextView txtPopularity;

  @NonNull
  public final DeleteLineTextView unitLinePrice;

  @NonNull
  public final TextView unitPrice;

  @NonNull
  public final MyWebView webAudioDetail;

  private CourseAudioScrollBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout audioController, @NonNull RoundImageView audioImg,
      @NonNull AudioPlayView audioPlayer, @NonNull TextView btnTitle,
      @NonNull LinearLayout buyCourseOrColumn, @NonNull RoundLinearLayout buyOne,
      @NonNull RoundTextView columnSoldOut,
      @NonNull ConsecutiveScrollerLayout consecutiveScrollView, @NonNull TextView groupBuyOne,
      @NonNull ImageView imgNext, @NonNull ImageView imgPrevious,
      @NonNull ImageView imgStartPlay, @NonNull ActionBarLiveBinding layoutActionbar4live,
      @NonNull DeleteLineTextView linePriceTxt, @NonNull LinearLayout lyBuy,
      @NonNull LinearLayout lyGroupBuy, @NonNull RoundLinearLayout lyGroupBuyOne,
      @NonNull RoundLinearLayout lyMyTeam, @NonNull RoundLinearLayout lyStartGroupBuy,
      @NonNull TextView price, @NonNull TextView singleCourseTxt, @NonNull TextView startGroupBuy,
      @NonNull TextView txtAudioList, @NonNull TextView txtAudioSpeed,
      @NonNull TextView txtAudioTitle, @NonNull TextView txtPopularity,
      @NonNull DeleteLineTextView unitLinePrice, @NonNull TextView unitPrice,
      @NonNull MyWebView webAudioDetail) {
    this.root = root;
    this.audioController = audioController;
    this.audioImg = audioImg;
    this.audioPlayer = audioPlayer;
    this.btnTitle = btnTitle;
    this.buyCourseOrColumn = buyCourseOrColumn;
    this.buyOne = buyOne;
    this.columnSoldOut = columnSoldOut;
    this.consecutiveScrollView = consecutiveScrollView;
    this.groupBuyOne = groupBuyOne;
    this.imgNext = imgNext;
    this.imgPrevious = imgPrevious;
    this.imgStartPlay = imgStartPlay;
    this.layoutActionbar4live = layoutActionbar4live;
    this.linePriceTxt = linePriceTxt;
    this.lyBuy = lyBuy;
    this.lyGroupBuy = lyGroupBuy;
    this.lyGroupBuyOne = lyGroupBuyOne;
    this.lyMyTeam = lyMyTeam;
    this.lyStartGroupBuy = lyStartGroupBuy;
    this.price = price;
    this.singleCourseTxt = singleCourseTxt;
    this.startGroupBuy = startGroupBuy;
    this.txtAudioList = txtAudioList;
    this.txtAudioSpeed = txtAudioSpeed;
    this.txtAudioTitle = txtAudioTitle;
    this.txtPopularity = txtPopularity;
    this.unitLinePrice = unitLinePrice;
    this.unitPrice = unitPrice;
    this.webAudioDetail = webAudioDetail;
  }

  /**
   * Returns the view that inflate produced or that was handed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the inflater has no container from which to build layout params, so the root's
   * own layout_ attributes have nothing to apply to, and the view is left unattached.
   */
  @NonNull
  public static CourseAudioScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used by the inflater only to build matching layout params, because
   * attachment is done afterwards as a separate step. If attachToParent is true while parent is
   * null, addView throws a NullPointerException.
   */
  @NonNull
  public static CourseAudioScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_audio_scroll_layout, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if a required view is missing, the exception is
      // thrown after the tree is already attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is this layout's root, whether or not it came from inflate.
   * ViewBindings.findChildViewById searches the root's descendants by id and returns null when
   * nothing matches.
   */
  @NonNull
  public static CourseAudioScrollBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break skips the return, so control reaches the code after this block only when a lookup
    // fails, and id still holds the id that failed. For example, if imgNext is absent, id is
    // R.id.imgNext and the nine lookups before it have succeeded.
    missingId: {
      id = R.id.audioController;
      // The lookup is generic, and the variable's type sets the cast. A view that has this id but
      // a different class throws a ClassCastException here instead of producing null.
      LinearLayout audioController = ViewBindings.findChildViewById(rootView, id);
      if (audioController == null) {
        break missingId;
      }

      id = R.id.audioImg;
      RoundImageView audioImg = ViewBindings.findChildViewById(rootView, id);
      if (audioImg == null) {
        break missingId;
      }

      id = R.id.audioPlayer;
      AudioPlayView audioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayer == null) {
        break missingId;
      }

      id = R.id.btnTitle;
      TextView btnTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle == null) {
        break missingId;
      }

      id = R.id.buyCourseOrColumn;
      LinearLayout buyCourseOrColumn = ViewBindings.findChildViewById(rootView, id);
      if (buyCourseOrColumn == null) {
        break missingId;
      }

      id = R.id.buyOne;
      RoundLinearLayout buyOne = ViewBindings.findChildViewById(rootView, id);
      if (buyOne == null) {
        break missingId;
      }

      id = R.id.columnSoldOut;
      RoundTextView columnSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (columnSoldOut == null) {
        break missingId;
      }

      id = R.id.consecutiveScrollView;
      ConsecutiveScrollerLayout consecutiveScrollView = ViewBindings.findChildViewById(rootView, id);
      if (consecutiveScrollView == null) {
        break missingId;
      }

      id = R.id.groupBuyOne;
      TextView groupBuyOne = ViewBindings.findChildViewById(rootView, id);
      if (groupBuyOne == null) {
        break missingId;
      }

      id = R.id.imgNext;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.imgPrevious;
      ImageView imgPrevious = ViewBindings.findChildViewById(rootView, id);
      if (imgPrevious == null) {
        break missingId;
      }

      id = R.id.imgStartPlay;
      ImageView imgStartPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgStartPlay == null) {
        break missingId;
      }

      // The include is looked up as a plain View, and only its presence is checked before it is
      // handed on.
      id = R.id.layout_actionbar4live;
      View layoutActionbar4live = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbar4live == null) {
        break missingId;
      }
      // The nested binding is built at this point in the sequence, before linePriceTxt and every
      // later id in this layout have been checked.
      ActionBarLiveBinding binding_layoutActionbar4live = ActionBarLiveBinding.bind(layoutActionbar4live);

      id = R.id.linePriceTxt;
      DeleteLineTextView linePriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (linePriceTxt == null) {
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

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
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

      id = R.id.txtAudioList;
      TextView txtAudioList = ViewBindings.findChildViewById(rootView, id);
      if (txtAudioList == null) {
        break missingId;
      }

      id = R.id.txtAudioSpeed;
      TextView txtAudioSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtAudioSpeed == null) {
        break missingId;
      }

      id = R.id.txtAudioTitle;
      TextView txtAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAudioTitle == null) {
        break missingId;
      }

      id = R.id.txtPopularity;
      TextView txtPopularity = ViewBindings.findChildViewById(rootView, id);
      if (txtPopularity == null) {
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

      // This is the last lookup. The order only decides which id gets reported when several views
      // are missing; it does not change what the binding holds.
      id = R.id.webAudioDetail;
      MyWebView webAudioDetail = ViewBindings.findChildViewById(rootView, id);
      if (webAudioDetail == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root cast assumes the layout's top
      // element is a LinearLayout.
      return new CourseAudioScrollBinding((LinearLayout) rootView, audioController, audioImg,
          audioPlayer, btnTitle, buyCourseOrColumn, buyOne, columnSoldOut, consecutiveScrollView,
          groupBuyOne, imgNext, imgPrevious, imgStartPlay, binding_layoutActionbar4live,
          linePriceTxt, lyBuy, lyGroupBuy, lyGroupBuyOne, lyMyTeam, lyStartGroupBuy, price,
          singleCourseTxt, startGroupBuy, txtAudioList, txtAudioSpeed, txtAudioTitle, txtPopularity,
          unitLinePrice, unitPrice, webAudioDetail);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is the one failure bind raises itself. No partially filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
