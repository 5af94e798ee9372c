/*
 * Binds the audio playback control layout, whose views are added straight into a parent supplied
 * by the caller. inflate attaches the layout to that parent and then binds the parent itself. The
 * root held here is therefore the caller's container, not a view created by the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class AudioPlayViewControlBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the caller passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView audioDuration;

  @NonNull
  public final TextView audioPosition;

  @NonNull
  public final SeekBar audioProgress;

  @NonNull
  public final ImageView imgAudioForward;

  @NonNull
  public final ImageView imgAudioRetreat;

  private AudioPlayViewControlBinding(@NonNull View rootView, @NonNull TextView audioDuration,
      @NonNull TextView audioPosition, @NonNull SeekBar audioProgress,
      @NonNull ImageView imgAudioForward, @NonNull ImageView imgAudioRetreat) {
    this.rootView = rootView;
    this.audioDuration = audioDuration;
    this.audioPosition = audioPosition;
    this.audioProgress = audioProgress;
    this.imgAudioForward = imgAudioForward;
    this.imgAudioRetreat = imgAudioRetreat;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No parentless variant exists: the layout is inflated into parent, so a parent is required and
   * null is rejected up front.
   */
  @NonNull
  public static AudioPlayViewControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the lookups below search
    // parent's children.
    inflater.inflate(R.layout.audio_play_view_control, parent);
    // bind receives parent rather than an inflated view, so getRoot later returns the caller's own
    // container.
    return bind(parent);
  }

  @NonNull
  public static AudioPlayViewControlBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first; a null result breaks out so the exception names that id.
    missingId: {
      id = R.id.audioDuration;
      TextView audioDuration = ViewBindings.findChildViewById(rootView, id);
      if (audioDuration == null) {
        break missingId;
      }

      id = R.id.audioPosition;
      TextView audioPosition = ViewBindings.findChildViewById(rootView, id);
      if (audioPosition == null) {
        break missingId;
      }

      id = R.id.audioProgress;
      SeekBar audioProgress = ViewBindings.findChildViewById(rootView, id);
      if (audioProgress == null) {
        break missingId;
      }

      id = R.id.imgAudioForward;
      ImageView imgAudioForward = ViewBindings.findChildViewById(rootView, id);
      if (imgAudioForward == null) {
        break missingId;
      }

      id = R.id.imgAudioRetreat;
      ImageView imgAudioRetreat = ViewBindings.findChildViewById(rootView, id);
      if (imgAudioRetreat == null) {
        break missingId;
      }

      // No cast is applied, so any View subtype can serve as root as long as it contains all five
      // views.
      return new AudioPlayViewControlBinding(rootView, audioDuration, audioPosition, audioProgress,
          imgAudioForward, imgAudioRetreat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
