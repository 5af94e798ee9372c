/*
 * Holds typed references to the views of the item_found_message_text layout: two images, a title
 * and content and date texts. The inflate overloads create the row view and pass it to bind. bind
 * checks five required children in order and throws a NullPointerException naming the first one
 * absent. Otherwise it returns an immutable holder whose getRoot is the row's LinearLayout.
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

/**
 * A view binding class for the layout file 'item_found_message_text.xml'
 */
public final class FoundMessageTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageTopic;

  @NonNull
  public final ImageView imageNewMsg;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtDate;

  private FoundMessageTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageTopic,
      @NonNull ImageView imageNewMsg, @NonNull TextView title, @NonNull TextView txtContent,
      @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.imageTopic = imageTopic;
    this.imageNewMsg = imageNewMsg;
    this.title = title;
    this.txtContent = txtContent;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoundMessageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoundMessageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the row root. addView attaches it only
    // when asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_found_message_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoundMessageTextBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the exception after the block names the missing view.
    missingId: {
      id = R.id.image_topic;
      ImageView imageTopic = ViewBindings.findChildViewById(rootView, id);
      if (imageTopic == null) {
        break missingId;
      }

      id = R.id.newMsg;
      ImageView imageNewMsg = ViewBindings.findChildViewById(rootView, id);
      if (imageNewMsg == null) {
        break missingId;
      }

      // The title view is looked up with the id from androidx.media.R rather than the app's R, so
      // the layout's TextView must carry that id.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the item layout's root is
      // another type.
      return new FoundMessageTextBinding((LinearLayout) rootView, imageTopic, imageNewMsg, title,
          txtContent, txtDate);
    }
    // Builds the message from the resource name of the last id tried, which is the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
