/*
 * Binds the views of a LinearLayout-rooted popup with a seek bar, three size labels, a favourite
 * area holding an image button and a status label, and a cancel label. The inflate methods create
 * the view tree and defer to bind. bind checks eight children by id in field order and either
 * returns a complete holder or throws a NullPointerException that names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class FontsizePopviewBinding implements ViewBinding {
  /**
   * Exposed through getRoot and kept private so the root cannot be swapped after binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout favLayout;

  @NonNull
  public final ImageButton imgFav;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtFavStatus;

  @NonNull
  public final TextView txtLarge;

  @NonNull
  public final TextView txtMid;

  @NonNull
  public final TextView txtSmall;

  private FontsizePopviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout favLayout,
      @NonNull ImageButton imgFav, @NonNull SeekBar seekbar, @NonNull TextView txtCancel,
      @NonNull TextView txtFavStatus, @NonNull TextView txtLarge, @NonNull TextView txtMid,
      @NonNull TextView txtSmall) {
    this.rootView = rootView;
    this.favLayout = favLayout;
    this.imgFav = imgFav;
    this.seekbar = seekbar;
    this.txtCancel = txtCancel;
    this.txtFavStatus = txtFavStatus;
    this.txtLarge = txtLarge;
    this.txtMid = txtMid;
    this.txtSmall = txtSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FontsizePopviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontsizePopviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false; addView below attaches
    // the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.fontsize_popview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontsizePopviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fav_layout;
      // Resource ids use underscore names while the fields are camelCase, so a failure message
      // shows fav_layout, not favLayout.
      LinearLayout favLayout = ViewBindings.findChildViewById(rootView, id);
      if (favLayout == null) {
        break missingId;
      }

      id = R.id.img_fav;
      // The generic lookup is cast to ImageButton on assignment, so a plain ImageView under this
      // id throws ClassCastException instead of the missing-view exception.
      ImageButton imgFav = ViewBindings.findChildViewById(rootView, id);
      if (imgFav == null) {
        break missingId;
      }

      id = R.id.seekbar;
      // Only presence and type are checked; range or progress values on the SeekBar are left to
      // the layout and the caller.
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_favstatus;
      TextView txtFavStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtFavStatus == null) {
        break missingId;
      }

      id = R.id.txt_large;
      TextView txtLarge = ViewBindings.findChildViewById(rootView, id);
      if (txtLarge == null) {
        break missingId;
      }

      id = R.id.txt_mid;
      TextView txtMid = ViewBindings.findChildViewById(rootView, id);
      if (txtMid == null) {
        break missingId;
      }

      id = R.id.txt_small;
      TextView txtSmall = ViewBindings.findChildViewById(rootView, id);
      if (txtSmall == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight lookups pass.
      return new FontsizePopviewBinding((LinearLayout) rootView, favLayout, imgFav, seekbar,
          txtCancel, txtFavStatus, txtLarge, txtMid, txtSmall);
    }
    // Runs only after a break, with id set to the step that failed; for example, a layout lacking
    // txt_mid but having txt_large reports txt_mid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
