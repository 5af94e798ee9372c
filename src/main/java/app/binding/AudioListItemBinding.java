/*
 * Wraps one inflated list-row layout and exposes its seven child views as typed final fields, so
 * callers reach them without repeated lookups. The static inflate methods build the view tree from
 * the layout resource and hand its root to bind. bind looks up every required child and either
 * constructs the binding or throws. The constructor is private, so bind is the only path to an
 * instance, and each field is final once set.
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

import com.pelrivel.readlaw.R;

public final class AudioListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemPlay;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyItemPlay;

  @NonNull
  public final TextView txtAudioTitle;

  @NonNull
  public final TextView txtAudioType;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtHot;

  private AudioListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItemPlay,
      @NonNull LinearLayout lyContent, @NonNull LinearLayout lyItemPlay,
      @NonNull TextView txtAudioTitle, @NonNull TextView txtAudioType,
      @NonNull TextView txtDuration, @NonNull TextView txtHot) {
    this.rootView = rootView;
    this.imgItemPlay = imgItemPlay;
    this.lyContent = lyContent;
    this.lyItemPlay = lyItemPlay;
    this.txtAudioTitle = txtAudioTitle;
    this.txtAudioType = txtAudioType;
    this.txtDuration = txtDuration;
    this.txtHot = txtHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params from it; attaching is done by
    // hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_audio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id naming the
    // first missing view in this order, and later views are not searched.
    missingId: {
      id = R.id.imgItemPlay;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, not
      // rootView itself, and returns null when nothing matches.
      ImageView imgItemPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgItemPlay == null) {
        break missingId;
      }

      id = R.id.lyContent;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.lyItemPlay;
      LinearLayout lyItemPlay = ViewBindings.findChildViewById(rootView, id);
      if (lyItemPlay == null) {
        break missingId;
      }

      id = R.id.txtAudioTitle;
      TextView txtAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAudioTitle == null) {
        break missingId;
      }

      id = R.id.txtAudioType;
      TextView txtAudioType = ViewBindings.findChildViewById(rootView, id);
      if (txtAudioType == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtHot;
      TextView txtHot = ViewBindings.findChildViewById(rootView, id);
      if (txtHot == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AudioListItemBinding((LinearLayout) rootView, imgItemPlay, lyContent, lyItemPlay,
          txtAudioTitle, txtAudioType, txtDuration, txtHot);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
