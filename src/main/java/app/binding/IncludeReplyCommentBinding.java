/*
 * Binds a small LinearLayout-rooted reply row with a text input, an avatar image and a submit
 * label. The inflate methods inflate and then call bind, which checks the three children in order
 * and fails on the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class IncludeReplyCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextReply;

  @NonNull
  public final ImageView replyHeadAvatar;

  @NonNull
  public final TextView replySubmit;

  /**
   * Private so that instances exist only through bind, which has already confirmed that every
   * child is present.
   */
  private IncludeReplyCommentBinding(@NonNull LinearLayout rootView, @NonNull EditText editTextReply,
      @NonNull ImageView replyHeadAvatar, @NonNull TextView replySubmit) {
    this.rootView = rootView;
    this.editTextReply = editTextReply;
    this.replyHeadAvatar = replyHeadAvatar;
    this.replySubmit = replySubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeReplyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params; addView attaches the root
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_reply_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeReplyCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.editText_reply;
      // The lookup is cast to EditText on assignment, so a view of another type under this id
      // throws ClassCastException.
      EditText editTextReply = ViewBindings.findChildViewById(rootView, id);
      if (editTextReply == null) {
        break missingId;
      }

      id = R.id.reply_head_avatar;
      ImageView replyHeadAvatar = ViewBindings.findChildViewById(rootView, id);
      if (replyHeadAvatar == null) {
        break missingId;
      }

      id = R.id.reply_submit;
      TextView replySubmit = ViewBindings.findChildViewById(rootView, id);
      if (replySubmit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed.
      return new IncludeReplyCommentBinding((LinearLayout) rootView, editTextReply,
          replyHeadAvatar, replySubmit);
    }
    // Reached only through a break, with id naming the absent view, for example reply_submit when
    // the first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
