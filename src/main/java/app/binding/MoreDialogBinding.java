/*
 * Inflates or binds the alivc_dialog_more layout and collects its views into one immutable holder
 * whose root is a ScrollView. Both inflate overloads end in bind, which looks up each required
 * child by id in a fixed order and passes them all to the private constructor at once. A binding
 * therefore exists only when every view was found. If any lookup returns null, bind throws a
 * NullPointerException naming the first missing id instead of returning a partly filled object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class MoreDialogBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose covariant return type gives callers a ScrollView
   * instead of the plain View the ViewBinding interface declares.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The six speed RadioButtons below are also held on their own fields, and bind finds each one by
   * its own id search from the root rather than through this group.
   */
  @NonNull
  public final RadioGroup alivcRgSpeed;

  @NonNull
  public final RadioButton rbSpeedAHalf;

  @NonNull
  public final RadioButton rbSpeedNormal;

  @NonNull
  public final RadioButton rbSpeedOneThird;

  @NonNull
  public final RadioButton rbSpeedOnehalf;

  @NonNull
  public final RadioButton rbSpeedOnequartern;

  @NonNull
  public final RadioButton rbSpeedTwice;

  @NonNull
  public final AppCompatSeekBar seekLight;

  @NonNull
  public final AppCompatSeekBar seekVoice;

  @NonNull
  public final LinearLayout speedLy;

  @NonNull
  public final TextView tvActionTitle;

  @NonNull
  public final TextView tvBarrage;

  @NonNull
  public final TextView tvCastScreen;

  @NonNull
  public final TextView tvDownload;

  private MoreDialogBinding(@NonNull ScrollView rootView, @NonNull RadioGroup alivcRgSpeed,
      @NonNull RadioButton rbSpeedAHalf, @NonNull RadioButton rbSpeedNormal,
      @NonNull RadioButton rbSpeedOneThird, @NonNull RadioButton rbSpeedOnehalf,
      @NonNull RadioButton rbSpeedOnequartern, @NonNull RadioButton rbSpeedTwice,
      @NonNull AppCompatSeekBar seekLight, @NonNull AppCompatSeekBar seekVoice,
      @NonNull LinearLayout speedLy, @NonNull TextView tvActionTitle, @NonNull TextView tvBarrage,
      @NonNull TextView tvCastScreen, @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.alivcRgSpeed = alivcRgSpeed;
    this.rbSpeedAHalf = rbSpeedAHalf;
    this.rbSpeedNormal = rbSpeedNormal;
    this.rbSpeedOneThird = rbSpeedOneThird;
    this.rbSpeedOnehalf = rbSpeedOnehalf;
    this.rbSpeedOnequartern = rbSpeedOnequartern;
    this.rbSpeedTwice = rbSpeedTwice;
    this.seekLight = seekLight;
    this.seekVoice = seekVoice;
    this.speedLy = speedLy;
    this.tvActionTitle = tvActionTitle;
    this.tvBarrage = tvBarrage;
    this.tvCastScreen = tvCastScreen;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the result is never attached, and the layout params in the XML root
    // have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than the
    // parent, which is what bind must receive. A given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.alivc_dialog_more, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException, so callers
    // that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // A break skips the return and falls through to the throw below. Because the lookups run in
    // this order, if both seek_light and tv_download are absent, only seek_light is reported.
    missingId: {
      id = R.id.alivc_rg_speed;
      // findChildViewById searches beneath rootView, so the root itself is not matched even if it
      // carries this id.
      RadioGroup alivcRgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (alivcRgSpeed == null) {
        break missingId;
      }

      id = R.id.rb_speed_a_half;
      RadioButton rbSpeedAHalf = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeedAHalf == null) {
        break missingId;
      }

      id = R.id.rb_speed_normal;
      RadioButton rbSpeedNormal = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeedNormal == null) {
        break missingId;
      }

      id = R.id.rb_speed_one_third;
      RadioButton rbSpeedOneThird = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeedOneThird == null) {
        break missingId;
      }

      id = R.id.rb_speed_onehalf;
      RadioButton rbSpeedOnehalf = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeedOnehalf == null) {
        break missingId;
      }

      id = R.id.rb_speed_onequartern;
      RadioButton rbSpeedOnequartern = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeedOnequartern == null) {
        break missingId;
      }

      id = R.id.rb_speed_twice;
      RadioButton rbSpeedTwice = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeedTwice == null) {
        break missingId;
      }

      id = R.id.seek_light;
      AppCompatSeekBar seekLight = ViewBindings.findChildViewById(rootView, id);
      if (seekLight == null) {
        break missingId;
      }

      id = R.id.seek_voice;
      AppCompatSeekBar seekVoice = ViewBindings.findChildViewById(rootView, id);
      if (seekVoice == null) {
        break missingId;
      }

      id = R.id.speedLy;
      LinearLayout speedLy = ViewBindings.findChildViewById(rootView, id);
      if (speedLy == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.tv_barrage;
      TextView tvBarrage = ViewBindings.findChildViewById(rootView, id);
      if (tvBarrage == null) {
        break missingId;
      }

      id = R.id.tv_cast_screen;
      TextView tvCastScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvCastScreen == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView. Any other root type fails here with
      // ClassCastException, even when every child was found.
      return new MoreDialogBinding((ScrollView) rootView, alivcRgSpeed, rbSpeedAHalf, rbSpeedNormal,
          rbSpeedOneThird, rbSpeedOnehalf, rbSpeedOnequartern, rbSpeedTwice, seekLight, seekVoice,
          speedLy, tvActionTitle, tvBarrage, tvCastScreen, tvDownload);
    }
    // Turns the int id into its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
