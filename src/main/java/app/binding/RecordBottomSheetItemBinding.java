/*
 * Binds the record_bottom_sheet_item_textview layout, a LinearLayout row holding a name text, a
 * CheckBox, a selection ImageView and a separator view. The inflate overloads go through bind,
 * which looks up the four children by id and builds the instance only when all are present. The
 * separator is typed as plain View, so its lookup accepts any view type in the layout. The object
 * only carries references; selection state lives in the CheckBox and ImageView, not here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class RecordBottomSheetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caseName;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final View line;

  private RecordBottomSheetItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView caseName, @NonNull CheckBox checkBox, @NonNull ImageView imgSelected,
      @NonNull View line) {
    this.rootView = rootView;
    this.caseName = caseName;
    this.checkBox = checkBox;
    this.imgSelected = imgSelected;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps the inflater build layout params; the view is attached below only when
    // asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.record_bottom_sheet_item_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordBottomSheetItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names it.
    int id;
    // Lookups run caseName, checkBox, imgSelected, line; the first null ends the block and its id
    // is reported.
    missingId: {
      id = R.id.caseName;
      TextView caseName = ViewBindings.findChildViewById(rootView, id);
      if (caseName == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.line;
      // Declared as View, so any view type carrying this id passes; only a missing id fails.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The row root must be a LinearLayout, or the cast throws ClassCastException after all four
      // children have been found.
      return new RecordBottomSheetItemBinding((LinearLayout) rootView, caseName, checkBox,
          imgSelected, line);
    }
    // For example, a row layout missing imgSelected yields a message ending in id/imgSelected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
