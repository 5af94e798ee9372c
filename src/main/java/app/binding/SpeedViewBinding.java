/*
 * Binds a playback speed panel: a radio group of speed choices, a tip text and the panel's
 * LinearLayout. Unlike the other bindings here, inflate has no standalone form. It adds the
 * layout's views straight into the given parent and then binds the parent itself, so getRoot
 * returns the caller's container. bind checks nine required children in a fixed order and throws
 * naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

import java.util.Objects;

public final class SpeedViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever container the caller supplied, not a type
   * fixed by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioButton aHalfButton;

  @NonNull
  public final RadioButton normalButton;

  @NonNull
  public final RadioButton oneHalfButton;

  @NonNull
  public final RadioButton oneQuarternButton;

  @NonNull
  public final RadioButton oneThirdButton;

  @NonNull
  public final RadioGroup speedGroup;

  @NonNull
  public final TextView speedTip;

  @NonNull
  public final LinearLayout speedView;

  @NonNull
  public final RadioButton twoButton;

  private SpeedViewBinding(@NonNull View rootView, @NonNull RadioButton aHalfButton,
      @NonNull RadioButton normalButton, @NonNull RadioButton oneHalfButton,
      @NonNull RadioButton oneQuarternButton, @NonNull RadioButton oneThirdButton,
      @NonNull RadioGroup speedGroup, @NonNull TextView speedTip, @NonNull LinearLayout speedView,
      @NonNull RadioButton twoButton) {
    this.rootView = rootView;
    this.aHalfButton = aHalfButton;
    this.normalButton = normalButton;
    this.oneHalfButton = oneHalfButton;
    this.oneQuarternButton = oneQuarternButton;
    this.oneThirdButton = oneThirdButton;
    this.speedGroup = speedGroup;
    this.speedTip = speedTip;
    this.speedView = speedView;
    this.twoButton = twoButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory; this check fails fast with the message parent before the inflater is
    // touched.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent, so no attach flag or
    // manual addView is needed.
    inflater.inflate(R.layout.alivc_view_speed, parent);
    // Binding the parent means the nine lookups run across all of the parent's children, including
    // any views it held before this call.
    return bind(parent);
  }

  @NonNull
  public static SpeedViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null from any lookup breaks to the throw below; the constructor runs only when all nine
    // are found.
    missingId: {
      id = R.id.a_half;
      RadioButton aHalfButton = ViewBindings.findChildViewById(rootView, id);
      if (aHalfButton == null) {
        break missingId;
      }

      id = androidx.core.R.id.normal;
      RadioButton normalButton = ViewBindings.findChildViewById(rootView, id);
      if (normalButton == null) {
        break missingId;
      }

      id = R.id.one_half;
      RadioButton oneHalfButton = ViewBindings.findChildViewById(rootView, id);
      if (oneHalfButton == null) {
        break missingId;
      }

      id = R.id.one_quartern;
      RadioButton oneQuarternButton = ViewBindings.findChildViewById(rootView, id);
      if (oneQuarternButton == null) {
        break missingId;
      }

      id = R.id.one_third;
      RadioButton oneThirdButton = ViewBindings.findChildViewById(rootView, id);
      if (oneThirdButton == null) {
        break missingId;
      }

      id = R.id.speed_group;
      RadioGroup speedGroup = ViewBindings.findChildViewById(rootView, id);
      if (speedGroup == null) {
        break missingId;
      }

      id = R.id.speed_tip;
      TextView speedTip = ViewBindings.findChildViewById(rootView, id);
      if (speedTip == null) {
        break missingId;
      }

      id = R.id.speed_view;
      LinearLayout speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.two;
      RadioButton twoButton = ViewBindings.findChildViewById(rootView, id);
      if (twoButton == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type is accepted as the root here.
      return new SpeedViewBinding(rootView, aHalfButton, normalButton, oneHalfButton,
          oneQuarternButton, oneThirdButton, speedGroup, speedTip, speedView, twoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
