/*
 * Wraps the item_column_group layout, a LinearLayout root that contains a nested LinearLayout and
 * a TextView. inflate creates the views and bind resolves both children by id. If either is
 * absent, bind throws NullPointerException carrying the resource name of the first one missing.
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

public final class ColumnGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView groupDateText;

  private ColumnGroupItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dateLayout,
      @NonNull TextView groupDateText) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.groupDateText = groupDateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColumnGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies LayoutParams here. Attaching happens below, so bind always
    // gets the item's own root and never the parent.
    View root = inflater.inflate(R.layout.item_column_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnGroupItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // ly_date is checked before txt_group_date, so when both are absent the message names
      // ly_date.
      id = R.id.ly_date;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.txt_group_date;
      TextView groupDateText = ViewBindings.findChildViewById(rootView, id);
      if (groupDateText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, even though both
      // children were found.
      return new ColumnGroupItemBinding((LinearLayout) rootView, dateLayout, groupDateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
