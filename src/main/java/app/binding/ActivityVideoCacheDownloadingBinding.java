/*
 * Binds the activity_video_cache_downloading layout to one object that holds typed, final
 * references to its views. Each inflate overload builds the view tree and passes its root to bind.
 * bind finds every required child by id and gives them all to the private constructor. The
 * action-bar and empty-state children are wrapped in their own binding classes rather than stored
 * as plain views. If a required id is absent, bind stops at the first one and throws a
 * NullPointerException that names it, so a returned binding never holds a null reference.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kproduce.roundcorners.RoundButton;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.pelrivel.readlaw.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances come only from bind, and each field is assigned once
 * there.
 */
public final class ActivityVideoCacheDownloadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundLinearLayout deleteLayout;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final LinearLayout editLayout;

  /**
   * A nested binding for the included action bar rather than the view itself; that binding's own
   * fields expose the action bar's inner views.
   */
  @NonNull
  public final ActionbarVideoCacheBinding actionBar;

  /**
   * Also a nested binding, built from the child found under layout_empty_4_all.
   */
  @NonNull
  public final EmptyBinding emptyLayout;

  @NonNull
  public final TextView phoneMemory;

  @NonNull
  public final LinearLayout playBtnLayout;

  @NonNull
  public final TextView playState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundButton selectAll;

  @NonNull
  public final TextView selectCount;

  @NonNull
  public final TextView videoCount;

  /**
   * Receives views that bind has already checked for null and only stores them.
   */
  private ActivityVideoCacheDownloadingBinding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout deleteLayout, @NonNull TextView deleteText,
      @NonNull LinearLayout editLayout, @NonNull ActionbarVideoCacheBinding actionBar,
      @NonNull EmptyBinding emptyLayout, @NonNull TextView phoneMemory,
      @NonNull LinearLayout playBtnLayout, @NonNull TextView playState,
      @NonNull RecyclerView recyclerView, @NonNull RoundButton selectAll,
      @NonNull TextView selectCount, @NonNull TextView videoCount) {
    this.rootView = rootView;
    this.deleteLayout = deleteLayout;
    this.deleteText = deleteText;
    this.editLayout = editLayout;
    this.actionBar = actionBar;
    this.emptyLayout = emptyLayout;
    this.phoneMemory = phoneMemory;
    this.playBtnLayout = playBtnLayout;
    this.playState = playState;
    this.recyclerView = recyclerView;
    this.selectAll = selectAll;
    this.selectCount = selectCount;
    this.videoCount = videoCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same view that was passed to bind, now typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityVideoCacheDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes are not turned into layout
    // params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCacheDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit parent, while
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_video_cache_downloading, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCacheDownloadingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw, with id
    // still set to the id whose lookup failed; for example, if deleteLy is found but deleteTxt is
    // not, the message names deleteTxt.
    missingId: {
      id = R.id.deleteLy;
      RoundLinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.deleteTxt;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.editLy;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.layout_actionbar_4_video_cache;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The found child is handed to the nested binding's bind, and any exception it throws
      // propagates out of this method.
      ActionbarVideoCacheBinding binding_actionBar = ActionbarVideoCacheBinding.bind(actionBar);

      id = R.id.layout_empty_4_all;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      EmptyBinding binding_emptyLayout = EmptyBinding.bind(emptyLayout);

      id = R.id.phoneMemory;
      TextView phoneMemory = ViewBindings.findChildViewById(rootView, id);
      if (phoneMemory == null) {
        break missingId;
      }

      id = R.id.playBtnLy;
      LinearLayout playBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (playBtnLayout == null) {
        break missingId;
      }

      id = R.id.playState;
      TextView playState = ViewBindings.findChildViewById(rootView, id);
      if (playState == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectAll;
      RoundButton selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.selectCount;
      TextView selectCount = ViewBindings.findChildViewById(rootView, id);
      if (selectCount == null) {
        break missingId;
      }

      id = R.id.videoCount;
      TextView videoCount = ViewBindings.findChildViewById(rootView, id);
      if (videoCount == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here,
      // and only after every lookup has succeeded.
      return new ActivityVideoCacheDownloadingBinding((LinearLayout) rootView, deleteLayout, deleteText,
          editLayout, binding_actionBar, binding_emptyLayout, phoneMemory, playBtnLayout, playState,
          recyclerView, selectAll, selectCount, videoCount);
    }
    // Turns the numeric id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
