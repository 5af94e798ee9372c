/*
 * Binds the app update screen, a RelativeLayout root from fragment_update_app. It holds message
 * and notes texts, cancel and ok controls, an image, two linear layouts, a nested relative layout,
 * and loading views: a hint, a progress bar, and size and percent texts. inflate produces the tree
 * and calls bind, which resolves twelve children in a fixed order. bind returns only when every
 * child is present; otherwise it throws with the first missing id. Unlike the list-item bindings,
 * getRoot here is typed as RelativeLayout, and bind casts to that type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundButton;
import com.pelrivel.readlaw.R;

public final class UpdateAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final RoundButton okButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView loadHint;

  @NonNull
  public final ProgressBar loadProgress;

  @NonNull
  public final TextView loadSize;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView notesText;

  /**
   * updateView is found among the root's descendants, so it is a separate view from rootView even
   * though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout updateView;

  private UpdateAppBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelButton,
      @NonNull RoundButton okButton, @NonNull ImageView image, @NonNull LinearLayout contentLayout,
      @NonNull TextView loadHint, @NonNull ProgressBar loadProgress, @NonNull TextView loadSize,
      @NonNull LinearLayout loadingLayout, @NonNull TextView percent, @NonNull TextView messageText,
      @NonNull TextView notesText, @NonNull RelativeLayout updateView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.image = image;
    this.contentLayout = contentLayout;
    this.loadHint = loadHint;
    this.loadProgress = loadProgress;
    this.loadSize = loadSize;
    this.loadingLayout = loadingLayout;
    this.percent = percent;
    this.messageText = messageText;
    this.notesText = notesText;
    this.updateView = updateView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the interface's View return type to RelativeLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static UpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and only added by hand when attachToParent is true. In that
    // case a null parent fails at addView; a null parent with false just skips layout-param
    // resolution.
    View root = inflater.inflate(R.layout.fragment_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateAppBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each break exits with id on the failing lookup. For example, if loadingLy is absent, the
    // seven lookups before it succeed and id becomes R.id.loadingLy. The last four lookups are
    // skipped, and the exception names loadingLy.
    missingId: {
      id = R.id.btn_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      RoundButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.loadHint;
      TextView loadHint = ViewBindings.findChildViewById(rootView, id);
      if (loadHint == null) {
        break missingId;
      }

      id = R.id.loadProgress;
      ProgressBar loadProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadProgress == null) {
        break missingId;
      }

      id = R.id.loadSize;
      TextView loadSize = ViewBindings.findChildViewById(rootView, id);
      if (loadSize == null) {
        break missingId;
      }

      id = R.id.loadingLy;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.txt_notes;
      TextView notesText = ViewBindings.findChildViewById(rootView, id);
      if (notesText == null) {
        break missingId;
      }

      id = R.id.updateView;
      RelativeLayout updateView = ViewBindings.findChildViewById(rootView, id);
      if (updateView == null) {
        break missingId;
      }

      // Reached only when all twelve views were found. Because the cast is unchecked, a root that
      // is not a RelativeLayout throws ClassCastException rather than the missing-view error.
      return new UpdateAppBinding((RelativeLayout) rootView, cancelButton, okButton, image,
          contentLayout, loadHint, loadProgress, loadSize, loadingLayout, percent, messageText,
          notesText, updateView);
    }
    // getResourceName turns the integer id into a readable resource name, and it is called only
    // once a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
