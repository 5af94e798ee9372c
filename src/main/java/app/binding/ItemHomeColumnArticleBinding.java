/*
 * Binds item_home_column_article: a LinearLayout root with the TextView allColumn and a nested
 * LinearLayout lyColumn. inflate builds the tree, and bind looks up both children by id. bind
 * throws a NullPointerException that names the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class ItemHomeColumnArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allColumn;

  /**
   * A child found by id, distinct from the root even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout lyColumn;

  private ItemHomeColumnArticleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allColumn, @NonNull LinearLayout lyColumn) {
    this.rootView = rootView;
    this.allColumn = allColumn;
    this.lyColumn = lyColumn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeColumnArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeColumnArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent alone decides whether addView runs below.
    View root = inflater.inflate(R.layout.item_home_column_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeColumnArticleBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.allColumn;
      TextView allColumn = ViewBindings.findChildViewById(rootView, id);
      if (allColumn == null) {
        break missingId;
      }

      // Reached only when allColumn was found. If lyColumn is missing, id now holds its id, so the
      // error names lyColumn.
      id = R.id.lyColumn;
      LinearLayout lyColumn = ViewBindings.findChildViewById(rootView, id);
      if (lyColumn == null) {
        break missingId;
      }

      // The root cast happens after both lookups, so a wrong root type is only seen when both
      // children exist.
      return new ItemHomeColumnArticleBinding((LinearLayout) rootView, allColumn, lyColumn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
