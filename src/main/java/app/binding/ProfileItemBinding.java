/*
 * Binds a profile list item whose root is a RelativeLayout and exposes its twelve child views as
 * final fields: a button, two image views, four text views and five nested layouts. inflate
 * creates the tree from its layout resource, optionally attaches it, and calls bind. bind searches
 * for each child in a fixed order and constructs the binding only when all twelve are found. The
 * first absent child is reported by resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class ProfileItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnItsMe;

  @NonNull
  public final RelativeLayout clickView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView imgAuthIndicator;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final LinearLayout lyName;

  @NonNull
  public final TextView txtProfileJudgementCount;

  @NonNull
  public final TextView txtProfileLawfirm;

  @NonNull
  public final TextView txtProfileName;

  @NonNull
  public final TextView txtProfileRegion;

  @NonNull
  public final LinearLayout view1;

  @NonNull
  public final LinearLayout view2;

  /**
   * Takes the root plus the twelve children in the same order bind finds them, so argument
   * positions must match that sequence.
   */
  private ProfileItemBinding(@NonNull RelativeLayout rootView, @NonNull Button btnItsMe,
      @NonNull RelativeLayout clickView, @NonNull RelativeLayout content,
      @NonNull ImageView imgAuthIndicator, @NonNull ImageView imgAvatar,
      @NonNull LinearLayout lyName, @NonNull TextView txtProfileJudgementCount,
      @NonNull TextView txtProfileLawfirm, @NonNull TextView txtProfileName,
      @NonNull TextView txtProfileRegion, @NonNull LinearLayout view1,
      @NonNull LinearLayout view2) {
    this.rootView = rootView;
    this.btnItsMe = btnItsMe;
    this.clickView = clickView;
    this.content = content;
    this.imgAuthIndicator = imgAuthIndicator;
    this.imgAvatar = imgAvatar;
    this.lyName = lyName;
    this.txtProfileJudgementCount = txtProfileJudgementCount;
    this.txtProfileLawfirm = txtProfileLawfirm;
    this.txtProfileName = txtProfileName;
    this.txtProfileRegion = txtProfileRegion;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_profile_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported
    int id;
    // Lookups run in the order the fields are declared; if img_avatar is missing, for example, the
    // four views before it have been found, id holds R.id.img_avatar, and the remaining seven are
    // skipped.
    missingId: {
      id = R.id.btn_its_me;
      Button btnItsMe = ViewBindings.findChildViewById(rootView, id);
      if (btnItsMe == null) {
        break missingId;
      }

      id = R.id.click_view;
      RelativeLayout clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      // Unlike the others, this ID constant is read from a different package's R class. Lookups
      // match by numeric value, so the layout's view must carry that same value for this to
      // succeed.
      id = com.willy.ratingbar.R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img_auth_indicator;
      ImageView imgAuthIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthIndicator == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.ly_name;
      LinearLayout lyName = ViewBindings.findChildViewById(rootView, id);
      if (lyName == null) {
        break missingId;
      }

      id = R.id.txt_profile_judgement_count;
      TextView txtProfileJudgementCount = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileJudgementCount == null) {
        break missingId;
      }

      id = R.id.txt_profile_lawfirm;
      TextView txtProfileLawfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileLawfirm == null) {
        break missingId;
      }

      id = R.id.txt_profile_name;
      TextView txtProfileName = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileName == null) {
        break missingId;
      }

      id = R.id.txt_profile_region;
      TextView txtProfileRegion = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileRegion == null) {
        break missingId;
      }

      id = R.id.view1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      LinearLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's root tag must be that type.
      return new ProfileItemBinding((RelativeLayout) rootView, btnItsMe, clickView, content,
          imgAuthIndicator, imgAvatar, lyName, txtProfileJudgementCount, txtProfileLawfirm,
          txtProfileName, txtProfileRegion, view1, view2);
    }
    // getResources() is called only on this failure path, to turn the ID into a readable name; the
    // success path never touches resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
