/*
 * Binds one regulation list row from item_regulaiton_list: a status image, a LinearLayout and six
 * text views, all found by id under a LinearLayout root. inflate builds the row and delegates to
 * bind. bind looks up all eight views in a fixed order and either returns an instance holding them
 * or throws for the first one missing.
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

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RegulationListItemBinding implements ViewBinding {
  /**
   * Passing a parent to inflate with attachToParent false gives the row that parent's layout
   * params without attaching it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEffectiveStatus;

  @NonNull
  public final LinearLayout lyHitCount;

  @NonNull
  public final TextView txtCiteCount;

  @NonNull
  public final TextView txtDot;

  @NonNull
  public final TextView txtHitCount;

  @NonNull
  public final TextView txtRegulationHit;

  @NonNull
  public final TextView txtRegulationInfo;

  @NonNull
  public final TextView txtRegulationTitle;

  /**
   * Eight view parameters, six of them TextView, matched by position. Reordering them still
   * compiles but swaps fields.
   */
  private RegulationListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgEffectiveStatus, @NonNull LinearLayout lyHitCount,
      @NonNull TextView txtCiteCount, @NonNull TextView txtDot, @NonNull TextView txtHitCount,
      @NonNull TextView txtRegulationHit, @NonNull TextView txtRegulationInfo,
      @NonNull TextView txtRegulationTitle) {
    this.rootView = rootView;
    this.imgEffectiveStatus = imgEffectiveStatus;
    this.lyHitCount = lyHitCount;
    this.txtCiteCount = txtCiteCount;
    this.txtDot = txtDot;
    this.txtHitCount = txtHitCount;
    this.txtRegulationHit = txtRegulationHit;
    this.txtRegulationInfo = txtRegulationInfo;
    this.txtRegulationTitle = txtRegulationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegulationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegulationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. attachToParent true adds the row with addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_regulaiton_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegulationListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // First of eight lookups: a missing status image stops bind before any other view is
      // searched.
      id = R.id.img_effectiveStatus;
      ImageView imgEffectiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgEffectiveStatus == null) {
        break missingId;
      }

      // Typed as LinearLayout, so a view with id ly_hitcount of another type throws
      // ClassCastException here rather than the missing-view exception.
      id = R.id.ly_hitcount;
      LinearLayout lyHitCount = ViewBindings.findChildViewById(rootView, id);
      if (lyHitCount == null) {
        break missingId;
      }

      id = R.id.txt_cite_count;
      TextView txtCiteCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCiteCount == null) {
        break missingId;
      }

      id = R.id.txt_dot;
      TextView txtDot = ViewBindings.findChildViewById(rootView, id);
      if (txtDot == null) {
        break missingId;
      }

      id = R.id.txt_hit_count;
      TextView txtHitCount = ViewBindings.findChildViewById(rootView, id);
      if (txtHitCount == null) {
        break missingId;
      }

      id = R.id.txt_regulation_hit;
      TextView txtRegulationHit = ViewBindings.findChildViewById(rootView, id);
      if (txtRegulationHit == null) {
        break missingId;
      }

      id = R.id.txt_regulation_info;
      TextView txtRegulationInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtRegulationInfo == null) {
        break missingId;
      }

      id = R.id.txt_regulation_title;
      TextView txtRegulationTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRegulationTitle == null) {
        break missingId;
      }

      // The cast requires the row root to be a LinearLayout. A different root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new RegulationListItemBinding((LinearLayout) rootView, imgEffectiveStatus,
          lyHitCount, txtCiteCount, txtDot, txtHitCount, txtRegulationHit, txtRegulationInfo,
          txtRegulationTitle);
    }
    // id keeps the failed lookup. With the first seven views found and txt_regulation_title
    // missing, the message names txt_regulation_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
