/*
 * Holds typed references to the twenty-seven child views of the activity_read_article_detail
 * layout, whose root is a FrameLayout, among them a WebView, a NestedScrollView and the author,
 * follow, like, comment and share controls. Both inflate overloads build the tree and pass its
 * root to bind, which checks each id in turn and calls the private constructor only when all were
 * found, so every public field of a built instance is non-null. Several fields are typed
 * differently from what their names suggest: imgFav, imgLike, imgBtnShare and imageBtnComment are
 * TextViews, and defaultMask, placeholderView and viewLine are plain Views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundImageView;
import com.pelrivel.readlaw.R;
import com.quavoria.widget.ScaleImageView;

public final class ReadArticleDetailBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the received view to that type; a root of any other type
   * fails there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout actionBarLy;

  @NonNull
  public final TextView articleDetailTitle;

  @NonNull
  public final ScaleImageView articleImg;

  @NonNull
  public final NestedScrollView articleNestedScrollView;

  @NonNull
  public final WebView articleWebView;

  @NonNull
  public final RoundImageView authorAvatar;

  @NonNull
  public final LinearLayout authorFollowLy;

  @NonNull
  public final LinearLayout authorLy;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView authorPublishDate;

  @NonNull
  public final ImageView back;

  /**
   * Only a View, so callers get no subclass methods; bind looks it up under R.id.default_mask.
   */
  @NonNull
  public final View defaultMask;

  @NonNull
  public final ImageView followImgState;

  @NonNull
  public final TextView followTxtState;

  /**
   * A TextView despite the name, so it can carry text as well as a compound drawable.
   */
  @NonNull
  public final TextView imageBtnComment;

  @NonNull
  public final ImageView imgAuthor;

  /**
   * A TextView, looked up under R.id.img_btn_share rather than a camel-case id.
   */
  @NonNull
  public final TextView imgBtnShare;

  @NonNull
  public final TextView imgFav;

  @NonNull
  public final TextView imgLike;

  @NonNull
  public final TextView likeNumber;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final TextView publishDate;

  @NonNull
  public final TextView txtCommentLy;

  /**
   * Looked up under R.id.txt_comment_number, a snake-case id unlike most others here.
   */
  @NonNull
  public final TextView txtCommentNumber;

  @NonNull
  public final ImageView userIdentity;

  @NonNull
  public final View viewLine;

  /**
   * Parameters follow the same alphabetical order of field names that bind uses; adding a view
   * means updating the field, this list, the assignments and the constructor call in bind
   * together.
   */
  private ReadArticleDetailBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout actionBarLy, @NonNull TextView articleDetailTitle,
      @NonNull ScaleImageView articleImg, @NonNull NestedScrollView articleNestedScrollView,
      @NonNull WebView articleWebView, @NonNull RoundImageView authorAvatar,
      @NonNull LinearLayout authorFollowLy, @NonNull LinearLayout authorLy,
      @NonNull TextView authorName, @NonNull TextView authorPublishDate, @NonNull ImageView back,
      @NonNull View defaultMask, @NonNull ImageView followImgState,
      @NonNull TextView followTxtState, @NonNull TextView imageBtnComment,
      @NonNull ImageView imgAuthor, @NonNull TextView imgBtnShare, @NonNull TextView imgFav,
      @NonNull TextView imgLike, @NonNull TextView likeNumber, @NonNull ImageView menu,
      @NonNull View placeholderView, @NonNull TextView publishDate,
      @NonNull TextView txtCommentLy, @NonNull TextView txtCommentNumber,
      @NonNull ImageView userIdentity, @NonNull View viewLine) {
    this.rootView = rootView;
    this.actionBarLy = actionBarLy;
    this.articleDetailTitle = articleDetailTitle;
    this.articleImg = articleImg;
    this.articleNestedScrollView = articleNestedScrollView;
    this.articleWebView = articleWebView;
    this.authorAvatar = authorAvatar;
    this.authorFollowLy = authorFollowLy;
    this.authorLy = authorLy;
    this.authorName = authorName;
    this.authorPublishDate = authorPublishDate;
    this.back = back;
    this.defaultMask = defaultMask;
    this.followImgState = followImgState;
    this.followTxtState = followTxtState;
    this.imageBtnComment = imageBtnComment;
    this.imgAuthor = imgAuthor;
    this.imgBtnShare = imgBtnShare;
    this.imgFav = imgFav;
    this.imgLike = imgLike;
    this.likeNumber = likeNumber;
    this.menu = menu;
    this.placeholderView = placeholderView;
    this.publishDate = publishDate;
    this.txtCommentLy = txtCommentLy;
    this.txtCommentNumber = txtCommentNumber;
    this.userIdentity = userIdentity;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same object bind received, so the binding and the view tree correspond one to
    // one.
    return rootView;
  }

  @NonNull
  public static ReadArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout params from the XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root instead of the parent; attaching
    // happens only afterwards, and then parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.activity_read_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs all twenty-seven ids present below the root and the root to be a FrameLayout; a missing
   * view throws NullPointerException, a wrong root type ClassCastException at the final cast.
   */
  @NonNull
  public static ReadArticleDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in alphabetical order of field name, and id keeps the constant of the last
    // lookup tried, so the reported view is the alphabetically first missing one. Example: if both
    // back and menu are absent, back is checked first, the break fires with id equal to R.id.back,
    // and menu is never searched.
    missingId: {
      id = R.id.actionBarLy;
      // findChildViewById searches below the root, and its generic result is cast to the local
      // type, so a view of the wrong class under this id throws ClassCastException instead of
      // returning null.
      RelativeLayout actionBarLy = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLy == null) {
        break missingId;
      }

      id = R.id.articleDetailTitle;
      TextView articleDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleDetailTitle == null) {
        break missingId;
      }

      id = R.id.articleImg;
      ScaleImageView articleImg = ViewBindings.findChildViewById(rootView, id);
      if (articleImg == null) {
        break missingId;
      }

      id = R.id.articleNestedScrollView;
      NestedScrollView articleNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (articleNestedScrollView == null) {
        break missingId;
      }

      id = R.id.articleWebView;
      WebView articleWebView = ViewBindings.findChildViewById(rootView, id);
      if (articleWebView == null) {
        break missingId;
      }

      id = R.id.authorAvatar;
      RoundImageView authorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (authorAvatar == null) {
        break missingId;
      }

      id = R.id.authorFollowLy;
      LinearLayout authorFollowLy = ViewBindings.findChildViewById(rootView, id);
      if (authorFollowLy == null) {
        break missingId;
      }

      id = R.id.authorLy;
      LinearLayout authorLy = ViewBindings.findChildViewById(rootView, id);
      if (authorLy == null) {
        break missingId;
      }

      id = R.id.authorName;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.authorPublishDate;
      TextView authorPublishDate = ViewBindings.findChildViewById(rootView, id);
      if (authorPublishDate == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.default_mask;
      View defaultMask = ViewBindings.findChildViewById(rootView, id);
      if (defaultMask == null) {
        break missingId;
      }

      id = R.id.followImgState;
      ImageView followImgState = ViewBindings.findChildViewById(rootView, id);
      if (followImgState == null) {
        break missingId;
      }

      id = R.id.followTxtState;
      TextView followTxtState = ViewBindings.findChildViewById(rootView, id);
      if (followTxtState == null) {
        break missingId;
      }

      id = R.id.imageBtnComment;
      TextView imageBtnComment = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnComment == null) {
        break missingId;
      }

      id = R.id.imgAuthor;
      ImageView imgAuthor = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthor == null) {
        break missingId;
      }

      id = R.id.img_btn_share;
      TextView imgBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnShare == null) {
        break missingId;
      }

      id = R.id.imgFav;
      TextView imgFav = ViewBindings.findChildViewById(rootView, id);
      if (imgFav == null) {
        break missingId;
      }

      id = R.id.imgLike;
      TextView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.likeNumber;
      TextView likeNumber = ViewBindings.findChildViewById(rootView, id);
      if (likeNumber == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.publishDate;
      TextView publishDate = ViewBindings.findChildViewById(rootView, id);
      if (publishDate == null) {
        break missingId;
      }

      id = R.id.txtCommentLy;
      TextView txtCommentLy = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentLy == null) {
        break missingId;
      }

      id = R.id.txt_comment_number;
      TextView txtCommentNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentNumber == null) {
        break missingId;
      }

      id = R.id.userIdentity;
      ImageView userIdentity = ViewBindings.findChildViewById(rootView, id);
      if (userIdentity == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups returned non-null views; the FrameLayout cast
      // matches the type getRoot declares.
      return new ReadArticleDetailBinding((FrameLayout) rootView, actionBarLy, articleDetailTitle,
          articleImg, articleNestedScrollView, articleWebView, authorAvatar, authorFollowLy,
          authorLy, authorName, authorPublishDate, back, defaultMask, followImgState,
          followTxtState, imageBtnComment, imgAuthor, imgBtnShare, imgFav, imgLike, likeNumber,
          menu, placeholderView, publishDate, txtCommentLy, txtCommentNumber, userIdentity,
          viewLine);
    }
    // getResourceName yields the full package:type/entry name, so the message pinpoints the exact
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
