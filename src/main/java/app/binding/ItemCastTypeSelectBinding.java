/*
 * Binds the item_cast_type_select layout, a LinearLayout holding a TextView and an ImageView, to
 * typed fields. inflate builds the tree and hands it to bind, which throws if either required view
 * is missing. Otherwise it returns a binding whose fields are never null.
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

public final class ItemCastTypeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caseTypeName;

  @NonNull
  public final ImageView selectType;

  private ItemCastTypeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView caseTypeName, @NonNull ImageView selectType) {
    this.rootView = rootView;
    this.caseTypeName = caseTypeName;
    this.selectType = selectType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCastTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCastTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns this root. When attachToParent is true, the root is
    // added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_cast_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCastTypeSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked before selectType, so if both views are missing the error names caseTypeName.
      id = R.id.caseTypeName;
      TextView caseTypeName = ViewBindings.findChildViewById(rootView, id);
      if (caseTypeName == null) {
        break missingId;
      }

      id = R.id.selectType;
      ImageView selectType = ViewBindings.findChildViewById(rootView, id);
      if (selectType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown.
      return new ItemCastTypeSelectBinding((LinearLayout) rootView, caseTypeName, selectType);
    }
    // The message gives the id's full resource name, so the missing view can be traced back to the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
