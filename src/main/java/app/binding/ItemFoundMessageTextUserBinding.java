/*
 * Binds a message item layout with a LinearLayout root, an ImageView from R.id.image_topic and two
 * TextViews for content and date. The inflate overloads create the view tree and pass its root to
 * bind, which looks up the three views in order and throws NullPointerException naming the first
 * absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemFoundMessageTextUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required; a layout without R.id.image_topic makes bind throw before the other two lookups run.
   */
  @NonNull
  public final ImageView topicImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dateText;

  private ItemFoundMessageTextUserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView topicImage, @NonNull TextView contentText, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.topicImage = topicImage;
    this.contentText = contentText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoundMessageTextUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoundMessageTextUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterwards means the view joins parent only once inflation is
    // complete, and not at all when attachToParent is false.
    View root = inflater.inflate(R.layout.item_found_message_text_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoundMessageTextUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_topic;
      ImageView topicImage = ViewBindings.findChildViewById(rootView, id);
      if (topicImage == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      return new ItemFoundMessageTextUserBinding((LinearLayout) rootView, topicImage, contentText,
          dateText);
    }
    // Reached only through a break, so id still names the lookup that failed, for example
    // R.id.txt_date when the image and content views were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
