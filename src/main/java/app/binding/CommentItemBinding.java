/*
 * Holds typed references to the views of the adapter_comment_item layout: action buttons, text and
 * image views for the comment and its author, and a divider, all under a LinearLayout root. The
 * inflate overloads build the tree and hand its root to bind. bind looks up every id in a fixed
 * order and returns an instance only when all are found, otherwise it throws naming the first
 * missing id. The three-argument inflate with attachToParent false gives the root its parent's
 * layout params without adding it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class CommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommentReply;

  @NonNull
  public final Button btnCommentUp;

  @NonNull
  public final ImageView commentPicture;

  @NonNull
  public final TextView date;

  /**
   * Typed as Button. The generic result of findChildViewById is cast to the declared type on
   * assignment, so a different widget under image_btn_comment_delete makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final Button imageBtnCommentDelete;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgAuthor;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView txtAuthorTag;

  @NonNull
  public final ImageView userIdentity;

  /**
   * Declared as plain View, so a widget of any type with id view_divider_dotted satisfies the
   * lookup.
   */
  @NonNull
  public final View viewDividerDotted;

  /**
   * Three Buttons, several ImageViews and several TextViews sit next to each other among the
   * parameters. A swapped argument compiles but binds the wrong view.
   */
  private CommentItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommentReply,
      @NonNull Button btnCommentUp, @NonNull ImageView commentPicture, @NonNull TextView date,
      @NonNull Button imageBtnCommentDelete, @NonNull ImageView img, @NonNull ImageView imgAuthor,
      @NonNull TextView likeCount, @NonNull TextView nickname, @NonNull TextView tvComment,
      @NonNull TextView txtAuthorTag, @NonNull ImageView userIdentity,
      @NonNull View viewDividerDotted) {
    this.rootView = rootView;
    this.btnCommentReply = btnCommentReply;
    this.btnCommentUp = btnCommentUp;
    this.commentPicture = commentPicture;
    this.date = date;
    this.imageBtnCommentDelete = imageBtnCommentDelete;
    this.img = img;
    this.imgAuthor = imgAuthor;
    this.likeCount = likeCount;
    this.nickname = nickname;
    this.tvComment = tvComment;
    this.txtAuthorTag = txtAuthorTag;
    this.userIdentity = userIdentity;
    this.viewDividerDotted = viewDividerDotted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.adapter_comment_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. Attaching happens before bind, so a
      // missing view throws after the row is in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Thirteen ids are checked in the order below. If only nickname is absent, eight lookups
    // succeed, the ninth breaks with id equal to R.id.nickname, and tv_comment and the rest are
    // never searched.
    missingId: {
      id = R.id.btn_comment_reply;
      Button btnCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (btnCommentReply == null) {
        break missingId;
      }

      id = R.id.btn_comment_up;
      Button btnCommentUp = ViewBindings.findChildViewById(rootView, id);
      if (btnCommentUp == null) {
        break missingId;
      }

      id = R.id.comment_picture;
      ImageView commentPicture = ViewBindings.findChildViewById(rootView, id);
      if (commentPicture == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image_btn_comment_delete;
      Button imageBtnCommentDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnCommentDelete == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgAuthor;
      ImageView imgAuthor = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthor == null) {
        break missingId;
      }

      id = R.id.likeCount;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.txt_author_tag;
      TextView txtAuthorTag = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthorTag == null) {
        break missingId;
      }

      id = R.id.userIdentity;
      ImageView userIdentity = ViewBindings.findChildViewById(rootView, id);
      if (userIdentity == null) {
        break missingId;
      }

      id = R.id.view_divider_dotted;
      View viewDividerDotted = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerDotted == null) {
        break missingId;
      }

      // The cast comes after all thirteen lookups succeed. A non-LinearLayout root fails here with
      // ClassCastException instead of the missing-view message.
      return new CommentItemBinding((LinearLayout) rootView, btnCommentReply, btnCommentUp,
          commentPicture, date, imageBtnCommentDelete, img, imgAuthor, likeCount, nickname,
          tvComment, txtAuthorTag, userIdentity, viewDividerDotted);
    }
    // Reached only by a break. getResourceName converts the int id into its package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
