/*
 * Binds the dialog_course_poster layout to typed fields for its poster image, its cancel and text
 * views, and three share icons. Callers either inflate the layout through one of the inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which resolves each
 * required child by id and throws as soon as one is absent.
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

import com.kproduce.roundcorners.RoundLinearLayout;
import com.pelrivel.readlaw.R;
import com.quavoria.widget.ScaleImageView;

public final class CoursePosterDialogBinding implements ViewBinding {
  /**
   * Kept only for getRoot. bind casts the passed root to LinearLayout, so a root of any other type
   * fails with ClassCastException before this is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RoundLinearLayout layout;

  @NonNull
  public final ScaleImageView posterImg;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final ImageView shareDownload;

  @NonNull
  public final ImageView shareMoments;

  @NonNull
  public final ImageView shareWechat;

  @NonNull
  public final TextView txt;

  private CoursePosterDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull RoundLinearLayout layout, @NonNull ScaleImageView posterImg,
      @NonNull LinearLayout share, @NonNull ImageView shareDownload,
      @NonNull ImageView shareMoments, @NonNull ImageView shareWechat, @NonNull TextView txt) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.layout = layout;
    this.posterImg = posterImg;
    this.share = share;
    this.shareDownload = shareDownload;
    this.shareMoments = shareMoments;
    this.shareWechat = shareWechat;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePosterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root receives no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePosterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root and not the
    // parent, which bind needs. The parent, if given, still supplies layout params, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.dialog_course_poster, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePosterDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labeled block leaves id
    // naming the first view that was not found. Lookups run in this fixed order, and views after
    // the missing one are not searched.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.layout;
      RoundLinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.posterImg;
      ScaleImageView posterImg = ViewBindings.findChildViewById(rootView, id);
      if (posterImg == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.shareDownload;
      ImageView shareDownload = ViewBindings.findChildViewById(rootView, id);
      if (shareDownload == null) {
        break missingId;
      }

      id = R.id.shareMoments;
      ImageView shareMoments = ViewBindings.findChildViewById(rootView, id);
      if (shareMoments == null) {
        break missingId;
      }

      id = R.id.shareWechat;
      ImageView shareWechat = ViewBindings.findChildViewById(rootView, id);
      if (shareWechat == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // Reached only when all eight children were found.
      return new CoursePosterDialogBinding((LinearLayout) rootView, cancel, layout, posterImg,
          share, shareDownload, shareMoments, shareWechat, txt);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing
    // shareWechat icon is reported by that name rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
