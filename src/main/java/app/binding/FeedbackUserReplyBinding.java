/*
 * Gives typed access to one feedback reply row: a LinearLayout root with a content text, an
 * attached image, a timestamp and a head image. inflate builds the tree and hands its root to
 * bind. bind resolves the four children in that order, and the first missing one ends the work
 * with a NullPointerException naming its ID. A fully resolved binding exposes all four views as
 * final fields.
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

import com.pelrivel.readlaw.R;

public final class FeedbackUserReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feedbackContent;

  @NonNull
  public final ImageView feedbackImage;

  @NonNull
  public final TextView feedbackTimestamp;

  @NonNull
  public final ImageView headImage;

  private FeedbackUserReplyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView feedbackContent, @NonNull ImageView feedbackImage,
      @NonNull TextView feedbackTimestamp, @NonNull ImageView headImage) {
    this.rootView = rootView;
    this.feedbackContent = feedbackContent;
    this.feedbackImage = feedbackImage;
    this.feedbackTimestamp = feedbackTimestamp;
    this.headImage = headImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackUserReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackUserReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. If attachToParent is true it must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.avoscloud_feedback_user_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackUserReplyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The resource IDs carry a prefix that the field names leave out, so searching for a field's
      // name will not find its ID.
      id = R.id.avoscloud_feedback_content;
      TextView feedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = R.id.avoscloud_feedback_image;
      // Example: if both this image and the head image are missing, the break happens here, and
      // the message names only this image's ID.
      ImageView feedbackImage = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImage == null) {
        break missingId;
      }

      id = R.id.avoscloud_feedback_timestamp;
      TextView feedbackTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTimestamp == null) {
        break missingId;
      }

      id = R.id.avoscloud_head_image;
      // A view found under this ID but of another class fails with ClassCastException at this
      // assignment.
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FeedbackUserReplyBinding((LinearLayout) rootView, feedbackContent, feedbackImage,
          feedbackTimestamp, headImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
