/*
 * Binds the top bar layout: a message dot image, three LinearLayout containers and two text views
 * under a LinearLayout root. inflate creates the tree unattached and passes its root to bind. bind
 * looks up the six ids in order and throws with the resource name of the first one absent. The
 * binding is immutable once built.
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

public final class IncludeTopBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; the six public fields are views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMsgDot;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final LinearLayout llQr;

  @NonNull
  public final LinearLayout llSearchBox;

  @NonNull
  public final TextView txtHint;

  @NonNull
  public final TextView txtTitle;

  private IncludeTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMsgDot,
      @NonNull LinearLayout llMsg, @NonNull LinearLayout llQr, @NonNull LinearLayout llSearchBox,
      @NonNull TextView txtHint, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgMsgDot = imgMsgDot;
    this.llMsg = llMsg;
    this.llQr = llQr;
    this.llSearchBox = llSearchBox;
    this.txtHint = txtHint;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root. parent only supplies
    // layout params unless attachToParent adds the root to it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTopBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its lookup, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.img_msg_dot;
      ImageView imgMsgDot = ViewBindings.findChildViewById(rootView, id);
      if (imgMsgDot == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      LinearLayout llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.ll_qr;
      LinearLayout llQr = ViewBindings.findChildViewById(rootView, id);
      if (llQr == null) {
        break missingId;
      }

      id = R.id.ll_search_box;
      LinearLayout llSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBox == null) {
        break missingId;
      }

      id = R.id.txt_hint;
      TextView txtHint = ViewBindings.findChildViewById(rootView, id);
      if (txtHint == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast fails if the root is not a
      // LinearLayout.
      return new IncludeTopBinding((LinearLayout) rootView, imgMsgDot, llMsg, llQr, llSearchBox,
          txtHint, txtTitle);
    }
    // Converts the failed id to its package:type/name form so the message names the view, for
    // example one ending in id/txt_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
