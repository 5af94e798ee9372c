/*
 * Binds the mylist_item layout: a FrameLayout root holding thirteen required children, namely
 * three LinearLayout containers, four ImageViews and six TextViews. The inflate overloads create
 * that tree and hand the root to bind. bind searches for each child in a fixed order and
 * constructs the binding only when all thirteen are found. Otherwise it throws a
 * NullPointerException with the first missing id's resource name. Unlike the LinearLayout-rooted
 * bindings, getRoot here returns a FrameLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class MyListItemBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that type. getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout addLy;

  @NonNull
  public final TextView articleCount;

  @NonNull
  public final TextView fansCount;

  @NonNull
  public final LinearLayout fansnumView;

  @NonNull
  public final ImageView headAvatar;

  @NonNull
  public final ImageView imgAuthor;

  @NonNull
  public final ImageView imgAuthorTag;

  @NonNull
  public final ImageView imgIdentity;

  @NonNull
  public final LinearLayout titleLy;

  @NonNull
  public final TextView tvArticleAddress;

  @NonNull
  public final TextView tvArticleDate;

  @NonNull
  public final TextView tvArticleTitle;

  @NonNull
  public final TextView tvDate;

  /**
   * Takes the thirteen child views in the same order bind finds them. It is private so that only
   * bind, after every null check has passed, can create an instance.
   */
  private MyListItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout addLy,
      @NonNull TextView articleCount, @NonNull TextView fansCount,
      @NonNull LinearLayout fansnumView, @NonNull ImageView headAvatar,
      @NonNull ImageView imgAuthor, @NonNull ImageView imgAuthorTag, @NonNull ImageView imgIdentity,
      @NonNull LinearLayout titleLy, @NonNull TextView tvArticleAddress,
      @NonNull TextView tvArticleDate, @NonNull TextView tvArticleTitle,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.addLy = addLy;
    this.articleCount = articleCount;
    this.fansCount = fansCount;
    this.fansnumView = fansnumView;
    this.headAvatar = headAvatar;
    this.imgAuthor = imgAuthor;
    this.imgAuthorTag = imgAuthorTag;
    this.imgIdentity = imgIdentity;
    this.titleLy = titleLy;
    this.tvArticleAddress = tvArticleAddress;
    this.tvArticleDate = tvArticleDate;
    this.tvArticleTitle = tvArticleTitle;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the root. addView then attaches it only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mylist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // All thirteen lookups run in sequence before anything is built, and the first null ends the
      // block, so later ids are never searched. For example, if head_avatar is absent, the four
      // earlier lookups succeed, id is left at R.id.head_avatar and the exception names it.
      id = R.id.add_ly;
      LinearLayout addLy = ViewBindings.findChildViewById(rootView, id);
      if (addLy == null) {
        break missingId;
      }

      id = R.id.article_count;
      TextView articleCount = ViewBindings.findChildViewById(rootView, id);
      if (articleCount == null) {
        break missingId;
      }

      id = R.id.fans_count;
      TextView fansCount = ViewBindings.findChildViewById(rootView, id);
      if (fansCount == null) {
        break missingId;
      }

      id = R.id.fansnum_view;
      LinearLayout fansnumView = ViewBindings.findChildViewById(rootView, id);
      if (fansnumView == null) {
        break missingId;
      }

      id = R.id.head_avatar;
      ImageView headAvatar = ViewBindings.findChildViewById(rootView, id);
      if (headAvatar == null) {
        break missingId;
      }

      id = R.id.imgAuthor;
      ImageView imgAuthor = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthor == null) {
        break missingId;
      }

      id = R.id.img_author_tag;
      ImageView imgAuthorTag = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthorTag == null) {
        break missingId;
      }

      id = R.id.imgIdentity;
      ImageView imgIdentity = ViewBindings.findChildViewById(rootView, id);
      if (imgIdentity == null) {
        break missingId;
      }

      id = R.id.title_ly;
      LinearLayout titleLy = ViewBindings.findChildViewById(rootView, id);
      if (titleLy == null) {
        break missingId;
      }

      id = R.id.tv_article_address;
      TextView tvArticleAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleAddress == null) {
        break missingId;
      }

      id = R.id.tv_article_date;
      TextView tvArticleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleDate == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after every child is found. A root of another view type
      // passed to bind therefore throws ClassCastException here rather than a
      // NullPointerException.
      return new MyListItemBinding((FrameLayout) rootView, addLy, articleCount, fansCount,
          fansnumView, headAvatar, imgAuthor, imgAuthorTag, imgIdentity, titleLy, tvArticleAddress,
          tvArticleDate, tvArticleTitle, tvDate);
    }
    // getResourceName maps the remaining id to its package:type/entry name, so the message says
    // which of the thirteen views was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
