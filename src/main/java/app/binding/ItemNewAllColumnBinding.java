/*
 * Holds typed references to the views of the item_new_all_column layout: three nested LinearLayout
 * containers, an avatar, a rounded small image and five text fields. Callers inflate through
 * either inflate overload or call bind on an existing root. bind resolves ten required descendants
 * in a fixed order, and the first absent one aborts with a NullPointerException carrying its
 * resource name. When all are present it returns one immutable holder rooted at a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundImageView;
import com.pelrivel.readlaw.R;

/**
 * A view binding class for the layout file 'item_new_all_column.xml'
 */
public final class ItemNewAllColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Sub-containers inside the row, separate from rootView. They are found by id like any other
   * child.
   */
  @NonNull
  public final LinearLayout allArticles;

  @NonNull
  public final LinearLayout articleInfo;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout tagLayout;

  /**
   * Typed as the library's RoundImageView. Because findChildViewById is generic, assigning its
   * result here makes Java check the type, so a plain ImageView under niv_small_image throws
   * ClassCastException rather than returning null.
   */
  @NonNull
  public final RoundImageView smallImage;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView dateText;

  /**
   * Two distinct title texts: articleTitle is tv_article_title and titleText is txt_title.
   * authorText and dateText come from tv_article_author and tv_article_date.
   */
  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so construction goes only through bind after every view has been found.
   */
  private ItemNewAllColumnBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allArticles, @NonNull LinearLayout articleInfo,
      @NonNull ImageView avatarImage, @NonNull LinearLayout tagLayout,
      @NonNull RoundImageView smallImage, @NonNull TextView authorText, @NonNull TextView dateText,
      @NonNull TextView articleTitle, @NonNull TextView descriptionText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.allArticles = allArticles;
    this.articleInfo = articleInfo;
    this.avatarImage = avatarImage;
    this.tagLayout = tagLayout;
    this.smallImage = smallImage;
    this.authorText = authorText;
    this.dateText = dateText;
    this.articleTitle = articleTitle;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewAllColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewAllColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item root while still using parent for layout params.
    // Attaching, if requested, is done by addView.
    View root = inflater.inflate(R.layout.item_new_all_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewAllColumnBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each null result breaks out with id naming that view. For example, a layout
    // lacking ly_tag fails after image_avatar succeeds, with id equal to R.id.ly_tag.
    missingId: {
      id = R.id.allArticles;
      LinearLayout allArticles = ViewBindings.findChildViewById(rootView, id);
      if (allArticles == null) {
        break missingId;
      }

      id = R.id.articleInfo;
      LinearLayout articleInfo = ViewBindings.findChildViewById(rootView, id);
      if (articleInfo == null) {
        break missingId;
      }

      // The avatar is a plain ImageView, unlike the rounded small image below.
      id = R.id.image_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ly_tag;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.niv_small_image;
      RoundImageView smallImage = ViewBindings.findChildViewById(rootView, id);
      if (smallImage == null) {
        break missingId;
      }

      id = R.id.tv_article_author;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.tv_article_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root must be a LinearLayout for the cast to
      // pass.
      return new ItemNewAllColumnBinding((LinearLayout) rootView, allArticles, articleInfo,
          avatarImage, tagLayout, smallImage, authorText, dateText, articleTitle, descriptionText,
          titleText);
    }
    // Turns the remaining id into its package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
