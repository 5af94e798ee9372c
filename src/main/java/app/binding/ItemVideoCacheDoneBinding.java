/*
 * Wraps item_video_cache_done, a LinearLayout row exposing four text views, an ImageView, a
 * RoundImageView and a CheckBox. inflate creates the tree from the layout resource, attaches it to
 * a parent if asked, and passes it to bind. bind finds the seven children by id in field order and
 * either returns a binding with all of them set or throws, naming the first absent id. The binding
 * holds only final references to views in that one tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kproduce.roundcorners.RoundImageView;
import com.pelrivel.readlaw.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemVideoCacheDoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cacheSize;

  @NonNull
  public final TextView columnLabel;

  @NonNull
  public final TextView courseDetail;

  @NonNull
  public final ImageView iconPlay;

  @NonNull
  public final RoundImageView loadingPic;

  @NonNull
  public final TextView loadingTitle;

  @NonNull
  public final CheckBox selectedBox;

  private ItemVideoCacheDoneBinding(@NonNull LinearLayout rootView, @NonNull TextView cacheSize,
      @NonNull TextView columnLabel, @NonNull TextView courseDetail, @NonNull ImageView iconPlay,
      @NonNull RoundImageView loadingPic, @NonNull TextView loadingTitle,
      @NonNull CheckBox selectedBox) {
    this.rootView = rootView;
    this.cacheSize = cacheSize;
    this.columnLabel = columnLabel;
    this.courseDetail = courseDetail;
    this.iconPlay = iconPlay;
    this.loadingPic = loadingPic;
    this.loadingTitle = loadingTitle;
    this.selectedBox = selectedBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCacheDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCacheDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached by the following addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_cache_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCacheDoneBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so the break reports the earliest missing child; with
    // iconPlay and selectedBox both missing, iconPlay is named.
    missingId: {
      id = R.id.cacheSize;
      TextView cacheSize = ViewBindings.findChildViewById(rootView, id);
      if (cacheSize == null) {
        break missingId;
      }

      id = R.id.columnLabel;
      TextView columnLabel = ViewBindings.findChildViewById(rootView, id);
      if (columnLabel == null) {
        break missingId;
      }

      id = R.id.courseDetail;
      TextView courseDetail = ViewBindings.findChildViewById(rootView, id);
      if (courseDetail == null) {
        break missingId;
      }

      id = R.id.iconPlay;
      ImageView iconPlay = ViewBindings.findChildViewById(rootView, id);
      if (iconPlay == null) {
        break missingId;
      }

      id = R.id.loadingPic;
      // The generic lookup is narrowed to RoundImageView by this assignment, so a view of another
      // class with this id fails with ClassCastException rather than the missing-view error.
      RoundImageView loadingPic = ViewBindings.findChildViewById(rootView, id);
      if (loadingPic == null) {
        break missingId;
      }

      id = R.id.loadingTitle;
      TextView loadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (loadingTitle == null) {
        break missingId;
      }

      id = R.id.selectedBox;
      CheckBox selectedBox = ViewBindings.findChildViewById(rootView, id);
      if (selectedBox == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires a LinearLayout root.
      return new ItemVideoCacheDoneBinding((LinearLayout) rootView, cacheSize, columnLabel,
          courseDetail, iconPlay, loadingPic, loadingTitle, selectedBox);
    }
    // Converts the failing id into its resource name so the message identifies the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
