/*
 * Binds the avoscloud_feedback_dev_reply layout, a LinearLayout holding a content text, an image,
 * a timestamp and a head image, to typed fields. The inflate variants and a direct call to bind
 * all end in bind. bind looks up the four children in order and throws NullPointerException naming
 * the first one missing.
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

public final class FeedbackDevReplyBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avoscloudFeedbackContent;

  @NonNull
  public final ImageView avoscloudFeedbackImage;

  @NonNull
  public final TextView avoscloudFeedbackTimestamp;

  @NonNull
  public final ImageView avoscloudHeadImage;

  private FeedbackDevReplyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView avoscloudFeedbackContent, @NonNull ImageView avoscloudFeedbackImage,
      @NonNull TextView avoscloudFeedbackTimestamp, @NonNull ImageView avoscloudHeadImage) {
    this.rootView = rootView;
    this.avoscloudFeedbackContent = avoscloudFeedbackContent;
    this.avoscloudFeedbackImage = avoscloudFeedbackImage;
    this.avoscloudFeedbackTimestamp = avoscloudFeedbackTimestamp;
    this.avoscloudHeadImage = avoscloudHeadImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackDevReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackDevReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root that bind expects; the parent, if
    // any, only contributes layout params here.
    View root = inflater.inflate(R.layout.avoscloud_feedback_dev_reply, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackDevReplyBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw below, and id still holds the id that was being
    // searched for when it failed.
    missingId: {
      id = R.id.avoscloud_feedback_content;
      TextView avoscloudFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (avoscloudFeedbackContent == null) {
        break missingId;
      }

      id = R.id.avoscloud_feedback_image;
      ImageView avoscloudFeedbackImage = ViewBindings.findChildViewById(rootView, id);
      if (avoscloudFeedbackImage == null) {
        break missingId;
      }

      id = R.id.avoscloud_feedback_timestamp;
      TextView avoscloudFeedbackTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (avoscloudFeedbackTimestamp == null) {
        break missingId;
      }

      id = R.id.avoscloud_head_image;
      ImageView avoscloudHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (avoscloudHeadImage == null) {
        break missingId;
      }

      // Only reached once all four lookups succeeded.
      return new FeedbackDevReplyBinding((LinearLayout) rootView, avoscloudFeedbackContent,
          avoscloudFeedbackImage, avoscloudFeedbackTimestamp, avoscloudHeadImage);
    }
    // The message carries the resource name of the first missing child, not its raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
