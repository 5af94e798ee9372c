/*
 * Holds typed references to twenty-one views of the fragment_app_home layout plus its FrameLayout
 * root, so callers reach each view through a final field instead of repeated lookups. Both inflate
 * overloads build the view tree and hand it to bind. bind resolves every view by ID beneath the
 * root and only then calls the private constructor. A binding therefore exists only when all views
 * were found; otherwise bind throws before any object is made. The fields are set once and never
 * reassigned, so a binding stays tied to the one view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.pelrivel.readlaw.R;
import com.quavoria.widget.ScaleImageView;
import com.youth.banner.Banner;

public final class AppHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView articleLastList;

  @NonNull
  public final RoundLinearLayout authLy;

  @NonNull
  public final ImageView closeCard;

  @NonNull
  public final ImageView floatView;

  @NonNull
  public final Banner homeBanner;

  @NonNull
  public final RecyclerView labelRecyclerView;

  @NonNull
  public final RecyclerView lastedNewsList;

  @NonNull
  public final TextView lastedNewsTip;

  @NonNull
  public final ScaleImageView lawyerAuthentication;

  @NonNull
  public final TextView loadMoreArticle;

  @NonNull
  public final FrameLayout lyFound;

  @NonNull
  public final RoundLinearLayout lySearch;

  @NonNull
  public final LinearLayout lyTodayLive;

  /**
   * Found as a descendant of the root, so the root FrameLayout is not itself this refresh layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RoundImageView todayCourseImg;

  @NonNull
  public final TextView txtSearchHint;

  @NonNull
  public final TextView txtToDayCourseContent;

  @NonNull
  public final TextView txtToDayCourseTitle;

  @NonNull
  public final TextView txtTodayCourseDate;

  @NonNull
  public final TextView txtUnRead;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Private, so the only way to get a binding is through bind, which has already checked every
   * argument for null; this just stores them.
   */
  private AppHomeBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView articleLastList,
      @NonNull RoundLinearLayout authLy, @NonNull ImageView closeCard,
      @NonNull ImageView floatView, @NonNull Banner homeBanner,
      @NonNull RecyclerView labelRecyclerView, @NonNull RecyclerView lastedNewsList,
      @NonNull TextView lastedNewsTip, @NonNull ScaleImageView lawyerAuthentication,
      @NonNull TextView loadMoreArticle, @NonNull FrameLayout lyFound,
      @NonNull RoundLinearLayout lySearch, @NonNull LinearLayout lyTodayLive,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RoundImageView todayCourseImg,
      @NonNull TextView txtSearchHint, @NonNull TextView txtToDayCourseContent,
      @NonNull TextView txtToDayCourseTitle, @NonNull TextView txtTodayCourseDate,
      @NonNull TextView txtUnRead, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.articleLastList = articleLastList;
    this.authLy = authLy;
    this.closeCard = closeCard;
    this.floatView = floatView;
    this.homeBanner = homeBanner;
    this.labelRecyclerView = labelRecyclerView;
    this.lastedNewsList = lastedNewsList;
    this.lastedNewsTip = lastedNewsTip;
    this.lawyerAuthentication = lawyerAuthentication;
    this.loadMoreArticle = loadMoreArticle;
    this.lyFound = lyFound;
    this.lySearch = lySearch;
    this.lyTodayLive = lyTodayLive;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.todayCourseImg = todayCourseImg;
    this.txtSearchHint = txtSearchHint;
    this.txtToDayCourseContent = txtToDayCourseContent;
    this.txtToDayCourseTitle = txtToDayCourseTitle;
    this.txtTodayCourseDate = txtTodayCourseDate;
    this.txtUnRead = txtUnRead;
    this.viewFlipper = viewFlipper;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when a parent is known.
   */
  @NonNull
  public static AppHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and attaches afterwards by hand, so the returned root is
   * the inflated layout itself rather than the parent, which is what bind needs. Passing the
   * parent still lets the inflater build layout params for it. When attachToParent is true the
   * parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static AppHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // bind requires every listed ID to exist in this layout; a layout variant lacking any one of
    // them makes bind throw.
    View root = inflater.inflate(R.layout.fragment_app_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppHomeBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below with id still holding the ID that failed. For example, if articleLastList and
    // authLy are found but closeCard is not, id equals R.id.closeCard when the block is left.
    missingId: {
      id = R.id.articleLastList;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches or rootView is not a ViewGroup. A matching
      // view of the wrong type throws ClassCastException at this assignment rather than reaching
      // the missing-view message.
      RecyclerView articleLastList = ViewBindings.findChildViewById(rootView, id);
      if (articleLastList == null) {
        break missingId;
      }

      id = R.id.authLy;
      RoundLinearLayout authLy = ViewBindings.findChildViewById(rootView, id);
      if (authLy == null) {
        break missingId;
      }

      id = R.id.closeCard;
      ImageView closeCard = ViewBindings.findChildViewById(rootView, id);
      if (closeCard == null) {
        break missingId;
      }

      id = R.id.floatView;
      ImageView floatView = ViewBindings.findChildViewById(rootView, id);
      if (floatView == null) {
        break missingId;
      }

      id = R.id.homeBanner;
      Banner homeBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.labelRecyclerView;
      RecyclerView labelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (labelRecyclerView == null) {
        break missingId;
      }

      id = R.id.lastedNewsList;
      RecyclerView lastedNewsList = ViewBindings.findChildViewById(rootView, id);
      if (lastedNewsList == null) {
        break missingId;
      }

      id = R.id.lastedNewsTip;
      TextView lastedNewsTip = ViewBindings.findChildViewById(rootView, id);
      if (lastedNewsTip == null) {
        break missingId;
      }

      id = R.id.lawyerAuthentication;
      ScaleImageView lawyerAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (lawyerAuthentication == null) {
        break missingId;
      }

      id = R.id.loadMoreArticle;
      TextView loadMoreArticle = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreArticle == null) {
        break missingId;
      }

      id = R.id.lyFound;
      FrameLayout lyFound = ViewBindings.findChildViewById(rootView, id);
      if (lyFound == null) {
        break missingId;
      }

      id = R.id.lySearch;
      RoundLinearLayout lySearch = ViewBindings.findChildViewById(rootView, id);
      if (lySearch == null) {
        break missingId;
      }

      id = R.id.lyTodayLive;
      LinearLayout lyTodayLive = ViewBindings.findChildViewById(rootView, id);
      if (lyTodayLive == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.todayCourseImg;
      RoundImageView todayCourseImg = ViewBindings.findChildViewById(rootView, id);
      if (todayCourseImg == null) {
        break missingId;
      }

      id = R.id.txtSearchHint;
      TextView txtSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchHint == null) {
        break missingId;
      }

      id = R.id.txtToDayCourseContent;
      TextView txtToDayCourseContent = ViewBindings.findChildViewById(rootView, id);
      if (txtToDayCourseContent == null) {
        break missingId;
      }

      id = R.id.txtToDayCourseTitle;
      TextView txtToDayCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToDayCourseTitle == null) {
        break missingId;
      }

      id = R.id.txtTodayCourseDate;
      TextView txtTodayCourseDate = ViewBindings.findChildViewById(rootView, id);
      if (txtTodayCourseDate == null) {
        break missingId;
      }

      id = R.id.txtUnRead;
      TextView txtUnRead = ViewBindings.findChildViewById(rootView, id);
      if (txtUnRead == null) {
        break missingId;
      }

      // Checked last, so it is reported only when every earlier view was found.
      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The cast succeeds only when the view passed to bind is a FrameLayout; any other root type
      // throws ClassCastException here, after all lookups have passed.
      return new AppHomeBinding((FrameLayout) rootView, articleLastList, authLy, closeCard,
          floatView, homeBanner, labelRecyclerView, lastedNewsList, lastedNewsTip,
          lawyerAuthentication, loadMoreArticle, lyFound, lySearch, lyTodayLive, swipeRefreshLayout,
          todayCourseImg, txtSearchHint, txtToDayCourseContent, txtToDayCourseTitle,
          txtTodayCourseDate, txtUnRead, viewFlipper);
    }
    // getResourceName returns the full name in package:type/entry form, so the message identifies
    // the layout ID rather than the Java field.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers are not forced
    // to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
