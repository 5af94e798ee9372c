/*
 * Binds the activity_course_column_detail layout into one object whose public fields give typed
 * access to a LinearLayout root and its seventeen required children, among them a WebView, a
 * ProgressBar and a nested ActionBarLiveBinding. The inflate overloads create the view tree and
 * hand its root to bind, which can also be called on a tree built elsewhere. bind checks the
 * children in a fixed order and throws a NullPointerException naming the first ID it cannot find.
 * Callers therefore get either an instance with every field set or no instance at all. Fields are
 * final and assigned once in the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;
import com.pelrivel.readlaw.R;
import com.quavoria.widget.DeleteLineTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCourseColumnDetailBinding implements ViewBinding {
  /**
   * Private and reachable through getRoot; it is the view bind was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView courseSoldOutText;

  @NonNull
  public final TextView groupBuyOneText;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the nested binding made from the layout_actionbar4live child rather than the child view
   * itself.
   */
  @NonNull
  public final ActionBarLiveBinding actionbar;

  @NonNull
  public final View lineView;

  @NonNull
  public final DeleteLineTextView linePriceText;

  @NonNull
  public final WebView liveDetailWebView;

  @NonNull
  public final LinearLayout buyLayout;

  @NonNull
  public final LinearLayout groupBuyLayout;

  @NonNull
  public final RoundLinearLayout groupBuyOneLayout;

  @NonNull
  public final RoundLinearLayout myTeamLayout;

  @NonNull
  public final RoundLinearLayout startGroupBuyLayout;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView startGroupBuyText;

  /**
   * Arguments arrive in the same order bind looked the views up; each is stored as given, since
   * bind has already rejected nulls.
   */
  private ActivityCourseColumnDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView courseSoldOutText, @NonNull TextView groupBuyOneText,
      @NonNull ImageView imageView, @NonNull ActionBarLiveBinding actionbar,
      @NonNull View lineView, @NonNull DeleteLineTextView linePriceText,
      @NonNull WebView liveDetailWebView, @NonNull LinearLayout buyLayout,
      @NonNull LinearLayout groupBuyLayout, @NonNull RoundLinearLayout groupBuyOneLayout,
      @NonNull RoundLinearLayout myTeamLayout, @NonNull RoundLinearLayout startGroupBuyLayout,
      @NonNull TextView numText, @NonNull TextView priceText, @NonNull LinearLayout priceLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView startGroupBuyText) {
    this.rootView = rootView;
    this.courseSoldOutText = courseSoldOutText;
    this.groupBuyOneText = groupBuyOneText;
    this.imageView = imageView;
    this.actionbar = actionbar;
    this.lineView = lineView;
    this.linePriceText = linePriceText;
    this.liveDetailWebView = liveDetailWebView;
    this.buyLayout = buyLayout;
    this.groupBuyLayout = groupBuyLayout;
    this.groupBuyOneLayout = groupBuyOneLayout;
    this.myTeamLayout = myTeamLayout;
    this.startGroupBuyLayout = startGroupBuyLayout;
    this.numText = numText;
    this.priceText = priceText;
    this.priceLayout = priceLayout;
    this.progressBar = progressBar;
    this.startGroupBuyText = startGroupBuyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseColumnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseColumnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params, with attachToRoot false; when attachToParent is
    // true the root is added below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_course_column_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseColumnDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing breaks out with its ID.
    int id;
    // id is updated before each lookup so that, on a break, it holds the ID of the view that was
    // missing. If several are missing, only the first in this order is reported, and courseSoldOut
    // is checked first.
    missingId: {
      id = R.id.courseSoldOut;
      RoundTextView courseSoldOutText = ViewBindings.findChildViewById(rootView, id);
      if (courseSoldOutText == null) {
        break missingId;
      }

      id = R.id.groupBuyOne;
      TextView groupBuyOneText = ViewBindings.findChildViewById(rootView, id);
      if (groupBuyOneText == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_actionbar4live;
      View actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }
      // Built right after layout_actionbar4live is found, so anything this call throws comes
      // before the line and price views are checked.
      ActionBarLiveBinding binding_actionbar = ActionBarLiveBinding.bind(actionbar);

      id = R.id.line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.linePrice;
      DeleteLineTextView linePriceText = ViewBindings.findChildViewById(rootView, id);
      if (linePriceText == null) {
        break missingId;
      }

      id = R.id.liveDetail;
      WebView liveDetailWebView = ViewBindings.findChildViewById(rootView, id);
      if (liveDetailWebView == null) {
        break missingId;
      }

      id = R.id.lyBuy;
      LinearLayout buyLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyLayout == null) {
        break missingId;
      }

      id = R.id.lyGroupBuy;
      LinearLayout groupBuyLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupBuyLayout == null) {
        break missingId;
      }

      id = R.id.lyGroupBuyOne;
      RoundLinearLayout groupBuyOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupBuyOneLayout == null) {
        break missingId;
      }

      id = R.id.lyMyTeam;
      RoundLinearLayout myTeamLayout = ViewBindings.findChildViewById(rootView, id);
      if (myTeamLayout == null) {
        break missingId;
      }

      id = R.id.lyStartGroupBuy;
      RoundLinearLayout startGroupBuyLayout = ViewBindings.findChildViewById(rootView, id);
      if (startGroupBuyLayout == null) {
        break missingId;
      }

      id = R.id.num;
      TextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.priceLy;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // startGroupBuy is the last check; passing it means all seventeen children were found.
      id = R.id.startGroupBuy;
      TextView startGroupBuyText = ViewBindings.findChildViewById(rootView, id);
      if (startGroupBuyText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root fails here with
      // ClassCastException, after every child was found.
      return new ActivityCourseColumnDetailBinding((LinearLayout) rootView, courseSoldOutText,
          groupBuyOneText, imageView, binding_actionbar, lineView, linePriceText, liveDetailWebView,
          buyLayout, groupBuyLayout, groupBuyOneLayout, myTeamLayout, startGroupBuyLayout, numText,
          priceText, priceLayout, progressBar, startGroupBuyText);
    }
    // For example, if only progress is absent, the lookups through priceLy succeed, id is
    // R.id.progress, and getResourceName yields its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
