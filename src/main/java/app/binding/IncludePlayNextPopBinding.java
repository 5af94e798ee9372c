/*
 * Binds a small rounded popup holding play-next and replay buttons. bind takes the root itself as
 * layout, then finds both buttons by id and throws naming the first one missing. inflate creates
 * the tree and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundButton;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.pelrivel.readlaw.R;

/**
 * A view binding class for the layout file R.layout.include_play_next_pop
 */
public final class IncludePlayNextPopBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Not found by id: it is the root view itself, so it and getRoot() are the same object.
   */
  @NonNull
  public final RoundLinearLayout layout;

  @NonNull
  public final RoundButton popPlayNext;

  @NonNull
  public final RoundButton popReplay;

  private IncludePlayNextPopBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout layout, @NonNull RoundButton popPlayNext,
      @NonNull RoundButton popReplay) {
    this.rootView = rootView;
    this.layout = layout;
    this.popPlayNext = popPlayNext;
    this.popReplay = popReplay;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePlayNextPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePlayNextPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the popup root that bind casts; attaching, if asked
    // for, is done by addView and needs a parent.
    View root = inflater.inflate(R.layout.include_play_next_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePlayNextPopBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id, which is then reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RoundLinearLayout throws
      // ClassCastException at once rather than a missing-view error.
      RoundLinearLayout layout = (RoundLinearLayout) rootView;

      id = R.id.popPlayNext;
      RoundButton popPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (popPlayNext == null) {
        break missingId;
      }

      id = R.id.popReplay;
      // With both buttons missing, only popPlayNext is reported, because the block exits at the
      // first failure.
      RoundButton popReplay = ViewBindings.findChildViewById(rootView, id);
      if (popReplay == null) {
        break missingId;
      }

      return new IncludePlayNextPopBinding((RoundLinearLayout) rootView, layout, popPlayNext,
          popReplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
