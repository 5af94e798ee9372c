/*
 * Binds the views of a share sheet rooted in a RoundLinearLayout, with two LinearLayout groups and
 * seven text items. The inflate methods build the view tree and pass it to bind, and bind can also
 * wrap a tree that was inflated elsewhere. bind runs nine lookups in field order and creates the
 * holder only when all of them succeed. Otherwise it throws a NullPointerException that names the
 * first missing id.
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

import com.kproduce.roundcorners.RoundLinearLayout;
import com.pelrivel.readlaw.R;

public final class DialogBottomsheetShareBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView downloadVideo;

  @NonNull
  public final TextView lastView;

  @NonNull
  public final LinearLayout newMenu;

  @NonNull
  public final TextView shareMoments;

  @NonNull
  public final TextView sharePoster;

  @NonNull
  public final TextView shareUrl;

  @NonNull
  public final TextView shareWechat;

  @NonNull
  public final TextView txtCancel;

  private DialogBottomsheetShareBinding(@NonNull RoundLinearLayout rootView,
      @NonNull LinearLayout btnLayout, @NonNull TextView downloadVideo, @NonNull TextView lastView,
      @NonNull LinearLayout newMenu, @NonNull TextView shareMoments, @NonNull TextView sharePoster,
      @NonNull TextView shareUrl, @NonNull TextView shareWechat, @NonNull TextView txtCancel) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.downloadVideo = downloadVideo;
    this.lastView = lastView;
    this.newMenu = newMenu;
    this.shareMoments = shareMoments;
    this.sharePoster = sharePoster;
    this.shareUrl = shareUrl;
    this.shareWechat = shareWechat;
    this.txtCancel = txtCancel;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomsheetShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomsheetShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the root's layout params; attaching is done
    // by addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottomsheet_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomsheetShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnLayout;
      // The search covers the root's descendants only, not the root itself, and it yields null
      // when the root is not a ViewGroup; in that case bind stops here with btnLayout's id.
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.downloadVideo;
      TextView downloadVideo = ViewBindings.findChildViewById(rootView, id);
      if (downloadVideo == null) {
        break missingId;
      }

      id = R.id.lastView;
      TextView lastView = ViewBindings.findChildViewById(rootView, id);
      if (lastView == null) {
        break missingId;
      }

      id = R.id.newMenu;
      // A second LinearLayout group; the assignment casts the generic result, so a view of another
      // type under this id throws ClassCastException rather than breaking out.
      LinearLayout newMenu = ViewBindings.findChildViewById(rootView, id);
      if (newMenu == null) {
        break missingId;
      }

      id = R.id.shareMoments;
      TextView shareMoments = ViewBindings.findChildViewById(rootView, id);
      if (shareMoments == null) {
        break missingId;
      }

      id = R.id.sharePoster;
      TextView sharePoster = ViewBindings.findChildViewById(rootView, id);
      if (sharePoster == null) {
        break missingId;
      }

      id = R.id.shareUrl;
      TextView shareUrl = ViewBindings.findChildViewById(rootView, id);
      if (shareUrl == null) {
        break missingId;
      }

      id = R.id.shareWechat;
      TextView shareWechat = ViewBindings.findChildViewById(rootView, id);
      if (shareWechat == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups, so a root of another container type
      // that still has every child throws ClassCastException at this point.
      return new DialogBottomsheetShareBinding((RoundLinearLayout) rootView, btnLayout,
          downloadVideo, lastView, newMenu, shareMoments, sharePoster, shareUrl, shareWechat,
          txtCancel);
    }
    // id keeps the value of the failed step, so the exception names that one view even when
    // several later ones are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
