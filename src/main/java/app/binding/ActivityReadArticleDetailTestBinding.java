/*
 * Gives typed, non-null access to the views of the article-detail layout. Either inflate overload
 * builds the layout from its resource and passes the root to bind. bind looks up twenty-seven
 * required child ids in a fixed order, casts each result to the field's widget type, and hands
 * them all, with the root cast to FrameLayout, to the private constructor. A missing id makes bind
 * throw instead of returning a partial binding, so every public field of a returned instance
 * refers to a real view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.kproduce.roundcorners.RoundImageView;
import com.pelrivel.readlaw.R;
import com.quavoria.widget.MyWebView;
import com.quavoria.widget.ScaleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for a layout resource: "R.layout.activity_read_article_detail_test"
 */
public final class ActivityReadArticleDetailTestBinding implements ViewBinding {
  /**
   * Outermost view of the layout, exposed only through getRoot; it is the same view that was
   * passed to bind.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final RelativeLayout actionBarLayout;

  @NonNull
  public final TextView articleTitleText;

  @NonNull
  public final ScaleImageView articleImage;

  /**
   * Bound from the id articleNestedScrollView; several field names here differ from their ids, so
   * match layout XML by the id used in bind.
   */
  @NonNull
  public final ConsecutiveScrollerLayout nestedScrollLayout;

  @NonNull
  public final MyWebView articleWebView;

  @NonNull
  public final RoundImageView authorAvatar;

  @NonNull
  public final LinearLayout authorFollowLayout;

  @NonNull
  public final LinearLayout authorLayout;

  @NonNull
  public final TextView authorNameText;

  @NonNull
  public final TextView authorPublishDateText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView followStateImage;

  @NonNull
  public final TextView followStateText;

  /**
   * Bound from imageBtnComment and typed as TextView, so ImageView-specific methods are not
   * available on it.
   */
  @NonNull
  public final TextView commentButton;

  @NonNull
  public final ImageView authorImage;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final TextView favButton;

  @NonNull
  public final TextView likeButton;

  @NonNull
  public final TextView likeNumberText;

  @NonNull
  public final ImageView menuButton;

  /**
   * Typed only as View, so a caller needing a narrower type must cast it.
   */
  @NonNull
  public final View placeholderView;

  @NonNull
  public final TextView publishDateText;

  @NonNull
  public final ImageView scrollToTopButton;

  /**
   * Bound from txtCommentLy and typed as TextView, not as a layout container.
   */
  @NonNull
  public final TextView commentLayout;

  @NonNull
  public final TextView commentNumberText;

  @NonNull
  public final ImageView userIdentityImage;

