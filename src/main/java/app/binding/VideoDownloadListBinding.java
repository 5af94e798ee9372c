/*
 * Binds the bottom-sheet download list layout, whose root is a RoundLinearLayout holding a
 * check-cache row, a close image, a download-all RoundButton, free-space and selection-count
 * labels, and a RecyclerView. The inflate overloads produce the root and hand it to bind, which
 * resolves the six children in order and constructs the binding only if each one is present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundButton;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.pelrivel.readlaw.R;

public final class VideoDownloadListBinding implements ViewBinding {
  /**
   * Same object callers get from getRoot(), kept with its concrete type so no cast is needed to
   * use it.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundLinearLayout checkCache;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RoundButton downloadAll;

  @NonNull
  public final TextView freeSpace;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectCount;

  private VideoDownloadListBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout checkCache, @NonNull ImageView close,
      @NonNull RoundButton downloadAll, @NonNull TextView freeSpace,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectCount) {
    this.rootView = rootView;
    this.checkCache = checkCache;
    this.close = close;
    this.downloadAll = downloadAll;
    this.freeSpace = freeSpace;
    this.recyclerView = recyclerView;
    this.selectCount = selectCount;
  }

  /**
   * Narrows ViewBinding's View return type to RoundLinearLayout.
   */
  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; it only influences the layout params the root receives, and the
    // result is the layout's own root because attachToRoot is false.
    View root = inflater.inflate(R.layout.dialog_bottomsheet_video_download_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDownloadListBinding bind(@NonNull View rootView) {
    // Look up every child view; the first missing one is reported by its ID.
    int id;
    // The block label and local id work together: each null lookup breaks out with id set to the
    // view that was missing, and a full pass returns from inside the block, so the throw below is
    // reached only on failure.
    missingId: {
      id = R.id.checkCache;
      RoundLinearLayout checkCache = ViewBindings.findChildViewById(rootView, id);
      if (checkCache == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.downloadAll;
      RoundButton downloadAll = ViewBindings.findChildViewById(rootView, id);
      if (downloadAll == null) {
        break missingId;
      }

      id = R.id.freeSpace;
      TextView freeSpace = ViewBindings.findChildViewById(rootView, id);
      if (freeSpace == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectCount;
      TextView selectCount = ViewBindings.findChildViewById(rootView, id);
      if (selectCount == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a RoundLinearLayout; any other root type throws
      // ClassCastException here, after all child lookups have passed.
      return new VideoDownloadListBinding((RoundLinearLayout) rootView, checkCache, close,
          downloadAll, freeSpace, recyclerView, selectCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
