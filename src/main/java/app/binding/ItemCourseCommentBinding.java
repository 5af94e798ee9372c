/*
 * Binds the views of one course comment row to typed public fields: reply, like and delete
 * buttons, several images, date, like count, nickname, comment text, author tag and a dotted
 * divider under a LinearLayout root. inflate builds the row from its layout and passes the root to
 * bind; bind can also be used alone on a root inflated elsewhere, such as a recycled list item.
 * bind resolves all thirteen children in a fixed order and either returns a fully populated
 * binding or throws, so no field of a built instance is null.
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

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCourseCommentBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull
  public final Button btnCommentReply;

  @NonNull
  public final Button btnCommentUp;

  @NonNull
  public final ImageView commentPicture;

  @NonNull
  public final TextView date;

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

  @NonNull
  public final View viewDividerDotted;

  private ItemCourseCommentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCommentReply, @NonNull Button btnCommentUp,
      @NonNull ImageView commentPicture, @NonNull TextView date,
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
  public static ItemCourseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater compute layout params, while the manual addView below
    // does the attaching; attachToParent true with a null parent fails with a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.item_course_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Keeping id outside the block means that after a break it still holds the constant of the
    // child that failed, which the code after the block turns into a readable name.
    missingId: {
      // Checks run in this fixed order and stop at the first miss, so if both btn_comment_reply
      // and date are absent, only btn_comment_reply is reported.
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
      // The delete control is looked up as a Button, so the child with this id must be a Button or
      // subclass; another type throws ClassCastException on assignment.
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
      // The divider is typed as plain View, so any widget type carrying this id is accepted; only
      // its absence fails.
      View viewDividerDotted = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerDotted == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemCourseCommentBinding((LinearLayout) rootView, btnCommentReply, btnCommentUp,
          commentPicture, date, imageBtnCommentDelete, img, imgAuthor, likeCount, nickname,
          tvComment, txtAuthorTag, userIdentity, viewDividerDotted);
    }
    // getResourceName gives the id's full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
