/*
 * Binds activity_video_cache, whose root is a LinearLayout, into a holder of eighteen views and
 * two nested bindings for included layouts. Both inflate overloads inflate the layout without
 * attaching, optionally add it to a parent, then call bind. bind searches for each required id in
 * turn and wraps the two included roots with ActionbarVideoCacheBinding.bind and
 * EmptyBinding.bind. It builds the holder only if every lookup succeeds and otherwise throws a
 * NullPointerException naming the first missing id. The fields are final and set once, so the
 * holder never changes after bind returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundButton;
import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;
import com.pelrivel.readlaw.R;

public final class VideoCacheBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, which narrows the type to LinearLayout for callers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSelectLy;

  @NonNull
  public final TextView cacheList;

  @NonNull
  public final TextView cacheSize;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final RoundLinearLayout deleteLy;

  @NonNull
  public final TextView deleteTxt;

  /**
   * Both fields are nested bindings. Each one's root is the include view found by id, and that
   * layout's children are reached through it.
   */
  @NonNull
  public final ActionbarVideoCacheBinding layoutActionbar4VideoCache;

  @NonNull
  public final EmptyBinding layoutIncludeEmpty4All;

  @NonNull
  public final RoundTextView loadingCount;

  @NonNull
  public final LinearLayout loadingGoing;

  @NonNull
  public final RoundImageView loadingPic;

  @NonNull
  public final TextView loadingTitle;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final TextView phoneMemory;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundButton selectAll;

  @NonNull
  public final TextView selectCount;

  @NonNull
  public final TextView speed;

  /**
   * Only bind calls this, with the arguments in field order. Swapping two arguments of the same
   * type, such as two TextViews, would compile but bind the wrong views.
   */
  private VideoCacheBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomSelectLy,
      @NonNull TextView cacheList, @NonNull TextView cacheSize, @NonNull LinearLayout contentView,
      @NonNull RoundLinearLayout deleteLy, @NonNull TextView deleteTxt,
      @NonNull ActionbarVideoCacheBinding layoutActionbar4VideoCache,
      @NonNull EmptyBinding layoutIncludeEmpty4All, @NonNull RoundTextView loadingCount,
      @NonNull LinearLayout loadingGoing, @NonNull RoundImageView loadingPic,
      @NonNull TextView loadingTitle, @NonNull LinearLayout loadingView, @NonNull LinearLayout ly,
      @NonNull TextView phoneMemory, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerView, @NonNull RoundButton selectAll,
      @NonNull TextView selectCount, @NonNull TextView speed) {
    this.rootView = rootView;
    this.bottomSelectLy = bottomSelectLy;
    this.cacheList = cacheList;
    this.cacheSize = cacheSize;
    this.contentView = contentView;
    this.deleteLy = deleteLy;
    this.deleteTxt = deleteTxt;
    this.layoutActionbar4VideoCache = layoutActionbar4VideoCache;
    this.layoutIncludeEmpty4All = layoutIncludeEmpty4All;
    this.loadingCount = loadingCount;
    this.loadingGoing = loadingGoing;
    this.loadingPic = loadingPic;
    this.loadingTitle = loadingTitle;
    this.loadingView = loadingView;
    this.ly = ly;
    this.phoneMemory = phoneMemory;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.selectAll = selectAll;
    this.selectCount = selectCount;
    this.speed = speed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCacheBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches. The caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false, even when a parent is given for
    // layout params.
    View root = inflater.inflate(R.layout.activity_video_cache, parent, false);
    // When this is true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCacheBinding bind(@NonNull View rootView) {
    // Tracks the id being searched so that, after a break, the exception can name it.
    int id;
    // Lookups run in this order, and the first null one ends the block. For example, if loadingPic
    // and speed are both missing, the error names loadingPic.
    missingId: {
      id = R.id.bottomSelectLy;
      LinearLayout bottomSelectLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomSelectLy == null) {
        break missingId;
      }

      id = R.id.cacheList;
      TextView cacheList = ViewBindings.findChildViewById(rootView, id);
      if (cacheList == null) {
        break missingId;
      }

      id = R.id.cacheSize;
      TextView cacheSize = ViewBindings.findChildViewById(rootView, id);
      if (cacheSize == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.deleteLy;
      RoundLinearLayout deleteLy = ViewBindings.findChildViewById(rootView, id);
      if (deleteLy == null) {
        break missingId;
      }

      id = R.id.deleteTxt;
      TextView deleteTxt = ViewBindings.findChildViewById(rootView, id);
      if (deleteTxt == null) {
        break missingId;
      }

      id = R.id.layout_actionbar_4_video_cache;
      // Checked for null as a plain View before the nested bind, so a missing include is reported
      // under this outer id.
      View layoutActionbar4VideoCache = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbar4VideoCache == null) {
        break missingId;
      }
      // The nested bind checks the action bar layout's own children and can throw, naming an id
      // inside it.
      ActionbarVideoCacheBinding binding_layoutActionbar4VideoCache = ActionbarVideoCacheBinding.bind(layoutActionbar4VideoCache);

      id = R.id.layout_include_empty_4_all;
      View layoutIncludeEmpty4All = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncludeEmpty4All == null) {
        break missingId;
      }
      // Like the action bar above, the empty-state include can fail inside EmptyBinding.bind with
      // an id from its own layout.
      EmptyBinding binding_layoutIncludeEmpty4All = EmptyBinding.bind(layoutIncludeEmpty4All);

      id = R.id.loadingCount;
      RoundTextView loadingCount = ViewBindings.findChildViewById(rootView, id);
      if (loadingCount == null) {
        break missingId;
      }

      id = R.id.loadingGoing;
      LinearLayout loadingGoing = ViewBindings.findChildViewById(rootView, id);
      if (loadingGoing == null) {
        break missingId;
      }

      id = R.id.loadingPic;
      RoundImageView loadingPic = ViewBindings.findChildViewById(rootView, id);
      if (loadingPic == null) {
        break missingId;
      }

      id = R.id.loadingTitle;
      TextView loadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (loadingTitle == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.ly;
      LinearLayout ly = ViewBindings.findChildViewById(rootView, id);
      if (ly == null) {
        break missingId;
      }

      id = R.id.phoneMemory;
      TextView phoneMemory = ViewBindings.findChildViewById(rootView, id);
      if (phoneMemory == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // bind only stores the reference and sets no adapter or layout manager on the list.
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

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a layout whose root is a different type fails here with
      // ClassCastException after all the lookups pass.
      return new VideoCacheBinding((LinearLayout) rootView, bottomSelectLy, cacheList, cacheSize,
          contentView, deleteLy, deleteTxt, binding_layoutActionbar4VideoCache,
          binding_layoutIncludeEmpty4All, loadingCount, loadingGoing, loadingPic, loadingTitle,
          loadingView, ly, phoneMemory, progress, recyclerView, selectAll, selectCount, speed);
    }
    // Reached only through a break. getResourceName gives the full name of the failed id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
