/*
 * Wraps the item_profile_gallery layout in typed references to two images, a LinearLayout, a
 * RelativeLayout and five text views. inflate builds the view tree from the layout resource and
 * passes its root to bind. bind resolves every view below that root before constructing the
 * object, so each public field is non-null. The binding holds references only; it sets no text or
 * images itself, and the caller fills them after binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;

public final class ProfileGalleryItemBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Exposed only through getRoot, which returns the same LinearLayout that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final LinearLayout lyName;

  @NonNull
  public final RelativeLayout lyTab;

  @NonNull
  public final TextView txtFirm;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtProfileJudgementCount;

  @NonNull
  public final TextView txtTab;

  @NonNull
  public final TextView txtYear;

  /**
   * Private, and reached only from bind once all nine lookups have succeeded.
   */
  private ProfileGalleryItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull ImageView imgAvatar, @NonNull LinearLayout lyName, @NonNull RelativeLayout lyTab,
      @NonNull TextView txtFirm, @NonNull TextView txtName,
      @NonNull TextView txtProfileJudgementCount, @NonNull TextView txtTab, @NonNull TextView txtYear) {
    this.rootView = rootView;
    this.img = img;
    this.imgAvatar = imgAvatar;
    this.lyName = lyName;
    this.lyTab = lyTab;
    this.txtFirm = txtFirm;
    this.txtName = txtName;
    this.txtProfileJudgementCount = txtProfileJudgementCount;
    this.txtTab = txtTab;
    this.txtYear = txtYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the root carries no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the item's own root; attaching, when
    // asked for, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileGalleryItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and id is updated before each one. On the first null the
    // block is left with id still naming that view. For example, if img, img_avatar and ly_name
    // are found but ly_tab is not, the exception names ly_tab and no later view is checked.
    missingId: {
      id = R.id.img;
      ImageView img = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.ly_name;
      LinearLayout lyName = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lyName == null) {
        break missingId;
      }

      id = R.id.ly_tab;
      RelativeLayout lyTab = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lyTab == null) {
        break missingId;
      }

      id = R.id.txt_firm;
      TextView txtFirm = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtFirm == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // findChildViewById searches the views below rootView, not rootView itself, so each of these
      // ids must belong to a descendant.
      id = R.id.txt_profile_judgement_count;
      TextView txtProfileJudgementCount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtProfileJudgementCount == null) {
        break missingId;
      }

      id = R.id.txt_tab;
      TextView txtTab = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtTab == null) {
        break missingId;
      }

      id = R.id.txt_year;
      TextView txtYear = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type throws
      // ClassCastException instead of the missing-view exception.
      return new ProfileGalleryItemBinding((LinearLayout) rootView, img, imgAvatar, lyName, lyTab,
          txtFirm, txtName, txtProfileJudgementCount, txtTab, txtYear);
    }
    // Converts the failing int id to its resource name so the message identifies the missing view
    // by name, not number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
