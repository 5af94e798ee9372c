/*
 * Binds the activity_live_detail_web layout, whose LinearLayout root holds layouts, buttons, text
 * and price views, a web view, a progress bar and an included action bar. inflate builds the tree
 * and passes it to bind. bind looks up twenty-nine ids in a fixed order and wraps the included
 * action bar in its own binding. It either returns a binding with every field set or throws,
 * naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;
import com.pelrivel.readlaw.R;
import com.quavoria.widget.DeleteLineTextView;

public final class LiveDetailWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buyCourse;

  @NonNull
  public final TextView buyCourseText;

  @NonNull
  public final RoundLinearLayout buyOne;

  @NonNull
  public final LinearLayout columnBuy;

  @NonNull
  public final RoundTextView courseSoldOut;

  @NonNull
  public final TextView groupBuyOne;

  @NonNull
  public final Button intoRoom;

  /**
   * This is a nested binding, not a view: bind finds the included layout_actionbar4live view and
   * wraps it, so that layout's children are reached through this object.
   */
  @NonNull
  public final ActionBarLiveBinding actionBarLive;

  /**
   * Declared as plain View, so the lookup accepts any view class under R.id.line.
   */
  @NonNull
  public final View line;

  @NonNull
  public final DeleteLineTextView linePriceTxt;

  @NonNull
  public final WebView liveDetail;

  @NonNull
  public final Button lookBack;

  @NonNull
  public final LinearLayout ly;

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
  public final DeleteLineTextView oldPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final RoundLinearLayout priceLy;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView salePrice;

  @NonNull
  public final TextView singleCourseTxt;

  @NonNull
  public final TextView startGroupBuy;

  @NonNull
  public final RoundTextView unSupportBackTxt;

  @NonNull
  public final DeleteLineTextView unitLinePrice;

  @NonNull
  public final TextView unitPrice;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up view for
   * null; the arguments follow the same order as the lookups there.
   */
  private LiveDetailWebBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buyCourse,
      @NonNull TextView buyCourseText, @NonNull RoundLinearLayout buyOne,
      @NonNull LinearLayout columnBuy, @NonNull RoundTextView courseSoldOut,
      @NonNull TextView groupBuyOne, @NonNull Button intoRoom,
      @NonNull ActionBarLiveBinding actionBarLive, @NonNull View line,
      @NonNull DeleteLineTextView linePriceTxt, @NonNull WebView liveDetail,
      @NonNull Button lookBack, @NonNull LinearLayout ly, @NonNull LinearLayout lyBuy,
      @NonNull LinearLayout lyGroupBuy, @NonNull RoundLinearLayout lyGroupBuyOne,
      @NonNull RoundLinearLayout lyMyTeam, @NonNull RoundLinearLayout lyStartGroupBuy,
      @NonNull TextView num, @NonNull DeleteLineTextView oldPrice, @NonNull TextView price,
      @NonNull RoundLinearLayout priceLy, @NonNull ProgressBar progress,
      @NonNull TextView salePrice, @NonNull TextView singleCourseTxt,
      @NonNull TextView startGroupBuy, @NonNull RoundTextView unSupportBackTxt,
      @NonNull DeleteLineTextView unitLinePrice, @NonNull TextView unitPrice) {
    this.rootView = rootView;
    this.buyCourse = buyCourse;
    this.buyCourseText = buyCourseText;
    this.buyOne = buyOne;
    this.columnBuy = columnBuy;
    this.courseSoldOut = courseSoldOut;
    this.groupBuyOne = groupBuyOne;
    this.intoRoom = intoRoom;
    this.actionBarLive = actionBarLive;
    this.line = line;
    this.linePriceTxt = linePriceTxt;
    this.liveDetail = liveDetail;
    this.lookBack = lookBack;
    this.ly = ly;
    this.lyBuy = lyBuy;
    this.lyGroupBuy = lyGroupBuy;
    this.lyGroupBuyOne = lyGroupBuyOne;
    this.lyMyTeam = lyMyTeam;
    this.lyStartGroupBuy = lyStartGroupBuy;
    this.num = num;
    this.oldPrice = oldPrice;
    this.price = price;
    this.priceLy = priceLy;
    this.progress = progress;
    this.salePrice = salePrice;
    this.singleCourseTxt = singleCourseTxt;
    this.startGroupBuy = startGroupBuy;
    this.unSupportBackTxt = unSupportBackTxt;
    this.unitLinePrice = unitLinePrice;
    this.unitPrice = unitPrice;
  }

  /**
   * Returns the root typed as LinearLayout, narrowing the View return type that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left unattached.
   */
  @NonNull
  public static LiveDetailWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDetailWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so the root receives layout params from it; addView
    // does the attaching separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_live_detail_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDetailWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each id is assigned before its lookup because the throw after the block reads id. For
      // example, if buyCourse and buyCourseText exist but buyOne does not, id is R.id.buyOne when
      // the block is left.
      id = R.id.buyCourse;
      // findChildViewById is generic, so a view of another class under this id fails with
      // ClassCastException at this assignment, not through the missing-view path.
      LinearLayout buyCourse = ViewBindings.findChildViewById(rootView, id);
      if (buyCourse == null) {
        break missingId;
      }

      id = R.id.buyCourseText;
      TextView buyCourseText = ViewBindings.findChildViewById(rootView, id);
      if (buyCourseText == null) {
        break missingId;
      }

      id = R.id.buyOne;
      RoundLinearLayout buyOne = ViewBindings.findChildViewById(rootView, id);
      if (buyOne == null) {
        break missingId;
      }

      id = R.id.columnBuy;
      LinearLayout columnBuy = ViewBindings.findChildViewById(rootView, id);
      if (columnBuy == null) {
        break missingId;
      }

      id = R.id.courseSoldOut;
      RoundTextView courseSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (courseSoldOut == null) {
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
      // Here the included view is only checked for presence; its own children are resolved by
      // ActionBarLiveBinding.bind, with this view as the root.
      View layoutActionbar4live = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbar4live == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so anything ActionBarLiveBinding.bind throws
      // surfaces ahead of a later missing id such as R.id.line.
      ActionBarLiveBinding actionBarLive = ActionBarLiveBinding.bind(layoutActionbar4live);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linePriceTxt;
      DeleteLineTextView linePriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (linePriceTxt == null) {
        break missingId;
      }

      id = R.id.liveDetail;
      WebView liveDetail = ViewBindings.findChildViewById(rootView, id);
      if (liveDetail == null) {
        break missingId;
      }

      id = R.id.lookBack;
      Button lookBack = ViewBindings.findChildViewById(rootView, id);
      if (lookBack == null) {
        break missingId;
      }

      id = R.id.ly;
      LinearLayout ly = ViewBindings.findChildViewById(rootView, id);
      if (ly == null) {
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

      id = R.id.oldPrice;
      DeleteLineTextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceLy;
      RoundLinearLayout priceLy = ViewBindings.findChildViewById(rootView, id);
      if (priceLy == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.salePrice;
      TextView salePrice = ViewBindings.findChildViewById(rootView, id);
      if (salePrice == null) {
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

      id = R.id.unSupportBackTxt;
      RoundTextView unSupportBackTxt = ViewBindings.findChildViewById(rootView, id);
      if (unSupportBackTxt == null) {
        break missingId;
      }

      id = R.id.unitLinePrice;
      DeleteLineTextView unitLinePrice = ViewBindings.findChildViewById(rootView, id);
      if (unitLinePrice == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every required child exists and the only
      // remaining failure is the root cast.
      id = R.id.unitPrice;
      TextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all twenty-nine lookups. A root of
      // another type with all children present therefore fails with ClassCastException at this
      // point.
      return new LiveDetailWebBinding((LinearLayout) rootView, buyCourse, buyCourseText, buyOne,
          columnBuy, courseSoldOut, groupBuyOne, intoRoom, actionBarLive, line, linePriceTxt,
          liveDetail, lookBack, ly, lyBuy, lyGroupBuy, lyGroupBuyOne, lyMyTeam, lyStartGroupBuy,
          num, oldPrice, price, priceLy, progress, salePrice, singleCourseTxt, startGroupBuy,
          unSupportBackTxt, unitLinePrice, unitPrice);
    }
    // getResourceName turns the stored id into its package:type/name form for the message. A
    // layout lacking several ids reports only the first in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
