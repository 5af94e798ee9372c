/*
 * Binds the dialog_comment layout, exposing two image views, a submit button and a comment
 * EditText under a LinearLayout root. inflate inflates the layout and delegates to bind, which
 * resolves the four ids in a fixed order. A binding exists only when all four are present, so
 * callers can wire the button and text field without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class DialogCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cameraImg;

  @NonNull
  public final Button commentSubmit;

  @NonNull
  public final EditText editTextComment;

  @NonNull
  public final ImageView headAvatar;

  /**
   * cameraImg and headAvatar share the ImageView type, so swapping the first and fourth arguments
   * would compile and bind each field to the other image.
   */
  private DialogCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView cameraImg,
      @NonNull Button commentSubmit, @NonNull EditText editTextComment,
      @NonNull ImageView headAvatar) {
    this.rootView = rootView;
    this.cameraImg = cameraImg;
    this.commentSubmit = commentSubmit;
    this.editTextComment = editTextComment;
    this.headAvatar = headAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false uses parent only for layout parameters; addView attaches
    // the view afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.camera_img;
      ImageView cameraImg = ViewBindings.findChildViewById(rootView, id);
      if (cameraImg == null) {
        break missingId;
      }

      id = R.id.comment_submit;
      Button commentSubmit = ViewBindings.findChildViewById(rootView, id);
      if (commentSubmit == null) {
        break missingId;
      }

      id = R.id.editText_comment;
      EditText editTextComment = ViewBindings.findChildViewById(rootView, id);
      if (editTextComment == null) {
        break missingId;
      }

      id = R.id.head_avatar;
      ImageView headAvatar = ViewBindings.findChildViewById(rootView, id);
      if (headAvatar == null) {
        break missingId;
      }

      // The cast requires the dialog layout's root to be a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new DialogCommentBinding((LinearLayout) rootView, cameraImg, commentSubmit,
          editTextComment, headAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
