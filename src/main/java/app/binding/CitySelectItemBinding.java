/*
 * Wraps the item_labels_for_select_city layout: a LinearLayout root holding a TextView cityName
 * and an ImageButton delete. inflate creates the views and hands them to bind, which finds both
 * children or throws naming the missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class CitySelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final ImageButton delete;

  private CitySelectItemBinding(@NonNull LinearLayout root, @NonNull TextView cityName,
      @NonNull ImageButton delete) {
    this.root = root;
    this.cityName = cityName;
    this.delete = delete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CitySelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitySelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; with attachToParent true and a null parent, the
    // addView call below throws.
    View root = inflater.inflate(R.layout.item_labels_for_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitySelectItemBinding bind(@NonNull View rootView) {
    // Checks each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cityName;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      // Looked up only after cityName is found, so a layout lacking both children reports
      // cityName.
      id = R.id.delete;
      ImageButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      return new CitySelectItemBinding((LinearLayout) rootView, cityName, delete);
    }
    // getResourceName gives the full package:type/entry name of the failed id, for example ending
    // in id/delete when only the delete button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
