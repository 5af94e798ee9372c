/*
 * Holds typed references for the item_search_history_4_flowlayout item: a hot icon, a label text
 * and the label layout. The label layout is the root itself rather than a child. The inflate
 * overloads hand the created root to bind. bind finds the two children in order and throws a
 * NullPointerException naming the first one missing. The returned holder exposes the same
 * LinearLayout through both getRoot and labelLayout.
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

/**
 * A view binding class for the layout file 'item_search_history_4_flowlayout.xml'
 */
public final class SearchHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hotIcon;

  /**
   * The same object as rootView, so changes made through it apply to the whole item.
   */
  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final TextView labelName;

  private SearchHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView hotIcon,
      @NonNull LinearLayout labelLayout, @NonNull TextView labelName) {
    this.rootView = rootView;
    this.hotIcon = hotIcon;
    this.labelLayout = labelLayout;
    this.labelName = labelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_history_4_flowlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hotIcon;
      // Searched first, so a layout missing both children reports hotIcon.
      ImageView hotIcon = ViewBindings.findChildViewById(rootView, id);
      if (hotIcon == null) {
        break missingId;
      }

      // The root layout itself serves as the label layout
      LinearLayout labelLayout = (LinearLayout) rootView;

      // labelLayout is taken by casting rather than by lookup because findChildViewById searches
      // only below the root. That cast already throws ClassCastException for a non-LinearLayout
      // root, before labelName is checked.
      id = R.id.labelName;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      return new SearchHistoryItemBinding((LinearLayout) rootView, hotIcon, labelLayout,
          labelName);
    }
    // Names the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
