/*
 * Binds the alivc_dialog_more_custom layout, whose root is a ScrollView, to one object with typed
 * references to its views. Those views are a speed RadioGroup with four RadioButtons, two
 * AppCompatSeekBars and four TextViews. Both inflate overloads run the layout through a
 * LayoutInflater and then call bind. bind checks each id in a fixed order and builds the binding
 * only when every view is found. Otherwise it throws a NullPointerException that carries the
 * resource name of the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind through the private constructor, and all fields are final, so a
 * binding always refers to the same view objects.
 */
public final class AlivcDialogMoreCustomBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * bind looks up the group and each radio button separately, all starting from the root, and does
   * not check that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup speedGroup;

  @NonNull
  public final RadioButton normalSpeedButton;

  @NonNull
  public final RadioButton halfSpeedButton;

  @NonNull
  public final RadioButton quarterSpeedButton;

  @NonNull
  public final RadioButton doubleSpeedButton;

  /**
   * Both seek bars are typed as AppCompatSeekBar, so the matching views in the layout must be that
   * class or a subclass.
   */
  @NonNull
  public final AppCompatSeekBar lightSeekBar;

  @NonNull
  public final AppCompatSeekBar voiceSeekBar;

  @NonNull
  public final TextView actionTitle;

  @NonNull
  public final TextView barrageText;

  @NonNull
  public final TextView castScreenText;

  @NonNull
  public final TextView downloadText;

  private AlivcDialogMoreCustomBinding(@NonNull ScrollView rootView,
      @NonNull RadioGroup speedGroup, @NonNull RadioButton normalSpeedButton,
      @NonNull RadioButton halfSpeedButton, @NonNull RadioButton quarterSpeedButton,
      @NonNull RadioButton doubleSpeedButton, @NonNull AppCompatSeekBar lightSeekBar,
      @NonNull AppCompatSeekBar voiceSeekBar, @NonNull TextView actionTitle,
      @NonNull TextView barrageText, @NonNull TextView castScreenText,
      @NonNull TextView downloadText) {
    this.rootView = rootView;
    this.speedGroup = speedGroup;
    this.normalSpeedButton = normalSpeedButton;
    this.halfSpeedButton = halfSpeedButton;
    this.quarterSpeedButton = quarterSpeedButton;
    this.doubleSpeedButton = doubleSpeedButton;
    this.lightSeekBar = lightSeekBar;
    this.voiceSeekBar = voiceSeekBar;
    this.actionTitle = actionTitle;
    this.barrageText = barrageText;
    this.castScreenText = castScreenText;
    this.downloadText = downloadText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that bind received; a host would add or display this view.
    return rootView;
  }

  @NonNull
  public static AlivcDialogMoreCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from its layout attributes until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcDialogMoreCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attaching happens through addView, so
    // bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.alivc_dialog_more_custom, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcDialogMoreCustomBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Lookups run in the order written, so when several ids are absent, the first in that order is
    // reported; if both seek_light and tv_download are missing, the message names seek_light.
    missingId: {
      id = R.id.alivc_rg_speed;
      RadioGroup speedGroup = ViewBindings.findChildViewById(rootView, id);
      if (speedGroup == null) {
        break missingId;
      }

      id = R.id.rb_speed_normal;
      RadioButton normalSpeedButton = ViewBindings.findChildViewById(rootView, id);
      if (normalSpeedButton == null) {
        break missingId;
      }

      id = R.id.rb_speed_onehalf;
      RadioButton halfSpeedButton = ViewBindings.findChildViewById(rootView, id);
      if (halfSpeedButton == null) {
        break missingId;
      }

      id = R.id.rb_speed_onequartern;
      RadioButton quarterSpeedButton = ViewBindings.findChildViewById(rootView, id);
      if (quarterSpeedButton == null) {
        break missingId;
      }

      id = R.id.rb_speed_twice;
      RadioButton doubleSpeedButton = ViewBindings.findChildViewById(rootView, id);
      if (doubleSpeedButton == null) {
        break missingId;
      }

      id = R.id.seek_light;
      AppCompatSeekBar lightSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (lightSeekBar == null) {
        break missingId;
      }

      id = R.id.seek_voice;
      AppCompatSeekBar voiceSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (voiceSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      TextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.tv_barrage;
      TextView barrageText = ViewBindings.findChildViewById(rootView, id);
      if (barrageText == null) {
        break missingId;
      }

      id = R.id.tv_cast_screen;
      TextView castScreenText = ViewBindings.findChildViewById(rootView, id);
      if (castScreenText == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException after all lookups
      // have passed.
      return new AlivcDialogMoreCustomBinding((ScrollView) rootView, speedGroup, normalSpeedButton,
          halfSpeedButton, quarterSpeedButton, doubleSpeedButton, lightSeekBar, voiceSeekBar,
          actionTitle, barrageText, castScreenText, downloadText);
    }
    // id still holds the value set just before the failed lookup, which is how the message names
    // the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
