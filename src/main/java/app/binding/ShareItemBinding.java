/*
 * Binds item_share, a LinearLayout root containing a nested LinearLayout, an ImageView and a
 * TextView. The inflate overloads create that tree and pass the root to bind. bind finds the three
 * children by id in order and throws a NullPointerException naming the first absent one. A
 * returned binding therefore has every field non-null. getRoot returns the root cast to
 * LinearLayout.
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

public final class ShareItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clickView;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView shareLabel;

  private ShareItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clickView,
      @NonNull ImageView shareIcon, @NonNull TextView shareLabel) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.shareIcon = shareIcon;
    this.shareLabel = shareLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attachment happens in the addView below when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // click_view is checked first, then share_icon, then share_label. The first one missing
      // stops the search, and its id is what the exception reports.
      id = R.id.click_view;
      LinearLayout clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.share_label;
      TextView shareLabel = ViewBindings.findChildViewById(rootView, id);
      if (shareLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all three children are found. Any other root
      // type throws ClassCastException here.
      return new ShareItemBinding((LinearLayout) rootView, clickView, shareIcon, shareLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