  @NonNull
  public final View viewLine;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * references are stored as given and the views stay in their layout hierarchy.
   */
  private ActivityReadArticleDetailTestBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout actionBarLayout, @NonNull TextView articleTitleText,
      @NonNull ScaleImageView articleImage, @NonNull ConsecutiveScrollerLayout nestedScrollLayout,
      @NonNull MyWebView articleWebView, @NonNull RoundImageView authorAvatar,
      @NonNull LinearLayout authorFollowLayout, @NonNull LinearLayout authorLayout,
      @NonNull TextView authorNameText, @NonNull TextView authorPublishDateText,
      @NonNull ImageView backButton, @NonNull ImageView followStateImage,
      @NonNull TextView followStateText, @NonNull TextView commentButton,
      @NonNull ImageView authorImage, @NonNull TextView shareButton, @NonNull TextView favButton,
      @NonNull TextView likeButton, @NonNull TextView likeNumberText, @NonNull ImageView menuButton,
      @NonNull View placeholderView, @NonNull TextView publishDateText,
      @NonNull ImageView scrollToTopButton, @NonNull TextView commentLayout,
      @NonNull TextView commentNumberText, @NonNull ImageView userIdentityImage,
      @NonNull View viewLine) {
    this.root = rootView;
    this.actionBarLayout = actionBarLayout;
    this.articleTitleText = articleTitleText;
    this.articleImage = articleImage;
    this.nestedScrollLayout = nestedScrollLayout;
    this.articleWebView = articleWebView;
    this.authorAvatar = authorAvatar;
    this.authorFollowLayout = authorFollowLayout;
    this.authorLayout = authorLayout;
    this.authorNameText = authorNameText;
    this.authorPublishDateText = authorPublishDateText;
    this.backButton = backButton;
    this.followStateImage = followStateImage;
    this.followStateText = followStateText;
    this.commentButton = commentButton;
    this.authorImage = authorImage;
    this.shareButton = shareButton;
    this.favButton = favButton;
    this.likeButton = likeButton;
    this.likeNumberText = likeNumberText;
    this.menuButton = menuButton;
    this.placeholderView = placeholderView;
    this.publishDateText = publishDateText;
    this.scrollToTopButton = scrollToTopButton;
    this.commentLayout = commentLayout;
    this.commentNumberText = commentNumberText;
    this.userIdentityImage = userIdentityImage;
    this.viewLine = viewLine;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout so callers can use the root without a
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attaching, so layout parameters the XML root would take from a
   * parent are not resolved; the caller must place getRoot() into a hierarchy.
   */
  @NonNull
  public static ActivityReadArticleDetailTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView below throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityReadArticleDetailTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters suited to
    // parent, while the explicit addView does any attaching, so both paths end in the same bind
    // call.
    View root = inflater.inflate(R.layout.activity_read_article_detail_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout. Ids are checked in the order below and checking
   * stops at the first one not found, so later ids are not looked up at all.
   */
  @NonNull
  public static ActivityReadArticleDetailTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that failed,
    // skipping the constructor call and reaching the single throw site below.
    missingId: {
      id = R.id.actionBarLy;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup or no descendant has the id.
      RelativeLayout actionBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLayout == null) {
        break missingId;
      }

      id = R.id.articleDetailTitle;
      TextView articleTitleText = ViewBindings.findChildViewById(rootView, id);
      if (articleTitleText == null) {
        break missingId;
      }

      id = R.id.articleImg;
      ScaleImageView articleImage = ViewBindings.findChildViewById(rootView, id);
      if (articleImage == null) {
        break missingId;
      }

      id = R.id.articleNestedScrollView;
      ConsecutiveScrollerLayout nestedScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollLayout == null) {
        break missingId;
      }

      id = R.id.articleWebView;
      MyWebView articleWebView = ViewBindings.findChildViewById(rootView, id);
      if (articleWebView == null) {
        break missingId;
      }

      id = R.id.authorAvatar;
      RoundImageView authorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (authorAvatar == null) {
        break missingId;
      }

      id = R.id.authorFollowLy;
      LinearLayout authorFollowLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorFollowLayout == null) {
        break missingId;
      }

      id = R.id.authorLy;
      LinearLayout authorLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorLayout == null) {
        break missingId;
      }

      id = R.id.authorName;
      TextView authorNameText = ViewBindings.findChildViewById(rootView, id);
      if (authorNameText == null) {
        break missingId;
      }

      id = R.id.authorPublishDate;
      TextView authorPublishDateText = ViewBindings.findChildViewById(rootView, id);
      if (authorPublishDateText == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.followImgState;
      ImageView followStateImage = ViewBindings.findChildViewById(rootView, id);
      if (followStateImage == null) {
        break missingId;
      }

      id = R.id.followTxtState;
      TextView followStateText = ViewBindings.findChildViewById(rootView, id);
      if (followStateText == null) {
        break missingId;
      }

      id = R.id.imageBtnComment;
      TextView commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.imgAuthor;
      ImageView authorImage = ViewBindings.findChildViewById(rootView, id);
      if (authorImage == null) {
        break missingId;
      }

      // Ids mix camelCase and snake_case (img_btn_share here, imgFav next), so each must match the
      // layout XML exactly.
      id = R.id.img_btn_share;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.imgFav;
      TextView favButton = ViewBindings.findChildViewById(rootView, id);
      if (favButton == null) {
        break missingId;
      }

      id = R.id.imgLike;
      TextView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.likeNumber;
      TextView likeNumberText = ViewBindings.findChildViewById(rootView, id);
      if (likeNumberText == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.publishDate;
      TextView publishDateText = ViewBindings.findChildViewById(rootView, id);
      if (publishDateText == null) {
        break missingId;
      }

      id = R.id.scrollToTop;
      ImageView scrollToTopButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollToTopButton == null) {
        break missingId;
      }

      id = R.id.txtCommentLy;
      TextView commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.txt_comment_number;
      TextView commentNumberText = ViewBindings.findChildViewById(rootView, id);
      if (commentNumberText == null) {
        break missingId;
      }

      id = R.id.userIdentity;
      ImageView userIdentityImage = ViewBindings.findChildViewById(rootView, id);
      if (userIdentityImage == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups succeed. The FrameLayout cast throws
      // ClassCastException if bind is given a root of another type that still contains these ids.
      return new ActivityReadArticleDetailTestBinding((FrameLayout) rootView, actionBarLayout, articleTitleText,
          articleImage, nestedScrollLayout, articleWebView, authorAvatar, authorFollowLayout,
          authorLayout, authorNameText, authorPublishDateText, backButton, followStateImage,
          followStateText, commentButton, authorImage, shareButton, favButton, likeButton,
          likeNumberText, menuButton, placeholderView, publishDateText, scrollToTopButton,
          commentLayout, commentNumberText, userIdentityImage, viewLine);
    }
    // Converts the numeric id into its full resource name, so a layout lacking the back view
    // produces a message ending in id/back rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, which keeps bind's @NonNull return promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
