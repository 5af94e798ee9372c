/*
 * Binds a selected-city row: a city name label, an inner LinearLayout and a top line view, under a
 * LinearLayout root. inflate creates the row from item_selected_city_name and passes it to bind,
 * which looks up the three children and throws if any is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSelectedCityNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView cityName;

  /**
   * Found by R.id.layout among the root's descendants, so this is an inner layout distinct from
   * getRoot().
   */
  @NonNull
  public final LinearLayout layout;

  /**
   * Held as a plain View, so any view type carrying the topLine id satisfies bind.
   */
  @NonNull
  public final View topLine;

  private ItemSelectedCityNameBinding(@NonNull LinearLayout root, @NonNull TextView cityName,
      @NonNull LinearLayout layout, @NonNull View topLine) {
    this.root = root;
    this.cityName = cityName;
    this.layout = layout;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSelectedCityNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedCityNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is separate so that bind gets the row rather than parent. attachToParent set to
    // true with a null parent would throw at addView.
    View root = inflater.inflate(R.layout.item_selected_city_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedCityNameBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order itemCityName, layout, topLine. The first absent view stops the
    // block and is named in the exception.
    missingId: {
      id = R.id.itemCityName;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new ItemSelectedCityNameBinding((LinearLayout) rootView, cityName, layout, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
