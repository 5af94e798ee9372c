/*
 * Binds an item layout made of a LinearLayout root and one TextView, found under the id
 * tv_subComment and exposed as subComment. inflate creates the layout and calls bind, which
 * returns a binding only when that TextView exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class AdapterCommentSubItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subComment;

  private AdapterCommentSubItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subComment) {
    this.rootView = rootView;
    this.subComment = subComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommentSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCommentSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the returned view; parent, when given, only decides its
    // layout params.
    View root = inflater.inflate(R.layout.adapter_comment_sub_item, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommentSubItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.tv_subComment;
      TextView subComment = ViewBindings.findChildViewById(rootView, id);
      if (subComment == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AdapterCommentSubItemBinding((LinearLayout) rootView, subComment);
    }
    // Only tv_subComment is checked, so any break leaves that id here and the message always names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
