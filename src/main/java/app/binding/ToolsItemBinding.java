/*
 * Binds item_tools, a LinearLayout root holding a frameTools LinearLayout, an icon image and a
 * title text. inflate builds the view tree and bind resolves the three children by id, returning a
 * binding only when all exist and otherwise throwing with the first missing id's resource name.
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

public final class ToolsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout frameTools;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtTitle;

  private ToolsItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout frameTools,
      @NonNull ImageView imgIcon, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.frameTools = frameTools;
    this.imgIcon = imgIcon;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached, for callers that place it
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    missingId: {
      // A missing frame_tools stops binding before img_icon or txt_title are checked, so only one
      // missing id is reported per call.
      id = R.id.frame_tools;
      LinearLayout frameTools = ViewBindings.findChildViewById(rootView, id);
      if (frameTools == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ToolsItemBinding((LinearLayout) rootView, frameTools, imgIcon, txtTitle);
    }
    // The exception carries the full resource name, for example one ending in id/img_icon when
    // that lookup is the one that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
